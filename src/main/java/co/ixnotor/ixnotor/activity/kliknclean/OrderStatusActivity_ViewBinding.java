/*
 * Wires OrderStatusActivity to its layout. The constructor assigns its seven view fields and
 * attaches debounced click listeners for the cancel button and the back icon, and unbind clears
 * the fields and listeners. The activity and the two clicked views are kept so unbind can reach
 * them after binding.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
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

public class OrderStatusActivity_ViewBinding implements Unbinder {
  private OrderStatusActivity target;

  private View btnCancelView;

  private View ivBackView;

  @UiThread
  public OrderStatusActivity_ViewBinding(OrderStatusActivity target) {
    // Uses the window's decor view as the search root, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStatusActivity_ViewBinding(final OrderStatusActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout change shows up at bind time rather than
    // later as a null.
    target.swipeLayoutOrderDetail = Utils.findRequiredViewAsType(source, R.id.swipe_layout_order_detail, "field 'swipeLayoutOrderDetail'", SwipeRefreshLayout.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderServiceType = Utils.findRequiredViewAsType(source, R.id.tv_order_service_type, "field 'tvOrderServiceType'", TextView.class);
    target.rvProgressLog = Utils.findRequiredViewAsType(source, R.id.rv_progress_log, "field 'rvProgressLog'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.cardBottomMenu = Utils.findRequiredViewAsType(source, R.id.card_bottom_menu, "field 'cardBottomMenu'", CardView.class);
    // The cancel button is both a field and a click target, so it is found once and then cast to
    // Button, with one description covering both uses.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'btnCancelClick'");
    target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    btnCancelView = view;
    // Debounced so a fast double tap on cancel does not send two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClick();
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
  @CallSuper
  public void unbind() {
    OrderStatusActivity target = this.target;
    // Guards against a second unbind, since target is cleared just below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutOrderDetail = null;
    target.tvOrderId = null;
    target.tvOrderServiceType = null;
    target.rvProgressLog = null;
    target.progressBar = null;
    target.cardBottomMenu = null;
    target.btnCancel = null;

    // Removing the listeners drops their references to the activity so it can be released.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
