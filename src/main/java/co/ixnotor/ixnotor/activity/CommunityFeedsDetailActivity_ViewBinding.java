/*
 * Connects the detail screen's layout views to fields on a CommunityFeedsDetailActivity and routes
 * taps on them to its handler methods, then undoes both in unbind. The constructor finds each view
 * by id under a root view, casts it to the field's type and stores it on the target. For tappable
 * views it also keeps its own reference and attaches a listener that calls the matching target
 * method. Binding must happen after the layout exists, and unbind may run only once; it clears the
 * target's fields, detaches every listener and drops the kept references.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class CommunityFeedsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private CommunityFeedsDetailActivity target;

  /**
   * The view references below exist only so unbind can detach click listeners, including from
   * views (close, back) that have no field on the target.
   */
  private View relativeBackgroundView;

  private View linearEditPostView;

  private View linearDeletePostView;

  private View linearReportPostView;

  private View ivImageView;

  private View tvLikeView;

  private View tvCommentView;

  private View ivSendView;

  private View ivOptionView;

  private View ivCloseView;

  private View ivBackView;

  @UiThread
  public CommunityFeedsDetailActivity_ViewBinding(CommunityFeedsDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommunityFeedsDetailActivity_ViewBinding(final CommunityFeedsDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // A required lookup fails with an error naming the field in the description string if the id
    // is absent or the view has another type.
    target.swipeRefreshCommunityFeed = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_community_feed, "field 'swipeRefreshCommunityFeed'", SwipeRefreshLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Found and cast in two steps because this view is both a field and a click source; the
    // description names both so a failure points at either use.
    view = Utils.findRequiredView(source, R.id.relative_background, "field 'relativeBackground' and method 'ivCloseClick'");
    target.relativeBackground = Utils.castView(view, R.id.relative_background, "field 'relativeBackground'", RelativeLayout.class);
    relativeBackgroundView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous one has been
    // handled, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Tapping the background and tapping the close icon both run ivCloseClick, so the two
        // close the same way.
        target.ivCloseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_edit_post, "field 'linearEditPost' and method 'linearEditPostClick'");
    target.linearEditPost = Utils.castView(view, R.id.linear_edit_post, "field 'linearEditPost'", LinearLayout.class);
    linearEditPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearEditPostClick();
      }
    });
    // Each dialog row keeps a separate text field next to its clickable container, so the label
    // can be changed without touching the click target.
    target.tvEditPostDialog = Utils.findRequiredViewAsType(source, R.id.tv_edit_post_dialog, "field 'tvEditPostDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_delete_post, "field 'linearDeletePost' and method 'linearDeletePostClick'");
    target.linearDeletePost = Utils.castView(view, R.id.linear_delete_post, "field 'linearDeletePost'", LinearLayout.class);
    linearDeletePostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearDeletePostClick();
      }
    });
    target.tvDeletePostDialog = Utils.findRequiredViewAsType(source, R.id.tv_delete_post_dialog, "field 'tvDeletePostDialog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_report_post, "field 'linearReportPost' and method 'linearReportPostClick'");
    target.linearReportPost = Utils.castView(view, R.id.linear_report_post, "field 'linearReportPost'", LinearLayout.class);
    linearReportPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.linearReportPostClick();
      }
    });
    target.tvReportPostDialog = Utils.findRequiredViewAsType(source, R.id.tv_report_post_dialog, "field 'tvReportPostDialog'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.cardViewImage = Utils.findRequiredViewAsType(source, R.id.card_view_image, "field 'cardViewImage'", CardView.class);
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'ivImageClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'tvLikeClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvLikeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'tvCommentClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvCommentClick();
      }
    });
    target.linearComment = Utils.findRequiredViewAsType(source, R.id.linear_comment, "field 'linearComment'", LinearLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.linearEditorComment = Utils.findRequiredViewAsType(source, R.id.linear_editor_comment, "field 'linearEditorComment'", LinearLayout.class);
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_send, "field 'ivSend' and method 'ivSendCommentClick'");
    target.ivSend = Utils.castView(view, R.id.iv_send, "field 'ivSend'", ImageView.class);
    ivSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivSendCommentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_option, "field 'ivOption' and method 'ivOptionClick'");
    target.ivOption = Utils.castView(view, R.id.iv_option, "field 'ivOption'", ImageView.class);
    ivOptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOptionClick();
      }
    });
    // Only a click is bound here; with no target field, ivCloseView is the sole reference unbind
    // can use.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'ivCloseClick'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivCloseClick();
      }
    });
    // As with close, only a click is bound; ivBackClick runs on tap.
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
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first and the rest of the method can still
    // reach the activity.
    CommunityFeedsDetailActivity target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbind.
    target.swipeRefreshCommunityFeed = null;
    target.progressBar = null;
    target.relativeBackground = null;
    target.linearEditPost = null;
    target.tvEditPostDialog = null;
    target.linearDeletePost = null;
    target.tvDeletePostDialog = null;
    target.linearReportPost = null;
    target.tvReportPostDialog = null;
    target.tvName = null;
    target.tvDate = null;
    target.tvPost = null;
    target.cardViewImage = null;
    target.ivImage = null;
    target.tvLike = null;
    target.tvComment = null;
    target.linearComment = null;
    target.rvComment = null;
    target.linearEditorComment = null;
    target.etComment = null;
    target.ivSend = null;
    target.ivOption = null;

    // Each listener captures the target, so removing it stops the views from holding the activity;
    // the reference is then dropped.
    relativeBackgroundView.setOnClickListener(null);
    relativeBackgroundView = null;
    linearEditPostView.setOnClickListener(null);
    linearEditPostView = null;
    linearDeletePostView.setOnClickListener(null);
    linearDeletePostView = null;
    linearReportPostView.setOnClickListener(null);
    linearReportPostView = null;
    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    ivSendView.setOnClickListener(null);
    ivSendView = null;
    ivOptionView.setOnClickListener(null);
    ivOptionView = null;
    // Close and back had no target field to clear, so detaching their listeners is their only
    // cleanup.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
