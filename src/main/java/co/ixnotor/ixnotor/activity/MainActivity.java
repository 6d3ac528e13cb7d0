/*
 * Main screen of the app. It hosts a navigation drawer whose entries ask the presenter to show a
 * fragment in the main frame and highlight one marker image. It also keeps a static, process-wide
 * list of billing invoice models that other code adds to and removes from by invoice number.
 * onCreate sets the locale before inflating the layout and binds the views before the presenter
 * and the start-up navigation use them. At start it requests five runtime permissions and opens a
 * separate permission activity if any is refused. While the connection is down it shows an
 * indefinite snackbar, and it hides the keyboard when the user touches outside a focused text
 * field.
 */
package co.ixnotor.ixnotor.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.implement.MainPresenterImp;
import co.ixnotor.ixnotor.presenter.MainPresenter;
import co.ixnotor.ixnotor.view.MainView;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.function.IxnotorPermission;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.permission.MultiPermissionActivity;
import co.ixnotor.base.util.IxnotorActivity;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.base.util.LocaleHelper;
import co.ixnotor.cloud.response.invoicelist.DataBillingInvoiceResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.local.AddBillingInvoiceModel;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;
import com.treebo.internetavailabilitychecker.InternetConnectivityListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Acts as the presenter's MainView, so fragment swaps and loading dialogs run through the
 * callbacks below. It is also a fragment listener, whose callback it ignores, and a connectivity
 * listener, which drives the offline snackbar.
 */
public class MainActivity extends IxnotorActivity implements IxnotorFragment.FragmentInteractionListener, MainView, InternetConnectivityListener {
    /**
     * Created in onCreate after the views are bound; every menu handler and the back handler
     * dereference it, so none of them may run before onCreate.
     */
    public MainPresenter presenter;

