/*
 * Binds the report screen's progress bar, category list and submit button to fields of
 * ReportCommunityFeedActivity. It routes clicks on the submit button and the back icon to
 * btnSubmitClick and ivBackClick. unbind clears those three fields and removes both listeners, and
 * it throws if called a second time.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ReportCommunityFeedActivity_ViewBinding implements Unbinder {
  private ReportCommunityFeedActivity target;

  private View btnSubmitView;
  /**
   * The back icon is only a click target, so this is the sole reference unbind uses to detach its
   * listener.
   */
  private View ivBackView;

  public ReportCommunityFeedActivity_ViewBinding(ReportCommunityFeedActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReportCommunityFeedActivity_ViewBinding(ReportCommunityFeedActivity target,
      View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvReport = Utils.findRequiredViewAsType(source, R.id.rv_report, "field 'rvReport'", RecyclerView.class);
    View view;
    // The submit button is both a field and a click target, so one lookup serves both. castView
    // then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnSubmitClick'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    btnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitClick();
      }
    });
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
    ReportCommunityFeedActivity target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.rvReport = null;
    target.btnSubmit = null;

    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
