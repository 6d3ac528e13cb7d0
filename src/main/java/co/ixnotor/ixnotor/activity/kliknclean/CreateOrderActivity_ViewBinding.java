/*
 * Connects the order-creation screen's views to fields of CreateOrderActivity, sends taps on ten
 * views to its click methods, and undoes all of it on unbind. The constructor looks up each view
 * by id under a source view, casts it, and stores it on the activity. For each clickable view it
 * also keeps a private reference so the listener can be removed later. unbind nulls the activity's
 * view fields, then clears and drops each kept listener view. Construction must happen after the
 * layout holding these ids is in place, and unbind can run only once per instance.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class CreateOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; setting it to null is what marks the bindings as
   * cleared.
   */
  private CreateOrderActivity target;

  /**
   * Each of these keeps the exact view that received a click listener so unbind can detach it.
   * They are set only in the two-argument constructor and nulled in unbind.
   */
  private View tvAddressChooseView;
  private View tvPacketChooseView;
  private View tvListItemChooseView;
  private View tvScheduleChooseView;
  private View tvPaymentMethodChooseView;
  private View cardPromoView;
  private View ivDeletePromoView;
  private View tvTermAndConditionView;
  private View ivBackView;
  private View btnOrderNowView;

  /**
   * Uses the activity window's decor view as the search root, so it can reach every view in the
   * content layout. Calling it before setContentView would make the required lookups below throw.
   */
  public CreateOrderActivity_ViewBinding(CreateOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id, or a view of the wrong class, throws, and the quoted
   * description names the field or method in that error. The local view is reused as a scratch
   * holder for each clickable view in turn.
   */
  public CreateOrderActivity_ViewBinding(final CreateOrderActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step, and no reference is kept for unbind.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvOrderServiceType = Utils.findRequiredViewAsType(source, R.id.tv_order_service_type, "field 'tvOrderServiceType'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    // For a view that is both a field and a click target, the view is found once and cast
    // separately for the field. The uncast reference is kept for unbind, and the description names
    // both the field and the method so an error points at either use.
    view = Utils.findRequiredView(source, R.id.tv_address_choose, "field 'tvAddressChoose' and method 'tvAddressChooseClick'");
    target.tvAddressChoose = Utils.castView(view, R.id.tv_address_choose, "field 'tvAddressChoose'", TextView.class);
    tvAddressChooseView = view;
    // The debouncing listener lets one click through and drops further clicks that arrive before
    // it re-enables itself on the main thread, so a quick double tap calls tvAddressChooseClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvAddressChooseClick();
      }
    });
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPacket = Utils.findRequiredViewAsType(source, R.id.tv_packet, "field 'tvPacket'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_packet_choose, "field 'tvPacketChoose' and method 'tvPacketChooseClick'");
    target.tvPacketChoose = Utils.castView(view, R.id.tv_packet_choose, "field 'tvPacketChoose'", TextView.class);
    tvPacketChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPacketChooseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_list_item_choose, "field 'tvListItemChoose' and method 'tvListItemChooseClick'");
    target.tvListItemChoose = Utils.castView(view, R.id.tv_list_item_choose, "field 'tvListItemChoose'", TextView.class);
    tvListItemChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvListItemChooseClick();
      }
    });
    target.linearPacket = Utils.findRequiredViewAsType(source, R.id.linear_packet, "field 'linearPacket'", LinearLayout.class);
    target.linearListAc = Utils.findRequiredViewAsType(source, R.id.linear_list_ac, "field 'linearListAc'", LinearLayout.class);
    target.linearListItem = Utils.findRequiredViewAsType(source, R.id.linear_list_item, "field 'linearListItem'", LinearLayout.class);
    target.tvSserviceAc = Utils.findRequiredViewAsType(source, R.id.tv_service_ac, "field 'tvSserviceAc'", TextView.class);
    target.rvAc = Utils.findRequiredViewAsType(source, R.id.rv_ac, "field 'rvAc'", RecyclerView.class);
    target.rvListItem = Utils.findRequiredViewAsType(source, R.id.rv_list_item, "field 'rvListItem'", RecyclerView.class);
    target.tvSchedule = Utils.findRequiredViewAsType(source, R.id.tv_schedule, "field 'tvSchedule'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_schedule_choose, "field 'tvScheduleChoose' and method 'tvScheduleChooseClick'");
    target.tvScheduleChoose = Utils.castView(view, R.id.tv_schedule_choose, "field 'tvScheduleChoose'", TextView.class);
    tvScheduleChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvScheduleChooseClick();
      }
    });
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tv_payment_method, "field 'tvPaymentMethod'", TextView.class);
    // The handler name differs from the field name here: the field is tvPaymentMethodChoose, but
    // taps go to tvPaymentChooseClick.
    view = Utils.findRequiredView(source, R.id.tv_payment_method_choose, "field 'tvPaymentMethodChoose' and method 'tvPaymentChooseClick'");
    target.tvPaymentMethodChoose = Utils.castView(view, R.id.tv_payment_method_choose, "field 'tvPaymentMethodChoose'", TextView.class);
    tvPaymentMethodChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvPaymentChooseClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.card_promo, "field 'cardPromo' and method 'cardPromoClick'");
    target.cardPromo = Utils.castView(view, R.id.card_promo, "field 'cardPromo'", CardView.class);
    cardPromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardPromoClick();
      }
    });
    target.tvUsingPromoCode = Utils.findRequiredViewAsType(source, R.id.tv_using_promo_code, "field 'tvUsingPromoCode'", TextView.class);
    target.tvUsingPromoCodeChoose = Utils.findRequiredViewAsType(source, R.id.tv_using_promo_code_choose, "field 'tvUsingPromoCodeChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_delete_promo, "field 'ivDeletePromo' and method 'ivDeletePromoClick'");
    target.ivDeletePromo = Utils.castView(view, R.id.iv_delete_promo, "field 'ivDeletePromo'", ImageView.class);
    ivDeletePromoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivDeletePromoClick();
      }
    });
    target.tvBranch = Utils.findRequiredViewAsType(source, R.id.tv_branch, "field 'tvBranch'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.tv_service_price, "field 'tvServicePrice'", TextView.class);
    target.tvTransportationPrice = Utils.findRequiredViewAsType(source, R.id.tv_transportation_price, "field 'tvTransportationPrice'", TextView.class);
    target.tvAdditionalPrice = Utils.findRequiredViewAsType(source, R.id.tv_additional_price, "field 'tvAdditionalPrice'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_term_and_condition, "field 'tvTermAndCondition' and method 'tvTermAndConditionClick'");
    target.tvTermAndCondition = Utils.castView(view, R.id.tv_term_and_condition, "field 'tvTermAndCondition'", TextView.class);
    tvTermAndConditionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tvTermAndConditionClick();
      }
    });
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // The back arrow and the order button are bound only for their clicks. The activity gets no
    // field for them, so ivBackView and btnOrderNowView are the only references to them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_order_now, "method 'btnOrderNowClick'");
    btnOrderNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnOrderNowClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local and clears the field before anything else, so a second unbind call
    // hits the null check and throws instead of touching the views again.
    CreateOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity holds no references to these views, and any later use of these
    // fields in the activity sees null.
    target.progressBar = null;
    target.tvOrderServiceType = null;
    target.ivImage = null;
    target.tvAddressChoose = null;
    target.tvAddress = null;
    target.tvPacket = null;
    target.tvPacketChoose = null;
    target.tvListItemChoose = null;
    target.linearPacket = null;
    target.linearListAc = null;
    target.linearListItem = null;
    target.tvSserviceAc = null;
    target.rvAc = null;
    target.rvListItem = null;
    target.tvSchedule = null;
    target.tvScheduleChoose = null;
    target.tvPaymentMethod = null;
    target.tvPaymentMethodChoose = null;
    target.cardPromo = null;
    target.tvUsingPromoCode = null;
    target.tvUsingPromoCodeChoose = null;
    target.ivDeletePromo = null;
    target.tvBranch = null;
    target.tvDistance = null;
    target.tvDuration = null;
    target.tvServicePrice = null;
    target.tvTransportationPrice = null;
    target.tvAdditionalPrice = null;
    target.tvDiscount = null;
    target.tvTermAndCondition = null;
    target.tvTotalPrice = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, and then the view reference itself is dropped.
    tvAddressChooseView.setOnClickListener(null);
    tvAddressChooseView = null;
    tvPacketChooseView.setOnClickListener(null);
    tvPacketChooseView = null;
    tvListItemChooseView.setOnClickListener(null);
    tvListItemChooseView = null;
    tvScheduleChooseView.setOnClickListener(null);
    tvScheduleChooseView = null;
    tvPaymentMethodChooseView.setOnClickListener(null);
    tvPaymentMethodChooseView = null;
    cardPromoView.setOnClickListener(null);
    cardPromoView = null;
    ivDeletePromoView.setOnClickListener(null);
    ivDeletePromoView = null;
    tvTermAndConditionView.setOnClickListener(null);
    tvTermAndConditionView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnOrderNowView.setOnClickListener(null);
    btnOrderNowView = null;
  }
}
