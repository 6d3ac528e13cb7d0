/*
 * Shows the image from the "URL" extra in a zoomable PhotoView, loaded through Glide, and closes
 * when the back icon is tapped.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.util.IxnotorActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

public class PreviewImageActivity extends IxnotorActivity {

    @BindView(R.id.iv_image)
    PhotoView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        ButterKnife.bind(this);

        // Glide loads the image asynchronously and ties the request to this activity's lifecycle.
        Glide.with(this).load(getIntent().getStringExtra("URL")).into(ivImage);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }
}
