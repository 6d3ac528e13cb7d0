/*
 * Decides which actions of an inquiry the logged-in resident sees, from the profile and the
 * inquiry's state, and shows or hides the views it is given:
 * - chat: with a profile and an inquiry id;
 * - reschedule: while the inquiry is new, received or in progress; cancel: while new or received;
 * - billing: approve/reject while the first billing is neither approved nor rejected, pay once it
 *   is approved and a line is still unpaid;
 * - work: approve/reject while in progress once the work summary is written;
 * - rating: the stars of a rated inquiry, or the "no rating" text.
 * The action row is shown only when one of its actions is.
 */
package co.ixnotor.base.function;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import co.ixnotor.cloud.response.inquirydetail.DataInquiryDetailResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.ixnotor.R;

public class IxnotorPermission {
    private final DataProfileResponse dataProfileResponse;

    public IxnotorPermission(Context context, DataProfileResponse dataProfileResponse) {
        this.dataProfileResponse = dataProfileResponse;
    }

    public void getTenantChatPermission(ImageView ivChat, String inquiryId) {
        boolean canChat = dataProfileResponse != null && inquiryId != null && !inquiryId.equals("");
        ivChat.setVisibility(canChat ? View.VISIBLE : View.GONE);
    }

    public void requestReschedulePermission(DataInquiryDetailResponse data, LinearLayout linearRequestReschedule, View separator, LinearLayout linearAction, Button btnCancel) {
        String status = data.getStatus();
        boolean canReschedule = status.equals("new") || status.equals("received") || status.equals("in-progress");
        boolean canCancel = status.equals("new") || status.equals("received");

        linearRequestReschedule.setVisibility(canReschedule ? View.VISIBLE : View.GONE);
        separator.setVisibility(canReschedule ? View.VISIBLE : View.GONE);
        btnCancel.setVisibility(canCancel ? View.VISIBLE : View.GONE);
        linearAction.setVisibility(canCancel ? View.VISIBLE : View.GONE);
    }

    public void approveBillingOrApproveWorkOrRejectWorkPermission(DataInquiryDetailResponse data, LinearLayout linearAction,
                                                                  Button btnApproveWork, Button btnRejectWork,
                                                                  Button btnApproveBilling, Button btnRejectBilling,
                                                                  Button btnPay, Button btnCancel) {
        String status = data.getStatus();
        boolean open = status.equals("new") || status.equals("received") || status.equals("in-progress");

        boolean canAnswerBilling = false;
        boolean canPay = false;
        if (open && data.getBillingsList() != null && !data.getBillingsList().isEmpty()) {
            String billingStatus = data.getBillingsList().get(0).getStatus();
            if ("billing-approved".equals(billingStatus)) {
                for (int i = 0; i < data.getBillingsList().get(0).getBillingDetailList().size(); i++) {
                    if ("0".equals(data.getBillingsList().get(0).getBillingDetailList().get(i).getHasPaid())) {
                        canPay = true;
                    }
                }
            } else if (!"billing-rejected".equals(billingStatus)) {
                canAnswerBilling = true;
            }
        }

        boolean canAnswerWork = status.equals("in-progress")
                && data.getWorkSummary() != null && !data.getWorkSummary().equals("");

        btnApproveBilling.setVisibility(canAnswerBilling ? View.VISIBLE : View.GONE);
        btnRejectBilling.setVisibility(canAnswerBilling ? View.VISIBLE : View.GONE);
        btnPay.setVisibility(canPay ? View.VISIBLE : View.GONE);
        btnApproveWork.setVisibility(canAnswerWork ? View.VISIBLE : View.GONE);
        btnRejectWork.setVisibility(canAnswerWork ? View.VISIBLE : View.GONE);

        boolean anyAction = canAnswerBilling || canPay || canAnswerWork || btnCancel.getVisibility() == View.VISIBLE;
        linearAction.setVisibility(anyAction ? View.VISIBLE : View.GONE);
    }

    public void getRatingPermission(DataInquiryDetailResponse data, LinearLayout linearRatings, TextView tvNoRating, TextView tvRating,
                                    ImageView ivStar1, ImageView ivStar2, ImageView ivStar3, ImageView ivStar4, ImageView ivStar5) {
        linearRatings.setVisibility(View.VISIBLE);
        int rating = 0;
        try {
            rating = Integer.parseInt(data.getRatings());
        } catch (Exception e) {
            // no rating given
        }

        ImageView[] stars = {ivStar1, ivStar2, ivStar3, ivStar4, ivStar5};
        if (rating <= 0) {
            tvNoRating.setVisibility(View.VISIBLE);
            tvRating.setVisibility(View.GONE);
            for (ImageView star : stars) {
                star.setVisibility(View.GONE);
            }
        } else {
            tvNoRating.setVisibility(View.GONE);
            tvRating.setVisibility(View.VISIBLE);
            for (int i = 0; i < stars.length; i++) {
                stars[i].setVisibility(View.VISIBLE);
                stars[i].setImageResource(i < rating ? R.drawable.ic_star_active : R.drawable.ic_star_inactive);
            }
        }
    }
}
