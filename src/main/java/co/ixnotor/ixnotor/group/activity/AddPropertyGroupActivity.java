/*
 * Lets the user pick a property by name, tower, floor and unit, then go on to the main screen.
 * onCreate sets the window to full screen, inflates the layout, binds the annotated views and
 * gives the property list a vertical layout. Tapping linear_add_property, iv_close or btn_submit
 * flips between two visibility states of the next-button card and the background panel. Each
 * picker field opens its own dialog built on a shared list layout. The Next button continues only
 * when a non-empty token is stored.
 */
package co.ixnotor.ixnotor.group.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorActivity;

public class AddPropertyGroupActivity extends IxnotorActivity {

    private IxnotorPreference ixnotorPreference;
    private IxnotorFunction ixnotorFunction;
    private ProgressDialog progressDialog;

    /**
     * Activity View
     */
    @BindView(R.id.rv_add_property)
    RecyclerView rvAddProperty;
    @BindView(R.id.linear_add_property)
    LinearLayout linearAddProperty;
    @BindView(R.id.card_view_btn_next)
    CardView cardViewBtnNext;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.relative_background)
    RelativeLayout relativeBackground;
    @BindView(R.id.tv_property_name)
    TextView tvPropertyName;
    @BindView(R.id.tv_tower)
    TextView tvTower;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Holds the "from" intent extra; getStringExtra gives null when the caller did not put that
     * key.
     */
    private String from = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IxnotorFunction.setFullScreen(this);
        setContentView(R.layout.activity_add_property_group);
        // Must follow setContentView, because binding looks up required views by id in the
        // inflated layout and throws if one is not there yet.
        ButterKnife.bind(this);

        ixnotorPreference = new IxnotorPreference(this);
        ixnotorFunction = new IxnotorFunction(this);
        progressDialog = new ProgressDialog(this);

        from = getIntent().getStringExtra("from");

        /*
         * Recycler View
         * @param rvAddProperty (list Add Property)
         */
        LinearLayoutManager layoutList = new LinearLayoutManager(this);
        // Shows the list vertically with default add, remove and move animations.
        rvAddProperty.setLayoutManager(layoutList);
        rvAddProperty.setItemAnimator(new DefaultItemAnimator());
    }

    @OnClick(R.id.iv_back)
    void ivBackClick(){
        finish();
    }

    @OnClick(R.id.linear_add_property)
    void linearAddPropertyClick(){
        // Hides the next-button card and shows the background panel. ivCloseClick and
        // btnSubmitClick reverse this, so after any of the three handlers one view is visible and
        // the other gone.
        cardViewBtnNext.setVisibility(View.GONE);
        relativeBackground.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.iv_close)
    void ivCloseClick(){
        cardViewBtnNext.setVisibility(View.VISIBLE);
        relativeBackground.setVisibility(View.GONE);
    }

    @OnClick(R.id.btn_submit)
    void btnSubmitClick(){
        // Does the same as ivCloseClick here: it only restores the two visibilities and sends
        // nothing.
        cardViewBtnNext.setVisibility(View.VISIBLE);
        relativeBackground.setVisibility(View.GONE);
    }

    @OnClick(R.id.tv_property_name)
    void tvPropertyNameClick(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with a null parent because setView places the layout inside the dialog's own
        // container.
        final View dialogView = inflater.inflate(R.layout.dialog_choose_item, null);
        builder.setView(dialogView);

        // Searched in dialogView, not the activity, since the list exists only in the dialog
        // layout.
        RecyclerView rvChooseItem = dialogView.findViewById(R.id.rv_choose_item);
        LinearLayoutManager layoutChoose = new LinearLayoutManager(this);
        rvChooseItem.setLayoutManager(layoutChoose);
        rvChooseItem.setItemAnimator(new DefaultItemAnimator());

        // Each tap builds and shows a new dialog; nothing from an earlier tap is reused.
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.tv_tower)
    void tvTowerClick(){
        // Same dialog setup as the property-name picker, opened from the tower field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_choose_item, null);
        builder.setView(dialogView);

        RecyclerView rvChooseItem = dialogView.findViewById(R.id.rv_choose_item);
        LinearLayoutManager layoutChoose = new LinearLayoutManager(this);
        rvChooseItem.setLayoutManager(layoutChoose);
        rvChooseItem.setItemAnimator(new DefaultItemAnimator());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.tv_floor)
    void tvFloorClick(){
        // Same dialog setup as the property-name picker, opened from the floor field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_choose_item, null);
        builder.setView(dialogView);

        RecyclerView rvChooseItem = dialogView.findViewById(R.id.rv_choose_item);
        LinearLayoutManager layoutChoose = new LinearLayoutManager(this);
        rvChooseItem.setLayoutManager(layoutChoose);
        rvChooseItem.setItemAnimator(new DefaultItemAnimator());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.tv_unit)
    void tvUnitClick(){
        // Same dialog setup as the property-name picker, opened from the unit field.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final LayoutInflater inflater = this.getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.dialog_choose_item, null);
        builder.setView(dialogView);

        RecyclerView rvChooseItem = dialogView.findViewById(R.id.rv_choose_item);
        LinearLayoutManager layoutChoose = new LinearLayoutManager(this);
        rvChooseItem.setLayoutManager(layoutChoose);
        rvChooseItem.setItemAnimator(new DefaultItemAnimator());

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @OnClick(R.id.btn_next)
    void btnNextClick(){
        // The null check must come first, since calling equals on a null token would throw. A null
        // token and an empty token show the same toast.
        if (ixnotorPreference.getToken() != null){
            if (!ixnotorPreference.getToken().equals("")){
                Intent intent = new Intent(AddPropertyGroupActivity.this, MainActivity.class);
                // The extra's value is an empty string, so only the key is set. This activity is
                // not finished, so Back returns here.
                intent.putExtra("startMain", "");
                startActivity(intent);
            }else {
                Toast.makeText(this, "Belum Ada Token Coy", Toast.LENGTH_SHORT).show();
            }
        }else {
            Toast.makeText(this, "Belum Ada Token Coy", Toast.LENGTH_SHORT).show();
        }
    }
}
