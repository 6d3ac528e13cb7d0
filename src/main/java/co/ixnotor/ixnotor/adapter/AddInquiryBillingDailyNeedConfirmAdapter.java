package co.ixnotor.ixnotor.adapter;

import android.widget.TextView;

import co.ixnotor.local.AddBillingModel;

import java.util.List;

/**
 * The daily-need basket on the confirmation step (CreateInquiryDailyNeedFragment's display lines),
 * shown and totalled like the other billing lines.
 */
public class AddInquiryBillingDailyNeedConfirmAdapter extends AddInquiryBillingConfirmAdapter {

    public AddInquiryBillingDailyNeedConfirmAdapter(List<AddBillingModel> dailyNeedItemList, TextView tvTotal) {
        super(dailyNeedItemList, tvTotal);
    }
}
