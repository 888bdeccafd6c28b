// Stand-in for the app's backend (which can't be had): the endpoints of account, profile and settings (jobs 2-9, 50-56).
package server;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(XhrServer server) {
    }
}
