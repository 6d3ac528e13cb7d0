/*
 * Builds the onboarding page for the second entry of the onboarding list that IxnotorPreference
 * returns through getDataPromoDetail. onCreateView inflates the layout, binds the views with
 * ButterKnife, creates the preference object, loads that entry's image into ivImage with Glide and
 * sets the title and caption. ivImageClick reuses the preference object to rebuild the image URL
 * and open PreviewImageActivity. The list must hold at least two entries when the view is created,
 * or get(1) throws.
 */
package co.ixnotor.ixnotor.fragment.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.PreviewImageActivity;
import co.ixnotor.base.data.IxnotorPreference;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Second onboarding page. It shows entry 1 of the onboarding list held in IxnotorPreference.
 */
public class OnBoardingStepTwoFragment extends Fragment {

    @BindView(R.id.iv_image)
    ImageView ivImage;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;

    /**
     * Assigned in onCreateView and needed again by ivImageClick, which can only fire once the view
     * exists.
     */
    private IxnotorPreference ixnotorPreference;

    /**
     * Puts someInt and someTitle into the fragment's arguments, which the framework keeps when it
     * recreates the fragment.
     */
    public static OnBoardingStepTwoFragment newInstance(int someInt, String title) {
        OnBoardingStepTwoFragment onBoardingStepTwoFragment = new OnBoardingStepTwoFragment();
        Bundle args = new Bundle();
        args.putInt("someInt", someInt);
        args.putString("someTitle", title);
        onBoardingStepTwoFragment.setArguments(args);
        return onBoardingStepTwoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_on_boarding_step_two, container, false);
        // Fills ivImage, tvTitle and tvSubTitle and wires ivImageClick; it must run before those
        // fields are used below.
        ButterKnife.bind(this, view);

        ixnotorPreference = new IxnotorPreference(getActivity());

        // Placeholder spinner for the image; start() is needed for it to animate while loading.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(getActivity());
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(30f);
        circularProgressDrawable.start();

        // Nothing is cached on disk with DiskCacheStrategy.NONE, so the image is downloaded again
        // whenever it is not in memory; a failed load shows ic_image_empty.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(circularProgressDrawable)
                .error(R.drawable.ic_image_empty)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.NONE);

        // The URL is host_onboarding_media, a slash and the entry's image value; "h" and "b.png"
        // give "h/b.png". skipMemoryCache(false) keeps the memory cache enabled.
        Glide.with(getActivity())
                .load(getString(R.string.host_onboarding_media) + "/" + ixnotorPreference.getDataPromoDetail().getOnBoardingResponseList().get(1).getImage())
                .apply(requestOptions.skipMemoryCache(false)
                ).into(ivImage);

        tvTitle.setText(ixnotorPreference.getDataPromoDetail().getOnBoardingResponseList().get(1).getTitle());
        tvSubTitle.setText(ixnotorPreference.getDataPromoDetail().getOnBoardingResponseList().get(1).getCaption());
        return view;
    }

    @OnClick(R.id.iv_image)
    void ivImageClick() {
        // Builds the URL exactly as onCreateView does and passes it under the "URL" extra.
        Intent intent = new Intent(getActivity(), PreviewImageActivity.class);
        intent.putExtra("URL", getString(R.string.host_onboarding_media) + "/" + ixnotorPreference.getDataPromoDetail().getOnBoardingResponseList().get(1).getImage());
        startActivity(intent);
    }
}
