/*
 * Connects MainActivity to its layout: the constructor looks up each required view by resource id,
 * stores it in the matching field of the activity, and attaches click handlers that forward taps
 * on the eleven drawer menu rows and the menu icon to the activity's own methods. Those twelve
 * clickable views are also kept in this object's own fields, so unbind can detach their listeners
 * after the activity's fields have been cleared. The binding must be created after the activity's
 * content view is set, because every lookup is required and fails with an exception when an id is
 * not found or has the wrong type. unbind may run only once; a second call throws.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.navigation.NavigationView;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private MainActivity target;

  /**
   * Each *View field holds the same view that is also assigned to the matching activity field. It
   * is kept here because unbind nulls the activity's fields first and still needs these references
   * to remove the click listeners.
   */
  private View relativeMenuHomeView;

  private View relativeMenuInquiriesView;

  private View relativeMenuHelpdeskView;

  private View relativeMenuBillingView;

  private View relativeMenuReceiptView;

  private View relativeMenuInformationView;

  private View relativeMenuVisitorView;

  private View relativeMenuMyPropertyView;

  private View relativeMenuAnnouncementView;

  private View relativeMenuUpdateView;

  private View relativeMenuSettingView;

  private View ivMenuView;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole window,
   * including the drawer and toolbar. The activity's content must already be inflated when this
   * runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException quoting its description string when the id is absent
   * or the view has another type. A layout change that drops or retypes one of these ids therefore
   * fails here, at bind time, rather than later when the field is used.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up untyped, cast for the activity field, remembered
    // for unbind, then given a listener.
    View view;
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    // The description names both the field and the handler, so a missing id reports which binding
    // failed.
    view = Utils.findRequiredView(source, R.id.relative_menu_home, "field 'relativeMenuHome' and method 'relativeHomeClick'");
    // castView checks the same view against RelativeLayout and names only the field if the type is
    // wrong.
    target.relativeMenuHome = Utils.castView(view, R.id.relative_menu_home, "field 'relativeMenuHome'", RelativeLayout.class);
    relativeMenuHomeView = view;
    // DebouncingOnClickListener ignores a click that arrives before handling of the previous click
    // has been reset, so two taps in quick succession call relativeHomeClick once. The anonymous
    // listener captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeHomeClick();
      }
    });
    // Same four steps as the home row; only the id, the activity field and the handler differ. The
    // pattern repeats for every menu row down to settings.
    view = Utils.findRequiredView(source, R.id.relative_menu_inquiries, "field 'relativeMenuInquiries' and method 'relativeInquiriesClick'");
    target.relativeMenuInquiries = Utils.castView(view, R.id.relative_menu_inquiries, "field 'relativeMenuInquiries'", RelativeLayout.class);
    relativeMenuInquiriesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeInquiriesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_help_desk, "field 'relativeMenuHelpdesk' and method 'relativeHelpdeskClick'");
    target.relativeMenuHelpdesk = Utils.castView(view, R.id.relative_menu_help_desk, "field 'relativeMenuHelpdesk'", RelativeLayout.class);
    relativeMenuHelpdeskView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeHelpdeskClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_billing, "field 'relativeMenuBilling' and method 'relativeBillingClick'");
    target.relativeMenuBilling = Utils.castView(view, R.id.relative_menu_billing, "field 'relativeMenuBilling'", RelativeLayout.class);
    relativeMenuBillingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeBillingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_receipt, "field 'relativeMenuReceipt' and method 'relativeReceiptClick'");
    target.relativeMenuReceipt = Utils.castView(view, R.id.relative_menu_receipt, "field 'relativeMenuReceipt'", RelativeLayout.class);
    relativeMenuReceiptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeReceiptClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_information, "field 'relativeMenuInformation' and method 'relativeInformationClick'");
    target.relativeMenuInformation = Utils.castView(view, R.id.relative_menu_information, "field 'relativeMenuInformation'", RelativeLayout.class);
    relativeMenuInformationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeInformationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_visitor, "field 'relativeMenuVisitor' and method 'relativeVisitorClick'");
    target.relativeMenuVisitor = Utils.castView(view, R.id.relative_menu_visitor, "field 'relativeMenuVisitor'", RelativeLayout.class);
    relativeMenuVisitorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeVisitorClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_my_property, "field 'relativeMenuMyProperty' and method 'relativeMyPropertyClick'");
    target.relativeMenuMyProperty = Utils.castView(view, R.id.relative_menu_my_property, "field 'relativeMenuMyProperty'", RelativeLayout.class);
    relativeMenuMyPropertyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeMyPropertyClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_announcement, "field 'relativeMenuAnnouncement' and method 'relativeAnnouncementClick'");
    target.relativeMenuAnnouncement = Utils.castView(view, R.id.relative_menu_announcement, "field 'relativeMenuAnnouncement'", RelativeLayout.class);
    relativeMenuAnnouncementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeAnnouncementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_update, "field 'relativeMenuUpdate' and method 'relativeUpdateClick'");
    target.relativeMenuUpdate = Utils.castView(view, R.id.relative_menu_update, "field 'relativeMenuUpdate'", RelativeLayout.class);
    relativeMenuUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeUpdateClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_menu_setting, "field 'relativeMenuSetting' and method 'relativeSettingClick'");
    target.relativeMenuSetting = Utils.castView(view, R.id.relative_menu_setting, "field 'relativeMenuSetting'", RelativeLayout.class);
    relativeMenuSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.relativeSettingClick();
      }
    });
    // The selection indicators, one per menu row, are bound as fields only; taps on them reach no
    // handler set up here.
    target.ivSelectedHome = Utils.findRequiredViewAsType(source, R.id.iv_selected_home, "field 'ivSelectedHome'", ImageView.class);
    target.ivSelectedInquiries = Utils.findRequiredViewAsType(source, R.id.iv_selected_inquiries, "field 'ivSelectedInquiries'", ImageView.class);
    target.ivSelectedHelpdesk = Utils.findRequiredViewAsType(source, R.id.iv_selected_help_desk, "field 'ivSelectedHelpdesk'", ImageView.class);
    target.ivSelectedBilling = Utils.findRequiredViewAsType(source, R.id.iv_selected_billing, "field 'ivSelectedBilling'", ImageView.class);
    target.ivSelectedReceipt = Utils.findRequiredViewAsType(source, R.id.iv_selected_receipt, "field 'ivSelectedReceipt'", ImageView.class);
    target.ivSelectedInformation = Utils.findRequiredViewAsType(source, R.id.iv_selected_information, "field 'ivSelectedInformation'", ImageView.class);
    target.ivSelectedVisitor = Utils.findRequiredViewAsType(source, R.id.iv_selected_visitor, "field 'ivSelectedVisitor'", ImageView.class);
    target.ivSelectedMyProperty = Utils.findRequiredViewAsType(source, R.id.iv_selected_my_property, "field 'ivSelectedMyProperty'", ImageView.class);
    target.ivSelectedAnnouncement = Utils.findRequiredViewAsType(source, R.id.iv_selected_announcement, "field 'ivSelectedAnnouncement'", ImageView.class);
    target.ivSelectedUpdate = Utils.findRequiredViewAsType(source, R.id.iv_selected_update, "field 'ivSelectedUpdate'", ImageView.class);
    target.ivSelectedSetting = Utils.findRequiredViewAsType(source, R.id.iv_selected_setting, "field 'ivSelectedSetting'", ImageView.class);
    // Version text, toolbar, title and unit views are plain field bindings with no listeners.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.toolbarMain = Utils.findRequiredViewAsType(source, R.id.toolbar_main, "field 'toolbarMain'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    // The menu icon is the twelfth and last clickable view bound here; its taps go to ivMenuClick.
    view = Utils.findRequiredView(source, R.id.iv_menu, "field 'ivMenu' and method 'ivMenuClick'");
    target.ivMenu = Utils.castView(view, R.id.iv_menu, "field 'ivMenu'", ImageView.class);
    ivMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivMenuClick();
      }
    });
    // The remaining views, including the add and history icons, get fields but no click listener
    // here. Any handling for them has to be attached by the activity itself.
    target.relativeRightMenu = Utils.findRequiredViewAsType(source, R.id.relative_right_menu, "field 'relativeRightMenu'", RelativeLayout.class);
    target.ivAddInquiry = Utils.findRequiredViewAsType(source, R.id.iv_add_inquiry, "field 'ivAddInquiry'", ImageView.class);
    target.ivAddHelpdesk = Utils.findRequiredViewAsType(source, R.id.iv_add_helpdesk, "field 'ivAddHelpdesk'", ImageView.class);
    target.ivAddVisitor = Utils.findRequiredViewAsType(source, R.id.iv_add_visitor, "field 'ivAddVisitor'", ImageView.class);
    target.ivHistoryVisitor = Utils.findRequiredViewAsType(source, R.id.iv_history_visitor, "field 'ivHistoryVisitor'", ImageView.class);
    target.relativeVisitor = Utils.findRequiredViewAsType(source, R.id.relative_visitor, "field 'relativeVisitor'", RelativeLayout.class);
    target.relativeInquiry = Utils.findRequiredViewAsType(source, R.id.relative_inquiry, "field 'relativeInquiry'", RelativeLayout.class);
    target.relativeHelpdesk = Utils.findRequiredViewAsType(source, R.id.relative_helpdesk, "field 'relativeHelpdesk'", RelativeLayout.class);
    target.ivCopyright = Utils.findRequiredViewAsType(source, R.id.iv_copyright, "field 'ivCopyright'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies target into a local before clearing the field, so the assignments below still reach
    // the activity while this.target is already null. Nulling it first also makes a second call
    // hit the exception.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields stops the activity from keeping the old layout's views alive.
    target.drawerLayout = null;
    target.navigationView = null;
    target.relativeMenuHome = null;
    target.relativeMenuInquiries = null;
    target.relativeMenuHelpdesk = null;
    target.relativeMenuBilling = null;
    target.relativeMenuReceipt = null;
    target.relativeMenuInformation = null;
    target.relativeMenuVisitor = null;
    target.relativeMenuMyProperty = null;
    target.relativeMenuAnnouncement = null;
    target.relativeMenuUpdate = null;
    target.relativeMenuSetting = null;
    target.ivSelectedHome = null;
    target.ivSelectedInquiries = null;
    target.ivSelectedHelpdesk = null;
    target.ivSelectedBilling = null;
    target.ivSelectedReceipt = null;
    target.ivSelectedInformation = null;
    target.ivSelectedVisitor = null;
    target.ivSelectedMyProperty = null;
    target.ivSelectedAnnouncement = null;
    target.ivSelectedUpdate = null;
    target.ivSelectedSetting = null;
    target.tvVersion = null;
    target.toolbarMain = null;
    target.tvTitle = null;
    target.tvUnit = null;
    target.ivMenu = null;
    target.relativeRightMenu = null;
    target.ivAddInquiry = null;
    target.ivAddHelpdesk = null;
    target.ivAddVisitor = null;
    target.ivHistoryVisitor = null;
    target.relativeVisitor = null;
    target.relativeInquiry = null;
    target.relativeHelpdesk = null;
    target.ivCopyright = null;

    // Removing each listener breaks the chain from the view through the anonymous listener to the
    // activity; the stored view is then dropped. These calls rely on the constructor having
    // completed, since it set all twelve fields.
    relativeMenuHomeView.setOnClickListener(null);
    relativeMenuHomeView = null;
    relativeMenuInquiriesView.setOnClickListener(null);
    relativeMenuInquiriesView = null;
    relativeMenuHelpdeskView.setOnClickListener(null);
    relativeMenuHelpdeskView = null;
    relativeMenuBillingView.setOnClickListener(null);
    relativeMenuBillingView = null;
    relativeMenuReceiptView.setOnClickListener(null);
    relativeMenuReceiptView = null;
    relativeMenuInformationView.setOnClickListener(null);
    relativeMenuInformationView = null;
    relativeMenuVisitorView.setOnClickListener(null);
    relativeMenuVisitorView = null;
    relativeMenuMyPropertyView.setOnClickListener(null);
    relativeMenuMyPropertyView = null;
    relativeMenuAnnouncementView.setOnClickListener(null);
    relativeMenuAnnouncementView = null;
    relativeMenuUpdateView.setOnClickListener(null);
    relativeMenuUpdateView = null;
    relativeMenuSettingView.setOnClickListener(null);
    relativeMenuSettingView = null;
    ivMenuView.setOnClickListener(null);
    ivMenuView = null;
  }
}
