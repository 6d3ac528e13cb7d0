/*
 * An order's status history (OrderStatusActivity) and its cancel button.
 */
package co.ixnotor.kliknclean;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.OrderStatusActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Opens the history screen directly with an order id after the dashboard, for a finished order and
 * a running one. The finished order shows three log rows and a hidden bottom menu. Cancelling the
 * running order closes the screen and changes the stored status, while cancelling the finished one
 * shows the backend's refusal text in a dialog.
 */
public class OrderStatusTest extends KliknCleanTestBase {

    @Test
    public void showsStatusHistory() throws Exception {
        OrderStatusActivity status = openStatus("2");
        await("the history", () -> text(status, R.id.tv_order_id).equals("KLIKB41D0"));
        assertEquals("Sofa Cleaning", text(status, R.id.tv_order_service_type));
        RecyclerView log = status.findViewById(R.id.rv_progress_log);
        awaitRow(status, log, "Selesai");
        assertEquals(3, log.getAdapter().getItemCount());
        assertEquals(View.GONE, status.findViewById(R.id.card_bottom_menu).getVisibility());
    }

    @Test
    public void cancelsTheOrder() throws Exception {
        OrderStatusActivity status = openStatus("1");
        // Unlike on the detail screen, no confirmation dialog is closed here before the screen
        // finishes.
        click(status.findViewById(R.id.btn_cancel));
        await("the screen to close", status::isFinishing);
        assertEquals("Dibatalkan", storedOrder("1").get("status").getAsString());
    }

    /** The reply's message is shown. */
    @Test
    public void showsWhyTheOrderCannotBeCancelled() throws Exception {
        OrderStatusActivity status = openStatus("2");
        click(status.findViewById(R.id.btn_cancel));
        assertEquals("This order can no longer be cancelled (status: Selesai).", awaitDialogMessage());
    }

    private OrderStatusActivity openStatus(String orderId) throws Exception {
        openDashboard();
        return start(OrderStatusActivity.class, "orderId", orderId);
    }
}
