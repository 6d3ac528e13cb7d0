/*
 * Gson serializes the inquiry id and the rating value into the rating call's body.
 */
package co.ixnotor.cloud.request.rating;

import com.google.gson.annotations.SerializedName;

/**
 * The tenant's rating ("1" to "5") of a completed inquiry.
 */
public class RatingRequest {

    /**
     * The Java name inquiryId is sent under the key request_id.
     */
    @SerializedName("request_id")
    private String inquiryId;
    @SerializedName("ratings")
    private String ratings;

    public RatingRequest(String inquiryId, String ratings) {
        this.inquiryId = inquiryId;
        this.ratings = ratings;
    }
}
