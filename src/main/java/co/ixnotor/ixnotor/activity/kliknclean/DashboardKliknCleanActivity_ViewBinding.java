/*
 * Binds the dashboard's title and grid fields from the layout and sends taps on the back and order
 * icons to the activity, undoing both on unbind. The one-argument constructor searches the
 * window's decor view, so the layout must be set first. Any id missing from it makes the lookup
 * throw.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class DashboardKliknCleanActivity_ViewBinding implements Unbinder {
  private DashboardKliknCleanActivity target;

  /**
   * Kept only so unbind can remove their click listeners; the activity has no fields for these
   * icons.
   */
  private View ivBackView;
  private View ivOrderView;

  public DashboardKliknCleanActivity_ViewBinding(DashboardKliknCleanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DashboardKliknCleanActivity_ViewBinding(final DashboardKliknCleanActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvDashboard = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'rvDashboard'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_order, "method 'ivOrderClick'");
    ivOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivOrderClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target before anything else is what makes a repeat call throw instead of running
    // twice.
    DashboardKliknCleanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvDashboard = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivOrderView.setOnClickListener(null);
    ivOrderView = null;
  }
}
