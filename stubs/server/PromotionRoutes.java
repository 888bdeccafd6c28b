// Stand-in for the app's backend (which can't be had): the endpoints of coupons, group buys, bargains, promotions and membership (jobs 27-37).
package server;

final class PromotionRoutes {
    private PromotionRoutes() {
    }

    static void register(XhrServer server) {
    }
}
