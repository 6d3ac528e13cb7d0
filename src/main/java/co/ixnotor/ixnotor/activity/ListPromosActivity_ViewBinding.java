/*
 * Connects a ListPromosActivity to its layout: the recycler view and progress bar are looked up in
 * the source view and written into the activity's fields, and the back image gets a debouncing
 * listener that calls ivBackClick. The one-argument constructor searches the whole window decor
 * view. unbind clears those fields and detaches the listener; it works once, and a second call
 * throws because target is already null.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ListPromosActivity_ViewBinding implements Unbinder {
  private ListPromosActivity target;

  /**
   * Held only so unbind can remove the listener it attached.
   */
  private View view7f0a01a2;

  public ListPromosActivity_ViewBinding(ListPromosActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListPromosActivity_ViewBinding(final ListPromosActivity target, View source) {
    this.target = target;

    View view;
    target.rvPromos = Utils.findRequiredViewAsType(source, R.id.rv_promos, "field 'rvPromos'", RecyclerView.class);
    target.loadingLoadPromos = Utils.findRequiredViewAsType(source, R.id.loading_load_promos, "field 'loadingLoadPromos'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view7f0a01a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ListPromosActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPromos = null;
    target.loadingLoadPromos = null;

    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
