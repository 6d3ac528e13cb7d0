/*
 * Connects PromoDetailActivity's bound fields and click methods to the views of a layout. By
 * default it uses the activity window's decor view, so setContentView must run first. Each
 * required lookup fails with the quoted field or method description if the id is missing or has
 * the wrong type. The three clickable views are kept in fields so unbind can detach their
 * listeners. unbind clears everything once.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class PromoDetailActivity_ViewBinding implements Unbinder {
  private PromoDetailActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view2131362231;

  private View view2131361914;

  private View view2131362210;

  public PromoDetailActivity_ViewBinding(PromoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PromoDetailActivity_ViewBinding(final PromoDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.constraintLayoutImage = Utils.findRequiredViewAsType(source, R.id.constraint_image, "field 'constraintLayoutImage'", ConstraintLayout.class);
    // Looked up once as a plain View because it serves both as the ivImage field and as the view
    // carrying the click listener.
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'ivImageClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    view2131362231 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the target method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_more_info, "field 'btnMoreInfo' and method 'btnGoToSiteClick'");
    target.btnMoreInfo = Utils.castView(view, R.id.btn_more_info, "field 'btnMoreInfo'", Button.class);
    view2131361914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnGoToSiteClick();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // iv_back is bound only to a method, so no field is set on the target.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
    view2131362210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    PromoDetailActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.constraintLayoutImage = null;
    target.ivImage = null;
    target.btnMoreInfo = null;
    target.webView = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    view2131362231.setOnClickListener(null);
    view2131362231 = null;
    view2131361914.setOnClickListener(null);
    view2131361914 = null;
    view2131362210.setOnClickListener(null);
    view2131362210 = null;
  }
}
