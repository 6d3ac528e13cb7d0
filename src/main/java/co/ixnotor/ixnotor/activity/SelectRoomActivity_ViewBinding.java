/*
 * Binds SelectRoomActivity's RecyclerView field and attaches debounced click listeners that call
 * its back and select-room methods. The two clickable views are kept so unbind can remove their
 * listeners. unbind works once and then throws.
 */
package co.ixnotor.ixnotor.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

public class SelectRoomActivity_ViewBinding implements Unbinder {
    private SelectRoomActivity target;

    private View view7f0a01a2;
    private View view7f0a008c;

    public SelectRoomActivity_ViewBinding(SelectRoomActivity target) {
        // The lookup root is the decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectRoomActivity_ViewBinding(final SelectRoomActivity target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this id or the view is not a RecyclerView.
        target.rvSelectRoom = Utils.findRequiredViewAsType(source, R.id.rv_select_room, "field 'rvSelectRoom'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        view7f0a01a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_select_room, "method 'btnSelectRoomClick'");
        view7f0a008c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSelectRoomClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectRoomActivity target = this.target;
        // Clearing target marks the bindings as gone, so a repeat call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSelectRoom = null;

        // Removing the listeners drops their captured reference to the activity.
        view7f0a01a2.setOnClickListener(null);
        view7f0a01a2 = null;
        view7f0a008c.setOnClickListener(null);
        view7f0a008c = null;
    }
}
