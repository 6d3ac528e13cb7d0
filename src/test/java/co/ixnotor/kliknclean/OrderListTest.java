/*
 * My orders (OrderListActivity): the running orders and the finished ones in two tabs; a row opens
 * the order.
 */
package co.ixnotor.kliknclean;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.kliknclean.DashboardKliknCleanActivity;
import co.ixnotor.ixnotor.activity.kliknclean.OrderDetailActivity;
import co.ixnotor.ixnotor.activity.kliknclean.OrderListActivity;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/**
 * Reaches my orders from the dashboard's order icon. It checks that the running order lists in the
 * first tab and the finished one in the second, and that a finished row starts the detail screen
 * with its order id. The static tab helper is also used by OrderFormTest to find a tab's list
 * after an order is placed.
 */
public class OrderListTest extends KliknCleanTestBase {

    @Test
    public void tabsListRunningAndFinishedOrders() throws Exception {
        DashboardKliknCleanActivity dashboard = openDashboard();
        click(dashboard.findViewById(R.id.iv_order));
        OrderListActivity list = start(OrderListActivity.class, awaitStarted(dashboard));
        layout(list);
        TabLayout tabs = list.findViewById(R.id.tab_layout_order_list);
        assertEquals(app.getString(R.string.tv_order_active), tabs.getTabAt(0).getText().toString());

        RecyclerView active = tab(list, "active");
        awaitRow(list, active, "7F3A9C21");
        assertEquals(1, active.getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        layout(list);
        RecyclerView history = tab(list, "history");
        click(awaitRow(list, history, "B41D0E77"));
        Intent detail = started(list, OrderDetailActivity.class);
        assertEquals("2", detail.getStringExtra("orderId"));
    }

    /** The order list of the tab with this status. */
    static RecyclerView tab(OrderListActivity list, String status) {
        // A one-element array holds the result because the lambda passed to await can only capture
        // effectively final locals. The lambda scans every fragment each time it is polled and
        // skips those without a view or arguments; if two match the status, the last one wins.
        RecyclerView[] found = new RecyclerView[1];
        await("the " + status + " tab", () -> {
            for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
                if (fragment.getView() != null && fragment.getArguments() != null
                        && status.equals(fragment.getArguments().getString("status"))) {
                    found[0] = fragment.getView().findViewById(R.id.rv_order);
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