    /**
     * ButterKnife fills these fields in onCreate through ButterKnife.bind; they are null until
     * then.
     */
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.drawer_layout) public DrawerLayout drawerLayout;
    @BindView(R.id.toolbar_main) public Toolbar toolbarMain;
    @BindView(R.id.iv_copyright) ImageView ivCopyright;
    @BindView(R.id.iv_menu) public ImageView ivMenu;
    @BindView(R.id.iv_add_visitor) public ImageView ivAddVisitor;
    @BindView(R.id.iv_history_visitor) public ImageView ivHistoryVisitor;
    @BindView(R.id.iv_add_helpdesk) public ImageView ivAddHelpdesk;
    @BindView(R.id.iv_add_inquiry) public ImageView ivAddInquiry;
    @BindView(R.id.relative_visitor) public RelativeLayout relativeVisitor;
    @BindView(R.id.relative_helpdesk) public RelativeLayout relativeHelpdesk;
    @BindView(R.id.relative_inquiry) public RelativeLayout relativeInquiry;
    @BindView(R.id.relative_menu_home) RelativeLayout relativeMenuHome;
    @BindView(R.id.relative_menu_inquiries) RelativeLayout relativeMenuInquiries;
    @BindView(R.id.relative_menu_information) public RelativeLayout relativeMenuInformation;
    @BindView(R.id.relative_menu_announcement) RelativeLayout relativeMenuAnnouncement;
    @BindView(R.id.relative_menu_help_desk) RelativeLayout relativeMenuHelpdesk;
    @BindView(R.id.relative_menu_receipt) RelativeLayout relativeMenuReceipt;
    @BindView(R.id.relative_menu_visitor) RelativeLayout relativeMenuVisitor;
    @BindView(R.id.relative_menu_billing) RelativeLayout relativeMenuBilling;
    @BindView(R.id.relative_menu_update) RelativeLayout relativeMenuUpdate;
    @BindView(R.id.relative_menu_setting) RelativeLayout relativeMenuSetting;
    @BindView(R.id.relative_menu_my_property) RelativeLayout relativeMenuMyProperty;
    @BindView(R.id.relative_right_menu) public RelativeLayout relativeRightMenu;
    @BindView(R.id.navigation_view) NavigationView navigationView;
    /**
     * Marker images for the drawer entries. Each click handler gives its own marker the
     * colorIconMenu background and sets the other markers it names to colorTransparent. A new menu
     * entry therefore needs a marker line in every handler.
     */
    @BindView(R.id.iv_selected_home) ImageView ivSelectedHome;
    @BindView(R.id.iv_selected_information) ImageView ivSelectedInformation;
    @BindView(R.id.iv_selected_announcement) ImageView ivSelectedAnnouncement;
    @BindView(R.id.iv_selected_help_desk) ImageView ivSelectedHelpdesk;
    @BindView(R.id.iv_selected_inquiries) ImageView ivSelectedInquiries;
    @BindView(R.id.iv_selected_receipt) ImageView ivSelectedReceipt;
    @BindView(R.id.iv_selected_visitor) ImageView ivSelectedVisitor;
    @BindView(R.id.iv_selected_update) ImageView ivSelectedUpdate;
    @BindView(R.id.iv_selected_my_property) ImageView ivSelectedMyProperty;
    @BindView(R.id.iv_selected_billing) ImageView ivSelectedBilling;
    @BindView(R.id.iv_selected_setting) ImageView ivSelectedSetting;
    @BindView(R.id.tv_unit) public TextView tvUnit;
    @BindView(R.id.tv_version) TextView tvVersion;

    /**
     * Registered as a listener in onCreate and unregistered in onDestroy.
     */
    private InternetAvailabilityChecker internetAvailabilityChecker;
    /**
     * Holds the last offline snackbar so that a later "connected" event can dismiss it. It stays
     * null until the first offline event.
     */
    private Snackbar snackbar;
    /**
     * Set by the first back press and cleared 5000 ms later, so only a second press inside that
     * window leaves the app.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Static, so it outlives any single MainActivity instance and every caller in the process
     * shares it; entries stay until they are deleted or the list is cleared.
     */
    public static List<AddBillingInvoiceModel> addBillingInvoiceModelList = new ArrayList<>();
    /**
     * Empties the shared list.
     */
    public static void clearAddBillingInvoiceModelList(){
        addBillingInvoiceModelList.clear();
        for(int i = 0; i < addBillingInvoiceModelList.size(); i++){
            addBillingInvoiceModelList.removeAll(addBillingInvoiceModelList);
        }
    }
    /**
     * Removes every model whose name equals the argument. For example, names [A, B, B, C] with
     * name "B" leave [A, C]. A null argument matches nothing, because equals(null) is false.
     */
    public static void deleteAddBillingInvoiceModel(String name) {
        try {
            // Removing at index i shifts the next element into slot i, so i steps back to test it
            // too. Any model with a null name throws here; the catch stops the loop, so later
            // matches stay in the list.
            for (int i = 0; i < addBillingInvoiceModelList.size(); i++) {
                if (addBillingInvoiceModelList.get(i).getName().equals(name)) {
                    addBillingInvoiceModelList.remove(i--);
                }
            }
            // Logs the remaining count to standard output.
            System.out.println("DATA BILLING DELETE : " + addBillingInvoiceModelList.size());
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Turns one invoice response into a model and appends it. The invoice number becomes the name
     * that deleteAddBillingInvoiceModel matches, and the quantity is fixed at 1. Nothing checks
     * for duplicates, so adding the same invoice twice stores two entries.
     */
    public static void   addBillingInvoiceModel(DataBillingInvoiceResponse response){
        try {
            AddBillingInvoiceModel model = new AddBillingInvoiceModel();
            model.setId(String.valueOf(response.getId()));
            model.setIdInvoice(response.getInvoiceTypeLabel());
            model.setName(response.getInvoiceNumber());
            // parseInt accepts only a plain integer, so "250000" gives 250000. A decimal such as
            // "1500.00", a null, or a value past Integer.MAX_VALUE throws before the add, the
            // catch logs it, and the list stays unchanged.
            model.setPrice(Integer.parseInt(response.getOutstandingUnformatted()));
            model.setQuantity(1);
            model.setIsAuth(response.getIsAuth());
            addBillingInvoiceModelList.add(model);
            System.out.println("DATA BILLING MAIN POSITION : " + addBillingInvoiceModelList.size());
        } catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }
    /**
     * Builds and appends a model with the same steps as addBillingInvoiceModel; the two differ
     * only in the text they log.
     */
    public static void addBillingInvoiceModelAll(DataBillingInvoiceResponse response){
        try{
            AddBillingInvoiceModel model = new AddBillingInvoiceModel();
            model.setId(String.valueOf(response.getId()));
            model.setIdInvoice(response.getInvoiceTypeLabel());
            model.setName(response.getInvoiceNumber());
            model.setPrice(Integer.parseInt(response.getOutstandingUnformatted()));
            model.setQuantity(1);
            model.setIsAuth(response.getIsAuth());
            addBillingInvoiceModelList.add(model);
            System.out.println("DATA BILLING MAIN : " + addBillingInvoiceModelList.size());
        } catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Full screen and locale come before setContentView so the inflated
        // layout uses the stored language. bind must follow setContentView, and the presenter must
        // exist before checkAndRequestPermissions and the startMain branch, because the click
        // handlers call it.
        super.onCreate(savedInstanceState);

        IxnotorFunction.setFullScreen(this);
        // One preference object supplies both the language code and the stored profile.
        IxnotorPreference preference = new IxnotorPreference(this);
        LocaleHelper.setLocale(MainActivity.this, preference.getSetIsoLanguage());
        IxnotorFunction.setAppLocale(this, preference.getSetIsoLanguage());

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        DataProfileResponse dataProfile = preference.getDataProfile();

        // The checker is a shared singleton; after this call it reports changes through
        // onInternetConnectivityChanged.
        internetAvailabilityChecker = InternetAvailabilityChecker.getInstance();
        internetAvailabilityChecker.addInternetConnectivityListener(this);

        // Fills the version label from a string resource followed by fixed text.
        tvVersion.setText(getString(R.string.tv_version) + " " + "2.0.30 " + "Harbor Heights");

        // The My Property entry is hidden and Information is shown here, whatever the profile
        // holds.
        relativeMenuMyProperty.setVisibility(View.GONE);
        relativeMenuInformation.setVisibility(View.VISIBLE);

        // The object is not kept, so any effect it has comes from its constructor.
        new IxnotorPermission(this, dataProfile);

        // The presenter receives this activity and the stored profile.
        presenter = new MainPresenterImp(this, this, dataProfile);

        checkAndRequestPermissions();

        try {
            // "inquiryList" opens the inquiries screen and "23" opens the help desk screen; both
            // go through the same handlers the drawer uses, so the markers update too.
            String startMain = getIntent().getStringExtra("startMain");
	        // A missing "startMain" extra makes startMain null; like an extra that matches
	        // neither value, it falls through to the home branch.
	        if ("inquiryList".equals(startMain)) {
                relativeInquiriesClick();
            } else if ("23".equals(startMain)) {
                relativeHelpdeskClick();
            } else {
                ivSelectedHome.setBackgroundResource(R.color.colorIconMenu);
                presenter.cannotReplaceFragmentHome();
            }

        } catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Only passes on to the superclass; no extra pause work is done.
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Only passes on to the superclass; no extra resume work is done.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fragment interaction events are received and ignored.
     */
    @Override
    public void onFragmentInteraction(boolean isModifiedData, boolean isPop) {
    }

    /**
     * Opens the drawer from the start edge; the menu handlers below close it again through
     * replaceFragment or cannotReplaceFragment.
     */
    @OnClick(R.id.iv_menu) void ivMenuClick(){
        drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Asks the presenter for the home screen, then moves the highlight to the home marker.
     */
    @OnClick(R.id.relative_menu_home) void relativeHomeClick(){
        presenter.cannotReplaceFragmentHome();
        ivSelectedHome.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Public, and onCreate calls it when startMain is "inquiryList".
     */
    @OnClick(R.id.relative_menu_inquiries) public void relativeInquiriesClick(){
        presenter.replaceFragmentInquiries();
        ivSelectedInquiries.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Reached only through a tap on the My Property entry, which onCreate hides.
     */
    @OnClick(R.id.relative_menu_my_property) void relativeMyPropertyClick(){
        presenter.replaceFragmentMyProperty();
        ivSelectedMyProperty.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * onCreate also calls this when startMain is "23".
     */
    @OnClick(R.id.relative_menu_help_desk) void relativeHelpdeskClick(){
        presenter.replaceFragmentHelpdesk();
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Shows the billing screen and highlights its marker.
     */
    @OnClick(R.id.relative_menu_billing) void relativeBillingClick(){
        presenter.replaceFragmentBilling();
        ivSelectedBilling.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Shows the receipt screen and highlights its marker.
     */
    @OnClick(R.id.relative_menu_receipt) void relativeReceiptClick(){
        presenter.replaceFragmentReceipt();
        ivSelectedReceipt.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Shows the visitor screen and highlights its marker.
     */
    @OnClick(R.id.relative_menu_visitor) void relativeVisitorClick(){
        presenter.replaceFragmentVisitor();
        ivSelectedVisitor.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Shows the information screen and highlights its marker.
     */
    @OnClick(R.id.relative_menu_information) void relativeInformationClick(){
        presenter.replaceFragmentInformation();
        ivSelectedInformation.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Shows the announcement screen and highlights its marker.
     */
    @OnClick(R.id.relative_menu_announcement) void relativeAnnouncementClick(){
        presenter.replaceFragmentAnnouncement();
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Shows the update screen and highlights its marker.
     */
    @OnClick(R.id.relative_menu_update) void relativeUpdateClick(){
        presenter.replaceFragmentUpdate();
        ivSelectedUpdate.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
    }
    /**
     * Shows the settings screen and highlights its marker.
     */
    @OnClick(R.id.relative_menu_setting) void relativeSettingClick(){
        presenter.replaceFragmentSetting();
        ivSelectedSetting.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedHome.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);
    }

    /**
     * Uses a two-press exit. The first press shows a toast, returns to the home screen and marker,
     * and arms the flag. A second press while the flag is set starts the launcher home intent in a
     * new task, which sends the app to the background without finishing this activity. For
     * example, presses at 0 s and 3 s leave the app; presses at 0 s and 6 s count as two first
     * presses. super is never called, so the back key does not pop fragment back stack entries.
     */
    @Override
    public void onBackPressed() {
        if (doubleBackToExitPressedOnce) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        this.doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Back sekali lagi untuk keluar aplikasi", Toast.LENGTH_SHORT).show();
        presenter.cannotReplaceFragmentHome();
        ivSelectedHome.setBackgroundResource(R.color.colorIconMenu);
        ivSelectedHelpdesk.setBackgroundResource(R.color.colorTransparent);
        ivSelectedBilling.setBackgroundResource(R.color.colorTransparent);
        ivSelectedVisitor.setBackgroundResource(R.color.colorTransparent);
        ivSelectedReceipt.setBackgroundResource(R.color.colorTransparent);
        ivSelectedSetting.setBackgroundResource(R.color.colorTransparent);
        ivSelectedMyProperty.setBackgroundResource(R.color.colorTransparent);
        ivSelectedAnnouncement.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInformation.setBackgroundResource(R.color.colorTransparent);
        ivSelectedInquiries.setBackgroundResource(R.color.colorTransparent);
        ivSelectedUpdate.setBackgroundResource(R.color.colorTransparent);

        // A Handler made with no arguments uses the current thread's looper, here the main thread.
        // Every first press posts its own reset, and no earlier reset is cancelled.
        new Handler().postDelayed(() -> doubleBackToExitPressedOnce = false, 5000);
    }

    /**
     * Request code 11 is the launch of MultiPermissionActivity in onCameraPermissionResult; other
     * codes only reach super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 11:
                onPermissionActivityResult(resultCode);
                break;
        }
    }

    /**
     * The check counts as passed only if there are exactly five results and all are granted, which
     * matches the five-entry array in checkAndRequestPermissions. An empty result array, or any
     * single denial among camera, storage or location, opens MultiPermissionActivity with request
     * code 11.
     */
    @Override
    public void onCameraPermissionResult(int[] grantResults) {
        boolean isPermissionsGranted = false;

        if (grantResults.length == 5
                && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && grantResults[1] == PackageManager.PERMISSION_GRANTED
                && grantResults[2] == PackageManager.PERMISSION_GRANTED
                && grantResults[3] == PackageManager.PERMISSION_GRANTED
                && grantResults[4] == PackageManager.PERMISSION_GRANTED) {
            isPermissionsGranted = true;
        }

        if (!isPermissionsGranted) {
            Intent intent = new Intent(this, MultiPermissionActivity.class);
            this.startActivityForResult(intent, 11);
        }

    }

    /**
     * Code 10 is the code used by checkAndRequestPermissions; results for other codes are dropped
     * without calling super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 10:
                onCameraPermissionResult(grantResults);
                break;
        }
    }

    /**
     * The caller creates and owns the dialog; this only shows it.
     */
    @Override
    public void showDialogLoading(ProgressDialog progressDialog) {
        progressDialog.show();
    }

    /**
     * Dismisses the dialog the caller passes in.
     */
    @Override
    public void hideDialogLoading(ProgressDialog progressDialog) {
        progressDialog.dismiss();
    }

    /**
     * Shows the toolbar with its gradient and swaps the fragment without a back stack entry, so
     * the earlier screen is discarded. It then closes the drawer.
     */
    @Override
    public void replaceFragment(Fragment fragment) {
        toolbarMain.setVisibility(View.VISIBLE);
        toolbarMain.setBackgroundResource(R.drawable.toolbar_gradient);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_main_fragment, fragment)
                .commit();
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * Hides the toolbar and records the swap on the back stack under no name. It then closes the
     * drawer.
     */
    @Override
    public void cannotReplaceFragment(Fragment fragment) {
        toolbarMain.setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame_layout_main_fragment, fragment)
                .addToBackStack(null)
                .commit();
        drawerLayout.closeDrawer(Gravity.START);
    }

    /**
     * If any of the five permissions is missing, all five are requested together with code 10, and
     * the answer arrives in onRequestPermissionsResult. When all are already granted, no request
     * is made and no callback follows.
     */
    @Override
    public void checkAndRequestPermissions() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
                ) {

            String[] neededPermissions = new String[]{
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            };
            ActivityCompat.requestPermissions(this, neededPermissions, 10);
        }

    }

    /**
     * Only RESULT_CANCELED from the permission activity ends this activity and passes the cancel
     * on to its caller; any other result leaves it running.
     */
    @Override
    public void onPermissionActivityResult(int resultCode) {
        if (resultCode == RESULT_CANCELED) {
            this.setResult(RESULT_CANCELED);
            this.finish();
        }
    }

    /**
     * Hides the keyboard when a touch moves or lifts outside the focused EditText; web view fields
     * are skipped by class name. The raw screen point is mapped into the parent's coordinates as
     * rawX + left - screenX. For example, with left 20, a view at screen x 100 and rawX 50, x is
     * -30, which is below 20 and counts as outside. The event always goes on to super, so the
     * touch still reaches the views.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null && (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_MOVE)
                && view instanceof EditText && !view.getClass().getName().startsWith("android.webkit.")) {
            int scrcoords[] = new int[2];
            view.getLocationOnScreen(scrcoords);
            float x = ev.getRawX() + view.getLeft() - scrcoords[0];
            float y = ev.getRawY() + view.getTop() - scrcoords[1];
            if (x < view.getLeft() || x > view.getRight() || y < view.getTop() || y > view.getBottom())
                ((InputMethodManager) Objects.requireNonNull(this.getSystemService(Context.INPUT_METHOD_SERVICE))).hideSoftInputFromWindow(this.getWindow().getDecorView().getApplicationWindowToken(), 0);
        }
        return super.dispatchTouchEvent( ev );
    }

    /**
     * When online, it dismisses the stored snackbar if there is one. When offline, it builds a new
     * indefinite snackbar and replaces the stored reference. The action has an empty listener, so
     * tapping it only dismisses the snackbar, which Snackbar does on any action tap.
     */
    private void showSnackBarConnection(boolean isConnected) {
        if (isConnected){
            if (snackbar != null)
                snackbar.dismiss();
        } else {
            String message = getString(R.string.snack_bar_error_network_offline);
            int color = Color.WHITE;

            snackbar = Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_INDEFINITE)
                    .setAction(getString(R.string.snack_bar_dismiss), view -> { });

            // Changing message text color
            View snackBarView = snackbar.getView();
            // snackbar_text is the message view id that the Material Snackbar layout defines.
            TextView snackBarTextView = snackBarView.findViewById(R.id.snackbar_text);
            snackBarTextView.setTextColor(color);

            snackbar.show();
        }
    }

    /**
     * Unregistering stops the shared checker from calling back into, and holding on to, a
     * destroyed activity. Any failure here is logged and does not interrupt the teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            internetAvailabilityChecker.removeInternetConnectivityChangeListener(this);
        } catch (Exception e){
            IxnotorLog.printStackTrace(e);
        }
    }

    /**
     * Each connectivity change from the checker is passed straight to the snackbar logic.
     */
    @Override
    public void onInternetConnectivityChanged(boolean isConnected) {
        showSnackBarConnection(isConnected);
    }
}
