/*
 * Finds the category text, the daily-need list and the Next button in the inflated layout and
 * assigns them to the fragment. Button clicks are routed to btnNextClick. unbind() nulls the
 * fields and removes the listener.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds the daily-need list and its next button; unbind() may run only once.
 */
public class CreateInquiryDailyNeedFragment_ViewBinding implements Unbinder {
  private CreateInquiryDailyNeedFragment target;

  /**
   * Kept apart from the btnNext field, so unbind() can still remove the listener after that field
   * is nulled.
   */
  private View btnNextView;

  public CreateInquiryDailyNeedFragment_ViewBinding(final CreateInquiryDailyNeedFragment target, View source) {
    this.target = target;

    View view;
    target.tvCategory = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tvCategory'", TextView.class);
    target.rvDailyNeed = Utils.findRequiredViewAsType(source, R.id.rv_daily_need, "field 'rvDailyNeed'", RecyclerView.class);
    // Looked up as a plain View first, so the same reference serves both the field cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'btnNextClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    // ButterKnife's debouncing listener collapses taps in quick succession into a single
    // btnNextClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnNextClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateInquiryDailyNeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCategory = null;
    target.rvDailyNeed = null;
    target.btnNext = null;

    // Removing the listener drops the anonymous class's hold on the target it captured at binding.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
