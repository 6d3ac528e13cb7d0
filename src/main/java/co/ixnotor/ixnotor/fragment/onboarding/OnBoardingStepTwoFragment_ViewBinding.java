/*
 * Binds an OnBoardingStepTwoFragment to its layout. The constructor finds ivImage, tvTitle and
 * tvSubTitle by id, failing if one is missing or of the wrong type, and routes debounced taps on
 * the image to ivImageClick. unbind may run only once: it nulls the three fields and removes the
 * image's click listener through the view kept in ivImageView.
 */
package co.ixnotor.ixnotor.fragment.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class OnBoardingStepTwoFragment_ViewBinding implements Unbinder {
  private OnBoardingStepTwoFragment target;

  private View ivImageView;

  public OnBoardingStepTwoFragment_ViewBinding(final OnBoardingStepTwoFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'ivImageClick'");
    target.ivImage = Utils.castView(view, R.id.iv_image, "field 'ivImage'", ImageView.class);
    ivImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ivImageClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    OnBoardingStepTwoFragment target = this.target;
    // A null target means unbind already ran, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvSubTitle = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
  }
}
