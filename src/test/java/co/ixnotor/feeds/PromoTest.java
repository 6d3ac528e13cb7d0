/*
 * Promos on the backend stand-in: the list, and a promo's detail with its image and its
 * "more info": the onboarding pages for an internal promo, the partner's page (after its
 * disclaimer, when it has one) for an external one.
 */
package co.ixnotor.feeds;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ListPromosActivity;
import co.ixnotor.ixnotor.activity.OpenWebViewActivity;
import co.ixnotor.ixnotor.activity.PreviewImageActivity;
import co.ixnotor.ixnotor.activity.PromoDetailActivity;
import co.ixnotor.ixnotor.activity.onboarding.OnBoardingAdsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Checks promos on the backend stub: the list, and the detail screen's image, its "more info"
 * button and its error message. The open helper starts PromoDetailActivity with the extras the
 * home screen passes and waits until the name shows, so the loaded detail is in place before a
 * test goes on. Promo "1" leads to OnBoardingAdsActivity and its pages are read back from
 * IxnotorPreference. Promo "2" goes through a disclaimer dialog to OpenWebViewActivity, and promo
 * "3", which has no image, goes straight to the web view. An unknown id is started directly
 * without the helper.
 */
public class PromoTest extends FeedsTestBase {

    private PromoDetailActivity open(String id) {
        PromoDetailActivity promo = start(PromoDetailActivity.class, "formPage", "HOME", "openWebViewTitle", "PROMO", "id_product", id);
        // The name view stays empty until the detail has loaded, so a non-empty name signals that
        // the response has been applied.
        await("the promo", () -> !text(promo, R.id.tv_name).isEmpty());
        return promo;
    }

    @Test
    public void listsPromosAndOpensOne() {
        ListPromosActivity promos = start(ListPromosActivity.class);
        RecyclerView list = promos.findViewById(R.id.rv_promos);
        // Row 2 is requested only for its effect; its value is dropped before rows 0 and 1 are
        // checked.
        row(list, 2);
        assertEquals("Spring cleaning discount", text(row(list, 0), R.id.tv_title));
        // The content is compared after trim, so whitespace around the rendered text does not
        // count.
        assertEquals("20% off your first home cleaning.", text(row(list, 0), R.id.tv_content).trim());
        click(row(list, 1).findViewById(R.id.card_item_promo));
        Intent detail = started(promos, PromoDetailActivity.class);
        // The list opens the detail with the clicked promo's id and formPage "HOME", the same
        // extras the open helper uses.
        assertEquals("2", detail.getStringExtra("id_product"));
        assertEquals("HOME", detail.getStringExtra("formPage"));
    }

    @Test
    public void internalPromoZoomsItsImageAndShowsItsPages() {
        PromoDetailActivity promo = open("1");
        assertEquals("Spring cleaning discount", text(promo, R.id.tv_name));
        assertEquals(View.VISIBLE, visibility(promo, R.id.constraint_image));
        assertEquals(View.VISIBLE, visibility(promo, R.id.btn_more_info));
        click(promo.findViewById(R.id.iv_image));
        Intent preview = started(promo, PreviewImageActivity.class);
        // The preview URL is the host_media string followed by the promo's image path.
        assertEquals(string(R.string.host_media) + "/promos/cleaning.jpg", preview.getStringExtra("URL"));
        // Starting the preview with the captured intent and waiting for its picture checks that
        // this URL actually loads.
        awaitPicture(start(PreviewImageActivity.class, preview).findViewById(R.id.iv_image));
        click(promo.findViewById(R.id.btn_more_info));
        started(promo, OnBoardingAdsActivity.class);
        // The onboarding pages are checked through the promo detail saved in IxnotorPreference,
        // where index 2 is the third page.
        assertEquals("Relax", new IxnotorPreference(app).getDataPromoDetail().getOnBoardingResponseList().get(2).getTitle());
    }

    @Test
    public void externalPromoOpensThePartnerPageAfterItsDisclaimer() {
        PromoDetailActivity promo = open("2");
        click(promo.findViewById(R.id.btn_more_info));
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.tv_disclaimer), ((TextView) disclaimer.findViewById(R.id.tv_title)).getText().toString());
        Button agree = disclaimer.findViewById(R.id.btn_submit);
        assertEquals("Agree & Continue", agree.getText().toString());
        click(agree);
        Intent web = started(promo, OpenWebViewActivity.class);
        assertEquals("https://bakery.example/deals", web.getStringExtra("urlLink"));
        // The web view title is "PROMO DETAIL" even though open passed "PROMO" as
        // openWebViewTitle.
        assertEquals("PROMO DETAIL", web.getStringExtra("openWebViewTitle"));
        assertEquals("Fresh bakery deals", web.getStringExtra("title"));

        // Promo "3" hides constraint_image, and its button goes to the web view with no disclaimer
        // in between.
        PromoDetailActivity plain = open("3");
        assertEquals(View.GONE, visibility(plain, R.id.constraint_image));
        click(plain.findViewById(R.id.btn_more_info));
        assertEquals("https://gym.example/join", started(plain, OpenWebViewActivity.class).getStringExtra("urlLink"));
    }

    @Test
    public void anUnknownPromoShowsTheServerMessage() {
        start(PromoDetailActivity.class, "formPage", "HOME", "id_product", "99");
        // Here the message text comes from the server's response and is joined to the
        // title_error_promo_detail title.
        assertEquals(string(R.string.title_error_promo_detail) + " | Promo not found.", awaitMessage());
    }
}
