/*
 * OnBoardingAdsActivity, opened by an internal promo: the pages of the promo detail it saved, the
 * start button usable from the third page, the third-party disclaimer, then the cleaning dashboard.
 */
package co.ixnotor.home;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.PreviewImageActivity;
import co.ixnotor.ixnotor.activity.kliknclean.DashboardKliknCleanActivity;
import co.ixnotor.ixnotor.activity.onboarding.OnBoardingAdsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class OnBoardingTest extends HomeTestBase {

    /**
     * page sets the pager to the position and idles 1 ms so the change takes effect;
     * instantiateItem then returns the fragment the adapter holds for that position.
     */
    private static Fragment page(OnBoardingAdsActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.view_pager_on_boarding);
        pager.setCurrentItem(position);
        idleFor(1);
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    @Test
    public void pagesStartFromTheThirdAfterTheDisclaimer() throws Exception {
        IxnotorPreference preference = new IxnotorPreference(app);
        // The promo detail is fetched directly from the API with the stored token and saved first,
        // because the activity builds its pages from the saved detail.
        preference.saveDataPromoDetail(IxnotorApp.getApiIxnotor().promoDetailApi("Bearer " + preference.getToken(),
                "application/json", "1").execute().body().getDataAdsDetailResponse());
        OnBoardingAdsActivity onBoarding = start(OnBoardingAdsActivity.class);

        assertEquals("Pick a service", text(page(onBoarding, 0).requireView(), R.id.tv_title));
        // The start button stays disabled on the first two pages and becomes enabled once the
        // third page, at position 2, is shown.
        assertFalse(onBoarding.findViewById(R.id.btn_start).isEnabled());
        assertEquals("Pick a day and a time slot.", text(page(onBoarding, 1).requireView(), R.id.tv_sub_title));
        assertFalse(onBoarding.findViewById(R.id.btn_start).isEnabled());
        Fragment last = page(onBoarding, 2);
        assertEquals("Relax", text(last.requireView(), R.id.tv_title));
        assertTrue(onBoarding.findViewById(R.id.btn_start).isEnabled());
        // Tapping the step image opens the preview screen with an image URL built from
        // host_onboarding_media.
        click(last.requireView().findViewById(R.id.iv_image));
        assertEquals(string(R.string.host_onboarding_media) + "/onboarding/step-3.png",
                started(onBoarding, PreviewImageActivity.class).getStringExtra("URL"));

        click(onBoarding.findViewById(R.id.btn_start));
        // The first press shows the disclaimer; ticking "do not show again" and agreeing stores
        // "1" as the disclaimer setting and starts the dashboard with its title and merchant URL.
        Dialog disclaimer = awaitDialog();
        ((CheckBox) disclaimer.findViewById(R.id.cb_do_not_show_again)).setChecked(true);
        click(disclaimer.findViewById(R.id.btn_agree));
        Intent dashboard = started(onBoarding, DashboardKliknCleanActivity.class);
        assertEquals("KliknClean", dashboard.getStringExtra("title"));
        assertEquals("http://127.0.0.1:8089/kliknclean/", dashboard.getStringExtra("merchantUrlLink"));
        assertEquals("1", preference.getShowDisclaimer());

        // Not shown again: the dashboard opens at once.
        click(onBoarding.findViewById(R.id.btn_start));
        started(onBoarding, DashboardKliknCleanActivity.class);
        // After the second press the latest dialog is still the first one, now closed, which shows
        // that no new disclaimer was created.
        assertEquals(disclaimer, ShadowDialog.getLatestDialog());
        assertFalse(disclaimer.isShowing());
        // The back arrow finishes the onboarding screen.
        click(onBoarding.findViewById(R.id.iv_back));
        assertTrue(onBoarding.isFinishing());
    }
}
