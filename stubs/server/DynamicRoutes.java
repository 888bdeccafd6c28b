// Stand-in for the app's backend (which can't be had): the endpoints of dynamics, the social part (jobs 57-69).
package server;

final class DynamicRoutes {
    private DynamicRoutes() {
    }

    static void register(XhrServer server) {
    }
}
