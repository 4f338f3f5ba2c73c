package backend;

/** The live room. */
final class LiveApi {

    static void register(Backend b) {
    }
}
