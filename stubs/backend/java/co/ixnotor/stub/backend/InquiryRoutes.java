/*
 * Backend stand-in routes for creating inquiries of every type.
 */
package co.ixnotor.stub.backend;

final class InquiryRoutes {
    private InquiryRoutes() {
    }

    static void register(BackendStub backend) {
    }
}
