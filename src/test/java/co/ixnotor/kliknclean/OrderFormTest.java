/*
 * The order form (CreateOrderActivity) with its address and schedule screens and its pickers:
 * each choice, the price from the merchant, promos, the minimum order and placing the order.
 */
package co.ixnotor.kliknclean;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.ConfirmationOrderActivity;
import co.ixnotor.ixnotor.activity.kliknclean.CreateOrderActivity;
import co.ixnotor.ixnotor.activity.kliknclean.InputAddressActivity;
import co.ixnotor.ixnotor.activity.kliknclean.InputScheduleActivity;
import co.ixnotor.ixnotor.activity.kliknclean.OrderListActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drives the order form the way a user does. Each test opens the form for a service, then fills
 * its parts in order through helpers: address, then packet or items, then schedule and payment.
 * Each picker refuses to open until the earlier choice is made. The address, schedule and
 * confirmation screens are started from the intent the form sent, and their results are fed back
 * with receiveResult, so the form's own result handling is what gets tested. Placed orders are
 * checked in the backend's stored orders list.
 */
public class OrderFormTest extends KliknCleanTestBase {
    /** The seeded property, as the address screen shows it. */
    static final String PROPERTY = "Maple Court - 12 Harbor Street, Harbor Heights";
    /**
     * Typed as the address detail. The form joins it after PROPERTY with " - ", and a placed order
     * stores it as address_google.
     */
    static final String DETAIL = "Tower A, 12th floor, unit 1203";

    @Test
    public void inputAddressNamesEmptyFieldsThenReturnsAddress() throws Exception {
        CreateOrderActivity form = openOrderForm("Regular Cleaning");
        click(form.findViewById(R.id.tv_address_choose));
        Intent request = shadowOf(form).getNextStartedActivity();
        InputAddressActivity address = start(InputAddressActivity.class, request);
        await("the property", () -> text(address, R.id.tv_location).equals(PROPERTY));

        // Save checks the building type before the address detail: with both empty, only the
        // building type error is toasted.
        click(address.findViewById(R.id.btn_save));
        assertEquals(app.getString(R.string.title_error_building_type_validation), ShadowToast.getTextOfLatestToast());
        click(address.findViewById(R.id.tv_type_building));
        pick(address, "Apartment");
        assertEquals("Apartment", text(address, R.id.tv_type_building));
        click(address.findViewById(R.id.btn_save));
        assertEquals(app.getString(R.string.title_error_address_detail_validation), ShadowToast.getTextOfLatestToast());

        ((EditText) address.findViewById(R.id.tv_address_detail)).setText(DETAIL);
        click(address.findViewById(R.id.btn_save));
        assertEquals(Activity.RESULT_OK, shadowOf(address).getResultCode());
        Intent result = shadowOf(address).getResultIntent();
        assertEquals("1", result.getStringExtra("TYPE_BUILDING_ID"));
        assertEquals(PROPERTY, result.getStringExtra("APARTMENT_NAME"));
        // The address screen's result reaches the form through receiveResult, as the system would
        // deliver it. The form then joins property and detail with " - " and relabels the choose
        // link as change address.
        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals(PROPERTY + " - " + DETAIL, text(form, R.id.tv_address));
        assertEquals(View.VISIBLE, form.findViewById(R.id.tv_address).getVisibility());
        assertEquals(app.getString(R.string.tv_change_address), text(form, R.id.tv_address_choose));
    }

    @Test
    public void choosesPacketForPacketService() throws Exception {
        CreateOrderActivity form = openOrderForm("Regular Cleaning");
        // A packet service hides the item list; the item service in choosesItemsAndRemovesOne
        // hides the packet row instead.
        assertEquals(View.GONE, form.findViewById(R.id.linear_list_item).getVisibility());
        chooseAddress(form, "Apartment", DETAIL);
        choosePacket(form, "3 Hours");
        assertEquals("3 Hours", text(form, R.id.tv_packet));
        assertEquals("3 Hours", text(form, R.id.tv_duration));
        assertEquals("Rp 170.000", text(form, R.id.tv_service_price));
    }

    @Test
    public void choosesItemsAndRemovesOne() throws Exception {
        CreateOrderActivity form = openOrderForm("Sofa Cleaning");
        assertEquals(View.GONE, form.findViewById(R.id.linear_packet).getVisibility());
        chooseAddress(form, "Apartment", DETAIL);
        // One three-seat sofa plus two cushions price to Rp 180.000. Deleting the cushion row
        // drops the price to Rp 150.000, so the two cushions made up Rp 30.000.
        chooseItems(form, "Sofa, 3 seats", 1, "Cushion", 2);
        assertEquals("Rp 180.000", text(form, R.id.tv_service_price));
        assertEquals("Rp 180.000", text(form, R.id.tv_total_price));

        RecyclerView list = form.findViewById(R.id.rv_list_item);
        click(awaitRow(form, list, "Cushion").findViewById(R.id.iv_delete));
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Rp 150.000", text(form, R.id.tv_service_price));
    }

