/*
 * Backend stand-in routes for inquiry detail, approvals, chat and helpdesk tickets.
 */
package co.ixnotor.stub.backend;

final class InquiryDetailRoutes {
    private InquiryDetailRoutes() {
    }

    static void register(BackendStub backend) {
    }
}
