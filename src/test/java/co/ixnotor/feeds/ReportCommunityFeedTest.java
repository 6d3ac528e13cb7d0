/*
 * Reporting a post (ReportCommunityFeedActivity) on the backend stand-in: the categories
 * come from the backend, the chosen one is stored with the report, and no choice gets the backend's
 * message.
 */
package co.ixnotor.feeds;

import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ReportCommunityFeedActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Checks reporting post "6". open starts the screen, keeps it and its category list in fields, and
 * asks for row 2 so that all three backend categories are in place; every test calls it first. The
 * first test picks a category, sends it and reads the stored report back. The second sends with no
 * choice and expects the backend's validation message, no stored report and a screen that stays
 * open.
 */
public class ReportCommunityFeedTest extends FeedsTestBase {
    private ReportCommunityFeedActivity activity;
    private RecyclerView categories;

    private void open() {
        activity = start(ReportCommunityFeedActivity.class, "feedId", "6");
        categories = activity.findViewById(R.id.rv_report);
        row(categories, 2);
    }

    @Test
    public void sendsTheChosenCategory() {
        open();
        assertEquals(3, count(categories));
        assertEquals("Offensive content", text(row(categories, 1), R.id.rb_report));
        // Clicking a row's linear_report checks that row's radio button and leaves the other rows
        // unchecked.
        click(row(categories, 1).findViewById(R.id.linear_report));
        assertTrue(((RadioButton) row(categories, 1).findViewById(R.id.rb_report)).isChecked());
        assertFalse(((RadioButton) row(categories, 0).findViewById(R.id.rb_report)).isChecked());
        click(activity.findViewById(R.id.btn_submit));
        await("the report", () -> activity.isFinishing());
        // The report is looked up in the feeds "reports" list by post_id "6". Row 1 is stored as
        // category id "2", and the user is the signed-in resident.
        JsonObject report = stored("reports", "post_id", "6");
        assertEquals("2", report.get("report_category_id").getAsString());
        assertEquals(ME, report.get("user_id").getAsString());
    }

    @Test
    public void sendingWithoutAChoiceShowsTheMessage() {
        open();
        click(activity.findViewById(R.id.btn_submit));
        assertEquals(string(R.string.title_error_report_post) + " | The report category id field is required.", awaitMessage());
        // A rejected report adds nothing to the list and the screen stays open.
        assertEquals(0, backend.state.list("feeds", "reports").size());
        assertFalse(activity.isFinishing());
    }
}
