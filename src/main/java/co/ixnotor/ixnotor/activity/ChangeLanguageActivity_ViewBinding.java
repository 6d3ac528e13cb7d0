/*
 * Puts the language RecyclerView into ChangeLanguageActivity's field and links taps on the back
 * icon to ivBackClick, dropping taps repeated before the first is handled. unbind must run once:
 * it nulls the field, removes the click listener and throws on a second call.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds the language list and the back icon of ChangeLanguageActivity.
 */
public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  private ChangeLanguageActivity target;

  /**
   * Stored so unbind can remove its listener, which holds the activity.
   */
  private View ivBackView;

  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLanguageActivity_ViewBinding(final ChangeLanguageActivity target, View source) {
    this.target = target;

    View view;
    target.rvLanguage = Utils.findRequiredViewAsType(source, R.id.rv_language, "field 'rvLanguage'", RecyclerView.class);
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
    ChangeLanguageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLanguage = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
