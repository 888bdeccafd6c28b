// Stand-in for the app's backend (which can't be had): the endpoints of shop owner and promoter jobs (jobs 70-80).
package server;

final class ShopOwnerRoutes {
    private ShopOwnerRoutes() {
    }

    static void register(XhrServer server) {
    }
}
