/*
 * Looks up AboutPropertyActivity's five views by id, stores them in its fields, and routes taps on
 * the back icon to its ivBackClick. Each lookup throws when its id is missing, so the activity
 * must have set its layout before binding. unbind clears the fields and the listener, and may run
 * only once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds AboutPropertyActivity's picture, texts, facility list and back icon.
 */
public class AboutPropertyActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared, which is how a second
   * unbind is caught.
   */
  private AboutPropertyActivity target;

  /**
   * Kept only so unbind can detach the click listener, which references the activity.
   */
  private View ivBackView;

  public AboutPropertyActivity_ViewBinding(AboutPropertyActivity target) {
    // Searches the whole window's decor view, so views from any part of the activity's layout are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public AboutPropertyActivity_ViewBinding(final AboutPropertyActivity target, View source) {
    this.target = target;

    View view;
    target.ivProperty = Utils.findRequiredViewAsType(source, R.id.iv_property, "field 'ivProperty'", ImageView.class);
    target.tvPropertyName = Utils.findRequiredViewAsType(source, R.id.tv_property_name, "field 'tvPropertyName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.rvFacilities = Utils.findRequiredViewAsType(source, R.id.rv_facilities, "field 'rvFacilities'", RecyclerView.class);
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
    AboutPropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProperty = null;
    target.tvPropertyName = null;
    target.tvAddress = null;
    target.tvDescription = null;
    target.rvFacilities = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
