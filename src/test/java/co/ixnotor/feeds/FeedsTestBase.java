/*
 * Shared by the feeds, pandemic and promo tests: signs the seeded resident in and reads what the
 * backend stand-in stored in its "feeds" area.
 */
package co.ixnotor.feeds;

import co.ixnotor.BackendTestBase;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.Before;

abstract class FeedsTestBase extends BackendTestBase {
    /** The seeded resident's user id, as the feeds seed names the authors. */
    static final String ME = "1";

    @Before
    public void signInResident() throws Exception {
        signIn();
    }

    /** The stored object of a "feeds" list whose field has the value, or null. */
    protected JsonObject stored(String list, String field, String value) {
        return BackendState.find(backend.state.list("feeds", list), field, value);
    }

    /** Whether the stored post or comment is liked by the resident. */
    protected boolean likedByMe(String list, String idField, String id) {
        return stored(list, idField, id).getAsJsonArray("likes").contains(new JsonPrimitive(ME));
    }
}
