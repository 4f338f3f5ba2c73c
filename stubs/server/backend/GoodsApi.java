package backend;

/** Goods detail, specs, comments, collecting and the cart. */
final class GoodsApi {

    static void register(Backend b) {
    }
}
