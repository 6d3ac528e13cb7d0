/*
 * Backend stand-in routes for community feeds, pandemic information, articles and promos.
 */
package co.ixnotor.stub.backend;

final class FeedRoutes {
    private FeedRoutes() {
    }

    static void register(BackendStub backend) {
    }
}
