/*
 * Builds the attachment's address from the media host and the passed path, then either downloads
 * the file and renders it in the PDF viewer or hands the address to Glide for the photo view. The
 * choice rests only on the TYPE extra, and a missing TYPE falls to the picture branch. Views are
 * bound right after setContentView, before onCreate touches them, and the back icon simply closes
 * the screen.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;

import com.bumptech.glide.Glide;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.chrisbanes.photoview.PhotoView;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

/**
 * Shows an article's attachment full screen: a picture in a zoomable PhotoView, or, when "TYPE" is
 * "PDF", the downloaded PDF in a PDFView as OpenPdfFileActivity does. "PATH" is the attachment path
 * relative to the media host, as ArticleDetailActivity passes it.
 */
public class AttachmentArticleActivity extends IxnotorActivity {

    @BindView(R.id.iv_image)
    PhotoView ivImage;
    @BindView(R.id.pdf_viewer)
    PDFView pdfView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_article);
        ButterKnife.bind(this);

        // For example, a PATH of 'files/a.pdf' gives the media host followed by '/files/a.pdf'; a
        // missing PATH yields the text 'null' after the slash.
        String url = getString(R.string.host_media) + "/" + getIntent().getStringExtra("PATH");
        if ("PDF".equals(getIntent().getStringExtra("TYPE"))) {
            ivImage.setVisibility(View.GONE);
            // The image view is hidden first so only the PDF viewer shows; the file is fetched
            // into the IXNOTOR_PDF directory and handed to the listener below.
            FileLoader.with(this)
                    .load(url, true)
                    .fromDirectory("IXNOTOR_PDF", 1)
                    .asFile(new FileRequestListener<File>() {
                        @Override
                        public void onLoad(FileLoadRequest requestCall, FileResponse<File> response) {
                            pdfView.fromFile(response.getBody())
                                    .enableSwipe(true)
                                    .enableDoubletap(true)
                                    .load();
                        }

                        @Override
                        public void onError(FileLoadRequest requestCall, Throwable error) {
                            // On a failed download the viewer stays empty and the user only sees a
                            // long toast.
                            IxnotorLog.printStackTrace(error);
                            Toast.makeText(getApplicationContext(), getString(R.string.tv_no_pdf_file), Toast.LENGTH_LONG).show();
                        }
                    });
        } else {
            Glide.with(this).load(url).into(ivImage);
        }
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }
}
