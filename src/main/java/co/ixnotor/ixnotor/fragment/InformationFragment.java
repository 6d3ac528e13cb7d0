/*
 * Fills the information screen from cached values. Each row whose cached value is missing is
 * hidden, and IxnotorFunction is asked to fetch that value. onCreateView binds the views, creates
 * the preference and function helpers that initView reads, and adjusts the shared MainActivity
 * title bar before calling initView. Pulling to refresh requests the emergency contacts again and
 * reruns initView against whatever the preference holds at that moment. Row clicks open a property
 * page, a PDF viewer or a contact picker.
 */
package co.ixnotor.ixnotor.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AboutPropertyActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.OpenPdfFileActivity;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.util.IxnotorFragment;

import java.util.Objects;

/**
 * Shows house rules, emergency procedure, emergency contacts and property info, using values
 * cached in IxnotorPreference.
 */
public class InformationFragment extends IxnotorFragment {
  private IxnotorPreference ixnotorPreference;
  private IxnotorFunction ixnotorFunction;
  private ProgressDialog progressDialog;
  /**
   * Holds the number chosen in the contact dialog after formatting. The Call button reads this
   * field when pressed, so it dials the most recent selection.
   */
  private String phoneEmergency;

  @BindView(R.id.relative_house_rules)
  RelativeLayout relativeHouseRules;
  @BindView(R.id.relative_emergency_procedure)
  RelativeLayout relativeEmergencyProcedure;
  @BindView(R.id.relative_emergency_contact)
  RelativeLayout relativeEmergencyContact;
  @BindView(R.id.swipe_layout_information)
  SwipeRefreshLayout swipeRefreshLayout;
  @BindView(R.id.relative_about_property)
  RelativeLayout relativeAboutProperty;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_information, container, false);
    // Recolors the activity's status bar white each time this fragment's view is created.
    getActivity().getWindow().setStatusBarColor(getResources().getColor(R.color.colorWhite));
    // Binding must come before initView, which sets the visibility of the bound rows.
    ButterKnife.bind(this,view);
    ixnotorPreference = new IxnotorPreference(getActivity());
    ixnotorFunction = new IxnotorFunction(getActivity());
    progressDialog = new ProgressDialog(getActivity());
    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setVisibility(View.VISIBLE);
    ((MainActivity) Objects.requireNonNull(getActivity())).tvTitle.setText(getString(R.string.tv_menu_information));
    ((MainActivity) Objects.requireNonNull(getActivity())).ivAddInquiry.setVisibility(View.GONE);
    ((MainActivity) Objects.requireNonNull(getActivity())).relativeHelpdesk.setVisibility(View.GONE);
    ((MainActivity) Objects.requireNonNull(getActivity())).relativeVisitor.setVisibility(View.GONE);
    // initView runs only after both helpers exist, because it reads and fetches through them.
    initView();
    swipeRefreshLayout.setOnRefreshListener(() -> {
      ixnotorFunction.getEmergencyContact("Information");
      // setRefreshing(false) runs straight after the request call, so the spinner does not wait
      // for any result to be stored before initView reads the cache again.
      swipeRefreshLayout.setRefreshing(false);
      initView();
    });
    return view;
  }

  private void initView(){
    // The contact row is shown only when a cached contact object exists with at least one entry. A
    // null object or an empty list both hide the row and request the contacts again.
    if (ixnotorPreference.getEmergencyContact() == null){
      ixnotorFunction.getEmergencyContact("Information");
      relativeEmergencyContact.setVisibility(View.GONE);
    } else {
      relativeEmergencyContact.setVisibility(View.VISIBLE);
      if (ixnotorPreference.getEmergencyContact().getEmergencyContactLists().isEmpty()){
        ixnotorFunction.getEmergencyContact("Information");
        relativeEmergencyContact.setVisibility(View.GONE);
      }
    }

    // House rules and the emergency procedure follow the same pattern. When a value is absent from
    // the cache, it is fetched with the saved token and its own key.
    if (ixnotorPreference.getHouseRules() == null){
      relativeHouseRules.setVisibility(View.GONE);
      ixnotorFunction.getApartmentApi(ixnotorPreference.getToken(), "house-rules");
    } else {
      relativeHouseRules.setVisibility(View.VISIBLE);
    }

    if (ixnotorPreference.getEmergencyProcedure() == null){
      relativeEmergencyProcedure.setVisibility(View.GONE);
      ixnotorFunction.getApartmentApi(ixnotorPreference.getToken(), "emergency-procedure");
    } else {
      relativeEmergencyProcedure.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.relative_about_property)
  void relativeAboutPropertyClick(){
    Intent intent = new Intent(getActivity(), AboutPropertyActivity.class);
    intent.putExtra("MyProperty", "NO_SAAS");
    startActivity(intent);
  }

  /**
   * Reachable only while the row is visible, which initView allows only when getHouseRules() is
   * non-null. The PDF URL is host_app followed by the cached file path.
   */
  @OnClick(R.id.relative_house_rules)
  void relativeHouseRulesClick(){
    Intent intent = new Intent(getActivity(), OpenPdfFileActivity.class);
    intent.putExtra("openPdfTitle","houseRule");
    intent.putExtra("fileHouseRule",getString(R.string.host_app)+ixnotorPreference.getHouseRules().getFile());
    startActivity(intent);
  }

  @OnClick(R.id.relative_emergency_procedure)
  void relativeEmergencyProcedureClick(){
    Intent intent = new Intent(getActivity(), OpenPdfFileActivity.class);
    intent.putExtra("openPdfTitle","emergencyProcedure");
    intent.putExtra("fileEmergencyProcedure",getString(R.string.host_app)+ixnotorPreference.getEmergencyProcedure().getFile());
    startActivity(intent);
  }

  @OnClick(R.id.relative_emergency_contact)
  void relativeEmergencyContactClick(){
    ArrayAdapter<String>name = new ArrayAdapter<>(getActivity(),
        android.R.layout.select_dialog_item);
    ArrayAdapter<String>phone = new ArrayAdapter<>(getActivity(),
        android.R.layout.select_dialog_item);
    // Both adapters are filled in the same order, so index i refers to the same contact's name and
    // phone.
    for (int i = 0; i < ixnotorPreference.getEmergencyContact().getEmergencyContactLists().size(); i++) {
      name.add(ixnotorPreference.getEmergencyContact().getEmergencyContactLists().get(i).getName());
      phone.add(ixnotorPreference.getEmergencyContact().getEmergencyContactLists().get(i).getPhone());
    }
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setAdapter(name, ((dialogInterface, position) -> {
      AlertDialog.Builder builderCall = new AlertDialog.Builder(getActivity());
      // The tapped position in the name list picks the phone at the same index in the parallel
      // phone adapter.
      phoneEmergency = phone.getItem(position);
      // A "+" is added when the number starts with neither "+" nor "0" and has at least 4
      // characters. For example, "6281234" becomes "+6281234" and "0812" stays as it is. An empty
      // phone string stays as it is.
      String phoneFormat = phoneEmergency.isEmpty() ? "" : String.valueOf(phoneEmergency.charAt(0));
      if (!phoneFormat.contains("+") &&
          !phoneFormat.contains("0") &&
          phoneEmergency.length() >= 4){
        phoneEmergency = "+" + phoneEmergency;
      }
      builderCall.setMessage(phoneEmergency).setNegativeButton(getString(R.string.btn_cancel),(dialog, id) -> {})
          .setPositiveButton(getString(R.string.btn_call),(dialog, id) -> {
            // ACTION_DIAL opens the dialer with the number filled in, and the user still has to
            // place the call.
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:"+phoneEmergency));
            startActivity(callIntent);
          });
      AlertDialog alertDialog = builderCall.create();
      alertDialog.show();
    }));
    builder.show();
  }
}
