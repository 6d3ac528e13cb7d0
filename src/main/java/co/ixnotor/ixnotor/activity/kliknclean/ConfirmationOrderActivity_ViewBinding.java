/*
 * Assigns fourteen summary TextViews of ConfirmationOrderActivity by id and wires the confirm
 * button and back icon to btnConfirmOrderClick and ivBackClick. Each lookup fails with an
 * exception naming the field or method when its id is absent from the layout, so binding must
 * follow setContentView. The two clickable views are remembered so unbind can detach their
 * listeners; unbind nulls every bound field and may run once.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Wires ConfirmationOrderActivity's summary views and its confirm and back click handlers, and
 * clears them on unbind.
 */
public class ConfirmationOrderActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private ConfirmationOrderActivity target;

  /**
   * Held only for unbind, so the listener, which references the activity, can be removed.
   */
  private View btnConfirmOrderView;

  private View ivBackView;

  /**
   * Must be built on the main thread because it reads and changes views.
   */
  @UiThread
  public ConfirmationOrderActivity_ViewBinding(ConfirmationOrderActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmationOrderActivity_ViewBinding(final ConfirmationOrderActivity target, View source) {
    this.target = target;

    // Reused for both clickable views; each is saved to its own field right after lookup.
    View view;
    target.tvOrderServiceType = Utils.findRequiredViewAsType(source, R.id.tv_order_service_type, "field 'tvOrderServiceType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBuildingType = Utils.findRequiredViewAsType(source, R.id.tv_building_type, "field 'tvBuildingType'", TextView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvUsingPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_using_promo_code, "field 'tvUsingPromoCode'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvTransportationPrice = Utils.findRequiredViewAsType(source, R.id.tv_transportation_price, "field 'tvTransportationPrice'", TextView.class);
    target.tvAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.tv_additional_price, "field 'tvAdditionalPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_order, "method 'btnConfirmOrderClick'");
    btnConfirmOrderView = view;
    // The debouncing listener drops a second tap delivered before the first has been processed,
    // which keeps one confirm from sending two orders.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnConfirmOrderClick();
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

  /**
   * Subclasses overriding unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConfirmationOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a second call fails at the check above.
    this.target = null;

    target.tvOrderServiceType = null;
    target.tvAddress = null;
    target.tvBuildingType = null;
    target.tvSchedule = null;
    target.tvDuration = null;
    target.tvBranch = null;
    target.tvDistance = null;
    target.tvPaymentMethod = null;
    target.tvUsingPromoCode = null;
    target.tvServicePrice = null;
    target.tvTransportationPrice = null;
    target.tvAdditionalPrice = null;
    target.tvDiscount = null;
    target.tvTotalPrice = null;

    // Listeners are removed so the views stop referencing the activity after unbind.
    btnConfirmOrderView.setOnClickListener(null);
    btnConfirmOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
