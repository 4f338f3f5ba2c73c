package backend;

/** Addresses, orders, payment, logistics and refunds. */
final class OrderApi {

    static void register(Backend b) {
    }
}
