package co.ixnotor.cloud.response.inquirydetail;

import com.google.gson.annotations.SerializedName;

/**
 * The access-card part of an inquiry: the number of new cards, or the number of an existing
 * card.
 */
public class DataSecurityAccessResponse {

    @SerializedName("number_of_cards")
    private String numberOfCards;
    @SerializedName("card_number")
    private String cardNumber;

    public String getNumberOfCards() {
        return numberOfCards;
    }

    public String getCardNumber() {
        return cardNumber;
    }
}