    @Test
    public void choosesAcUnitsWithBrand() throws Exception {
        CreateOrderActivity form = openOrderForm("AC Service");
        chooseAddress(form, "House", DETAIL);
        RecyclerView units = form.findViewById(R.id.rv_ac);
        View unit = awaitRow(form, units, "AC 1.5 - 2 PK");
        assertEquals(2, units.getAdapter().getItemCount());

        click(unit);
        // Tapping an AC unit row opens the brand picker and then the quantity row. Two presses of
        // plus give quantity 2, which lands with the chosen brand's id in
        // generalChooseModelListFinal.
        pick(form, "Polarwind");
        View qty = awaitPickerRow(form, app.getString(R.string.tv_quantity));
        click(qty.findViewById(R.id.tv_plus));
        click(qty.findViewById(R.id.tv_plus));
        click(pickerView(form).findViewById(R.id.btn_submit));
        assertEquals("Rp 190.000", text(form, R.id.tv_service_price));
        // generalChooseModelListFinal is static, so it is read from the class rather than from the
        // form instance.
        assertEquals(1, CreateOrderActivity.generalChooseModelListFinal.size());
        assertEquals("2", CreateOrderActivity.generalChooseModelListFinal.get(0).getBrandId());
        assertEquals("2", CreateOrderActivity.generalChooseModelListFinal.get(0).getQty());
    }

    /** The packet's minutes reach the merchant's check: 15:00 + 4 h is past closing. */
    @Test
    public void scheduleOffersFreeSlotsForTheChosenPacket() throws Exception {
        CreateOrderActivity form = openOrderForm("Regular Cleaning");
        chooseAddress(form, "Apartment", DETAIL);
        choosePacket(form, "4 Hours");
        click(form.findViewById(R.id.tv_schedule_choose));
        Intent request = shadowOf(form).getNextStartedActivity();
        InputScheduleActivity schedule = start(InputScheduleActivity.class, request);
        RecyclerView slots = schedule.findViewById(R.id.rv_time_slot);
        // Awaiting one row first makes sure the slot list is filled before the rows are counted;
        // three of the merchant's slots remain for the four-hour packet.
        awaitRow(schedule, slots, "08:00");
        assertEquals(3, slots.getAdapter().getItemCount()); // 08:00, 10:00, 13:00

        // Setting the schedule with no slot chosen toasts the please-select-time error.
        click(schedule.findViewById(R.id.btn_set_schedule));
        assertEquals(app.getString(R.string.title_error_please_select_time), ShadowToast.getTextOfLatestToast());
        click(awaitRow(schedule, slots, "10:00").findViewById(R.id.tv_time_slot));
        click(schedule.findViewById(R.id.btn_set_schedule));
        Intent result = shadowOf(schedule).getResultIntent();
        assertEquals("10:00", result.getStringExtra("TIME_SELECTED"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), result.getStringExtra("DATE_SEND"));
        Map<String, String> items = new HashMap<>();
        // The chosen packet's length goes out in itemsMap as minutes: 4 hours gives the value
        // "240".
        items.put("103", "240");
        assertEquals(items, result.getSerializableExtra("itemsMap"));

        shadowOf(form).receiveResult(request, Activity.RESULT_OK, result);
        // The form shows the date as dd-MMM-yyyy, while the schedule screen sends it as
        // yyyy-MM-dd. Here the branch is still "-"; it reads a branch name once payment is chosen,
        // as paymentMethodPricesTheOrder shows.
        assertEquals(new SimpleDateFormat("dd-MMM-yyyy").format(new Date()) + " - 10:00", text(form, R.id.tv_schedule));
        assertEquals("-", text(form, R.id.tv_branch));
    }

