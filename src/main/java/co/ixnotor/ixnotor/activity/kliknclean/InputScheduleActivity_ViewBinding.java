/*
 * Connects InputScheduleActivity to its layout: four views are looked up in the given root and
 * stored in the activity's fields, and the back icon and schedule button are wired to ivBackClick
 * and btnSaveClick. unbind reverses this by clearing the fields and detaching both listeners, and
 * it may run only once per instance.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.view.View;
import android.widget.CalendarView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class InputScheduleActivity_ViewBinding implements Unbinder {
  private InputScheduleActivity target;

  private View view2131362210;

  private View view2131361934;

  public InputScheduleActivity_ViewBinding(InputScheduleActivity target) {
    // Uses the window's decor view as the root, so the activity must already have its content view
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public InputScheduleActivity_ViewBinding(final InputScheduleActivity target, View source) {
    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_view, "field 'calendarView'", CalendarView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.rvTimeSlot = Utils.findRequiredViewAsType(source, R.id.rv_time_slot, "field 'rvTimeSlot'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131362210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_schedule, "method 'btnSaveClick'");
    view2131361934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSaveClick();
      }
    });
  }

  @Override
  public void unbind() {
    InputScheduleActivity target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvDate = null;
    target.progressBar = null;
    target.rvTimeSlot = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    view2131362210.setOnClickListener(null);
    view2131362210 = null;
    view2131361934.setOnClickListener(null);
    view2131361934 = null;
  }
}
