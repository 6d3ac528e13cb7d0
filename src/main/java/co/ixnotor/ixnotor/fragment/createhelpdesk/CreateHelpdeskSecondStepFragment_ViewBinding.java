/*
 * Connects the fragment's annotated fields and click methods to views in its inflated layout. The
 * constructor finds each required view and fails if one is missing or has the wrong type. It fills
 * the three fields and installs click listeners that call ivAddImageClick and
 * btnSubmitHelpdeskClick. It keeps both clicked views so unbind can detach their listeners and
 * null every field. Calling unbind a second time throws.
 */
package co.ixnotor.ixnotor.fragment.createhelpdesk;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.material.textfield.TextInputEditText;

public class CreateHelpdeskSecondStepFragment_ViewBinding implements Unbinder {
  private CreateHelpdeskSecondStepFragment target;

  private View view7f0a019b;

  private View view7f0a0091;

  public CreateHelpdeskSecondStepFragment_ViewBinding(final CreateHelpdeskSecondStepFragment target,
      View source) {
    this.target = target;

    View view;
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'etNotes'", TextInputEditText.class);
    target.rvAddImage = Utils.findRequiredViewAsType(source, R.id.rv_add_image, "field 'rvAddImage'", RecyclerView.class);
    // This view is both a field and a click target, so it is looked up once, then cast for the
    // field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_add_image, "field 'ivAddImage' and method 'ivAddImageClick'");
    target.ivAddImage = Utils.castView(view, R.id.iv_add_image, "field 'ivAddImage'", ImageView.class);
    view7f0a019b = view;
    // The debouncing listener drops rapid repeat taps, so one burst of taps opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivAddImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_helpdesk, "method 'btnSubmitHelpdeskClick'");
    view7f0a0091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSubmitHelpdeskClick();
      }
    });
  }

  @Override
  public void unbind() {
    CreateHelpdeskSecondStepFragment target = this.target;
    // The target being null marks an earlier unbind, so a second call fails loudly instead of
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etNotes = null;
    target.rvAddImage = null;
    target.ivAddImage = null;

    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
    view7f0a0091.setOnClickListener(null);
    view7f0a0091 = null;
  }
}
