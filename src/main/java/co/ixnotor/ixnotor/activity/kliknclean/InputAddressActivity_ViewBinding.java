/*
 * Connects InputAddressActivity to its layout. The constructor finds each annotated view by id
 * under the source view, casts it to the field's type and assigns it, then attaches click
 * listeners that call the activity's handlers. A missing view fails with the given description.
 * unbind reverses all of this once, clearing the activity's view fields and the listeners.
 */
package co.ixnotor.ixnotor.activity.kliknclean;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.ixnotor.ixnotor.R;

import com.google.android.gms.maps.MapView;

public class InputAddressActivity_ViewBinding implements Unbinder {
    private InputAddressActivity target;

    private View view7f0a04f3;
    private View view7f0a01a2;
    private View view7f0a008a;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * binding.
     */
    public InputAddressActivity_ViewBinding(InputAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InputAddressActivity_ViewBinding(final InputAddressActivity target, View source) {
        this.target = target;

        View view;
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        // A single lookup serves both the tvTypeBuilding field and its click handler, and the view
        // is kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_type_building, "field 'tvTypeBuilding' and method 'tvTypeBuildingClick'");
        target.tvTypeBuilding = Utils.castView(view, R.id.tv_type_building, "field 'tvTypeBuilding'", TextView.class);
        view7f0a04f3 = view;
        // The debouncing listener makes rapid repeated taps call the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvTypeBuildingClick();
            }
        });
        target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", MapView.class);
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'etAddressDetail'", EditText.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'ivBackClick'");
        view7f0a01a2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ivBackClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_save, "method 'btnSaveClick'");
        view7f0a008a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.btnSaveClick();
            }
        });
    }

    @Override
    public void unbind() {
        InputAddressActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocation = null;
        target.tvTypeBuilding = null;
        target.mapView = null;
        target.etAddressDetail = null;
        target.progressBar = null;

        // Clearing the listeners stops the views from holding on to the activity after unbind.
        view7f0a04f3.setOnClickListener(null);
        view7f0a04f3 = null;
        view7f0a01a2.setOnClickListener(null);
        view7f0a01a2 = null;
        view7f0a008a.setOnClickListener(null);
        view7f0a008a = null;
    }
}
