/*
 * Butter Knife view binding for HospitalPandemicActivity: it assigns the rv_hospital RecyclerView
 * to the activity's field and connects a debounced back-icon click to ivBackClick. unbind clears
 * both and can run only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class HospitalPandemicActivity_ViewBinding implements Unbinder {
  private HospitalPandemicActivity target;

  private View ivBackView;

  public HospitalPandemicActivity_ViewBinding(HospitalPandemicActivity target) {
    // The decor view is only a usable root after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalPandemicActivity_ViewBinding(final HospitalPandemicActivity target, View source) {
    this.target = target;

    View view;
    // Throws if rv_hospital is missing or is not a RecyclerView.
    target.rvHospital = Utils.findRequiredViewAsType(source, R.id.rv_hospital, "field 'rvHospital'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    // Kept here because the back icon has no activity field and unbind must detach its listener.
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
    HospitalPandemicActivity target = this.target;
    // A second unbind throws, since target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHospital = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
