/*
 * The backend's REST interface, built by IxnotorApp with Retrofit (Gson) against the base URL
 * setting. The first two arguments of most calls are the "Bearer <token>" Authorization header and
 * the Accept header; request bodies are JSON from the request classes, photos multipart parts.
 */
package co.ixnotor.cloud;

import co.ixnotor.cloud.request.createinquiry.accescard.CreateInquiryAccessCardRequest;
import co.ixnotor.cloud.request.createinquiry.dailyneed.CreateInquiryDailyNeedRequest;
import co.ixnotor.cloud.request.createinquiry.emergencyaccess.CreateInquiryEmergencyAccessRequest;
import co.ixnotor.cloud.request.createinquiry.facilitybooking.CreateInquiryFacilityBookingRequest;
import co.ixnotor.cloud.request.createinquiry.loadingunloading.CreateInquiryLoadingUnloadingRequest;
import co.ixnotor.cloud.request.createinquiry.moveout.CreateInquiryMoveOutRequest;
import co.ixnotor.cloud.request.createinquiry.renovation.CreateInquiryRenovationRequest;
import co.ixnotor.cloud.request.createinquiry.vacationleave.CreateInquiryVacationLeaveRequest;
import co.ixnotor.cloud.request.createinquiry.vehicleregistration.CreateInquiryVehicleRegistrationRequest;
import co.ixnotor.cloud.response.addinquirydetailtype.AddInquiryDetailTypeResponse;
import co.ixnotor.cloud.response.addinquirystepone.AddInquiryResponse;
import co.ixnotor.cloud.response.createinquiry.CreateInquiryResponse;
import co.ixnotor.cloud.response.facilitylist.FacilityListResponse;
import co.ixnotor.cloud.response.facilitylistbooked.FacilityListBookedResponse;
import co.ixnotor.cloud.response.pricehousekeeping.PriceHouseKeepingResponse;
import co.ixnotor.cloud.response.vehiclebytenant.VehicleByTenantResponse;
import co.ixnotor.cloud.response.vehicletype.VehicleTypeResponse;
import co.ixnotor.cloud.response.webviewmerchant.WebViewAdsMerchantResponse;
import co.ixnotor.cloud.request.login.LoginOtpRequest;
import co.ixnotor.cloud.request.login.LoginRequest;
import co.ixnotor.cloud.request.resendotp.ResendOtpRequest;
import co.ixnotor.cloud.response.login.LoginResponse;
import co.ixnotor.cloud.response.GeneralResponse;
import co.ixnotor.cloud.request.changelanguage.ChangeLanguageRequest;
import co.ixnotor.cloud.request.changepassword.ChangePasswordRequest;
import co.ixnotor.cloud.request.createaccount.CreateAccountRequest;
import co.ixnotor.cloud.request.forgotpassword.ForgotPasswordRequest;
import co.ixnotor.cloud.response.aboutapartment.AboutApartmentResponse;
import co.ixnotor.cloud.response.aboutproperty.AboutPropertyResponse;
import co.ixnotor.cloud.response.announcement.AnnouncementResponse;
import co.ixnotor.cloud.response.countinquiry.CountInquiryResponse;
import co.ixnotor.cloud.response.emergencycontact.EmergencyContactResponse;
import co.ixnotor.cloud.response.floor.FloorResponse;
import co.ixnotor.cloud.response.language.LanguageResponse;
import co.ixnotor.cloud.response.logout.LogoutResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;
import co.ixnotor.cloud.response.tower.TowerResponse;
import co.ixnotor.cloud.response.unit.UnitResponse;
import co.ixnotor.cloud.response.update.UpdateResponse;
import co.ixnotor.cloud.request.generateva.GenerateVaRequest;
import co.ixnotor.cloud.request.payxendit.PayXenditRequest;
import co.ixnotor.cloud.response.generateva.GenerateVaResponse;
import co.ixnotor.cloud.response.historyvisitor.HistoryVisitorResponse;
import co.ixnotor.cloud.response.invoiceawaitingdetail.InvoiceAwaitingDetailResponse;
import co.ixnotor.cloud.response.invoicedetail.BillingInvoiceDetailResponse;
import co.ixnotor.cloud.response.invoicelist.BillingInvoiceResponse;
import co.ixnotor.cloud.response.paymenthistory.PaymentHistoryResponse;
import co.ixnotor.cloud.response.paymentmehod.PaymentMethodResponse;
import co.ixnotor.cloud.response.paymentmethodxendit.PaymentMethodXenditResponse;
import co.ixnotor.cloud.response.payxendit.PayXenditResponse;
import co.ixnotor.cloud.response.receiptdetail.ReceiptDetailResponse;
import co.ixnotor.cloud.response.receiptlist.ReceiptListResponse;
import co.ixnotor.cloud.response.visitor.VisitorResponse;
import co.ixnotor.cloud.response.visitordetail.VisitorDetailResponse;
import co.ixnotor.cloud.response.adsdetail.AdsDetailResponse;
import co.ixnotor.cloud.response.announcementdetail.AnnouncementDetailResponse;
import co.ixnotor.cloud.response.article.ArticleResponse;
import co.ixnotor.cloud.response.articledetail.ArticleDetailResponse;
import co.ixnotor.cloud.response.contact.ContactResponse;
import co.ixnotor.cloud.response.donation.DonationResponse;
import co.ixnotor.cloud.response.feedcomment.FeedCommentResponse;
import co.ixnotor.cloud.response.feeddetail.FeedDetailResponse;
import co.ixnotor.cloud.response.feedlist.ListFeedsResponse;
import co.ixnotor.cloud.response.feedreportcategory.FeedReportCategoryResponse;
import co.ixnotor.cloud.response.hospital.HospitalResponse;
import co.ixnotor.cloud.response.infowebsite.InfoWebsiteResponse;
import co.ixnotor.cloud.response.webviewadsdashboard.WebViewAdsDashboardResponse;
import co.ixnotor.cloud.response.kliknclean.orderdetail.OrderDetailResponse;
import co.ixnotor.cloud.response.kliknclean.packetprice.PacketPriceResponse;
import co.ixnotor.cloud.response.kliknclean.servicetype.ServiceTypeResponse;
import co.ixnotor.cloud.request.approvebilling.ApproveBillingRequest;
import co.ixnotor.cloud.request.approvework.ApproveWorkRequest;
import co.ixnotor.cloud.request.cancelinquiry.CancelInquiryRequest;
import co.ixnotor.cloud.request.generateinvoice.GenerateInvoiceRequest;
import co.ixnotor.cloud.request.rating.RatingRequest;
import co.ixnotor.cloud.request.rejectbilling.RejectBillingRequest;
import co.ixnotor.cloud.request.rejectwork.RejectWorkRequest;
import co.ixnotor.cloud.request.rescheduleinquiry.RescheduleInquiryRequest;
import co.ixnotor.cloud.request.writeresponsehelpdesk.WriteResponseHelpdeskRequest;
import co.ixnotor.cloud.response.addhelpdeskstepone.AddHelpdeskResponse;
import co.ixnotor.cloud.response.chat.ChatResponse;
import co.ixnotor.cloud.response.createhelpdesk.CreateHelpdeskResponse;
import co.ixnotor.cloud.response.generateinvoice.GenerateInvoiceResponse;
import co.ixnotor.cloud.response.helpdesklist.HelpdeskListResponse;
import co.ixnotor.cloud.response.helpdeskresponse.HelpdeskResponse;
import co.ixnotor.cloud.response.indicatorchat.IndicatorChatResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.inquirylist.InquiryListResponse;


