/*
 * Writes MyPropertyFragment's list field from the inflated layout and clears it on unbind; a
 * second unbind throws IllegalStateException because the first drops the target.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Connects MyPropertyFragment's unit list to the view in the inflated layout.
 */
public class MyPropertyFragment_ViewBinding implements Unbinder {
  private MyPropertyFragment target;

  public MyPropertyFragment_ViewBinding(MyPropertyFragment target, View source) {
    this.target = target;

    // Throws if rv_my_property is absent or is not a RecyclerView.
    target.rvMyProperty = Utils.findRequiredViewAsType(source, R.id.rv_my_property, "field 'rvMyProperty'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyPropertyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyProperty = null;
  }
}
