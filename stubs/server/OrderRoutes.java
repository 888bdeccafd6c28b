// Stand-in for the app's backend (which can't be had): the endpoints of cart, checkout, payment, addresses, orders and after-sale (jobs 19-26).
package server;

final class OrderRoutes {
    private OrderRoutes() {
    }

    static void register(XhrServer server) {
    }
}
