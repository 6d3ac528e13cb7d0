/*
 * The id and name of a method, both strings. This is a different class from the one of the same
 * name in the paymentmehod package.
 */
package co.ixnotor.cloud.response.kliknclean.paymentmethod;

import com.google.gson.annotations.SerializedName;

/**
 * One payment method.
 */
public class DataPaymentMethodResponse {

    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
