/*
 * Shows the form for a renovation inquiry, lets the user pick a service type from an overlay list,
 * checks the required fields in order and posts the inquiry to the server. onCreateView reads the
 * category id and name from the fragment arguments and loads the stored profile.
 * tvServiceTypeClick fills the overlay list from stored inquiry data filtered by that category id.
 * disableUi and enableUi switch the overlay and the scroll view together, so the overlay stays
 * open from a service-type tap until a service is chosen or the background is tapped. The chosen
 * service id, kept as the tag of tvServiceType, decides which contractor fields are shown, checked
 * and sent. On success the host activity moves on to CreateInquiryThreeStepFragment with the ids
 * the server returned.
 */
package co.ixnotor.ixnotor.fragment.createinquiry;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.CreateInquiryActivity;
import co.ixnotor.ixnotor.adapter.AddInquiryRenovationAdapter;
import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.function.IxnotorFunction;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.base.util.IxnotorFragment;
import co.ixnotor.cloud.request.createinquiry.renovation.CreateInquiryRenovationRequest;
import co.ixnotor.cloud.response.addinquirystepone.DataAddInquiryResponse;
import co.ixnotor.cloud.response.addinquirystepone.InquiryDetailAddInquiryResponse;
import co.ixnotor.cloud.response.createinquiry.CreateInquiryResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateInquiryRenovationFragment extends IxnotorFragment {
  /**
   * Created in onCreateView. Every click handler reads it, so no handler can work before the view
   * has been created.
   */
  private IxnotorPreference ixnotorPreference;

  /**
   * A profile snapshot read once. At submit it supplies the requester's name and phone, and the
   * tenant id when preferences have none.
   */
  private DataProfileResponse dataProfileResponse;

  private IxnotorFunction ixnotorFunction;

  @BindView(R.id.tv_category)
  TextView tvCategory;
  @BindView(R.id.tv_service_type)
  TextView tvServiceType;
  @BindView(R.id.layout_person_in_charge) TextInputLayout layoutPersonInCharge;
  @BindView(R.id.layout_person_in_charge_id_number) TextInputLayout layoutPersonInChargeIdNumber;
  @BindView(R.id.layout_person_in_charge_phone_number) TextInputLayout layoutPersonInChargePhoneNumber;
  @BindView(R.id.et_person_in_charge)
  TextInputEditText etPersonInCharge;
  @BindView(R.id.et_person_in_charge_id_number)
  TextInputEditText etPersonInChargeIdNumber;
  @BindView(R.id.et_person_in_charge_phone_number)
  TextInputEditText etPersonInChargePhoneNumber;
  @BindView(R.id.et_date_start)
  TextInputEditText etDateStart;
  @BindView(R.id.et_date_finish)
  TextInputEditText etDateFinish;
  @BindView(R.id.layout_contractor_name)
  TextInputLayout layoutContractorName;
  @BindView(R.id.et_contractor_name)
  TextInputEditText etContractorName;
  @BindView(R.id.layout_contractor_phone)
  TextInputLayout layoutContractorPhone;
  @BindView(R.id.et_contractor_phone)
  TextInputEditText etContractorPhone;
  @BindView(R.id.layout_subcon_name)
  TextInputLayout layoutSubConName;
  @BindView(R.id.et_subcon_name)
  TextInputEditText etSubConName;
  @BindView(R.id.layout_subcon_phone)
  TextInputLayout layoutSubConPhone;
  @BindView(R.id.et_subcon_phone)
  TextInputEditText etSubConPhone;
  @BindView(R.id.et_notes)
  TextInputEditText etNotes;
  @BindView(R.id.btn_submit_inquiry)
  Button btnSubmitInquiry;

  @BindView(R.id.rv_service_type)
  RecyclerView rvServiceType;

  @BindView(R.id.relative_background)
  RelativeLayout relativeBackground;
  @BindView(R.id.nested_scroll)
  NestedScrollView nestedScrollView;

  /**
   * The category id from the arguments. It filters the service types and is sent as the first
   * request field. It starts empty but is overwritten with whatever the arguments hold, which may
   * be null.
   */
  private String inquiryType = "";

  /**
   * The list handed to the adapter. Each service-type tap clears and refills it.
   */
  private List<InquiryDetailAddInquiryResponse> inquiryDetailAddInquiry = new ArrayList<>();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.fragment_create_inquiry_renovation, container, false);
    ButterKnife.bind(this, view);

    ixnotorPreference = new IxnotorPreference(getActivity());
    ixnotorFunction = new IxnotorFunction(getActivity());

    // Read once here, so later profile changes are not seen by this fragment.
    dataProfileResponse = ixnotorPreference.getDataProfile();

    inquiryType = getArguments().getString("inquiryType");
    String inquiryTypeName = getArguments().getString("inquiryTypeName");

    // Both the id and the display name must be non-empty before the category is shown. If either
    // is missing, both the tag and the text fall back to "-".
    if (inquiryType == null || inquiryType.equals("") || inquiryTypeName == null || inquiryTypeName.equals(""))
    {
      tvCategory.setTag("-");
      tvCategory.setText("-");
    }
    else
    {
      tvCategory.setTag(inquiryType);
      tvCategory.setText(inquiryTypeName);
    }

    return view;
  }

  @OnClick(R.id.tv_service_type)
  void tvServiceTypeClick()
  {
    // The overlay is shown before the list is built, so scrolling is already disabled while the
    // user chooses.
    disableUi();
    // Clearing first keeps repeated taps from appending the same services again.
    inquiryDetailAddInquiry.clear();

    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
    rvServiceType.setLayoutManager(linearLayoutManager);

    // Every stored entry whose id equals inquiryType adds its services. If none matches, the
    // adapter gets an empty list.
    for (DataAddInquiryResponse dataAddInquiryResponse : ixnotorPreference.getAddInquiry().getDataAddInquiryResponseList())
    {
      if (dataAddInquiryResponse.getId().equals(inquiryType))
        inquiryDetailAddInquiry.addAll(dataAddInquiryResponse.getInquiryDetailAddInquiryResponseList());
    }

    // Runs when a service is picked. It stores the name as text and the id as tag, because
    // validation checks the text and the request uses the tag. Then it closes the overlay.
    final AddInquiryRenovationAdapter addInquiryRenovationAdapter = new AddInquiryRenovationAdapter(inquiryDetailAddInquiry, response -> {
      tvServiceType.setText(response.getServiceName());
      tvServiceType.setTag(response.getServiceId());

      // Contractor and sub-contractor fields only apply to service "48"
      if (response.getServiceId().equals("48"))
      {
        layoutContractorName.setVisibility(View.VISIBLE);
        layoutContractorPhone.setVisibility(View.VISIBLE);
        layoutSubConName.setVisibility(View.VISIBLE);
        layoutSubConPhone.setVisibility(View.VISIBLE);
      }
      else
      {
        // GONE also removes the hidden fields from the layout. Text typed into them earlier stays,
        // but it is not sent, because the request build checks the tag again.
        layoutContractorName.setVisibility(View.GONE);
        layoutContractorPhone.setVisibility(View.GONE);
        layoutSubConName.setVisibility(View.GONE);
        layoutSubConPhone.setVisibility(View.GONE);
      }

      enableUi();
    });
    // A new adapter is attached on every tap, and notifyDataSetChanged then asks that list to
    // redraw.
    rvServiceType.setAdapter(addInquiryRenovationAdapter);
    addInquiryRenovationAdapter.notifyDataSetChanged();
  }

  @OnClick(R.id.relative_background)
  void relativeBackgroundClick()
  {
    // Tapping outside the list closes the overlay and keeps the current choice unchanged.
    enableUi();
  }

  @OnClick(R.id.et_date_start)
  void etDateStartClick()
  {
    // The picker is given the field itself. At submit that field's text is passed through
    // changeDefaultFormatDate.
    ixnotorFunction.showDatePicker(etDateStart);
  }

  @OnClick(R.id.et_date_finish)
  void etDateFinishClick()
  {
    ixnotorFunction.showDatePicker(etDateFinish);
  }

  /**
   * Closes the overlay and re-enables scrolling. It is the exact reverse of disableUi, and the two
   * must stay paired.
   */
  private void enableUi()
  {
    relativeBackground.setEnabled(false);
    relativeBackground.setVisibility(View.GONE);

    nestedScrollView.setEnabled(true);
  }

  private void disableUi()
  {
    relativeBackground.setEnabled(true);
    relativeBackground.setVisibility(View.VISIBLE);

    nestedScrollView.setEnabled(false);
  }

  @OnClick(R.id.btn_submit_inquiry)
  void btnSubmitInquiryClick()
  {
    // The checks run in order and stop at the first empty field, so one tap shows at most one
    // error. For example, with both dates empty only etDateStart is marked. The contractor checks
    // apply only when the tag is "48". Because the text check comes first, getTag() is reached
    // only after a service has been chosen, since the picker callback sets the text and the tag
    // together.
    if (tvServiceType.getText().toString().equals(""))
      tvServiceType.setError(getString(R.string.tv_error_please_choose_service_type));
    else if (etPersonInCharge.getText().toString().equals(""))
      etPersonInCharge.setError(getString(R.string.tv_error_please_fill_content));
    else if (etPersonInChargeIdNumber.getText().toString().equals(""))
      etPersonInChargeIdNumber.setError(getString(R.string.tv_error_please_fill_content));
    else if (etPersonInChargePhoneNumber.getText().toString().equals(""))
      etPersonInChargePhoneNumber.setError(getString(R.string.tv_error_please_fill_content));
    else if (etDateStart.getText().toString().equals(""))
      etDateStart.setError(getString(R.string.tv_error_please_fill_content));
    else if (etDateFinish.getText().toString().equals(""))
      etDateFinish.setError(getString(R.string.tv_error_please_fill_content));
    else if (tvServiceType.getTag().toString().equals("48") && etContractorName.getText().toString().equals(""))
      etContractorName.setError(getString(R.string.tv_error_please_fill_content));
    else if (tvServiceType.getTag().toString().equals("48") && etContractorPhone.getText().toString().equals(""))
      etContractorPhone.setError(getString(R.string.tv_error_please_fill_content));
    else if (tvServiceType.getTag().toString().equals("48") && etSubConName.getText().toString().equals(""))
      etSubConName.setError(getString(R.string.tv_error_please_fill_content));
    else if (tvServiceType.getTag().toString().equals("48") && etSubConPhone.getText().toString().equals(""))
      etSubConPhone.setError(getString(R.string.tv_error_please_fill_content));
    else
    {
      // A non-cancelable dialog blocks further input until the call returns. Both callbacks
      // dismiss it first.
      ProgressDialog progressDialog = new ProgressDialog(getActivity());
      progressDialog.setCancelable(false);
      progressDialog.setMessage(getString(R.string.tv_please_wait));
      progressDialog.show();

      // The tenant id from preferences is used when it is non-empty. Otherwise the profile's
      // tenant id is sent.
      String tenantId = ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("") ? ixnotorPreference.getTenantId() : dataProfileResponse.getTenantId();

      CreateInquiryRenovationRequest createInquiryRenovationRequest;
      // The two builds differ only in the contractor and sub-contractor values, which stay blank
      // unless the service is "48". The service name is sent lower-cased with spaces turned into
      // underscores, so "Wall Repair" becomes "wall_repair". The last two arguments are always
      // empty.
      if (tvServiceType.getTag().toString().equals("48"))
        createInquiryRenovationRequest = new CreateInquiryRenovationRequest(
            inquiryType,
            tvServiceType.getTag().toString(),
            tenantId,
            etNotes.getText().toString(),
            "mobile",
            dataProfileResponse.getFullName(),
            dataProfileResponse.getPhone(),
            etContractorName.getText().toString(),
            etContractorPhone.getText().toString(),
            etPersonInCharge.getText().toString(),
            etPersonInChargeIdNumber.getText().toString(),
            etPersonInChargePhoneNumber.getText().toString(),
            etSubConName.getText().toString(),
            etSubConPhone.getText().toString(),
            IxnotorFunction.changeDefaultFormatDate(etDateStart.getText().toString()),
            IxnotorFunction.changeDefaultFormatDate(etDateFinish.getText().toString()),
            tvServiceType.getText().toString().toLowerCase().replace(" ", "_"),
            "",
            ""
        );
      else
        createInquiryRenovationRequest = new CreateInquiryRenovationRequest(
            inquiryType,
            tvServiceType.getTag().toString(),
            tenantId,
            etNotes.getText().toString(),
            "mobile",
            dataProfileResponse.getFullName(),
            dataProfileResponse.getPhone(),
            "",
            "",
            etPersonInCharge.getText().toString(),
            etPersonInChargeIdNumber.getText().toString(),
            etPersonInChargePhoneNumber.getText().toString(),
            "",
            "",
            IxnotorFunction.changeDefaultFormatDate(etDateStart.getText().toString()),
            IxnotorFunction.changeDefaultFormatDate(etDateFinish.getText().toString()),
            tvServiceType.getText().toString().toLowerCase().replace(" ", "_"),
            "",
            ""
        );

      // The stored token is sent as a Bearer authorization value. Retrofit's enqueue runs the call
      // in the background and delivers the callbacks on Android's main thread.
      IxnotorApp.getApiIxnotor().createInquiryRenovationApi(
          "Bearer " + ixnotorPreference.getToken(),
          "application/json",
          createInquiryRenovationRequest
      ).enqueue(new Callback<CreateInquiryResponse>() {
        @Override
        public void onResponse(Call<CreateInquiryResponse> call, Response<CreateInquiryResponse> response)
        {
          progressDialog.dismiss();

          try
          {
            // Both HTTP success and the body's own success flag are required. A successful reply
            // whose flag is false shows the server's message, while a failed HTTP status goes to
            // errorFailed with its code.
            if (response.isSuccessful())
            {
              if (response.body().isSuccess())
              {
                // The next step receives the request id, tenant id and payment flag from the
                // response data. The cast below requires the host activity to be a
                // CreateInquiryActivity.
                CreateInquiryThreeStepFragment createInquiryThreeStepFragment = new CreateInquiryThreeStepFragment();

                Bundle bundle = new Bundle();
                bundle.putString("inquiryId", response.body().getDataCreateInquiryResponse().getRequestId());
                bundle.putString("tenantId", response.body().getDataCreateInquiryResponse().getTenantId());
                bundle.putString("needPaid", response.body().getDataCreateInquiryResponse().getNeedPaid());
                createInquiryThreeStepFragment.setArguments(bundle);

                ((CreateInquiryActivity) getActivity()).replaceFragment(createInquiryThreeStepFragment);
              }
              else
                ixnotorFunction.showMessage(
                    getActivity(),
                    getString(R.string.title_error_create_inquiry),
                    response.body().getMessage()
                );
            }
            else
              ixnotorFunction.errorFailed(
                  getString(R.string.title_error_create_inquiry),
                  response.code()
              );
          }
          catch (Exception e)
          {
            // Any exception while handling the reply is only logged, so the user sees no message
            // in that case.
            IxnotorLog.printStackTrace(e);
          }
        }

        @Override
        public void onFailure(Call<CreateInquiryResponse> call, Throwable t)
        {
          // Network and conversion failures end here. Since no server message is available, a
          // fixed string is shown instead.
          progressDialog.dismiss();

          IxnotorLog.printStackTrace(t);
          if (!isAdded())
            return;
          ixnotorFunction.showMessage(
              getActivity(),
              getString(R.string.title_error_create_inquiry),
              getString(R.string.null_server)
          );
        }
      });
    }
  }
}
