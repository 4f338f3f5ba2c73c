package backend;

/** The me tab: profile, collections, comments and store certification. */
final class MeApi {

    static void register(Backend b) {
    }
}
