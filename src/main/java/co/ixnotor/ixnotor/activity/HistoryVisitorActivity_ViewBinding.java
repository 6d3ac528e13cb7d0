/*
 * Butter Knife view binding for HistoryVisitorActivity. The constructor looks up four views in the
 * given root, assigns them to the activity's fields, and attaches debounced click listeners to the
 * add-visitor button and the back icon; these forward to btnAddVisitor and ivBackClick. unbind
 * reverses all of this: it clears the fields and detaches the listeners, and it can run only once
 * per binding.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class HistoryVisitorActivity_ViewBinding implements Unbinder {
  private HistoryVisitorActivity target;

  private View btnAddVisitorView;

  private View ivBackView;

  /**
   * Uses the window's decor view as the search root, so this only works once setContentView has
   * inflated the layout.
   */
  public HistoryVisitorActivity_ViewBinding(HistoryVisitorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HistoryVisitorActivity_ViewBinding(final HistoryVisitorActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.rvHistoryVisitor = Utils.findRequiredViewAsType(source, R.id.rv_history_visitor, "field 'rvHistoryVisitor'", RecyclerView.class);
    target.loadingLoadHistoryVisitor = Utils.findRequiredViewAsType(source, R.id.loading_load_history_visitor, "field 'loadingLoadHistoryVisitor'", ProgressBar.class);
    target.linearEmpty = Utils.findRequiredViewAsType(source, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    target.swipeLayoutVisitor = Utils.findRequiredViewAsType(source, R.id.swipe_layout_visitor, "field 'swipeLayoutVisitor'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_visitor, "method 'btnAddVisitor'");
    // The button has no field on the activity, so the binding keeps its own reference; unbind
    // needs it to remove the listener.
    btnAddVisitorView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens the add-visitor
    // flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnAddVisitor();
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
    HistoryVisitorActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind call fails here instead of
    // clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryVisitor = null;
    target.loadingLoadHistoryVisitor = null;
    target.linearEmpty = null;
    target.swipeLayoutVisitor = null;

    btnAddVisitorView.setOnClickListener(null);
    btnAddVisitorView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
