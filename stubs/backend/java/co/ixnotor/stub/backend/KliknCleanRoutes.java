/*
 * Backend stand-in routes for the partner cleaning service (its calls on the backend and the merchant API under kliknclean/).
 */
package co.ixnotor.stub.backend;

final class KliknCleanRoutes {
    private KliknCleanRoutes() {
    }

    static void register(BackendStub backend) {
    }
}
