/*
 * Shows one of three PDF documents, chosen by the intent. onCreate reads the openPdfTitle extra to
 * pick both the title text and the extra holding the file path. loadFile then fetches the file
 * through FileLoader and displays it in the PDF view when the load callback fires. The progress
 * bar shows from the start of loadFile until either callback runs, and a failed load shows a
 * message headed by the same title.
 */
package co.ixnotor.ixnotor.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

public class OpenPdfFileActivity extends IxnotorActivity {

    /**
     * Filled by ButterKnife.bind in onCreate; null until then.
     */
    @BindView(R.id.tv_title)    TextView tvTitle;
    @BindView(R.id.pdf_viewer)  PDFView pdfView;
    @BindView(R.id.progress_bar)ProgressBar progressBar;

    private IxnotorFunction ixnotorFunction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is applied before setContentView. bind runs after it because the views
        // must exist before they are looked up.
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_open_pdf_file);

        ButterKnife.bind(this);
        ixnotorFunction = new IxnotorFunction(this);
        String openPdfTitle = getIntent().getStringExtra("openPdfTitle");
        String pathPdfFile;

        // Only the exact values houseRule and paymentHistory pick their documents. Any other
        // value, for example receipt, falls to the emergency procedure title and reads the
        // fileEmergencyProcedure extra.
        switch (openPdfTitle) {
            case "houseRule":
                pathPdfFile = getIntent().getStringExtra("fileHouseRule");
                tvTitle.setText(getString(R.string.title_house_rules));
                loadFile(getString(R.string.title_house_rules), pathPdfFile);
                System.out.println("Path PDF HOUSE RULES : "+ pathPdfFile);
                break;
            case "paymentHistory":
                pathPdfFile = getIntent().getStringExtra("filePaymentHistory");
                tvTitle.setText(getString(R.string.title_payment_history));
                loadFile(getString(R.string.title_payment_history), pathPdfFile);
                System.out.println("Path PDF PAYMENT HISTORY : "+ pathPdfFile);
                break;
            default:
                pathPdfFile = getIntent().getStringExtra("fileEmergencyProcedure");
                tvTitle.setText(getString(R.string.title_emergency_procedure));
                loadFile(getString(R.string.title_emergency_procedure), pathPdfFile);
                System.out.println("Path PDF EMERGENCY PROCEDURE : "+ pathPdfFile);
                break;
        }

    }

    /**
     * title is final because the error callback captures it to head the failure message.
     */
    private void loadFile(final String title, String filePath) {
        progressBar.setVisibility(View.VISIBLE);

        // Requests the file into the IXNOTOR_PDF directory; the result arrives later through one
        // of the listener's two methods.
        FileLoader.with(this)
                .load(filePath,true)
                .fromDirectory("IXNOTOR_PDF", 1)
                .asFile(new FileRequestListener<File>() {
                    @Override
                    public void onLoad(FileLoadRequest requestCall, FileResponse<File> response) {
                        progressBar.setVisibility(View.GONE);
                        // The loaded File is handed straight to the viewer with swipe paging and
                        // double-tap handling enabled.
                        File loadedFile   = response.getBody();
                        String absolutePath = loadedFile.getAbsolutePath();
                        System.out.println("FILE : " + absolutePath);
                        pdfView.fromFile(loadedFile)
                                .enableSwipe(true)
                                .enableDoubletap(true)
                                .load();
                    }

                    @Override
                    public void onError(FileLoadRequest requestCall, Throwable error) {
                        // The spinner is hidden on failure as well as on success, so it never
                        // stays up after a load ends. The stack trace is logged after the message
                        // is shown.
                        progressBar.setVisibility(View.GONE);
                        ixnotorFunction.showMessageResponse(OpenPdfFileActivity.this, OpenPdfFileActivity.this, title, getString(R.string.tv_no_pdf_file));
                        IxnotorLog.printStackTrace(error);
                    }
                });
    }

    /**
     * The back icon closes this screen and returns to whichever activity started it.
     */
    @OnClick(R.id.iv_back)
    void ivBackClick() {
        finish();
    }
}
