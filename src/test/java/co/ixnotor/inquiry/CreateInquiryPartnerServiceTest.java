/*
 * The partner services list, reached from the home grid's Service tile: the
 * merchants whose site opens in the app (no scope type), each opening in OpenWebViewActivity.
 */
package co.ixnotor.inquiry;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ListServiceActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CreateInquiryPartnerServiceTest extends CreateInquiryTestBase {

    @Test
    public void listsThePartnersAndOpensTheirSite() {
        ListServiceActivity services = start(ListServiceActivity.class);
        RecyclerView list = services.findViewById(R.id.rv_service);
        await("the partners", () -> count(list) > 0);
        // The partner with its own API (scope type "api") is left out.
        assertEquals(2, count(list));
        assertEquals("Green Leaf Gardeners", text(row(list, 1), R.id.tv_title));
        assertEquals("Laundry picked up at your door and back in two days.", text(row(list, 0), R.id.tv_description));
        click(row(list, 0).findViewById(R.id.linear_service));
        Intent site = started(services, OpenWebViewActivity.class);
        assertEquals("serviceHome", site.getStringExtra("openWebViewTitle"));
        assertEquals("https://laundry.harbor-heights.example/", site.getStringExtra("serviceHomeLink"));
        OpenWebViewActivity web = start(OpenWebViewActivity.class, site);
        assertEquals("Fresh Fold Laundry", text(web, R.id.tv_title));
    }

    @Test
    public void aRefusedListIsExplained() {
        new IxnotorPreference(app).saveTenantId("4");
        start(ListServiceActivity.class);
        assertEquals(string(R.string.title_error_merhant_all) + " | Unit not found.", awaitMessage());
    }
}
