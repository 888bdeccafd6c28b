// Stand-in for the app's backend (which can't be had): the endpoints of home page, categories, search and goods (jobs 11-18).
package server;

final class GoodsRoutes {
    private GoodsRoutes() {
    }

    static void register(XhrServer server) {
    }
}