    @Test
    public void pickersAskForEarlierChoices() throws Exception {
        CreateOrderActivity form = openOrderForm("Regular Cleaning");
        click(form.findViewById(R.id.tv_packet_choose));
        assertEquals(app.getString(R.string.toast_error_please_fill_address), ShadowToast.getTextOfLatestToast());
        chooseAddress(form, "Apartment", DETAIL);
        // Each of these pickers needs the packet price first. ShadowToast.reset clears the
        // previous toast, so each check sees the toast its own click raised, since all three have
        // the same text.
        for (int id : new int[]{R.id.tv_schedule_choose, R.id.tv_payment_method_choose, R.id.card_promo}) {
            ShadowToast.reset();
            click(form.findViewById(id));
            assertEquals(app.getString(R.string.toast_error_please_choose_package_price), ShadowToast.getTextOfLatestToast());
        }
        click(form.findViewById(R.id.btn_order_now));
        assertEquals(app.getString(R.string.tv_error_please_fill_content), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void paymentMethodPricesTheOrder() throws Exception {
        CreateOrderActivity form = pricedPacketOrder();
        assertEquals("Cash", text(form, R.id.tv_payment_method));
        assertEquals("Setiabudi Branch", text(form, R.id.tv_branch));
        assertEquals("1.8 Km", text(form, R.id.tv_distance));
        assertEquals("Rp 6.000", text(form, R.id.tv_transportation_price));
        assertEquals("Rp 10.000", text(form, R.id.tv_additional_price));
        assertEquals("Rp 0", text(form, R.id.tv_discount));
        // The total is service plus transport plus additional minus discount: 170.000 + 6.000 +
        // 10.000 - 0 = Rp 186.000.
        assertEquals("Rp 186.000", text(form, R.id.tv_total_price));
    }

    @Test
    public void promoIsAppliedAndRemoved() throws Exception {
        CreateOrderActivity form = pricedPacketOrder();
        assertEquals(View.VISIBLE, form.findViewById(R.id.card_promo).getVisibility());
        click(form.findViewById(R.id.card_promo));
        pick(form, "CLEAN10 - 10% off, up to Rp 30.000");
        // CLEAN10 takes 10% of the Rp 170.000 service price, Rp 17.000, which is under its Rp
        // 30.000 cap, so the total falls from 186.000 to 169.000. The discount comes from a reply,
        // hence the await.
        await("the discount", () -> text(form, R.id.tv_discount).equals("Rp 17.000"));
        assertEquals("CLEAN10", text(form, R.id.tv_using_promo_code));
        assertEquals("Rp 169.000", text(form, R.id.tv_total_price));

        click(form.findViewById(R.id.iv_delete_promo));
        // Removing the promo reprices the order, so the test waits again for the discount to
        // return to Rp 0 before checking the total and the hidden delete icon.
        await("the price without promo", () -> text(form, R.id.tv_discount).equals("Rp 0"));
        assertEquals("Rp 186.000", text(form, R.id.tv_total_price));
        assertEquals(View.GONE, form.findViewById(R.id.iv_delete_promo).getVisibility());
    }

    @Test
    public void minimumOrderPriceStopsSmallOrders() throws Exception {
        CreateOrderActivity form = openOrderForm("Sofa Cleaning");
        chooseAddress(form, "Apartment", DETAIL);
        // One cushion is the whole order here, below the Rp 150000 minimum the toast names, so
        // ordering toasts and starts nothing.
        chooseItems(form, "Cushion", 1, null, 0);
        chooseSchedule(form);
        choosePayment(form, "Cash");
        click(form.findViewById(R.id.btn_order_now));
        assertEquals("Minimal Transaksi Rp 150000", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void placesOrderAndShowsItInMyOrders() throws Exception {
        CreateOrderActivity form = pricedPacketOrder();
        // The greedy pattern drops everything up to the last " - ", leaving the HH:mm slot. The
        // stored booked_date must be today's yyyy-MM-dd, that slot and ":00".
        String slot = text(form, R.id.tv_schedule).replaceAll(".* - ", "");
        click(form.findViewById(R.id.btn_order_now));
        Intent summary = started(form, ConfirmationOrderActivity.class);
        ConfirmationOrderActivity confirmation = start(ConfirmationOrderActivity.class, summary);
        assertEquals("Regular Cleaning", text(confirmation, R.id.tv_order_service_type));
        assertEquals("Cash", text(confirmation, R.id.tv_payment_method));
        assertEquals("Setiabudi Branch", text(confirmation, R.id.tv_branch));
        assertEquals("-", text(confirmation, R.id.tv_using_promo_code));
        assertEquals("Rp 170.000", text(confirmation, R.id.tv_service_price));
        assertEquals("Rp 186.000", text(confirmation, R.id.tv_total_price));

        click(confirmation.findViewById(R.id.btn_confirm_order));
        Intent next = started(confirmation, OrderListActivity.class);
        // The newest order is the last element of the backend's orders list.
        JsonArray orders = backend.state.list("kliknclean", "orders");
        JsonObject order = orders.get(orders.size() - 1).getAsJsonObject();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " " + slot + ":00", order.get("booked_date").getAsString());
        // The 3-hour packet goes out as 180 minutes, as 240 did for the 4-hour packet in the
        // schedule test. grand_total is stored without currency formatting.
        assertEquals("{\"102\":\"180\"}", order.get("items").toString());
        assertEquals("Sedang Diproses", order.get("status").getAsString());
        assertEquals("186000", order.get("grand_total").getAsString());
        assertEquals(DETAIL, order.get("address_google").getAsString());

        OrderListActivity list = start(OrderListActivity.class, next);
        layout(list);
        // The new order's code must appear in the active tab, found through OrderListTest.tab.
        awaitRow(list, OrderListTest.tab(list, "active"), order.get("order_code").getAsString());
    }

    /** An item order with a promo: the confirmation shows the order as the merchant priced it, and that is stored. */
    @Test
    public void confirmationShowsItemOrderWithPromoAsPriced() throws Exception {
        CreateOrderActivity form = openOrderForm("Sofa Cleaning");
        chooseAddress(form, "Apartment", DETAIL);
        chooseItems(form, "Sofa, 3 seats", 1, "Cushion", 2);
        chooseSchedule(form);
        choosePayment(form, "Cash");
        click(form.findViewById(R.id.card_promo));
        pick(form, "CLEAN10 - 10% off, up to Rp 30.000");
        // The promo discount on items is not fixed here. The test only waits for the reply to
        // replace Rp 0, then treats the form's figures as the expected ones.
        await("the discount", () -> !text(form, R.id.tv_discount).equals("Rp 0"));
        String total = text(form, R.id.tv_total_price);
        click(form.findViewById(R.id.btn_order_now));
        ConfirmationOrderActivity confirmation = start(ConfirmationOrderActivity.class, started(form, ConfirmationOrderActivity.class));
        assertEquals(text(form, R.id.tv_service_price), text(confirmation, R.id.tv_service_price));
        assertEquals(total, text(confirmation, R.id.tv_total_price));

        click(confirmation.findViewById(R.id.btn_confirm_order));
        started(confirmation, OrderListActivity.class);
        JsonArray orders = backend.state.list("kliknclean", "orders");
        // The stored grand_total is raw; formatting it with setCurrencyFormat and prefixing "Rp "
        // must give the total the form showed.
        assertEquals(total, "Rp " + IxnotorFunction.setCurrencyFormat(orders.get(orders.size() - 1).getAsJsonObject().get("grand_total").getAsString()));
    }

    @Test
    public void confirmShowsTheMerchantRefusal() throws Exception {
        CreateOrderActivity form = pricedPacketOrder();
        click(form.findViewById(R.id.btn_order_now));
        Intent summary = awaitStarted(form);
        ConfirmationOrderActivity confirmation = start(ConfirmationOrderActivity.class, summary);
        // deepCopy keeps seeded order 3 unchanged. The copy gets a new order_id and a booked_date
        // built from the summary's dateSend and timeSelected, so it takes the exact slot being
        // confirmed. It is added after the confirmation screen opened, so the slot becomes taken
        // between the summary and the confirm.
        JsonObject taken = storedOrder("3").deepCopy();
        taken.addProperty("order_id", "99");
        taken.addProperty("booked_date", summary.getStringExtra("dateSend") + " " + summary.getStringExtra("timeSelected") + ":00");
        backend.state.list("kliknclean", "orders").add(taken);

        click(confirmation.findViewById(R.id.btn_confirm_order));
        assertTrue(awaitDialogMessage().endsWith("is no longer free."));
        assertNull(shadowOf(confirmation).getNextStartedActivity());
    }

    /** A packet order (3 hours, apartment) with its schedule, priced for cash. */
    private CreateOrderActivity pricedPacketOrder() throws Exception {
        CreateOrderActivity form = openOrderForm("Regular Cleaning");
        chooseAddress(form, "Apartment", DETAIL);
        choosePacket(form, "3 Hours");
        chooseSchedule(form);
        choosePayment(form, "Cash");
        return form;
    }

    /**
     * Opens the item picker, presses plus qty times on the item row and otherQty times on the
     * other row, then submits the picker. A null other skips the second loop, so one-item orders
     * pass null and 0.
     */
    private void chooseItems(CreateOrderActivity form, String item, int qty, String other, int otherQty) {
        click(form.findViewById(R.id.tv_list_item_choose));
        for (int i = 0; i < qty; i++) {
            click(awaitPickerRow(form, item).findViewById(R.id.tv_plus));
        }
        for (int i = 0; other != null && i < otherQty; i++) {
            click(awaitPickerRow(form, other).findViewById(R.id.tv_plus));
        }
        click(pickerView(form).findViewById(R.id.btn_submit));
    }
}
