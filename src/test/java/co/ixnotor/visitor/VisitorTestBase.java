/*
 * Shared by the visitor tests: signs the seeded resident in, starts with no photo in the
 * form's shared list, and reads what the backend stand-in stored in its "visitor" area. The seed
 * gives the resident (unit A-0101) two upcoming guests (Sari Wulandari, checked in; Dimas Pratama,
 * expected, with a photo), two blacklist entries (Yusuf Hakim, Eko Santoso) and two past visits
 * (Budi Gunawan, Lina Kusuma); a neighbour's guest and blacklist entry (ids 7 and 8) are not the
 * resident's.
 */
package co.ixnotor.visitor;

import co.ixnotor.BackendTestBase;
import co.ixnotor.ixnotor.activity.AddVisitorActivity;
import co.ixnotor.stub.backend.BackendState;

import com.google.gson.JsonObject;

import org.junit.Before;

abstract class VisitorTestBase extends BackendTestBase {

    @Before
    public void signInResident() throws Exception {
        signIn();
        AddVisitorActivity.addImageModelList.clear();
    }

    /** The stored visitor with the id, or null. */
    protected JsonObject stored(String id) {
        return BackendState.find(backend.state.list("visitor", "visitors"), "id", id);
    }

    /** The stored visitor with the name, or null. */
    protected JsonObject storedNamed(String name) {
        return BackendState.find(backend.state.list("visitor", "visitors"), "name", name);
    }
}
