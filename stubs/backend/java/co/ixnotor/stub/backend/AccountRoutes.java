/*
 * Backend stand-in routes for account, profile, home, settings, information, announcements and updates.
 */
package co.ixnotor.stub.backend;

final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendStub backend) {
    }
}
