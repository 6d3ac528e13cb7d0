/*
 * Shared by the cleaning-order tests: opens the KliknClean dashboard the way the home tile does,
 * walks the order form through its pickers and screens, and finds rows by the text they show.
 */
package co.ixnotor.kliknclean;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.BackendTestBase;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.cloud.response.profile.KlikCleanMerchantResponse;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.CreateOrderActivity;
import co.ixnotor.ixnotor.activity.kliknclean.DashboardKliknCleanActivity;
import co.ixnotor.ixnotor.activity.kliknclean.InputAddressActivity;
import co.ixnotor.ixnotor.activity.kliknclean.InputScheduleActivity;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.robolectric.shadows.ShadowActivity;

import co.ixnotor.stub.backend.BackendState;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

abstract class KliknCleanTestBase extends BackendTestBase {

    /** The form's chosen items are static, as the app keeps them; a test starts with none. */
    @Before
    public void clearChosenItems() {
        CreateOrderActivity.generalChooseModelListFinal.clear();
    }

    /** Signs in and opens the dashboard with the profile's merchant, as the home tile does. */
    DashboardKliknCleanActivity openDashboard() throws Exception {
        signIn();
        KlikCleanMerchantResponse merchant = new IxnotorPreference(app).getDataProfile().getKlikCleanMerchantResponse();
        return start(DashboardKliknCleanActivity.class, "title", "KliknClean", "merchantUrlLink", merchant.getApiUrl(),
                "merchantCode", merchant.getMerchantCode(), "merchantKey", merchant.getMerchantKey());
    }

    /** Opens the order form by tapping the service type's tile on the dashboard. */
    CreateOrderActivity openOrderForm(String serviceType) throws Exception {
        DashboardKliknCleanActivity dashboard = openDashboard();
        View tile = awaitRow(dashboard, dashboard.findViewById(R.id.rv_dashboard), serviceType);
        click(tile.findViewById(R.id.card_item));
        CreateOrderActivity form = start(CreateOrderActivity.class, awaitStarted(dashboard));
        await("the promos", () -> form.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        return form;
    }

    /** Chooses the address on InputAddressActivity (building type, address detail) and hands it back. */
    void chooseAddress(CreateOrderActivity form, String buildingType, String detail) {
        click(form.findViewById(R.id.tv_address_choose));
        Intent request = shadowOf(form).getNextStartedActivity();
        InputAddressActivity address = start(InputAddressActivity.class, request);
        TextView location = address.findViewById(R.id.tv_location);
        await("the property", () -> location.getText().length() > 0);
        click(address.findViewById(R.id.tv_type_building));
        pick(address, buildingType);
        ((EditText) address.findViewById(R.id.tv_address_detail)).setText(detail);
        click(address.findViewById(R.id.btn_save));
        returnResult(form, request, address);
    }

    /** Picks the first free slot of today on InputScheduleActivity and hands it back; returns the slot. */
    String chooseSchedule(CreateOrderActivity form) {
        click(form.findViewById(R.id.tv_schedule_choose));
        Intent request = shadowOf(form).getNextStartedActivity();
        InputScheduleActivity schedule = start(InputScheduleActivity.class, request);
        RecyclerView slots = schedule.findViewById(R.id.rv_time_slot);
        await("the time slots", () -> slots.getAdapter() != null);
        layout(schedule);
        TextView first = slots.getChildAt(0).findViewById(R.id.tv_time_slot);
        click(first);
        click(schedule.findViewById(R.id.btn_set_schedule));
        returnResult(form, request, schedule);
        return first.getText().toString();
    }

    /** Chooses the payment method and waits for the price. */
    void choosePayment(CreateOrderActivity form, String method) {
        click(form.findViewById(R.id.tv_payment_method_choose));
        pick(form, method);
        await("the price", () -> !text(form, R.id.tv_branch).equals("-"));
    }

    /** Chooses the packet from the packet picker. */
    void choosePacket(CreateOrderActivity form, String packet) {
        click(form.findViewById(R.id.tv_packet_choose));
        pick(form, packet);
    }

    /** Taps the picker's row with this name once it has loaded. */
    void pick(FragmentActivity activity, String name) {
        View row = awaitPickerRow(activity, name);
        click(row);
    }

    View awaitPickerRow(FragmentActivity activity, String name) {
        View[] row = new View[1];
        await("the choice " + name, () -> (row[0] = pickerRow(activity, name)) != null);
        return row[0];
    }

    View pickerView(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getView() != null && fragment.getView().findViewById(R.id.linear_choose) != null) {
                return fragment.getView();
            }
        }
        return null;
    }

    private View pickerRow(FragmentActivity activity, String name) {
        View picker = pickerView(activity);
        if (picker == null) {
            return null;
        }
        LinearLayout rows = picker.findViewById(R.id.linear_choose);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i).findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return rows.getChildAt(i);
            }
        }
        return null;
    }

    /** Waits for the list to show a row holding this text and returns the row. */
    static View awaitRow(Activity activity, RecyclerView list, String text) {
        View[] row = new View[1];
        await("a row " + text, () -> {
            layout(activity);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (holds(list.getChildAt(i), text)) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
    }

    static boolean holds(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (holds(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Lays the screen out, so lists and pagers make their rows. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
    }

    /** The stored order of the stand-in. */
    JsonObject storedOrder(String orderId) {
        return BackendState.find(backend.state.list("kliknclean", "orders"), "order_id", orderId);
    }

    private static void returnResult(Activity caller, Intent request, Activity picker) {
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        shadowOf(caller).receiveResult(request, Activity.RESULT_OK, shadow.getResultIntent());
    }
}
