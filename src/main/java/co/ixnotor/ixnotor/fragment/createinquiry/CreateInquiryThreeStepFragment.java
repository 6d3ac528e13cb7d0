package co.ixnotor.ixnotor.fragment.createinquiry;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.base.util.IxnotorFragment;

/**
 * Last step of every create-inquiry flow: says the inquiry was sent (and that it will need
 * paying, when the server says so), then opens the new inquiry or the inquiries list. Arguments:
 * inquiryId, tenantId and needPaid, from the create response.
 */
public class CreateInquiryThreeStepFragment extends IxnotorFragment {

    @BindView(R.id.tv_need_paid)
    TextView tvNeedPaid;
    @BindView(R.id.btn_view_inquiry)
    Button btnViewInquiry;
    @BindView(R.id.btn_inquiry_list)
    Button btnInquiryList;

    private String inquiryId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry_three_step, container, false);
        ButterKnife.bind(this, view);

        inquiryId = getArguments().getString("inquiryId");
        String needPaid = getArguments().getString("needPaid");

        // "1" means the inquiry carries a bill; it is paid from the inquiry's detail.
        if ("1".equals(needPaid)) {
            tvNeedPaid.setVisibility(View.VISIBLE);
        } else {
            tvNeedPaid.setVisibility(View.GONE);
        }

        return view;
    }

    @OnClick(R.id.btn_view_inquiry)
    void btnViewInquiryClick() {
        Intent intent = new Intent(getActivity(), InquiryDetailActivity.class);
        intent.putExtra("inquiryId", inquiryId);
        startActivity(intent);
        getActivity().finish();
    }

    /**
     * Back to the main screen on its inquiries list; the main screen already open is replaced, so
     * it does not stay under the new one.
     */
    @OnClick(R.id.btn_inquiry_list)
    void btnInquiryListClick() {
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("startMain", "inquiryList");
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        getActivity().finish();
    }
}
