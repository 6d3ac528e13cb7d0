/*
 * Connects an AnnouncementDetailActivity's views to its fields and its image and back views to
 * click handlers, and reverses both in unbind. Each id is required, so a layout missing one fails
 * in the constructor with the quoted field or method description. The two clickable views are also
 * kept here so unbind can detach their listeners after the target's fields are nulled. The back
 * view has no target field at all.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class AnnouncementDetailActivity_ViewBinding implements Unbinder {
  private AnnouncementDetailActivity target;

  private View view7f0a01b8;

  private View view7f0a01a2;

  public AnnouncementDetailActivity_ViewBinding(AnnouncementDetailActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AnnouncementDetailActivity_ViewBinding(final AnnouncementDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.linearAnnouncementDetail = Utils.findRequiredViewAsType(source, R.id.linear_announcement_detail, "field 'linearAnnouncementDetail'", LinearLayout.class);
    target.tvAnnouncementTitle = Utils.findRequiredViewAsType(source, R.id.tv_announcement_title, "field 'tvAnnouncementTitle'", TextView.class);
    target.tvAnnouncementDate = Utils.findRequiredViewAsType(source, R.id.tv_announcement_date, "field 'tvAnnouncementDate'", TextView.class);
    target.tvAnnouncementContent = Utils.findRequiredViewAsType(source, R.id.tv_announcement_content, "field 'tvAnnouncementContent'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_image_announcement, "field 'ivImageAnnouncement' and method 'ivImageAnnouncementClick'");
    target.ivImageAnnouncement = Utils.castView(view, R.id.iv_image_announcement, "field 'ivImageAnnouncement'", ImageView.class);
    view7f0a01b8 = view;
    // Debounced: repeat taps that arrive before the previous click has been handed back to the
    // main thread are dropped, so a burst of taps calls ivImageAnnouncementClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivImageAnnouncementClick();
      }
    });
    target.progressBarImage = Utils.findRequiredViewAsType(source, R.id.progress_bar_image, "field 'progressBarImage'", ProgressBar.class);
    target.swipeLayoutAnnouncement = Utils.findRequiredViewAsType(source, R.id.swipe_layout_announcement, "field 'swipeLayoutAnnouncement'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view7f0a01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    AnnouncementDetailActivity target = this.target;
    // A second unbind finds target null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearAnnouncementDetail = null;
    target.tvAnnouncementTitle = null;
    target.tvAnnouncementDate = null;
    target.tvAnnouncementContent = null;
    target.webView = null;
    target.ivImageAnnouncement = null;
    target.progressBarImage = null;
    target.swipeLayoutAnnouncement = null;

    // Detaching the listeners drops the anonymous classes that capture the activity, so the views
    // no longer keep it reachable.
    view7f0a01b8.setOnClickListener(null);
    view7f0a01b8 = null;
    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
