// Stand-in for the app's backend (which can't be had): the endpoints of points, sweets, content and customer service (jobs 38-49).
package server;

final class ContentRoutes {
    private ContentRoutes() {
    }

    static void register(XhrServer server) {
    }
}
