/*
 * One order (OrderDetailActivity): its details, cancelling a running order after confirmation,
 * and the way to its status history.
 */
package co.ixnotor.kliknclean;

import android.content.Intent;
import android.view.View;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.OrderDetailActivity;
import co.ixnotor.ixnotor.activity.kliknclean.OrderStatusActivity;

import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Opens one seeded order through openOrder and checks the screen against the order the backend
 * holds. openOrder waits until the screen shows that order's code. A running order shows the
 * bottom menu, and its cancel goes through a confirmation dialog; once the dialog is closed, the
 * screen finishes and the stored order reads as cancelled. A finished order hides that menu, and
 * tapping its status starts the history screen with the same order id.
 */
public class OrderDetailTest extends KliknCleanTestBase {

    @Test
    public void showsOrderAndCancelsItAfterConfirmation() throws Exception {
        OrderDetailActivity detail = openOrder("1");
        assertEquals("Regular Cleaning", text(detail, R.id.tv_type_order));
        assertEquals("12 Jun 2030, 10:00", text(detail, R.id.tv_booking_date));
        assertEquals("Sudah", text(detail, R.id.tv_confirmed));
        assertEquals("Cash", text(detail, R.id.tv_payment_method));
        assertEquals("Belum Dibayar", text(detail, R.id.tv_payment_status));
        assertEquals("Rp 170.000", text(detail, R.id.tv_service_price));
        assertEquals("Dimas Pratama", text(detail, R.id.tv_name_pic));
        awaitPicture(detail.findViewById(R.id.circle_image_pic));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.card_bottom_menu).getVisibility());

        // Cancelling goes through the dialog with the cancel message. Only after that dialog is
        // closed does the test expect the screen to finish and the stored order to change.
        click(detail.findViewById(R.id.btn_cancel));
        assertEquals(app.getString(R.string.message_dialog_kliknclean_cancel), awaitDialogMessage());
        closeMessage();
        await("the screen to close", detail::isFinishing);
        JsonObject order = storedOrder("1");
        assertEquals("Dibatalkan", order.get("status").getAsString());
        assertEquals(3, order.getAsJsonArray("history").size());
    }

    @Test
    public void finishedOrderHasNoCancelAndOpensItsHistory() throws Exception {
        OrderDetailActivity detail = openOrder("2");
        assertEquals(View.GONE, detail.findViewById(R.id.card_bottom_menu).getVisibility());
        click(detail.findViewById(R.id.tv_status));
        Intent status = started(detail, OrderStatusActivity.class);
        assertEquals("2", status.getStringExtra("orderId"));
    }

    private OrderDetailActivity openOrder(String orderId) throws Exception {
        openDashboard();
        OrderDetailActivity detail = start(OrderDetailActivity.class, "orderId", orderId);
        String code = storedOrder(orderId).get("order_code").getAsString();
        // Until tv_order_id matches the stored order_code the order has not been loaded, so the
        // field checks in the tests would race the load.
        await("the order", () -> text(detail, R.id.tv_order_id).equals(code));
        return detail;
    }
}
