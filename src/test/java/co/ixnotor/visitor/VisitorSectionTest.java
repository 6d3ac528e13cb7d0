/*
 * The visitors section: VisitorFragment, reached from MainActivity's drawer, on
 * the backend stand-in.
 */
package co.ixnotor.visitor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.ixnotor.activity.HistoryVisitorActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Each test reaches the visitors section through the drawer of a freshly started MainActivity.
 */
public class VisitorSectionTest extends VisitorTestBase {
    /**
     * Set by open and read by the tests that call it.
     */
    private MainActivity main;
    private RecyclerView upcoming;
    private RecyclerView blacklist;

    /** Opens the drawer's visitors entry and waits for both lists. */
    private void open() {
        main = start(MainActivity.class);
        click(main.findViewById(R.id.relative_menu_visitor));
        upcoming = main.findViewById(R.id.rv_up_coming);
        blacklist = main.findViewById(R.id.rv_blacklist);
        row(upcoming, 0);
        row(blacklist, 0);
    }

    @Test
    public void showsTheUpcomingGuestsAndTheBlacklist() {
        open();
        assertEquals(string(R.string.tv_menu_visitor), text(main, R.id.tv_title));
        assertEquals(View.VISIBLE, visibility(main, R.id.relative_visitor));
        // Upcoming guests: the checked-in guest comes first with its read marker hidden, and the
        // expected guest comes second with it shown.
        assertEquals(2, count(upcoming));
        View sari = row(upcoming, 0);
        assertEquals("Sari Wulandari", text(sari, R.id.tv_name_visitor));
        assertEquals("12 Jun 2024 15:30", text(sari, R.id.tv_eta));
        assertEquals("GUEST", text(sari, R.id.tv_status));
        assertEquals("12 Jun 2024 15:42", text(sari, R.id.tv_check_in));
        assertEquals(View.GONE, visibility(sari, R.id.iv_read));
        View dimas = row(upcoming, 1);
        assertEquals("Dimas Pratama", text(dimas, R.id.tv_name_visitor));
        assertEquals("-", text(dimas, R.id.tv_check_in));
        assertEquals(View.VISIBLE, visibility(dimas, R.id.iv_read));

        assertEquals(2, count(blacklist));
        assertEquals("Yusuf Hakim", text(row(blacklist, 0), R.id.tv_name_visitor));
        // The reason is prefixed with "Reason: "; an entry without a reason shows "- " with a
        // trailing space.
        assertEquals("Reason: Tried to enter the tower without an invitation", text(row(blacklist, 0), R.id.tv_reason));
        assertEquals("Reason: - ", text(row(blacklist, 1), R.id.tv_reason));
    }

    @Test
    public void opensTheFormTheHistoryAndAVisitor() {
        open();
        // The add and history icons are public fields of MainActivity and are clicked directly.
        click(main.ivAddVisitor);
        started(main, AddVisitorActivity.class);
        click(main.ivHistoryVisitor);
        started(main, HistoryVisitorActivity.class);
        // The second upcoming row is visitor 1 and the second blacklist row is visitor 4; each
        // card opens the detail screen with that id.
        click(row(upcoming, 1).findViewById(R.id.card_item));
        assertEquals("1", started(main, VisitorDetailActivity.class).getStringExtra("visitorId"));
        click(row(blacklist, 1).findViewById(R.id.card_item));
        assertEquals("4", started(main, VisitorDetailActivity.class).getStringExtra("visitorId"));
    }

    @Test
    public void withoutVisitorsBothListsSayTheyAreEmpty() {
        // Moving every stored visitor to tenant 2 leaves the resident's tenant with none; open is
        // not used because it waits for rows that would never appear.
        backend.state.list("visitor", "visitors").getAsJsonArray().forEach(v -> v.getAsJsonObject().addProperty("tenant_id", "2"));
        main = start(MainActivity.class);
        click(main.findViewById(R.id.relative_menu_visitor));
        await("the empty lists", () -> visibility(main, R.id.tv_empty_up_coming) == View.VISIBLE
                && visibility(main, R.id.tv_empty_blacklist) == View.VISIBLE);
        // With no visitors, each list is hidden and only its empty text shows.
        assertEquals(View.GONE, visibility(main, R.id.rv_up_coming));
        assertEquals(View.GONE, visibility(main, R.id.rv_blacklist));
    }
}
