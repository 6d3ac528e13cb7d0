/*
 * Fills the four view fields of an AnnouncementFragment from its inflated layout and later clears
 * them. The constructor looks each view up by id and throws at once if one is missing or of the
 * wrong type. unbind nulls the same four fields and may run only once per binding.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Connects AnnouncementFragment's list, its pull-to-refresh, its page spinner and its empty text to
 * the views in the inflated layout.
 */
public class AnnouncementFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind relies on this to refuse a second call.
   */
  private AnnouncementFragment target;

  public AnnouncementFragment_ViewBinding(AnnouncementFragment target, View source) {
    this.target = target;

    target.swipeLayoutAnnouncement = Utils.findRequiredViewAsType(source, R.id.swipe_layout_announcement, "field 'swipeLayoutAnnouncement'", SwipeRefreshLayout.class);
    target.rvAnnouncement = Utils.findRequiredViewAsType(source, R.id.rv_announcement, "field 'rvAnnouncement'", RecyclerView.class);
    target.loadingLoadAnnouncement = Utils.findRequiredViewAsType(source, R.id.loading_load_announcement, "field 'loadingLoadAnnouncement'", ProgressBar.class);
    target.tvEmptyAnnouncement = Utils.findRequiredViewAsType(source, R.id.tv_empty_announcement, "field 'tvEmptyAnnouncement'", TextView.class);
  }

  @Override
  public void unbind() {
    AnnouncementFragment target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutAnnouncement = null;
    target.rvAnnouncement = null;
    target.loadingLoadAnnouncement = null;
    target.tvEmptyAnnouncement = null;
  }
}
