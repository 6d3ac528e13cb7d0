package co.ixnotor.ixnotor.activity;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.util.IxnotorActivity;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Shows an article's attached image full screen in a zoomable PhotoView. "PATH" is the attachment
 * path relative to the media host, as ArticleDetailActivity passes it.
 */
public class AttachmentArticleActivity extends IxnotorActivity {

    @BindView(R.id.iv_image)
    PhotoView ivImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_article);
        ButterKnife.bind(this);

        Glide.with(this).load("https://media.example/" + getIntent().getStringExtra("PATH")).into(ivImage);
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }
}
