/*
 * Pandemic information on the backend stand-in: the hub with its articles, the info,
 * website and donation links, emergency contacts, referral hospitals, and an article with its
 * attachment.
 */
package co.ixnotor.feeds;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ArticleDetailActivity;
import co.ixnotor.ixnotor.activity.AttachmentArticleActivity;
import co.ixnotor.ixnotor.activity.ContactPandemicActivity;
import co.ixnotor.ixnotor.activity.HospitalPandemicActivity;
import co.ixnotor.ixnotor.activity.ListInfoWebsitePandemicActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.SeeMorePandemicActivity;

import com.github.chrisbanes.photoview.PhotoView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Checks the pandemic screens against the seeded data on the backend stub: each test starts an
 * activity, reads rows of its RecyclerViews, clicks views and asserts on the Intent that the click
 * started. FeedsTestBase signs the seeded resident in before every test. The hub test drives every
 * link from SeeMorePandemicActivity, while the list, contact and hospital tests start their
 * screens directly with the extras the hub passes. Robolectric only records started activities, so
 * the article test starts AttachmentArticleActivity itself with the captured intent to check what
 * that screen shows and downloads.
 */
public class PandemicTest extends FeedsTestBase {

    @Test
    public void hubListsArticlesAndOpensEachList() {
        SeeMorePandemicActivity hub = start(SeeMorePandemicActivity.class);
        RecyclerView articles = hub.findViewById(R.id.rv_article);
        // Row 2 is asked for first and its value is dropped, so the call counts only for its
        // effect before rows 0 and 1 are read.
        row(articles, 2);
        assertEquals("Washing hands the right way", text(row(articles, 0), R.id.tv_title));
        assertEquals("20 April 2024", text(row(articles, 0), R.id.tv_date));
        click(row(articles, 1).findViewById(R.id.linear_article));
        // Clicking the second row's linear_article passes that article's id, "2", in the "ID"
        // extra.
        assertEquals("2", started(hub, ArticleDetailActivity.class).getStringExtra("ID"));

        // links and pages are parallel arrays, so clicking links[i] must start the list screen
        // with formPage equal to pages[i]. Each click's intent is read before the next click, so
        // every assertion sees its own launch.
        int[] links = {R.id.linear_info, R.id.linear_website, R.id.linear_donation};
        String[] pages = {"INFO", "WEBSITE", "DONATION"};
        for (int i = 0; i < links.length; i++) {
            click(hub.findViewById(links[i]));
            assertEquals(pages[i], started(hub, ListInfoWebsitePandemicActivity.class).getStringExtra("formPage"));
        }
        // For the hospital and contact cards only the started activity class is checked, not any
        // extras.
        click(hub.findViewById(R.id.linear_hospital));
        started(hub, HospitalPandemicActivity.class);
        click(hub.findViewById(R.id.linear_contact));
        started(hub, ContactPandemicActivity.class);
    }

    @Test
    public void infoWebsiteAndDonationListsOpenTheirLinks() {
        // Each case holds the formPage extra, the expected screen title, the title of row 1 and
        // the URL that row 1 opens.
        String[][] cases = {
                {"INFO", string(R.string.tv_info_pandemic), "Symptoms and what to do", "https://health.example/symptoms"},
                {"WEBSITE", string(R.string.tv_website), "Testing locations map", "https://testing.example/map"},
                {"DONATION", string(R.string.tv_donation), "Masks for health workers", "https://give.example/masks"}};
        for (String[] page : cases) {
            // This starts the screen the way the hub would, with the case's formPage, so the title
            // and rows depend on that extra alone.
            ListInfoWebsitePandemicActivity list = start(ListInfoWebsitePandemicActivity.class, "formPage", page[0]);
            assertEquals(page[1], text(list, R.id.tv_title));
            View row = row(list.findViewById(R.id.rv_info_website), 1);
            assertEquals(page[2], text(row, R.id.tv_title));
            click(row.findViewById(R.id.linear_info_website));
            Intent web = started(list, OpenWebViewActivity.class);
            // The web view's title is the formPage value itself, such as "INFO", not the screen
            // title text checked above.
            assertEquals(page[0], web.getStringExtra("openWebViewTitle"));
            assertEquals(page[3], web.getStringExtra("urlLink"));
        }
    }

    @Test
    public void aContactIsDialled() {
        ContactPandemicActivity contacts = start(ContactPandemicActivity.class);
        // Row 1 is the second seeded contact.
        View row = row(contacts.findViewById(R.id.rv_contact), 1);
        assertEquals("City health hotline", text(row, R.id.tv_name));
        click(row.findViewById(R.id.linear_contact));
        // The dial intent targets no activity class in the app, so it is read straight from the
        // activity's shadow.
        Intent dial = shadowOf(contacts).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone number reaches the dialer as a tel: URI with digits only.
        assertEquals("tel:0215550119", dial.getDataString());
    }

