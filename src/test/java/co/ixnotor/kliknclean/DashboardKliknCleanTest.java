/*
 * The KliknClean dashboard: the merchant's service types as tiles, a tile opens the order form,
 * the order icon opens my orders.
 */
package co.ixnotor.kliknclean;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.CreateOrderActivity;
import co.ixnotor.ixnotor.activity.kliknclean.DashboardKliknCleanActivity;
import co.ixnotor.ixnotor.activity.kliknclean.OrderListActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Checks the KliknClean dashboard against the backend. openDashboard signs in and starts it with
 * the profile's merchant, and the tiles come from that merchant's service types. Tapping a tile or
 * the order icon starts the next screen, checked through the recorded intent. A wrong merchant key
 * is refused, with the server's message shown in a dialog.
 */
public class DashboardKliknCleanTest extends KliknCleanTestBase {

    @Test
    public void showsServiceTypesAndOpensOrderFormAndMyOrders() throws Exception {
        DashboardKliknCleanActivity dashboard = openDashboard();
        RecyclerView tiles = dashboard.findViewById(R.id.rv_dashboard);
        // awaitRow keeps laying the screen out until a tile shows this text; the five service
        // types give five tiles.
        View sofa = awaitRow(dashboard, tiles, "Sofa Cleaning");
        assertEquals(5, tiles.getAdapter().getItemCount());
        assertEquals("KliknClean", text(dashboard, R.id.tv_title));
        awaitPicture(sofa.findViewById(R.id.iv_image));

        click(sofa.findViewById(R.id.card_item));
        Intent form = started(dashboard, CreateOrderActivity.class);
        // The tile passes its service type as extras, and the id keeps its leading zero as a
        // string.
        assertEquals("03", form.getStringExtra("serviceTypeId"));
        assertEquals("Sofa Cleaning", form.getStringExtra("serviceTypeName"));
        assertTrue(form.getStringExtra("serviceTypeImage").endsWith("/files/service/sofa.png"));

        click(dashboard.findViewById(R.id.iv_order));
        started(dashboard, OrderListActivity.class);
    }

    @Test
    public void unknownMerchantShowsTheRefusal() throws Exception {
        signIn();
        // Uses the profile's merchant URL with a wrong key and no title extra; awaitDialogMessage
        // returns just the dialog's message.
        start(DashboardKliknCleanActivity.class, "merchantUrlLink", new IxnotorPreference(app).getDataProfile()
                .getKlikCleanMerchantResponse().getApiUrl(), "merchantCode", "KNC-HH-001", "merchantKey", "wrong-key");
        assertEquals("Unknown merchant code or key.", awaitDialogMessage());
    }
}