import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Declares every backend request the app makes as an annotated method, and Retrofit generates the
 * implementation at runtime. No method sends anything by itself: each returns a Call that the
 * caller must enqueue or execute, and a Call can run only once, so a retry needs clone(). Paths
 * have no leading slash, so Retrofit appends them to the path of the base URL, which must end in a
 * slash. The first eight methods send no headers at all. Every method from logoutApi on takes the
 * Authorization header as its first argument. Several lookups chain: ids read from one response
 * become the path or query values of the next call, as with towers, floors and units.
 */
public interface ApiIxnotor {
    // ---- Account, profile, home, settings, information, announcements, updates ----
    @POST("api/auth/login")
    Call<LoginResponse> loginApi(@Body LoginRequest loginRequest);

    /**
     * Posts the one-time-code login body and, like loginApi, returns LoginResponse, so one parsing
     * path can handle both login steps; it sends no Authorization header.
     */
    @POST("api/auth/login-otp")
    Call<LoginResponse> loginOtpApi(@Body LoginOtpRequest loginOtpRequest);

    /**
     * The reply is only the shared GeneralResponse envelope, unlike the two login calls, so
     * nothing beyond the common fields comes back from a resend.
     */
    @POST("api/auth/resend-otp")
    Call<GeneralResponse> resendOtpApi(@Body ResendOtpRequest resendOtpRequest);

    /**
     * Starts the tower, floor and unit lookup chain and needs no headers; the tower ids it returns
     * become the towerId path segment of floorApi.
     */
    @GET("api/towers")
    Call<TowerResponse> towerApi();

    /**
     * Retrofit URL-encodes towerId into the path and throws IllegalArgumentException for a null
     * value, so a tower must be chosen first; towerId "3" requests api/towers/3/floors.
     */
    @GET("api/towers/{towerId}/floors")
    Call<FloorResponse> floorApi(@Path("towerId") String towerId);

    /**
     * Both path values are filled in order and neither may be null; towerId "3" with floorId "12"
     * requests api/towers/3/floors/12/units, so the floor id has to come from that tower's floor
     * list.
     */
    @GET("api/towers/{towerId}/floors/{floorId}/units")
    Call<UnitResponse> unitApi(@Path("towerId") String towerId, @Path("floorId") String floorId);

    /**
     * Posts to request-access with no headers and is answered by the shared GeneralResponse, not
     * LoginResponse, so this call does not return a login result.
     */
    @POST("api/auth/request-access")
    Call<GeneralResponse> createAccountApi(@Body CreateAccountRequest createAccountRequest);

    /**
     * Last of the calls sent without an Authorization header; it also returns only the
     * GeneralResponse envelope.
     */
    @POST("api/auth/forgot-password")
    Call<GeneralResponse> forgotPasswordApi(@Body ForgotPasswordRequest forgotPasswordRequest);

