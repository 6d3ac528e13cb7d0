/*
 * Opens each section of the main screen's drawer.
 */
package co.ixnotor.ixnotor.presenter;

/**
 * Declares eleven no-argument calls, one per drawer section; each returns void, so a caller gets
 * no result and the implementation places the fragment through its view.
 */
public interface MainPresenter {
    void cannotReplaceFragmentHome();

    void replaceFragmentInquiries();

    void replaceFragmentMyProperty();

    void replaceFragmentHelpdesk();

    void replaceFragmentBilling();

    void replaceFragmentReceipt();

    void replaceFragmentVisitor();

    void replaceFragmentInformation();

    void replaceFragmentAnnouncement();

    void replaceFragmentUpdate();

    void replaceFragmentSetting();
}
