package backend;

/** Anchor shops, following and coupons. */
final class ShopApi {

    static void register(Backend b) {
    }
}