    /**
     * First call that takes the bearer token. It sends no body, so Retrofit posts an empty one,
     * and the reply is parsed as LogoutResponse rather than GeneralResponse.
     */
    @POST("api/auth/logout")
    Call<LogoutResponse> logoutApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    @GET("api/profile")
    Call<ProfileResponse> profileApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                     @Query("tenant_id") String tenantId);

    /**
     * Unlike the token calls around it, it declares no Accept header, so only Authorization and
     * the JSON body of ChangePasswordRequest go out.
     */
    @POST("api/profile/password")
    Call<GeneralResponse> changePasswordApi(@Header("Authorization") String authorization,
                                            @Body ChangePasswordRequest changePasswordRequest);

    /**
     * The caller builds the image part with its own form-data name and filename, because a bare
     * MultipartBody.Part carries its own headers. With a null image Retrofit adds no part, and
     * OkHttp refuses to build a multipart body with no parts, so the call fails before sending.
     */
    @Multipart
    @POST("api/profile/photo")
    Call<GeneralResponse> changePhotoProfile(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                             @Part MultipartBody.Part image);

    /**
     * Uses PUT rather than POST and answers with a full ProfileResponse, so the caller can refresh
     * profile data from this reply without a second profileApi request.
     */
    @PUT("api/profile/language")
    Call<ProfileResponse> changeLanguageApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                            @Body ChangeLanguageRequest changeLanguageRequest);

    /**
     * Lists the languages offered for changeLanguageApi; it sends no tenant id or other argument,
     * only the two headers.
     */
    @GET("api/languages")
    Call<LanguageResponse> languageListApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Fetches the dashboard counters for the tenant named in tenant_id; a null tenant id leaves
     * the query out of the URL.
     */
    @GET("api/dashboard/counts")
    Call<CountInquiryResponse> countInquiryApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                               @Query("tenant_id") String tenantId);

    /**
     * Returns the same WebViewAdsDashboardResponse type as webViewAdsDetailListApi, so banner and
     * promo lists share one model although they come from different paths.
     */
    @GET("api/dashboard/promo-banners")
    Call<WebViewAdsDashboardResponse> webViewAdsDashboardApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Paged list whose page is a String: passing "2" requests api/announcements?page=2 followed by
     * tenant_id, since Retrofit appends queries in parameter order. A single item is read through
     * announcementDetailApi.
     */
    @GET("api/announcements")
    Call<AnnouncementResponse> announcementApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                               @Query("page") String page, @Query("tenant_id") String tenantId);

    /**
     * Update list for one tenant; as with the other tenant queries, a null tenantId is omitted
     * rather than sent as empty.
     */
    @GET("api/updates")
    Call<UpdateResponse> updateListApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                       @Query("tenant_id") String tenantId);

    /**
     * The slug segment picks which property document is returned. Retrofit percent-encodes it, so
     * a slash inside a slug becomes %2F instead of adding a path level.
     */
    @GET("api/property-documents/{slug}")
    Call<AboutApartmentResponse> aboutApartmentApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                   @Path("slug") String slug, @Query("tenant_id") String tenantId);

    /**
     * Property information for the tenant given in tenant_id; it reads a fixed path and takes no
     * id.
     */
    @GET("api/property")
    Call<AboutPropertyResponse> aboutPropertyApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                 @Query("tenant_id") String tenantId);

    /**
     * Emergency contacts for one tenant; like the other reads in this group it sends only the two
     * headers and tenant_id.
     */
    @GET("api/emergency-contacts")
    Call<EmergencyContactResponse> emergencyContactApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                       @Query("tenant_id") String tenantId);

    // ---- Creating inquiries ----

    @GET("api/inquiry-types")
    Call<AddInquiryResponse> addInquiryApi(@Header("Authorization") String authorization,
                                           @Header("Accept") String accept,
                                           @Query("helpdesk") boolean helpdesk,
                                           @Query("tenant_id") String tenantId);

    /**
     * Second step after addInquiryApi: the chosen inquiry type id fills the path, so id "5"
     * requests api/inquiry-types/5/detail-types.
     */
    @GET("api/inquiry-types/{id}/detail-types")
    Call<AddInquiryDetailTypeResponse> addInquiryDetailTypeApi(@Header("Authorization") String authorization,
                                                               @Header("Accept") String accept,
                                                               @Path("id") String requestTypeId);

    /**
     * Same endpoint as priceCleaningUnitApi but without unit_type, so it returns whatever the
     * backend lists for the type id alone.
     */
    @GET("api/inquiry-types/{id}/prices")
    Call<PriceHouseKeepingResponse> priceHouseKeepingApi(@Header("Authorization") String authorization,
                                                         @Header("Accept") String accept,
                                                         @Path("id") String inquiryType);

    /**
     * Shares the path of priceHouseKeepingApi and adds unit_type; type "7" with unit "studio"
     * requests api/inquiry-types/7/prices?unit_type=studio, and a null unit type makes it
     * identical to priceHouseKeepingApi.
     */
    @GET("api/inquiry-types/{id}/prices")
    Call<PriceHouseKeepingResponse> priceCleaningUnitApi(@Header("Authorization") String authorization,
                                                         @Header("Accept") String accept,
                                                         @Path("id") String inquiryType,
                                                         @Query("unit_type") String unitType);

    /**
     * is_active is a String, so the caller chooses the exact text the backend compares, such as
     * "1"; null removes the filter from the URL.
     */
    @GET("api/facilities")
    Call<FacilityListResponse> facilityListApi(@Header("Authorization") String authorization,
                                               @Header("Accept") String accept,
                                               @Query("is_active") String isActive);

    /**
     * Both filters are queries, and the date text goes out exactly as the caller formats it,
     * URL-encoded, so its format must match what the backend parses.
     */
    @GET("api/facility-bookings")
    Call<FacilityListBookedResponse> facilityListBookedApi(@Header("Authorization") String authorization,
                                                           @Header("Accept") String accept,
                                                           @Query("date") String date,
                                                           @Query("facility_id") String facilityId);

    /**
     * Same String is_active filter as facilityListApi; null leaves the query out.
     */
    @GET("api/vehicle-types")
    Call<VehicleTypeResponse> vehicleTypeApi(@Header("Authorization") String authorization,
                                             @Header("Accept") String accept,
                                             @Query("is_active") String isActive);

    /**
     * Here the tenant id is a path segment, not the tenant_id query used elsewhere, so it must be
     * non-null; the type query narrows the list by vehicle type name and is dropped when null.
     */
    @GET("api/tenants/{id}/vehicles")
    Call<VehicleByTenantResponse> vehicleByTenantApi(@Header("Authorization") String authorization,
                                                     @Header("Accept") String accept,
                                                     @Path("id") String tenantId,
                                                     @Query("type") String typeName);

    /**
     * Merchant list for the tenant, parsed into WebViewAdsMerchantResponse.
     */
    @GET("api/merchants")
    Call<WebViewAdsMerchantResponse> webViewMerchantAllApi(@Header("Authorization") String authorization,
                                                           @Header("Accept") String accept,
                                                           @Query("tenant_id") String tenantId);

    /**
     * Each text field is its own RequestBody part named by its annotation, so callers wrap every
     * string before calling. Retrofit skips null parts, both named text parts and the three raw
     * photo parts, so an inquiry can carry zero to three photos. The final research part is sent
     * only by this endpoint.
     */
    @Multipart
    @POST("api/inquiries/engineering")
    Call<CreateInquiryResponse> createInquiryEngineeringApi(@Header("Authorization") String authorization,
                                                            @Header("Accept") String accept,
                                                            @Part("request_type_id") RequestBody requestTypeId,
                                                            @Part("request_detail_type_id") RequestBody requestDetailTypeId,
                                                            @Part("tenant_id") RequestBody tenantId,
                                                            @Part("description") RequestBody description,
                                                            @Part("area_id") RequestBody areaId,
                                                            @Part("via") RequestBody via,
                                                            @Part("pref_time") RequestBody prefTime,
                                                            @Part("requester_name") RequestBody requesterName,
                                                            @Part("requester_phone") RequestBody requesterPhone,
                                                            @Part MultipartBody.Part photo1,
                                                            @Part MultipartBody.Part photo2,
                                                            @Part MultipartBody.Part photo3,
                                                            @Part("photo1_note") RequestBody photo1Note,
                                                            @Part("photo2_note") RequestBody photo2Note,
                                                            @Part("photo3_note") RequestBody photo3Note,
                                                            @Part("research") RequestBody research);

    /**
     * Same parts in the same order as the engineering call except the last: instead of research it
     * sends hk_request_price_id. Retrofit writes parts in parameter order, so the photos sit
     * between the requester fields and their notes.
     */
    @Multipart
    @POST("api/inquiries/housekeeping")
    Call<CreateInquiryResponse> createInquiryHouseKeepingApi(@Header("Authorization") String authorization,
                                                             @Header("Accept") String accept,
                                                             @Part("request_type_id") RequestBody requestTypeId,
                                                             @Part("request_detail_type_id") RequestBody requestDetailTypeId,
                                                             @Part("tenant_id") RequestBody tenantId,
                                                             @Part("description") RequestBody description,
                                                             @Part("area_id") RequestBody areaId,
                                                             @Part("via") RequestBody via,
                                                             @Part("pref_time") RequestBody prefTime,
                                                             @Part("requester_name") RequestBody requesterName,
                                                             @Part("requester_phone") RequestBody requesterPhone,
                                                             @Part MultipartBody.Part photo1,
                                                             @Part MultipartBody.Part photo2,
                                                             @Part MultipartBody.Part photo3,
                                                             @Part("photo1_note") RequestBody photo1Note,
                                                             @Part("photo2_note") RequestBody photo2Note,
                                                             @Part("photo3_note") RequestBody photo3Note,
                                                             @Part("hk_request_price_id") RequestBody hkRequestPriceId);

    /**
     * This and the following create calls post one JSON body that Gson serializes, not multipart
     * parts, so none of them can carry photos. A null body makes Retrofit throw
     * IllegalArgumentException before sending.
     */
    @POST("api/inquiries/access-card")
    Call<CreateInquiryResponse> createInquiryAccessCardApi(@Header("Authorization") String authorization,
                                                           @Header("Accept") String accept,
                                                           @Body CreateInquiryAccessCardRequest request);

    /**
     * Every create call answers with CreateInquiryResponse, so one handler can serve all inquiry
     * kinds; only the path and the body type differ.
     */
    @POST("api/inquiries/facility-booking")
    Call<CreateInquiryResponse> createInquiryFacilityBookingApi(@Header("Authorization") String authorization,
                                                                @Header("Accept") String accept,
                                                                @Body CreateInquiryFacilityBookingRequest request);

    /**
     * JSON create call for the daily-need path; its body type is CreateInquiryDailyNeedRequest.
     */
    @POST("api/inquiries/daily-need")
    Call<CreateInquiryResponse> createInquiryDailyNeedApi(@Header("Authorization") String authorization,
                                                          @Header("Accept") String accept,
                                                          @Body CreateInquiryDailyNeedRequest request);

    /**
     * JSON create call for loading and unloading; it takes no multipart parts, only the serialized
     * request.
     */
    @POST("api/inquiries/loading-unloading")
    Call<CreateInquiryResponse> createInquiryLoadingUnloadingApi(@Header("Authorization") String authorization,
                                                                 @Header("Accept") String accept,
                                                                 @Body CreateInquiryLoadingUnloadingRequest request);

    /**
     * Renovation inquiries also go as one JSON body, with no photo parts.
     */
    @POST("api/inquiries/renovation")
    Call<CreateInquiryResponse> createInquiryRenovationApi(@Header("Authorization") String authorization,
                                                           @Header("Accept") String accept,
                                                           @Body CreateInquiryRenovationRequest request);

    /**
     * JSON create call; any vehicle data it needs travels in the body, not in the path or query.
     */
    @POST("api/inquiries/vehicle-registration")
    Call<CreateInquiryResponse> createInquiryVehicleRegistrationApi(@Header("Authorization") String authorization,
                                                                    @Header("Accept") String accept,
                                                                    @Body CreateInquiryVehicleRegistrationRequest request);

    /**
     * JSON create call for emergency access; the body must be non-null, as for the other body
     * calls.
     */
    @POST("api/inquiries/emergency-access")
    Call<CreateInquiryResponse> createInquiryEmergencyAccessApi(@Header("Authorization") String authorization,
                                                                @Header("Accept") String accept,
                                                                @Body CreateInquiryEmergencyAccessRequest request);

    /**
     * Move-out inquiries are posted as JSON to their own path and answered with the shared
     * CreateInquiryResponse.
     */
    @POST("api/inquiries/move-out")
    Call<CreateInquiryResponse> createInquiryMoveOutApi(@Header("Authorization") String authorization,
                                                        @Header("Accept") String accept,
                                                        @Body CreateInquiryMoveOutRequest request);

    /**
     * Last of the JSON create calls; like the others it takes no tenant_id argument, so any tenant
     * data has to sit inside the request object.
     */
    @POST("api/inquiries/vacation-leave")
    Call<CreateInquiryResponse> createInquiryVacationLeaveApi(@Header("Authorization") String authorization,
                                                              @Header("Accept") String accept,
                                                              @Body CreateInquiryVacationLeaveRequest request);

    // ---- Inquiry detail, chat, helpdesk ----
    @GET("api/inquiries")
    Call<InquiryListResponse> inquiryListApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                             @Query("tenant_id") String tenantId);

    /**
     * Reads one inquiry by the id in its path; the same id string fills the path of the
     * approve-work, reject-work, cancel and message calls below.
     */
    @GET("api/inquiries/{id}")
    Call<InquiryDetailResponse> inquiryDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                 @Path("id") String requestId);

    /**
     * Posts to a fixed path, so whatever identifies the inquiry or amount must travel inside
     * GenerateInvoiceRequest.
     */
    @POST("api/invoices/generate")
    Call<GenerateInvoiceResponse> generateInvoiceApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                     @Body GenerateInvoiceRequest generateInvoiceRequest);

    /**
     * Rating also uses a fixed path, so the rated item is named only in RatingRequest.
     */
    @POST("api/ratings")
    Call<GeneralResponse> postRatingApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                        @Body RatingRequest ratingRequest);

    /**
     * billingId is an int, unlike the String ids elsewhere; Retrofit writes it in decimal, so 42
     * requests api/billings/42/approve, and as a primitive it can never be null.
     */
    @POST("api/billings/{id}/approve")
    Call<GeneralResponse> approveBillingApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                            @Path("id") int billingId, @Body ApproveBillingRequest approveBillingRequest);

    /**
     * Mirror of approveBillingApi with the reject path and RejectBillingRequest; both take the
     * same int billing id.
     */
    @POST("api/billings/{id}/reject")
    Call<GeneralResponse> rejectBillingApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                           @Path("id") int billingId, @Body RejectBillingRequest rejectBillingRequest);

    /**
     * Approves the finished work of one inquiry; the id is a String path value and the reasons or
     * details go in the JSON body.
     */
    @POST("api/inquiries/{id}/approve-work")
    Call<GeneralResponse> approveWorkApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                         @Path("id") String inquiryId, @Body ApproveWorkRequest approveWorkRequest);

    /**
     * Counterpart of approveWorkApi on the reject-work path, taking the same inquiry id.
     */
    @POST("api/inquiries/{id}/reject-work")
    Call<GeneralResponse> rejectWorkApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                        @Path("id") String inquiryId, @Body RejectWorkRequest rejectWorkRequest);

    /**
     * Cancels by inquiry id in the path, with CancelInquiryRequest as the JSON body.
     */
    @POST("api/inquiries/{id}/cancel")
    Call<GeneralResponse> cancelInquiryApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                           @Path("id") String inquiryId, @Body CancelInquiryRequest cancelInquiryRequest);

    /**
     * Reschedules through a fixed path, so the inquiry being moved is named only inside
     * RescheduleInquiryRequest.
     */
    @POST("api/reschedules")
    Call<GeneralResponse> rescheduleInquiryApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                               @Body RescheduleInquiryRequest rescheduleInquiryRequest);

    /**
     * Fetches the message thread of one inquiry with a GET that sends nothing but the id and
     * headers.
     */
    @GET("api/inquiries/{id}/messages")
    Call<ChatResponse> refreshMessageApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                         @Path("id") String inquiryId);

    /**
     * A POST with no body parameter, so Retrofit sends an empty body and only the path id names
     * the thread being marked read.
     */
    @POST("api/inquiries/{id}/messages/read")
    Call<IndicatorChatResponse> readMessageApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                               @Path("id") String inquiryId);

    /**
     * FormUrlEncoded sends description as a form field rather than JSON, e.g. description=Hello;
     * Retrofit skips a null field, which leaves an empty form body.
     */
    @FormUrlEncoded
    @POST("api/inquiries/{id}/messages")
    Call<GeneralResponse> writeMessageApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                          @Path("id") String inquiryId, @Field("description") String description);

    /**
     * Helpdesk tickets for the tenant in tenant_id, parsed as HelpdeskListResponse.
     */
    @GET("api/helpdesks")
    Call<HelpdeskListResponse> helpdeskListApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                               @Query("tenant_id") String tenantId);

    /**
     * Topics are filtered by request_type_id, while addInquiryApi filters inquiry types with a
     * boolean helpdesk query that Retrofit writes as true or false.
     */
    @GET("api/helpdesk-topics")
    Call<AddHelpdeskResponse> addHelpdeskApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                             @Query("request_type_id") String requestTypeId);

    /**
     * Same multipart pattern as the engineering inquiry but without area_id, pref_time or a
     * trailing extra part. Null photos and notes are skipped, and the answer is
     * CreateHelpdeskResponse rather than CreateInquiryResponse.
     */
    @Multipart
    @POST("api/helpdesks")
    Call<CreateHelpdeskResponse> createHelpdeskApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                   @Part("request_type_id") RequestBody requestTypeId,
                                                   @Part("request_detail_type_id") RequestBody requestDetailTypeId,
                                                   @Part("tenant_id") RequestBody tenantId, @Part("description") RequestBody description,
                                                   @Part("via") RequestBody via, @Part("requester_name") RequestBody requesterName,
                                                   @Part("requester_phone") RequestBody requesterPhone,
                                                   @Part MultipartBody.Part photo1, @Part MultipartBody.Part photo2,
                                                   @Part MultipartBody.Part photo3, @Part("photo1_note") RequestBody photo1Note,
                                                   @Part("photo2_note") RequestBody photo2Note, @Part("photo3_note") RequestBody photo3Note);

    /**
     * Reads the responses of one helpdesk ticket; writeResponseHelpdeskApi posts to the same path.
     */
    @GET("api/helpdesks/{id}/responses")
    Call<HelpdeskResponse> responseHelpdeskApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                               @Path("id") String requestId);

    /**
     * Shares the path of responseHelpdeskApi but posts a JSON body, whereas inquiry chat messages
     * use a form field, so the two threads encode their text differently.
     */
    @POST("api/helpdesks/{id}/responses")
    Call<GeneralResponse> writeResponseHelpdeskApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                   @Path("id") String requestId,
                                                   @Body WriteResponseHelpdeskRequest writeResponseHelpdeskRequest);


    // ---- Billing, payments, receipts, visitors ----
    @GET("api/invoices")
    Call<BillingInvoiceResponse> invoiceListApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                @Query("tenant_id") String tenantId);

    /**
     * Reads one invoice; the same invoiceId also selects its payments in paymentHistoryApi.
     */
    @GET("api/invoices/{id}")
    Call<BillingInvoiceDetailResponse> invoiceDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                        @Path("id") String invoiceId);

    /**
     * Payments are a sub-resource of the invoice, so invoiceId "10" requests
     * api/invoices/10/payments.
     */
    @GET("api/invoices/{id}/payments")
    Call<PaymentHistoryResponse> paymentHistoryApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                   @Path("id") String invoiceId);

    /**
     * Payment methods offered to one tenant; their ids fill the path of paymentMethodXendit.
     */
    @GET("api/payment-methods")
    Call<PaymentMethodResponse> paymentMethodApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                 @Query("tenant_id") String tenantId);

    /**
     * total is a String query, so the amount reaches the backend exactly as formatted: method "4"
     * with total "150000" requests api/payment-methods/4/channels?total=150000.
     */
    @GET("api/payment-methods/{id}/channels")
    Call<PaymentMethodXenditResponse> paymentMethodXendit(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                          @Path("id") String idPaymentMethod, @Query("total") String totalPayment);

    /**
     * Posts the virtual-account request as JSON to a fixed path and parses GenerateVaResponse.
     */
    @POST("api/payments/virtual-account")
    Call<GenerateVaResponse> generateVaApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                           @Body GenerateVaRequest generateVaRequest);

    /**
     * Posts a channel payment as JSON to its own fixed path, with a reply type separate from the
     * virtual-account call.
     */
    @POST("api/payments/xendit")
    Call<PayXenditResponse> payXendit(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                      @Body PayXenditRequest payXenditRequest);

    /**
     * Manual payment proof is four text parts plus one image part. total_payment is text, so its
     * format is the caller's, and the invoice is named only by the invoice_id part because the
     * path is fixed.
     */
    @Multipart
    @POST("api/payments/manual")
    Call<GeneralResponse> attachmentInvoiceApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                               @Part("invoice_id") RequestBody invoiceId, @Part("caption") RequestBody caption,
                                               @Part("tenant_id") RequestBody tenantId, @Part("total_payment") RequestBody totalPayment,
                                               @Part MultipartBody.Part imgAttach);

    /**
     * The id fills a payments path, not an invoices path, so it must be the id the backend uses
     * for the awaiting payment.
     */
    @GET("api/payments/{id}")
    Call<InvoiceAwaitingDetailResponse> invoiceAwaitingDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                                 @Path("id") String eId);

    /**
     * Receipts for the tenant in tenant_id; a single receipt is read with receiptDetailApi.
     */
    @GET("api/receipts")
    Call<ReceiptListResponse> receiptListApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                             @Query("tenant_id") String tenantId);

    /**
     * One receipt by the id in its path.
     */
    @GET("api/receipts/{id}")
    Call<ReceiptDetailResponse> receiptDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                 @Path("id") String receiptId);

    /**
     * Visitor lists take no tenant id, unlike most lists here; upcoming and blacklist share
     * VisitorResponse, while history has its own type.
     */
    @GET("api/visitors/upcoming")
    Call<VisitorResponse> upComingVisitorApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Blacklisted visitors, parsed into the same VisitorResponse model as the upcoming list.
     */
    @GET("api/visitors/blacklist")
    Call<VisitorResponse> blacklistVisitorApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Visitor history comes back as HistoryVisitorResponse, not VisitorResponse.
     */
    @GET("api/visitors/history")
    Call<HistoryVisitorResponse> historyVisitorApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * One visitor by id; deleteVisitorApi uses the same path with DELETE.
     */
    @GET("api/visitors/{id}")
    Call<VisitorDetailResponse> visitorDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                 @Path("id") String visitorId);

    /**
     * DELETE on the path of visitorDetailApi; Retrofit sends no body.
     */
    @DELETE("api/visitors/{id}")
    Call<GeneralResponse> deleteVisitorApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                           @Path("id") String visitorId);

    /**
     * The only data, check_out_time, goes in the query string rather than a body, so Retrofit
     * posts an empty body and the time text is sent as the caller formats it.
     */
    @POST("api/visitors/{id}/check-out")
    Call<GeneralResponse> checkOutVisitorApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                             @Path("id") String visitorId, @Query("check_out_time") String checkOutTime);

    /**
     * Posts to the path that upComingVisitorApi reads. Every field, including the companion count
     * and the arrival date and time, is a text part, so numbers and dates go out as the caller
     * formats them; a null part is left out, which makes the image optional.
     */
    @Multipart
    @POST("api/visitors/upcoming")
    Call<GeneralResponse> createVisitorUpComing(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                @Part("type") RequestBody type, @Part("name") RequestBody name,
                                                @Part("phone_number") RequestBody phoneNumber, @Part("plate_number") RequestBody plateNumber,
                                                @Part("number_of_companion") RequestBody numberOfCompanion, @Part("eta_date") RequestBody etaDate,
                                                @Part("eta_time") RequestBody etaTime, @Part("purpose") RequestBody purpose,
                                                @Part("location") RequestBody location, @Part("tenant_id") RequestBody tenantId,
                                                @Part("requester") RequestBody requester, @Part("key") RequestBody key,
                                                @Part MultipartBody.Part visitorImage);

    /**
     * Same path sharing as the upcoming form: it drops the contact and arrival parts, adds
     * blacklist_reason, and keeps type, location, tenant_id, requester, key and the optional
     * image.
     */
    @Multipart
    @POST("api/visitors/blacklist")
    Call<GeneralResponse> createVisitorBlacklist(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                 @Part("type") RequestBody type, @Part("name") RequestBody name,
                                                 @Part("blacklist_reason") RequestBody blacklistReason, @Part("location") RequestBody location,
                                                 @Part("tenant_id") RequestBody tenantId, @Part("requester") RequestBody requester,
                                                 @Part("key") RequestBody key, @Part MultipartBody.Part visitorImage);

    // ---- Community feeds, pandemic information, articles, promos ----
    @GET("api/feeds")
    Call<ListFeedsResponse> feedsListApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                         @Query("filter_by") String filterBy, @Query("tenant_id") String tenantId,
                                         @Query("page") int page);

    /**
     * One feed post by id; its comments are paged separately through listCommentFeedApi.
     */
    @GET("api/feeds/{id}")
    Call<FeedDetailResponse> feedDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                           @Path("id") String feedId);

    /**
     * Only tenant_id, status and one image part; a null image is skipped, so a text-only post
     * sends two parts.
     */
    @Multipart
    @POST("api/feeds")
    Call<GeneralResponse> createPostApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                        @Part("tenant_id") RequestBody tenantId, @Part("status") RequestBody status,
                                        @Part MultipartBody.Part statusImage);

    /**
     * Edits through a POST to an edit sub-path with multipart, not PUT, and sends no tenant_id, so
     * the path id alone picks the post.
     */
    @Multipart
    @POST("api/feeds/{id}/edit")
    Call<GeneralResponse> editPostApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                      @Path("id") String feedId, @Part("status") RequestBody status,
                                      @Part MultipartBody.Part statusImage);

    /**
     * Deletes a post by id; Retrofit sends no body with DELETE.
     */
    @DELETE("api/feeds/{id}")
    Call<GeneralResponse> deletePostApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                        @Path("id") String postId);

    /**
     * A POST with no body argument, so Retrofit sends an empty body; whether repeating it undoes
     * the like depends on the backend.
     */
    @POST("api/feeds/{id}/like")
    Call<GeneralResponse> likeFeedsApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                       @Path("id") String postId);

    /**
     * page is an int here, as in feedsListApi, while announcementApi takes a String page; 2
     * becomes page=2.
     */
    @GET("api/feeds/{id}/comments")
    Call<FeedCommentResponse> listCommentFeedApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                 @Path("id") String feedId, @Query("page") int page);

    /**
     * The comment text goes as a form field, not JSON; a null comment is skipped, which leaves an
     * empty form.
     */
    @FormUrlEncoded
    @POST("api/feeds/{id}/comments")
    Call<GeneralResponse> createCommentFeed(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                            @Path("id") String feedId, @Field("comment") String comment);

    /**
     * Takes a comment id, not a feed id, and sends an empty POST body.
     */
    @POST("api/comments/{id}/like")
    Call<GeneralResponse> likeCommentApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                         @Path("id") String commentId);

    /**
     * Lists the categories a report can name; reportPostApi sends one of these ids.
     */
    @GET("api/feed-report-categories")
    Call<FeedReportCategoryResponse> listReportFeedsCategoryApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Sends report_category_id as a form field along with the post id in the path.
     */
    @FormUrlEncoded
    @POST("api/feeds/{id}/report")
    Call<GeneralResponse> reportPostApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                        @Path("id") String postId, @Field("report_category_id") String reportCategoryId);

    /**
     * Pandemic article list; one article is read with articlePandemicDetailApi.
     */
    @GET("api/pandemic/articles")
    Call<ArticleResponse> articlePandemicApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * One pandemic article by id, parsed as ArticleDetailResponse.
     */
    @GET("api/pandemic/articles/{id}")
    Call<ArticleDetailResponse> articlePandemicDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                         @Path("id") String articleId);

    /**
     * Shares InfoWebsiteResponse with websitePandemicApi, so both lists parse into one model.
     */
    @GET("api/pandemic/infos")
    Call<InfoWebsiteResponse> infoPandemicApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Same response type as infoPandemicApi, read from the websites path.
     */
    @GET("api/pandemic/websites")
    Call<InfoWebsiteResponse> websitePandemicApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Pandemic donation list; it takes no tenant id or page.
     */
    @GET("api/pandemic/donations")
    Call<DonationResponse> donationPandemicApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Despite the Detail in its name, it reads the whole contacts list, with no id argument.
     */
    @GET("api/pandemic/contacts")
    Call<ContactResponse> contactPandemicDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * Reads the whole hospital list; like the contacts call it takes no id.
     */
    @GET("api/pandemic/hospitals")
    Call<HospitalResponse> hospitalPandemicDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * One announcement by id, the detail view for items from announcementApi.
     */
    @GET("api/announcements/{id}")
    Call<AnnouncementDetailResponse> announcementDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                                           @Path("id") String announcementId);

    /**
     * Promo list parsed into the same WebViewAdsDashboardResponse as the dashboard banners.
     */
    @GET("api/promos")
    Call<WebViewAdsDashboardResponse> webViewAdsDetailListApi(@Header("Authorization") String authorization, @Header("Accept") String accept);

    /**
     * One promo by id, parsed as AdsDetailResponse rather than the list type.
     */
    @GET("api/promos/{id}")
    Call<AdsDetailResponse> promoDetailApi(@Header("Authorization") String authorization, @Header("Accept") String accept,
                                           @Path("id") String promoId);


    // ---- Partner cleaning service (calls made on this backend) ----

    @GET("api/kliknclean/service-types")
    Call<ServiceTypeResponse> serviceTypeListApi(@Header("Authorization") String authorization,
                                                 @Header("Accept") String accept,
                                                 @Query("merchant_code") String merchantCode,
                                                 @Query("merchant_key") String merchantKey,
                                                 @Query("merchant_url") String merchantUrlLink);

    /**
     * Repeats the three merchant query values of serviceTypeListApi and adds the chosen
     * service_type_id with the customer's location, contact and building data, all as query
     * strings. Each value is URL-encoded and any null is dropped; latitude and longitude are
     * Strings, so their decimal format is the caller's.
     */
    @GET("api/kliknclean/packet-prices")
    Call<PacketPriceResponse> packetPriceListApi(@Header("Authorization") String authorization,
                                                 @Header("Accept") String accept,
                                                 @Query("merchant_code") String merchantCode,
                                                 @Query("merchant_key") String merchantKey,
                                                 @Query("merchant_url") String merchantUrlLink,
                                                 @Query("service_type_id") String serviceTypeId,
                                                 @Query("latitude") String latitude,
                                                 @Query("longitude") String longitude,
                                                 @Query("user_name") String userName,
                                                 @Query("phone") String phone,
                                                 @Query("email") String email,
                                                 @Query("building_name") String buildingName,
                                                 @Query("building_address") String buildingAddress,
                                                 @Query("building_type_id") String buildingTypeId);

    /** The order id is a query here: Retrofit allows no @Path after a @Query, and callers pass it last. */
    @GET("api/kliknclean/order-detail")
    Call<OrderDetailResponse> detailOrderKliknCleanApi(@Header("Authorization") String authorization,
                                                       @Header("Accept") String accept,
                                                       @Query("merchant_code") String merchantCode,
                                                       @Query("merchant_key") String merchantKey,
                                                       @Query("merchant_url") String merchantUrlLink,
                                                       @Query("phone") String phone,
                                                       @Query("order_id") String orderId);
}
