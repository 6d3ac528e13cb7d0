/*
 * Binds the pandemic screen's article list and five panels to fields of SeeMorePandemicActivity,
 * and routes each panel and the back icon to its click method. Each panel is looked up once, cast
 * to LinearLayout for its field, and given a debouncing click listener. The back icon gets a
 * listener but no field. A View reference is kept for each of the six clicked views so unbind can
 * remove their listeners after clearing the six fields. A second unbind throws.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class SeeMorePandemicActivity_ViewBinding implements Unbinder {
  private SeeMorePandemicActivity target;

  /**
   * This is one of six references held only for unbind, and each is nulled once its listener is
   * removed.
   */
  private View linearDonationView;
  private View linearWebsiteView;
  private View linearContactView;
  private View linearHospitalView;
  private View linearInfoView;
  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so views anywhere in the activity's content
   * can be found.
   */
  public SeeMorePandemicActivity_ViewBinding(SeeMorePandemicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SeeMorePandemicActivity_ViewBinding(SeeMorePandemicActivity target, View source) {
    this.target = target;

    target.rvArticle = Utils.findRequiredViewAsType(source, R.id.rv_article, "field 'rvArticle'", RecyclerView.class);
    View view;
    // The description names both the field and the method, so a missing-view error states which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.linear_donation, "field 'linearDonation' and method 'linearDonationClick'");
    target.linearDonation = Utils.castView(view, R.id.linear_donation, "field 'linearDonation'", LinearLayout.class);
    linearDonationView = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a rapid double
    // tap starts the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearDonationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_website, "field 'linearWebsite' and method 'linearWebsiteClick'");
    target.linearWebsite = Utils.castView(view, R.id.linear_website, "field 'linearWebsite'", LinearLayout.class);
    linearWebsiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearWebsiteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_contact, "field 'linearContact' and method 'linearContactClick'");
    target.linearContact = Utils.castView(view, R.id.linear_contact, "field 'linearContact'", LinearLayout.class);
    linearContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_hospital, "field 'linearHospital' and method 'linearHospitalClick'");
    target.linearHospital = Utils.castView(view, R.id.linear_hospital, "field 'linearHospital'", LinearLayout.class);
    linearHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearHospitalClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_info, "field 'linearInfo' and method 'linearInfoClick'");
    target.linearInfo = Utils.castView(view, R.id.linear_info, "field 'linearInfo'", LinearLayout.class);
    linearInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearInfoClick();
      }
    });
    // The back icon has no field on the activity, so only its listener is attached and remembered.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    SeeMorePandemicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields are cleared makes any repeated unbind fail with
    // IllegalStateException.
    this.target = null;

    target.rvArticle = null;
    target.linearDonation = null;
    target.linearWebsite = null;
    target.linearContact = null;
    target.linearHospital = null;
    target.linearInfo = null;

    // Removing the listeners stops these views from calling into the activity after unbind.
    linearDonationView.setOnClickListener(null);
    linearDonationView = null;
    linearWebsiteView.setOnClickListener(null);
    linearWebsiteView = null;
    linearContactView.setOnClickListener(null);
    linearContactView = null;
    linearHospitalView.setOnClickListener(null);
    linearHospitalView = null;
    linearInfoView.setOnClickListener(null);
    linearInfoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
