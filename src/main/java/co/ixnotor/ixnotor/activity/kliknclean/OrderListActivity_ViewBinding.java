/*
 * Wires OrderListActivity to its layout. The constructor fills the activity's tab and pager fields
 * and attaches debounced click listeners for the back and chat icons, and unbind later clears them
 * all. The activity and both clicked views are kept so unbind can detach them.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.tabs.TabLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  private View ivBackView;

  private View ivChatView;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // With no root given, lookups search the whole window through its decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayoutOrderList = Utils.findRequiredViewAsType(source, R.id.tab_layout_order_list, "field 'tabLayoutOrderList'", TabLayout.class);
    target.viewPagerOrderList = Utils.findRequiredViewAsType(source, R.id.view_pager_order_list, "field 'viewPagerOrderList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    // The debouncing listener drops repeat taps that arrive before the next frame, so a quick
    // double tap does not call the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'ivChatClick'");
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivChatClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind call fails here, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutOrderList = null;
    target.viewPagerOrderList = null;

    // Removing the listeners stops the views from holding references back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
  }
}
