/*
 * The home dashboard inside MainActivity: its cards by the profile's flags, the unit switch, the
 * counters, the service grid, promo banners, feed highlights, announcements paging, the pandemic
 * and survey cards and the update prompt, on the backend stand-in.
 */
package co.ixnotor.home;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddCommunityFeedActivity;
import co.ixnotor.ixnotor.activity.AnnouncementDetailActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.activity.ListPromosActivity;
import co.ixnotor.ixnotor.activity.ListServiceActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.PromoDetailActivity;
import co.ixnotor.ixnotor.activity.SeeMorePandemicActivity;
import co.ixnotor.ixnotor.activity.kliknclean.DashboardKliknCleanActivity;
import co.ixnotor.ixnotor.fragment.BillingFragment;
import co.ixnotor.ixnotor.fragment.HelpdeskFragment;
import co.ixnotor.ixnotor.fragment.HomeFragment;
import co.ixnotor.ixnotor.fragment.InquiriesFragment;
import co.ixnotor.ixnotor.fragment.VisitorFragment;
import co.ixnotor.stub.backend.BackendStub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Exercises the home dashboard in MainActivity against data held in backend.state. The tests
 * change that data directly (the account area's profile_settings, the inquiries and the invoices),
 * pull swipe_layout_home to reload, and then await the views. settings, openInquiries and
 * activeText work out expected values from the same stored data, so the assertions follow the seed
 * instead of fixed counts. One test stops BackendStub while holding backend.state's monitor and
 * restarts it in a finally block. Another resets the state to end the session and checks the
 * return to LoginActivity.
 */
public class HomeTest extends HomeTestBase {

    /**
     * Tests change this profile_settings object and then reload, expecting the dashboard to follow
     * the new flags.
     */
    private JsonObject settings() {
        return backend.state.area("account").getAsJsonObject("profile_settings");
    }

    /** The tenant's inquiries the stand-in stores that are still open (helpdesk tickets aside). */
    private int openInquiries(String tenantId) {
        // An inquiry counts when it belongs to the tenant, its request_type_id is not "23" and its
        // status is neither "completed" nor "cancelled". For example, tenant "1", type "13",
        // status "new" counts, while the same inquiry with status "completed" does not.
        int open = 0;
        for (JsonElement element : backend.state.list("inquiry", "inquiries")) {
            JsonObject inquiry = element.getAsJsonObject();
            if (tenantId.equals(inquiry.get("tenant_id").getAsString()) && !"23".equals(inquiry.get("request_type_id").getAsString())
                    && !Arrays.asList("completed", "cancelled").contains(inquiry.get("status").getAsString())) {
                open++;
            }
        }
        return open;
    }

    private String activeText(int count) {
        // For a count of 4 this gives " 4 " followed by the tv_active_inquiries text, which is the
        // exact label the counter shows.
        return " " + count + " " + string(R.string.tv_active_inquiries);
    }

    @Test
    public void loadsTheDashboardCardsByTheProfileFlags() throws Exception {
        MainActivity main = openMain();
        assertTrue(shown(main) instanceof HomeFragment);
        // With the seeded flags, all five cards start out visible.
        for (int card : new int[]{R.id.card_view_pandemic, R.id.card_view_survey_monkey, R.id.linear_ads,
                R.id.linear_community_feeds, R.id.card_view_total_out_standing}) {
            assertEquals(View.VISIBLE, main.findViewById(card).getVisibility());
        }

        for (String flag : new String[]{"pandemic", "web_view_ads", "community_feeds", "enable_invoice"}) {
            // The flags are stored as the string "0", the same form as the seeded values.
            settings().addProperty(flag, "0");
        }
        settings().addProperty("survey_monkey", "1");
        pull(main.findViewById(R.id.swipe_layout_home));
        // The pandemic card hiding is taken as the sign that the reload has been applied, and the
        // other four cards are checked straight after.
        await("the cards to hide", () -> main.findViewById(R.id.card_view_pandemic).getVisibility() == View.GONE);
        for (int card : new int[]{R.id.card_view_survey_monkey, R.id.linear_ads, R.id.linear_community_feeds,
                R.id.card_view_total_out_standing}) {
            assertEquals(View.GONE, main.findViewById(card).getVisibility());
        }
    }

    @Test
    public void countersComeFromTheStoredInquiriesAndBillsAndOpenTheirSections() throws Exception {
        MainActivity main = openMain();
        await("the counts", () -> activeText(openInquiries("1")).equals(text(main, R.id.tv_inquiry_count_inquiry)));
        // At the start the seeded invoices leave a non-zero outstanding total.
        assertNotEquals(" Rp 0 " + string(R.string.tv_outstanding), text(main, R.id.tv_total_invoice));

        // Adding an open inquiry for tenant "1" raises openInquiries("1") by one, and marking
        // every invoice "paid" should bring the total to " Rp 0 ".
        JsonObject inquiry = new JsonObject();
        inquiry.addProperty("request_id", "900");
        inquiry.addProperty("tenant_id", "1");
        inquiry.addProperty("request_type_id", "13");
        inquiry.addProperty("status", "new");
        backend.state.list("inquiry", "inquiries").add(inquiry);
        for (JsonElement invoice : backend.state.list("billing", "invoices")) {
            invoice.getAsJsonObject().addProperty("status_invoice", "paid");
        }
        pull(main.findViewById(R.id.swipe_layout_home));
        await("the new counts", () -> (" Rp 0 " + string(R.string.tv_outstanding)).equals(text(main, R.id.tv_total_invoice)));
        // The expected count is worked out again, so it includes the added request "900".
        assertEquals(activeText(openInquiries("1")), text(main, R.id.tv_inquiry_count_inquiry));

        click(main.findViewById(R.id.card_view_total_out_standing));
        assertTrue(shown(main) instanceof BillingFragment);
        // The home fragment is built again after the billing section, so the test waits for both
        // the fragment and its active-inquiry card.
        click(main.findViewById(R.id.relative_menu_home));
        await("home again", () -> shown(main) instanceof HomeFragment && main.findViewById(R.id.card_view_active_inquiry) != null);
        click(main.findViewById(R.id.card_view_active_inquiry));
        assertTrue(shown(main) instanceof InquiriesFragment);
    }

    @Test
    public void switchesTheUnitAndReloadsTheDashboardForIt() {
        MainActivity main = openMain();
        // Tapping tv_unit_info opens the unit picker, which shows relative_background as its
        // overlay.
        click(main.findViewById(R.id.tv_unit_info));
        assertEquals(View.VISIBLE, main.findViewById(R.id.relative_background).getVisibility());
        RecyclerView units = main.findViewById(R.id.rv_unit);
        assertEquals("A-0101", text(row(units, 0), R.id.tv_name));
        // Choosing row 1 switches to tenant "3" and unit "B-0203". The overlay closes, the profile
        // reloads, and the counter then follows openInquiries("3").
        click(row(units, 1));

        assertEquals(View.GONE, main.findViewById(R.id.relative_background).getVisibility());
        assertEquals("3", new IxnotorPreference(app).getTenantId());
        assertEquals("B-0203", main.tvUnit.getText().toString());
        await("the unit's profile and counts", () -> "Maple Court.B-0203".equals(text(main, R.id.tv_unit_info))
                && "B-0203".equals(new IxnotorPreference(app).getDataProfile().getUnit())
                && activeText(openInquiries("3")).equals(text(main, R.id.tv_inquiry_count_inquiry)));
    }

    @Test
    public void serviceGridFollowsTheReloadedProfileFlags() throws Exception {
        MainActivity main = openMain();
        // With the seeded flags the grid has nine tiles. Setting web_view_merchant to "0" leaves
        // eight, and removing visitor_management leaves seven.
        await("the grid", () -> count(main.findViewById(R.id.rv_inquiry)) == 9);
        settings().addProperty("web_view_merchant", "0");
        pull(main.findViewById(R.id.swipe_layout_home));
        awaitCallsBack();
        assertEquals(8, count(main.findViewById(R.id.rv_inquiry)));
        settings().remove("visitor_management");
        pull(main.findViewById(R.id.swipe_layout_home));
        awaitCallsBack();
        assertEquals(7, count(main.findViewById(R.id.rv_inquiry)));
    }

    @Test
    public void aProfileCallFailingAfterHomeIsLeftIsNotShown() {
        MainActivity main;
        // Building the activity, switching to inquiries and stopping the stub all happen while
        // holding backend.state's monitor, so any code synchronized on that object waits until all
        // three steps are done.
        synchronized (backend.state) {
            main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class).putExtra("startMain", "")).setup().get();
            assertTrue(section(main, R.id.relative_menu_inquiries) instanceof InquiriesFragment);
            BackendStub.stop();
        }
        try {
            awaitCallsBack();
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
                // No shown dialog may carry the title_error_profile title. Dialogs without an
                // alertTitle view pass the check.
                assertTrue(title == null || !title.getText().toString().equals(string(R.string.title_error_profile)));
            }
        } finally {
            // The stub is restarted in finally, so later tests have a backend even when an
            // assertion here fails.
            BackendStub.start();
        }
    }

    @Test
    public void serviceGridTilesOpenTheirScreens() {
        MainActivity main = openMain();
        RecyclerView grid = main.findViewById(R.id.rv_inquiry);
        await("the grid", () -> count(grid) > 5);
        int size = count(grid);
        String[] fixed = {"KliknClean", "Service", "Visitor", "Helpdesk", "More..."};
        for (int i = 0; i < fixed.length; i++) {
            // The last five tiles are fixed. With nine tiles they sit at positions 4 to 8, so
            // size-5 is KliknClean and size-1 is "More...".
            assertEquals(fixed[i], text(row(grid, size - 5 + i), R.id.tv_title));
        }

        click(row(grid, 0).findViewById(R.id.card_item));
        Intent type = started(main, CreateInquiryActivity.class);
        // The first tile is one of the inquiry types "4", "13", "9" or "12", and it passes the
        // same value as both formPage and inquiryType.
        assertTrue(Arrays.asList("4", "13", "9", "12").contains(type.getStringExtra("formPage")));
        assertEquals(type.getStringExtra("formPage"), type.getStringExtra("inquiryType"));

        click(row(grid, size - 5).findViewById(R.id.card_item));
        // The KliknClean tile first shows a disclaimer, and agreeing starts its dashboard with the
        // merchant code.
        Dialog disclaimer = awaitDialog();
        click(disclaimer.findViewById(R.id.btn_agree));
        assertEquals("KNC-HH-001", started(main, DashboardKliknCleanActivity.class).getStringExtra("merchantCode"));
        click(row(grid, size - 4).findViewById(R.id.card_item));
        started(main, ListServiceActivity.class);
        click(row(grid, size - 1).findViewById(R.id.card_item));
        // "More..." starts CreateInquiryActivity with an empty formPage.
        assertEquals("", started(main, CreateInquiryActivity.class).getStringExtra("formPage"));

        click(row(grid, size - 2).findViewById(R.id.card_item));
        assertTrue(shown(main) instanceof HelpdeskFragment);
        click(main.findViewById(R.id.relative_menu_home));
        // Going home rebuilds the fragment, so the grid is looked up again and awaited at the same
        // size.
        RecyclerView again = main.findViewById(R.id.rv_inquiry);
        await("the grid again", () -> count(again) == size);
        click(row(again, size - 3).findViewById(R.id.card_item));
        assertTrue(shown(main) instanceof VisitorFragment);
    }

    @Test
    public void promoBannersOpenTheirPromoAndSeeOtherListsThem() {
        MainActivity main = openMain();
        ViewPager banners = main.findViewById(R.id.rv_dashboard_ads);
        await("the banners", () -> banners.getAdapter() != null && banners.findViewById(R.id.card_item_promo) != null);
        // There is one banner page for each stored promo.
        assertEquals(backend.state.list("feeds", "promos").size(), banners.getAdapter().getCount());
        View card = banners.findViewById(R.id.card_item_promo);
        // The banner's title is read from the card's parent, because tv_title sits outside the
        // clicked card.
        String title = text((View) card.getParent(), R.id.tv_title);
        click(card);
        Intent promo = started(main, PromoDetailActivity.class);
        assertEquals("HOME", promo.getStringExtra("formPage"));
        // The promo id minus one is used as an index into the stored list, so id "2" maps to
        // position 1.
        JsonObject stored = backend.state.list("feeds", "promos").get(Integer.parseInt(promo.getStringExtra("id_product")) - 1).getAsJsonObject();
        assertEquals(stored.get("ads_name").getAsString(), title);

        click(main.findViewById(R.id.tv_see_other_promos));
        started(main, ListPromosActivity.class);
    }

    @Test
    public void feedHighlightsOpenThePostAndAddOpensTheEditor() {
        MainActivity main = openMain();
        RecyclerView feeds = main.findViewById(R.id.rv_community_feeds);
        View first = row(feeds, 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_community_feeds_not_empty).getVisibility());
        click(first.findViewById(R.id.card_item));
        // The highlight passes a non-empty feedId to the post detail.
        assertTrue(started(main, CommunityFeedsDetailActivity.class).getStringExtra("feedId").length() > 0);

        click(main.findViewById(R.id.iv_add_new_feed));
        // The add button opens the editor with "from" set to "Create".
        assertEquals("Create", started(main, AddCommunityFeedActivity.class).getStringExtra("from"));
    }

    @Test
    public void announcementsLoadPageTwoAfterPageOneAndOpenOne() throws Exception {
        MainActivity main = openMain();
        RecyclerView announcements = main.findViewById(R.id.rv_announcement);
        // The list asks for the next page once its end shows: page 1 holds the newest five, page 2
        // the last two, and nothing follows.
        await("pages 1 and 2", () -> {
            // idleFor runs inside each retry, which gives the second page time to arrive between
            // checks.
            idleFor(250);
            return count(announcements) == 7;
        });
        assertEquals("Swimming pool maintenance", text(row(announcements, 0), R.id.tv_title));
        assertEquals("New waste sorting bins", text(row(announcements, 6), R.id.tv_title));
        // The adapter is kept so that a reload can be told apart by a different adapter.
        RecyclerView.Adapter<?> adapter = announcements.getAdapter();
        idleFor(500);
        // After another 500 ms the count is still seven, so no third page was requested.
        assertEquals(7, count(announcements));

        // A pull starts again from the first page.
        pull(main.findViewById(R.id.swipe_layout_home));
        RecyclerView reloaded = main.findViewById(R.id.rv_announcement);
        await("the reload", () -> {
            idleFor(250);
            // The reload counts as done only when a new adapter again holds all seven rows.
            return count(reloaded) == 7 && reloaded.getAdapter() != adapter;
        });
        assertEquals("Swimming pool maintenance", text(row(reloaded, 0), R.id.tv_title));

        click(row(announcements, 0).findViewById(R.id.card_item));
        // Row 0 opens announcement "1".
        assertEquals("1", started(main, AnnouncementDetailActivity.class).getStringExtra("announcementId"));
    }

    @Test
    public void pandemicAndSurveyCardsOpenTheirScreens() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.btn_see_more_pandemic));
        started(main, SeeMorePandemicActivity.class);
        click(main.findViewById(R.id.btn_take_survey));
        Intent survey = started(main, OpenWebViewActivity.class);
        // The survey button opens the configured survey URL in the web view.
        assertEquals("https://www.surveymonkey.com/r/HH-RESIDENT-2024", survey.getStringExtra("urlLink"));
    }

    @Test
    public void aNewerVersionAsksToUpdateFromTheStore() throws Exception {
        // The newer version is set before signIn and openMain, and the test expects the update
        // prompt on opening.
        settings().addProperty("latest_android_ver", "2.1.0");
        signIn();
        MainActivity main = openMain();
        // The prompt has an empty title, so the text starts with " | ".
        assertEquals(" | " + string(R.string.message_dialog_update), awaitMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        // The positive button opens the store page for the app's package through a market: URI.
        assertEquals("market://details?id=co.ixnotor.ixnotor", awaitStarted(main).getDataString());
    }

    @Test
    public void anExpiredSessionOnReturnGoesBackToLogin() {
        MainActivity main = openMain();
        awaitCallsBack();
        // After reset, the calls the resumed screen makes are answered with "Unauthenticated.".
        backend.state.reset();
        // Pausing and resuming stands for returning to the screen, and that return triggers the
        // dashboard calls again.
        mainController.pause().resume();
        assertEquals(string(R.string.title_error_community_feeds_list) + " | Unauthenticated.", awaitMessage());
        press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), awaitStarted(main).getComponent().getClassName());
        // Going back to login also clears the saved token.
        assertNull(new IxnotorPreference(app).getToken());
    }
}
