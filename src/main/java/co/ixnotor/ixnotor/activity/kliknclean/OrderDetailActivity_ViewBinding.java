/*
 * Attaches OrderDetailActivity to its layout: the constructor finds each required view in the
 * given root, casts it and stores it in the matching activity field, and sets click listeners that
 * call tvStatusClick, ivChatClick, ivBackClick and btnCancelClick. The status text view is both a
 * field and a click target, so it is found once and then cast. unbind undoes all of this exactly
 * once, and afterwards the activity's bound fields are null, so nothing may touch them after
 * unbinding.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind clears it and uses that to reject a second call.
   */
  private OrderDetailActivity target;

  /**
   * Each of these holds a view that received a click listener so unbind can remove it; they are
   * kept apart from the activity's own fields.
   */
  private View view2131363027;

  private View view2131362215;

  private View view2131362210;

  private View view2131361901;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Defaults the root to the window's decor view, which holds the content view set in onCreate
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes these lookups throw, naming the field in the
    // quoted description, so the layout and the fields must stay in step.
    target.swipeLayoutOrderDetail = Utils.findRequiredViewAsType(source, R.id.swipe_layout_order_detail, "field 'swipeLayoutOrderDetail'", SwipeRefreshLayout.class);
    target.tvTypeOrder = Utils.findRequiredViewAsType(source, R.id.tv_type_order, "field 'tvTypeOrder'", TextView.class);
    target.ivService = Utils.findRequiredViewAsType(source, R.id.iv_service, "field 'ivService'", ImageView.class);
    // Found untyped first so the same instance serves both as the tvStatus field and as the holder
    // of the status click listener.
    view = Utils.findRequiredView(source, R.id.tv_status, "field 'tvStatus' and method 'tvStatusClick'");
    target.tvStatus = Utils.castView(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
    view2131363027 = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap calls
    // tvStatusClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvStatusClick();
      }
    });
    target.tvBookingDate = Utils.findRequiredViewAsType(source, R.id.tv_booking_date, "field 'tvBookingDate'", TextView.class);
    target.tvOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tvOrderId'", TextView.class);
    target.tvOrderFrom = Utils.findRequiredViewAsType(source, R.id.tv_order_from, "field 'tvOrderFrom'", TextView.class);
    target.tvConfirmed = Utils.findRequiredViewAsType(source, R.id.tv_confirmed, "field 'tvConfirmed'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    target.tvPaymentStatus = Utils.findRequiredViewAsType(source, R.id.tv_payment_status, "field 'tvPaymentStatus'", TextView.class);
    target.cardBottomMenu = Utils.findRequiredViewAsType(source, R.id.card_bottom_menu, "field 'cardBottomMenu'", CardView.class);
    target.circleImagePic = Utils.findRequiredViewAsType(source, R.id.circle_image_pic, "field 'circleImagePic'", CircleImageView.class);
    target.tvNamePic = Utils.findRequiredViewAsType(source, R.id.tv_name_pic, "field 'tvNamePic'", TextView.class);
    target.tvTravelEstimates = Utils.findRequiredViewAsType(source, R.id.tv_travel_estimates, "field 'tvTravelEstimates'", TextView.class);
    target.tvEstimatedArrive = Utils.findRequiredViewAsType(source, R.id.tv_estimated_arrive, "field 'tvEstimatedArrive'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvTransportationPrice = Utils.findRequiredViewAsType(source, R.id.tv_transportation_price, "field 'tvTransportationPrice'", TextView.class);
    target.tvAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.tv_additional_price, "field 'tvAdditionalPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    // The chat, back and cancel views only trigger methods and have no field in the activity, so
    // only the listener holders keep them.
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'ivChatClick'");
    view2131362215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivChatClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131362210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'btnCancelClick'");
    view2131361901 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field of the activity is null.
    target.swipeLayoutOrderDetail = null;
    target.tvTypeOrder = null;
    target.ivService = null;
    target.tvStatus = null;
    target.tvBookingDate = null;
    target.tvOrderId = null;
    target.tvOrderFrom = null;
    target.tvConfirmed = null;
    target.tvPaymentMethod = null;
    target.tvPaymentStatus = null;
    target.cardBottomMenu = null;
    target.circleImagePic = null;
    target.tvNamePic = null;
    target.tvTravelEstimates = null;
    target.tvEstimatedArrive = null;
    target.tvServicePrice = null;
    target.tvTransportationPrice = null;
    target.tvAdditionalPrice = null;
    target.tvDiscount = null;

    // Listeners are detached before their holders are cleared so the views stop referring to the
    // activity.
    view2131363027.setOnClickListener(null);
    view2131363027 = null;
    view2131362215.setOnClickListener(null);
    view2131362215 = null;
    view2131362210.setOnClickListener(null);
    view2131362210 = null;
    view2131361901.setOnClickListener(null);
    view2131361901 = null;
  }
}
