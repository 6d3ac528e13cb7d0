/*
 * Gson groups one receipt's data under three keys: detail becomes a single header object, while
 * billing_items and payment_history become lists. Each of the three is null, not empty, when its
 * key is absent from the reply.
 */
package co.ixnotor.cloud.response.receiptdetail;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One receipt: its header, billed items and payments.
 */
public class DataReceiptDetailResponse {
    @SerializedName("detail")
    private DetailResponse detailResponse;
    @SerializedName("billing_items")
    private List<InquiryBillingItemResponse> inquiryBillingItemResponseList;
    @SerializedName("payment_history")
    private List<PaymentHistoryResponse> paymentHistoryResponseList;

    public DetailResponse getDetailResponse() {
        return detailResponse;
    }

    public List<InquiryBillingItemResponse> getInquiryBillingItemResponseList() {
        return inquiryBillingItemResponseList;
    }

    public List<PaymentHistoryResponse> getPaymentHistoryResponseList() {
        return paymentHistoryResponseList;
    }
}