    @Test
    public void hospitalsAreSharedNavigatedToAndCalled() {
        HospitalPandemicActivity hospitals = start(HospitalPandemicActivity.class);
        View row = row(hospitals.findViewById(R.id.rv_hospital), 0);
        assertEquals("Bayside General Hospital", text(row, R.id.tv_title));
        assertEquals("12 Harbor Road", text(row, R.id.tv_address));

        // tv_map opens a "Select Option" list. Item 1 opens a maps route to the hospital, and item
        // 0 is checked further down.
        click(row.findViewById(R.id.tv_map));
        AlertDialog options = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select Option", shadowOf(options).getTitle().toString());
        shadowOf(options).clickOnItem(1);
        Intent map = shadowOf(hospitals).getNextStartedActivity();
        // Both coordinates are written with six decimals in the daddr parameter of the maps URL.
        assertEquals("http://maps.google.com/maps?daddr=-6.125000,106.812500", map.getDataString());
        // The intent names the Google Maps package explicitly.
        assertEquals("com.google.android.apps.maps", map.getPackage());

        click(row.findViewById(R.id.tv_map));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // The second option ends with the message from tv_no_whatapp under the app name title.
        assertEquals(string(R.string.app_name) + " | " + string(R.string.tv_no_whatapp), awaitMessage());

        // tv_telephone opens a dialog whose rv_phone holds this hospital's two numbers, and
        // tapping one starts a tel: intent for that number.
        click(row.findViewById(R.id.tv_telephone));
        RecyclerView phones = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rv_phone);
        assertEquals(2, count(phones));
        View phone = row(phones, 1);
        assertEquals("0215550201", text(phone, R.id.tv_phone));
        click(phone.findViewById(R.id.linear_contact));
        assertEquals("tel:0215550201", shadowOf(hospitals).getNextStartedActivity().getDataString());
    }

    /** A row re-used while scrolling for an item without a picture shows none: a hospital without a logo, a PDF article. */
    @Test
    public void aReusedRowShowsOnlyItsOwnPicture() {
        RecyclerView hospitals = start(HospitalPandemicActivity.class).findViewById(R.id.rv_hospital);
        RecyclerView articles = start(SeeMorePandemicActivity.class).findViewById(R.id.rv_article);
        for (RecyclerView list : new RecyclerView[]{hospitals, articles}) {
            // Row 0 is an item with a picture, so its ImageView is allowed to finish loading
            // before the holder is reused.
            ImageView picture = row(list, 0).findViewById(R.id.iv_image);
            awaitPicture(picture);
            RecyclerView.Adapter adapter = list.getAdapter();
            // Binding position 1 into row 0's holder imitates recycling. The view that just showed
            // item 0's picture now gets item 1, which has none, so the adapter has to clear the
            // image rather than keep the old one.
            adapter.bindViewHolder(list.findViewHolderForAdapterPosition(0), 1);
            assertNull(picture.getDrawable());
        }
    }

    @Test
    public void articleShowsItsImageOrPdfAndOpensIt() throws Exception {
        // Article "1" carries an image. Its detail loads after start, so the title is awaited
        // before anything else is read.
        ArticleDetailActivity article = start(ArticleDetailActivity.class, "ID", "1");
        await("the article", () -> text(article, R.id.tv_title_article).equals("Washing hands the right way"));
        assertTrue(text(article, R.id.tv_content).startsWith("Wash your hands with soap"));
        assertEquals("20 April 2024", text(article, R.id.tv_date));
        assertEquals(View.VISIBLE, visibility(article, R.id.iv_image));
        // An image article hides the attachment row, while the PDF article below hides the image
        // instead.
        assertEquals(View.GONE, visibility(article, R.id.linear_attachment));
        click(article.findViewById(R.id.iv_image));
        Intent image = started(article, AttachmentArticleActivity.class);
        assertEquals("IMAGE", image.getStringExtra("TYPE"));
        assertEquals("articles/handwashing.jpg", image.getStringExtra("PATH"));
        // The captured intent is only recorded, so the attachment screen is started by hand with
        // the same TYPE and PATH extras.
        AttachmentArticleActivity attachment = start(AttachmentArticleActivity.class, "TYPE", "IMAGE", "PATH", "articles/handwashing.jpg");
        assertTrue(attachment.findViewById(R.id.iv_image) instanceof PhotoView);
        // The back arrow finishes the attachment screen.
        click(attachment.findViewById(R.id.iv_back));
        assertTrue(attachment.isFinishing());

        ArticleDetailActivity pdf = start(ArticleDetailActivity.class, "ID", "2");
        await("the pdf row", () -> visibility(pdf, R.id.linear_attachment) == View.VISIBLE);
        assertEquals("articles/vaccination-schedule.pdf", text(pdf, R.id.tv_name_article_pdf));
        assertEquals(View.GONE, visibility(pdf, R.id.iv_image));
        click(pdf.findViewById(R.id.linear_attachment));
        Intent attached = started(pdf, AttachmentArticleActivity.class);
        assertEquals("PDF", attached.getStringExtra("TYPE"));
        // The PDF is downloaded from the stand-in and handed to the PDF view, not the picture view.
        AttachmentArticleActivity viewer = start(AttachmentArticleActivity.class, attached);
        assertEquals(View.GONE, visibility(viewer, R.id.iv_image));
        // The download is saved under IXNOTOR_PDF in the app's files directory, using the last
        // segment of the attachment path as its name.
        File file = new File(app.getFilesDir(), "IXNOTOR_PDF/vaccination-schedule.pdf");
        await("the download", file::exists);
        // A PDF file begins with the "%PDF-" header, so this checks that real PDF bytes were
        // written.
        assertTrue(new String(Files.readAllBytes(file.toPath())).startsWith("%PDF-"));
    }

    @Test
    public void aRemovedArticleSaysItWasDeleted() {
        // Id "99" is not among the seeded articles, and the screen answers with the
        // tv_message_article_has_been_delete text under the app name title.
        start(ArticleDetailActivity.class, "ID", "99");
        assertEquals(string(R.string.app_name) + " | " + string(R.string.tv_message_article_has_been_delete), awaitMessage());
    }
}
