/*
 * Connects ChatActivity's annotated fields and click handlers to the views of its layout, and
 * undoes that link on unbind. The one-argument constructor searches the window's decor view. Each
 * required lookup throws if its id is missing or the view has the wrong type. The send and back
 * views get debounced click listeners that call btnSentClick and ivBackClick.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class ChatActivity_ViewBinding implements Unbinder {
  private ChatActivity target;

  /**
   * Keeps the send button view so that unbind can remove its click listener.
   */
  private View view2131361933;

  /**
   * Keeps the back view for the same reason; it has a listener but no field in the activity.
   */
  private View view2131362210;

  public ChatActivity_ViewBinding(ChatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatActivity_ViewBinding(final ChatActivity target, View source) {
    this.target = target;

    View view;
    target.swipeLayoutChat = Utils.findRequiredViewAsType(source, R.id.swipe_layout_chat, "field 'swipeLayoutChat'", SwipeRefreshLayout.class);
    target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
    target.etChat = Utils.findRequiredViewAsType(source, R.id.et_chat, "field 'etChat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_sent, "field 'btnSent' and method 'btnSentClick'");
    target.btnSent = Utils.castView(view, R.id.btn_sent, "field 'btnSent'", ImageButton.class);
    view2131361933 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSentClick();
      }
    });
    target.linearChat = Utils.findRequiredViewAsType(source, R.id.linear_chat, "field 'linearChat'", LinearLayout.class);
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
  @CallSuper
  public void unbind() {
    ChatActivity target = this.target;
    // target becomes null on the first unbind, so a second call throws instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayoutChat = null;
    target.rvChat = null;
    target.etChat = null;
    target.btnSent = null;
    target.linearChat = null;

    view2131361933.setOnClickListener(null);
    view2131361933 = null;
    view2131362210.setOnClickListener(null);
    view2131362210 = null;
  }
}
