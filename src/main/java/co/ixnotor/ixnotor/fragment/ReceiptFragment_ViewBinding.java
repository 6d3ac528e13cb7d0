/*
 * Looks up ReceiptFragment's pull-to-refresh layout, progress bar, list and empty text by id and
 * stores them in the fragment's fields. unbind drops the target reference first and then nulls
 * each field, so later use of these fields by the fragment finds null.
 */
package co.ixnotor.ixnotor.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

/**
 * Binds ReceiptFragment's views by id and releases them in unbind.
 */
public class ReceiptFragment_ViewBinding implements Unbinder {
    private ReceiptFragment target;

    /**
     * Marked for the UI thread because it touches views; each lookup throws if an id is missing or
     * its view has another type.
     */
    @UiThread
    public ReceiptFragment_ViewBinding(ReceiptFragment target, View source) {
        this.target = target;

        target.swipeLayoutReceipt = Utils.findRequiredViewAsType(source, R.id.swipe_layout_receipt, "field 'swipeLayoutReceipt'", SwipeRefreshLayout.class);
        target.progressBarReceipt = Utils.findRequiredViewAsType(source, R.id.progress_bar_receipt, "field 'progressBarReceipt'", ProgressBar.class);
        target.rvReceipt = Utils.findRequiredViewAsType(source, R.id.rv_receipt, "field 'rvReceipt'", RecyclerView.class);
        target.tvEmptyReceipt = Utils.findRequiredViewAsType(source, R.id.tv_empty_receipt, "field 'tvEmptyReceipt'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReceiptFragment target = this.target;
        // A second unbind throws because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayoutReceipt = null;
        target.progressBarReceipt = null;
        target.rvReceipt = null;
        target.tvEmptyReceipt = null;
    }
}
