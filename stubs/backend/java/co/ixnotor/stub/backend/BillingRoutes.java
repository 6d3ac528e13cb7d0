/*
 * Backend stand-in routes for billing, payments, receipts and visitors.
 */
package co.ixnotor.stub.backend;

final class BillingRoutes {
    private BillingRoutes() {
    }

    static void register(BackendStub backend) {
    }
}
