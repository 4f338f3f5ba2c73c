package backend;

/** Settings and the coin wallet. */
final class SettingApi {

    static void register(Backend b) {
    }
}
