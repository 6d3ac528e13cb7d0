/*
 * The in-app viewers: OpenWebViewActivity in each mode its callers open and its redirects back into
 * the app, OpenPdfFileActivity saying a PDF is missing, and PreviewImageActivity.
 */
package co.ixnotor.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.PreviewImageActivity;
import co.ixnotor.ixnotor.activity.kliknclean.OrderListActivity;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks the in-app viewers by starting each with the extras its callers pass, then reading what
 * was loaded, shown, started or finished. web() starts OpenWebViewActivity in one mode with the
 * fixed PAGE under a chosen link key, and follow() hands a URL to the WebViewClient the activity
 * installed, which is how link and redirect handling is reached without a real page. Only the
 * redirect test calls signIn before its pages are opened. The PDF and image tests write or name
 * their files and then check the dialog or the loaded image before closing.
 */
public class ViewerTest extends HomeTestBase {
    /**
     * Every mode receives this same link, so the loaded-URL check proves each mode reads the link
     * from its own extra key.
     */
    private static final String PAGE = "https://pages.example/start";

    private OpenWebViewActivity web(String mode, String linkExtra) {
        // Extras alternate key and value: the mode under "openWebViewTitle", PAGE under the given
        // link key, and "Spring deal" under "title"; a mode that shows "Spring deal" as its
        // heading therefore reads this extra.
        return start(OpenWebViewActivity.class, "openWebViewTitle", mode, linkExtra, PAGE, "title", "Spring deal");
    }

    /** Follows a link inside the page as the web view would. */
    private static boolean follow(OpenWebViewActivity activity, String url) {
        WebView view = activity.findViewById(R.id.web_view);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // True means the activity handled the URL itself instead of letting the web view load it;
        // idleFor then lets anything the handler posted run before the test inspects it.
        boolean handled = client.shouldOverrideUrlLoading(view, url);
        idleFor(1);
        return handled;
    }

    @Test
    public void eachModeLoadsItsPageUnderItsTitle() {
        // Each row holds the mode, the extra key for its link, the expected heading and whether
        // the navigation bar shows; for example "privacyPolicy" reads "privacyPolicyLink", shows
        // the privacy title string and hides navigation, while "DONATION" shows its own mode name.
        String[][] modes = {{"privacyPolicy", "privacyPolicyLink", string(R.string.title_privacy_policy), "gone"}, {"serviceHome", "serviceHomeLink", "Spring deal", "shown"},
                {"PROMO DETAIL", "urlLink", "Spring deal", "gone"}, {"PROMO", "urlLink", "Spring deal", "shown"},
                {"DONATION", "urlLink", "DONATION", "shown"}, {"WEBSITE", "urlLink", "WEBSITE", "shown"}, {"INFO", "urlLink", "INFO", "shown"},
                {"XENDIT", "urlLink", "Spring deal", "shown"}, {"KliknClean", "urlLink", "Spring deal", "shown"}};
        for (String[] mode : modes) {
            OpenWebViewActivity activity = web(mode[0], mode[1]);
            // The mode is the assertion message, so a failure names the row that broke.
            assertEquals(mode[0], PAGE, shadowOf((WebView) activity.findViewById(R.id.web_view)).getLastLoadedUrl());
            assertEquals(mode[0], mode[2], text(activity, R.id.tv_title));
            assertEquals(mode[0], mode[3].equals("shown") ? View.VISIBLE : View.GONE,
                    activity.findViewById(R.id.linear_navigation).getVisibility());
        }
    }

    @Test
    public void pageLinksDialOpenChatsAndStayInside() {
        OpenWebViewActivity page = web("WEBSITE", "urlLink");
        // A tel: link is handled (true) and turns into an ACTION_DIAL intent with the same URI.
        assertTrue(follow(page, "tel:0215550101"));
        Intent dial = awaitStarted(page);
        assertEquals(Intent.ACTION_DIAL + " tel:0215550101", dial.getAction() + " " + dial.getDataString());
        // An ordinary link is loaded inside the same web view.
        follow(page, "https://pages.example/next");
        assertEquals("https://pages.example/next", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        // A wa.me link is opened by another activity, and the page finishes.
        follow(page, "https://wa.me/6281234560001");
        assertEquals("https://wa.me/6281234560001", awaitStarted(page).getDataString());
        assertTrue(page.isFinishing());
    }

    @Test
    public void paymentAndPromoPagesRedirectBackIntoTheApp() throws Exception {
        signIn();
        OpenWebViewActivity xendit = web("XENDIT", "urlLink");
        // In this mode an ordinary checkout address is not overridden, so the web view keeps
        // loading it; the rd-url address instead returns to MainActivity with an empty startMain
        // extra and CLEAR_TOP, and the page finishes.
        assertFalse(follow(xendit, "https://checkout.example/pay"));
        follow(xendit, "https://checkout.example/rd-url?status=done");
        Intent main = started(xendit, MainActivity.class);
        assertEquals("", main.getStringExtra("startMain"));
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(xendit.isFinishing());

        OpenWebViewActivity cleaning = web("KliknClean", "urlLink");
        // In KliknClean mode the return address opens OrderListActivity with the merchant link and
        // merchant code as extras.
        follow(cleaning, "https://checkout.example/return?order=KNC-1");
        Intent orders = started(cleaning, OrderListActivity.class);
        assertEquals("http://127.0.0.1:8089/kliknclean/", orders.getStringExtra("merchantUrlLink"));
        assertEquals("KNC-HH-001", orders.getStringExtra("merchantCode"));

        OpenWebViewActivity promo = web("PROMO", "urlLink");
        // In PROMO mode an outside link is opened by another activity, while an rd-url address
        // goes back to MainActivity as in the payment mode.
        follow(promo, "https://shop.example/item");
        assertEquals("https://shop.example/item", awaitStarted(promo).getDataString());
        OpenWebViewActivity paid = web("PROMO", "urlLink");
        follow(paid, "https://shop.example/rd-url");
        started(paid, MainActivity.class);
    }

    @Test
    public void backAsksBeforeLeaving() {
        OpenWebViewActivity page = web("PROMO DETAIL", "urlLink");
        // Back does not close at once: it shows a confirmation dialog, and only the positive
        // button finishes the page.
        click(page.findViewById(R.id.iv_back));
        assertEquals(string(R.string.app_name) + " | " + string(R.string.message_dialog_exit_web_view), awaitMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(page.isFinishing());
    }

    @Test
    public void aMissingPdfSaysSoAndCloses() {
        // The file extra points at a path the files host does not serve, so the viewer shows the
        // no-PDF message under the payment history title, and confirming closes it.
        OpenPdfFileActivity pdf = start(OpenPdfFileActivity.class, "openPdfTitle", "paymentHistory",
                "filePaymentHistory", string(R.string.host_files) + "/documents/missing.pdf");
        assertEquals(string(R.string.title_payment_history) + " | " + string(R.string.tv_no_pdf_file), awaitMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(pdf.isFinishing());
    }

    @Test
    public void previewShowsTheImageAndBackCloses() throws Exception {
        // A real 60 by 40 PNG is written so PreviewImageActivity has a file to load from the path
        // given under "URL"; the drawable is awaited because the image arrives asynchronously.
        File image = new File(app.getCacheDir(), "preview.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PreviewImageActivity preview = start(PreviewImageActivity.class, "URL", image.getAbsolutePath());
        PhotoView photo = preview.findViewById(R.id.iv_image);
        await("the image", () -> photo.getDrawable() != null);
        click(preview.findViewById(R.id.iv_back));
        assertTrue(preview.isFinishing());
    }
}
