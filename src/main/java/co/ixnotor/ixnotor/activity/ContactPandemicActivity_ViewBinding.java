/*
 * Binds ContactPandemicActivity's RecyclerView field and sends taps on the back icon to
 * ivBackClick; unbind, allowed once, clears the field and detaches the listener.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ContactPandemicActivity_ViewBinding implements Unbinder {
  private ContactPandemicActivity target;

  private View ivBackView;

  @UiThread
  public ContactPandemicActivity_ViewBinding(ContactPandemicActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContactPandemicActivity_ViewBinding(final ContactPandemicActivity target, View source) {
    this.target = target;

    View view;
    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    // The back icon has no field; ivBackView keeps it only so unbind can detach the listener.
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
    ContactPandemicActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvContact = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
