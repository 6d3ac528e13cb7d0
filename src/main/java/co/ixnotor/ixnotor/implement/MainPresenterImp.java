/*
 * Opens the drawer's sections in the main screen. Home is shown full screen (it draws its own
 * header) and goes on the back stack; every other section is shown under the main toolbar and
 * sets its own title.
 */
package co.ixnotor.ixnotor.implement;

import android.content.Context;

import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.ixnotor.fragment.AnnouncementFragment;
import co.ixnotor.ixnotor.fragment.BillingFragment;
import co.ixnotor.ixnotor.fragment.HelpdeskFragment;
import co.ixnotor.ixnotor.fragment.HomeFragment;
import co.ixnotor.ixnotor.fragment.InformationFragment;
import co.ixnotor.ixnotor.fragment.InquiriesFragment;
import co.ixnotor.ixnotor.fragment.MyPropertyFragment;
import co.ixnotor.ixnotor.fragment.ReceiptFragment;
import co.ixnotor.ixnotor.fragment.SettingFragment;
import co.ixnotor.ixnotor.fragment.UpdateFragment;
import co.ixnotor.ixnotor.fragment.VisitorFragment;
import co.ixnotor.ixnotor.presenter.MainPresenter;
import co.ixnotor.ixnotor.view.MainView;

/**
 * Keeps no state beyond the view; each method builds a fresh fragment and hands it straight to
 * MainView, so which container, toolbar and back-stack behavior apply is decided there, not here.
 */
public class MainPresenterImp implements MainPresenter {
    /**
     * Set once in the constructor and used by every method; a null view here makes each method
     * throw a NullPointerException on its first call.
     */
    private final MainView mainView;

    public MainPresenterImp(Context context, MainView mainView, DataProfileResponse dataProfileResponse) {
        this.mainView = mainView;
    }

    @Override
    public void cannotReplaceFragmentHome() {
        // Home alone goes through cannotReplaceFragment; a new HomeFragment is created on every
        // call, so repeated calls hand the view separate instances rather than reusing one.
        mainView.cannotReplaceFragment(new HomeFragment());
    }

    @Override
    public void replaceFragmentInquiries() {
        // Each of the other sections takes this same path: a new instance per call, passed to
        // replaceFragment, so opening a section twice gives the view two different fragment
        // objects.
        mainView.replaceFragment(new InquiriesFragment());
    }

    @Override
    public void replaceFragmentMyProperty() {
        mainView.replaceFragment(new MyPropertyFragment());
    }

    @Override
    public void replaceFragmentHelpdesk() {
        mainView.replaceFragment(new HelpdeskFragment());
    }

    @Override
    public void replaceFragmentBilling() {
        mainView.replaceFragment(new BillingFragment());
    }

    @Override
    public void replaceFragmentReceipt() {
        mainView.replaceFragment(new ReceiptFragment());
    }

    @Override
    public void replaceFragmentVisitor() {
        mainView.replaceFragment(new VisitorFragment());
    }

    @Override
    public void replaceFragmentInformation() {
        mainView.replaceFragment(new InformationFragment());
    }

    @Override
    public void replaceFragmentAnnouncement() {
        mainView.replaceFragment(new AnnouncementFragment());
    }

    @Override
    public void replaceFragmentUpdate() {
        mainView.replaceFragment(new UpdateFragment());
    }

    @Override
    public void replaceFragmentSetting() {
        mainView.replaceFragment(new SettingFragment());
    }
}
