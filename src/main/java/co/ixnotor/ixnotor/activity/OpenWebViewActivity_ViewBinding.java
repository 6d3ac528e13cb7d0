/*
 * Wires the web-view screen's views into an OpenWebViewActivity. The constructor looks up each
 * view in the given root, stores it in the activity's fields, and attaches click handlers that
 * call the activity's back, previous and next methods. unbind reverses this by nulling those
 * fields and detaching the listeners, and it may succeed only once per binding.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class OpenWebViewActivity_ViewBinding implements Unbinder {
  /**
   * Activity being populated. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private OpenWebViewActivity target;

  /**
   * Kept only so unbind can remove the back view's listener; the activity holds the same view as
   * ivBack.
   */
  private View view7f0a01a2;

  private View view7f0a01cb;

  private View view7f0a01c4;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups below fail.
   */
  public OpenWebViewActivity_ViewBinding(OpenWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenWebViewActivity_ViewBinding(final OpenWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A required lookup throws IllegalStateException naming this description when the id is
    // absent, so a layout without iv_back fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'ivBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view7f0a01a2 = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to the activity's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivBackClick();
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.linearNavigation = Utils.findRequiredViewAsType(source, R.id.linear_navigation, "field 'linearNavigation'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_previous_webview, "field 'ivPreviousWebView' and method 'ivPreviousWebViewClick'");
    target.ivPreviousWebView = Utils.castView(view, R.id.iv_previous_webview, "field 'ivPreviousWebView'", ImageView.class);
    view7f0a01cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivPreviousWebViewClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next_webview, "field 'ivNextWebView' and method 'ivNextWebViewClick'");
    target.ivNextWebView = Utils.castView(view, R.id.iv_next_webview, "field 'ivNextWebView'", ImageView.class);
    view7f0a01c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivNextWebViewClick();
      }
    });
  }

  @Override
  public void unbind() {
    OpenWebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked spent even if a later step throws.
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.webView = null;
    target.progressBar = null;
    target.linearNavigation = null;
    target.ivPreviousWebView = null;
    target.ivNextWebView = null;

    // Detaching the listeners drops the anonymous handlers, which capture the activity, from views
    // that may outlive it.
    view7f0a01a2.setOnClickListener(null);
    view7f0a01a2 = null;
    view7f0a01cb.setOnClickListener(null);
    view7f0a01cb = null;
    view7f0a01c4.setOnClickListener(null);
    view7f0a01c4 = null;
  }
}
