package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ListServiceActivity_ViewBinding implements Unbinder {
  private ListServiceActivity target;

  private View view7f0a01a2;

  public ListServiceActivity_ViewBinding(ListServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ListServiceActivity_ViewBinding(final ListServiceActivity target, View source) {
    this.target = target;

    View view;
    target.rvService = Utils.findRequiredViewAsType(source, R.id.rv_service, "field 'rvService'", RecyclerView.class);
    target.loadingLoadPromos = Utils.findRequiredViewAsType(source, R.id.loading_load_service, "field 'loadingLoadPromos'", ProgressBar.class);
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
    ListServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvService = null;
    target.loadingLoadPromos = null;

    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
  }
}
