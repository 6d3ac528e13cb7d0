/*
 * The KliknClean merchant's REST interface, built by IxnotorActivity.getApiKliknClean(url) with
 * Retrofit (Gson) against the merchant apiUrl from the profile. No token: the merchant code and key
 * travel as query or form fields, or inside the request bodies; replies carry code 200 on success.
 */
package co.ixnotor.cloud;

import co.ixnotor.cloud.request.kliknclean.CheckScheduleRequest;
import co.ixnotor.cloud.request.kliknclean.CreateOrderRequest;
import co.ixnotor.cloud.request.kliknclean.OrderPriceRequest;
import co.ixnotor.cloud.response.GeneralKliknCleanResponse;
import co.ixnotor.cloud.response.kliknclean.availablecheckdatetime.AvailableCheckDateTimeResponse;
import co.ixnotor.cloud.response.kliknclean.buildingtype.BuildingTypeResponse;
import co.ixnotor.cloud.response.kliknclean.createorder.CreateOrderResponse;
import co.ixnotor.cloud.response.kliknclean.orderlist.OrderListResponse;
import co.ixnotor.cloud.response.kliknclean.orderprice.OrderPriceResponse;
import co.ixnotor.cloud.response.kliknclean.paymentmethod.PaymentMethodResponse;
import co.ixnotor.cloud.response.kliknclean.promo.PromoResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Each method only builds an unstarted Retrofit Call. Nothing is sent until the caller runs
 * execute or enqueue, and a Call runs once (clone it to retry). Relative paths such as "promos"
 * resolve against the base URL the Retrofit instance was built with, so that URL needs its
 * trailing slash.
 */
public interface ApiKliknClean {

    /**
     * This lookup and the two below send merchant_code and merchant_key as query parameters, so
     * both sit in the request URL. Retrofit leaves a null argument out of the query instead of
     * sending an empty value.
     */
    @GET("promos")
    Call<PromoResponse> promoListApi(@Query("merchant_code") String merchantCode,
                                     @Query("merchant_key") String merchantKey);

    /**
     * Same query-credential pattern as promoListApi; only the path and the reply type differ.
     */
    @GET("building-types")
    Call<BuildingTypeResponse> buildingTypeListApi(@Query("merchant_code") String merchantCode,
                                                   @Query("merchant_key") String merchantKey);

    @GET("payment-methods")
    Call<PaymentMethodResponse> paymentMethodListApi(@Query("merchant_code") String merchantCode,
                                                     @Query("merchant_key") String merchantKey);

    /**
     * Here and in the two POSTs below, no credential parameters appear: whatever the body object
     * holds is written as JSON by the Gson converter.
     */
    @POST("schedules/available")
    Call<AvailableCheckDateTimeResponse> availableCheckDateTimeApi(@Body CheckScheduleRequest checkScheduleRequest);

    /**
     * Same body-only pattern as availableCheckDateTimeApi, with OrderPriceRequest as the body and
     * OrderPriceResponse as the reply.
     */
    @POST("orders/price")
    Call<OrderPriceResponse> orderPriceApi(@Body OrderPriceRequest orderPriceRequest);

    /**
     * POST to the bare "orders" path; orderListApi below uses the same path with GET.
     */
    @POST("orders")
    Call<CreateOrderResponse> createOrderApi(@Body CreateOrderRequest createOrderRequest);

    /** status "active" lists the orders still running, "history" the finished and cancelled ones. */
    @GET("orders")
    Call<OrderListResponse> orderListApi(@Query("merchant_code") String merchantCode,
                                         @Query("merchant_key") String merchantKey,
                                         @Query("phone") String phone,
                                         @Query("status") String status);

    /**
     * FormUrlEncoded turns the three Field values into a form body, while orderId is put into the
     * path and URL-encoded. Retrofit rejects a null orderId when it builds the request, but it
     * skips a null Field.
     */
    @FormUrlEncoded
    @POST("orders/{id}/cancel")
    Call<GeneralKliknCleanResponse> cancelOrderApi(@Field("merchant_code") String merchantCode,
                                                   @Field("merchant_key") String merchantKey,
                                                   @Field("phone") String phone,
                                                   @Path("id") String orderId);
}
