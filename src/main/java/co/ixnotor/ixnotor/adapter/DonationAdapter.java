package co.ixnotor.ixnotor.adapter;

import android.content.Context;

import co.ixnotor.cloud.response.donation.DataDonationResponse;

import java.util.List;

/**
 * Lists pandemic donation links, as InfoWebsiteAdapter lists the other links.
 */
public class DonationAdapter extends InfoWebsiteAdapter {
    public DonationAdapter(Context context, String formPage, List<DataDonationResponse> dataDonationResponseList) {
        super(context, formPage, dataDonationResponseList);
    }
}
