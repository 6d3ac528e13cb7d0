/*
 * The visitor history: HistoryVisitorActivity on the backend stand-in.
 */
package co.ixnotor.visitor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.ixnotor.activity.HistoryVisitorActivity;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Each test uses the seeded past visits; one clears their check-out times, and one revokes the
 * sign-in token.
 */
public class HistoryVisitorTest extends VisitorTestBase {

    @Test
    public void listsPastVisitsOpensOneAndAddsAVisitor() {
        HistoryVisitorActivity activity = start(HistoryVisitorActivity.class);
        RecyclerView list = activity.findViewById(R.id.rv_history_visitor);
        // The first row is read before count, as in the section test's open, which waits for its
        // lists through row.
        View budi = row(list, 0);
        assertEquals(2, count(list));
        assertEquals("Budi Gunawan", text(budi, R.id.tv_name_visitor));
        assertEquals("GUEST", text(budi, R.id.tv_status));
        assertEquals("20 May 2024 19:00", text(budi, R.id.tv_check_in));
        assertEquals("20 May 2024 21:45", text(budi, R.id.tv_check_out));
        // The read marker shows on the first row and is hidden on the second.
        assertEquals(View.VISIBLE, visibility(budi, R.id.iv_read));
        assertEquals("Lina Kusuma", text(row(list, 1), R.id.tv_name_visitor));
        assertEquals(View.GONE, visibility(row(list, 1), R.id.iv_read));
        assertEquals(View.GONE, visibility(activity, R.id.linear_empty));

        click(row(list, 1).findViewById(R.id.card_item));
        // The second row's card opens the detail screen with that visit's id, 5, as a string
        // extra.
        assertEquals("5", started(activity, VisitorDetailActivity.class).getStringExtra("visitorId"));
        click(activity.findViewById(R.id.btn_add_visitor));
        started(activity, AddVisitorActivity.class);
    }

    @Test
    public void withoutPastVisitsShowsTheEmptyView() {
        // Putting a null check_out (stored as JSON null) on every visitor leaves none counted as
        // past visits.
        backend.state.list("visitor", "visitors").forEach(v -> v.getAsJsonObject().add("check_out", null));
        HistoryVisitorActivity activity = start(HistoryVisitorActivity.class);
        await("the empty view", () -> visibility(activity, R.id.linear_empty) == View.VISIBLE);
        assertEquals(View.GONE, visibility(activity, R.id.rv_history_visitor));
    }

    @Test
    public void aRefusedLoadShowsTheServerMessage() {
        // Revoking the token that was just issued makes the load fail; the shown message is the
        // screen's error title, a " | " separator and the server's message.
        backend.state.revokeToken(new co.ixnotor.base.data.IxnotorPreference(app).getToken());
        start(HistoryVisitorActivity.class);
        assertEquals(string(R.string.title_error_history_visitor) + " | Unauthenticated.", awaitMessage());
    }
}
