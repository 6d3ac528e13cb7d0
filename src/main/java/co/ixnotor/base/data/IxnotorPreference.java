/*
 * Keeps the app's session values and cached server responses in one private SharedPreferences
 * file, so screens can pass data to each other and reuse it across restarts. Plain strings and
 * booleans are stored directly. Response objects are turned into JSON by Gson when saved and
 * rebuilt from that JSON when read, with one key for each kind of data. Every write opens an
 * editor, changes one or more keys and ends with apply(), which updates the in-memory copy at once
 * and writes to disk in the background. The clear methods remove fixed groups of keys, and a key
 * left out of a group stays until it is overwritten.
 */
package co.ixnotor.base.data;

import android.content.Context;
import android.content.SharedPreferences;

import co.ixnotor.cloud.response.aboutapartment.DataAboutApartmentResponse;
import co.ixnotor.cloud.response.aboutproperty.AboutPropertyResponse;
import co.ixnotor.cloud.response.addhelpdeskstepone.AddHelpdeskResponse;
import co.ixnotor.cloud.response.addinquirydetailtype.AddInquiryDetailTypeResponse;
import co.ixnotor.cloud.response.addinquirystepone.AddInquiryResponse;
import co.ixnotor.cloud.response.adsdetail.DataAdsDetailResponse;
import co.ixnotor.cloud.response.announcement.AnnouncementResponse;
import co.ixnotor.cloud.response.announcementdetail.AnnouncementDetailResponse;
import co.ixnotor.cloud.response.countinquiry.CountInquiryResponse;
import co.ixnotor.cloud.response.emergencycontact.DataEmergencyContactResponse;
import co.ixnotor.cloud.response.facilitylist.FacilityListResponse;
import co.ixnotor.cloud.response.inquirydetail.InquiryDetailResponse;
import co.ixnotor.cloud.response.invoicelist.BillingInvoiceResponse;
import co.ixnotor.cloud.response.language.LanguageResponse;
import co.ixnotor.cloud.response.pricehousekeeping.PriceHouseKeepingResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.vehicletype.VehicleTypeResponse;
import co.ixnotor.local.AddBillingInvoiceModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Its only state is the preferences handle, so several instances built over the same file read and
 * write the same values.
 */
public class IxnotorPreference {

    /**
     * Handle to the named preferences file, fetched once in the constructor and used by every
     * getter, setter and clear method.
     */
    private SharedPreferences sharedpreferences;
    /**
     * Name of the file on the device; changing it would leave every value already stored under the
     * old name unread.
     */
    private static final String PREFERENCE_NAME = "onepark";
    private static final String LANGUAGE = "language";
    private static final String ABOUT_PROPERTY = "aboutProperty";
    /**
     * Push notification and disclaimer flags are stored as strings, not booleans, so callers
     * compare text rather than test a flag.
     */
    private static final String PUSH_NOTIF = "push_notif";
    private static final String SHOW_DISCLAIMER = "showDisclaimer";
    private static final String TOKEN = "token";
    private static final String PROFILE = "profile";
    private static final String ANNOUNCEMENT_DETAIL = "announcementDetail";
    private static final String ANNOUNCEMENT_LIST = "announcementList";
    private static final String COUNT_INQUIRY = "countInquiry";
    private static final String CLEANING_UNIT = "cleaningUnit";
    private static final String UNIT_TYPE = "unitType";
    private static final String INQUIRY_DETAIL = "inquiryDetail";
    private static final String ADD_HELPDESK = "addHelpdesk";
    private static final String ADD_BILLING_INVOICE_MODEL = "addBillingInvoiceModel";
    private static final String ADD_INQUIRY = "addInquiry";
    private static final String INQUIRY_DETAIL_TYPE = "inquiryDetailType";
    private static final String VEHICLE_TYPE = "vehicleType";
    private static final String TENANT_ID = "tenantId";
    private static final String UNIT_SELECTED = "unitSelected";
    /**
     * The two onboarding keys hold real booleans and are read with a default of false, so a fresh
     * install reads both as false.
     */
    private static final String ON_BOARDING_ADD_FEED_HOME = "onBoardingAddFeedHome";
    private static final String ON_BOARDING_SEE_ALL_FEED_HOME = "onBoardingSeeAllFeedHome";
    private static final String EMERGENCY_CONTACT = "emergencyContact";
    private static final String HOUSE_RULES = "houseRules";
    private static final String EMERGENCY_PROCEDURE = "emergencyProcedure";
    private static final String BILLING_INVOICE_UNPAID = "billingInvoiceUnpaid";
    private static final String COMMUNITY_FEEDS = "communityFeeds";
    private static final String FACILITY_BOOKING = "facilityBooking";


    /**
     * These key names are public, unlike the rest, so code outside this class can refer to them by
     * constant; their values are still read and written through the methods below.
     */
    public static final String MERCHANT_KEY = "merchantKey";
    public static final String MERCHANT_CODE = "merchantCode";
    public static final String MERCHANT_URL_LINK = "merchantUrlLink";
    /**
     * The chosen language and its ISO code are plain strings kept apart from LANGUAGE, which holds
     * a serialized LanguageResponse; no clear method removes these two keys.
     */
    private static final String SET_LANGUAGE = "setLanguage";
    private static final String SET_ISO_LANGUAGE = "setIsoLanguage";
    public static final String EMAIL_TENANT = "emailTenant";
    public static final String FULL_NAME_TENANT = "fullNameTenant";
    public static final String PHONE_TENANT = "phoneTenant";
    public static final String PROMO_DETAIL = "promoDetail";

    /**
     * Opens the file in private mode, so only this app can read it; the framework caches one
     * shared object per file name within a process, so every instance sees values saved through
     * any other.
     */
    public IxnotorPreference(Context context) {
        sharedpreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Removes the session and cached-response keys in one batch. Keys not listed here survive this
     * call: the help desk entry, inquiry detail type, vehicle type, both billing invoice entries,
     * facility booking, community feed, the chosen language and ISO code, and the three keys that
     * clearDataInformation removes.
     */
    public void clearSharePreference() {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(LANGUAGE);
        editor.remove(ABOUT_PROPERTY);
        editor.remove(PUSH_NOTIF);
        editor.remove(SHOW_DISCLAIMER);
        editor.remove(TOKEN);
        editor.remove(PROFILE);
        editor.remove(ANNOUNCEMENT_DETAIL);
        editor.remove(ANNOUNCEMENT_LIST);
        editor.remove(COUNT_INQUIRY);
        editor.remove(CLEANING_UNIT);
        editor.remove(UNIT_TYPE);
        editor.remove(INQUIRY_DETAIL);
        editor.remove(ADD_INQUIRY);
        editor.remove(TENANT_ID);
        editor.remove(UNIT_SELECTED);
        editor.remove(ON_BOARDING_ADD_FEED_HOME);
        editor.remove(ON_BOARDING_SEE_ALL_FEED_HOME);
        editor.remove(MERCHANT_KEY);
        editor.remove(MERCHANT_CODE);
        editor.remove(MERCHANT_URL_LINK);
        editor.remove(EMAIL_TENANT);
        editor.remove(FULL_NAME_TENANT);
        editor.remove(PHONE_TENANT);
        editor.remove(PROMO_DETAIL);
        // One apply() commits every removal as a single change, so readers see all of these keys
        // gone together, and the disk write happens off the calling thread.
        editor.apply();
    }

    //clear information save data
    public void clearDataInformation(){
        // Afterwards getHouseRules, getEmergencyProcedure and getEmergencyContact each return null
        // until fresh data is saved.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(HOUSE_RULES);
        editor.remove(EMERGENCY_PROCEDURE);
        editor.remove(EMERGENCY_CONTACT);
        editor.apply();
    }

    /**
     * Afterwards getAddBillingInvoiceModel finds no key and returns null, not an empty list.
     */
    public void clearAddBillingInvoiceModel(){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(ADD_BILLING_INVOICE_MODEL);
        editor.apply();
    }

    /**
     * Removes only the community feed entry and leaves every other key as it is.
     */
    public void clearCommunityFeed(){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.remove(COMMUNITY_FEEDS);
        editor.apply();
    }

    /**
     * Returns null when nothing is saved, because null is the default passed to getString; the
     * other string getters follow the same rule.
     */
    public String getPushNotif() {
        return sharedpreferences.getString(PUSH_NOTIF, null);
    }
    /**
     * Passing null is treated by the editor like remove, so the getter then returns null again;
     * this holds for every plain string setter here.
     */
    public void savePushNotif(String pushNotif) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PUSH_NOTIF, pushNotif);
        editor.apply();
    }

    public String getShowDisclaimer() {
        return sharedpreferences.getString(SHOW_DISCLAIMER, null);
    }
    public void saveShowDisclaimer(String disclaimer) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(SHOW_DISCLAIMER, disclaimer);
        editor.apply();
    }

    /**
     * The three merchant values are stored independently, so any one of them can be null while the
     * others are set; clearSharePreference removes all three.
     */
    public String getMerchantUrlLink() {
        return sharedpreferences.getString(MERCHANT_URL_LINK, null);
    }
    public void saveMerchantUrlLink(String merchanUrlLink) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(MERCHANT_URL_LINK, merchanUrlLink);
        editor.apply();
    }

    public String getMerchantCode() {
        return sharedpreferences.getString(MERCHANT_CODE, null);
    }
    public void saveMerchantCode(String merchanCode) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(MERCHANT_CODE, merchanCode);
        editor.apply();
    }

    public String getMerchantKey() {
        return sharedpreferences.getString(MERCHANT_KEY, null);
    }
    public void saveMerchantKey(String merchanKey) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(MERCHANT_KEY, merchanKey);
        editor.apply();
    }

    /**
     * Tenant email, name and phone are kept as separate plain strings, apart from the serialized
     * profile, so updating one does not rewrite the profile JSON.
     */
    public String getEmailTenant() {
        return sharedpreferences.getString(EMAIL_TENANT, null);
    }
    public void saveEmailTenant(String emailTenant) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(EMAIL_TENANT, emailTenant);
        editor.apply();
    }

    public String getFullNameTenant() {
        return sharedpreferences.getString(FULL_NAME_TENANT, null);
    }
    public void saveFullNameTenant(String fullNameTenant) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(FULL_NAME_TENANT, fullNameTenant);
        editor.apply();
    }

    public String getPhoneTenant() {
        return sharedpreferences.getString(PHONE_TENANT, null);
    }
    public void savePhoneTenant(String phoneTenant) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PHONE_TENANT, phoneTenant);
        editor.apply();
    }

    /**
     * Stored and returned as a string; any conversion to a number is left to the caller.
     */
    public String getTenantId() {
        return sharedpreferences.getString(TENANT_ID, null);
    }
    public void saveTenantId(String tenantId) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(TENANT_ID, tenantId);
        editor.apply();
    }

    public String getUnitSelected() {
        return sharedpreferences.getString(UNIT_SELECTED, null);
    }
    public void saveUnitSelected(String unitSelected) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(UNIT_SELECTED, unitSelected);
        editor.apply();
    }

    /**
     * The token is kept as plain text in the app's private file and is removed by
     * clearSharePreference.
     */
    public void saveToken(String token) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(TOKEN, token);
        editor.apply();
    }
    public String getToken() {
        return sharedpreferences.getString(TOKEN, null);
    }

    public void saveUnitType(String unitType) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(UNIT_TYPE, unitType);
        editor.apply();
    }
    public String getUnitType() {
        return sharedpreferences.getString(UNIT_TYPE, null);
    }


    /**
     * Serializes the whole response with a new Gson instance; a null argument is written as the
     * text null, which reads back as null.
     */
    public void saveProfile(DataProfileResponse dataProfileResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PROFILE, new Gson().toJson(dataProfileResponse));
        editor.apply();
    }
    public DataProfileResponse getDataProfile() {
        // An absent key yields the empty default, which Gson turns into null rather than an empty
        // object, so callers must check the result.
        String LanguageString = sharedpreferences.getString(PROFILE, "");
        Gson gson = new Gson();
        // Each call parses the JSON again and returns a separate object, so changes made to it are
        // lost unless passed back to saveProfile; text that is not valid JSON for this class makes
        // Gson throw JsonSyntaxException.
        DataProfileResponse dataProfileResponse = gson.fromJson(LanguageString, DataProfileResponse.class);
        return dataProfileResponse;
    }

    /**
     * Same JSON round trip as the profile, under the promo detail key, which clearSharePreference
     * removes.
     */
    public void saveDataPromoDetail(DataAdsDetailResponse dataAdsDetailResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(PROMO_DETAIL, new Gson().toJson(dataAdsDetailResponse));
        editor.apply();
    }
    public DataAdsDetailResponse getDataPromoDetail() {
        // LanguageString holds the promo detail JSON here, read with the same empty default as the
        // profile.
        String LanguageString = sharedpreferences.getString(PROMO_DETAIL, "");
        Gson gson = new Gson();
        DataAdsDetailResponse dataAdsDetailResponse = gson.fromJson(LanguageString, DataAdsDetailResponse.class);
        return dataAdsDetailResponse;
    }

    /**
     * Facility booking follows the same JSON round trip, but no clear method removes this key, so
     * it persists across clearSharePreference.
     */
    public void saveFacilityBooking(FacilityListResponse facilityListResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(FACILITY_BOOKING, new Gson().toJson(facilityListResponse));
        editor.apply();
    }
    public FacilityListResponse getFacilityBooking() {
        String LanguageString = sharedpreferences.getString(FACILITY_BOOKING, "");
        Gson gson = new Gson();
        FacilityListResponse facilityListResponse = gson.fromJson(LanguageString, FacilityListResponse.class);
        return facilityListResponse;
    }

    /**
     * The about property response is removed by clearSharePreference, so after that
     * getAboutProperty returns null.
     */
    public void saveAboutProperty(AboutPropertyResponse aboutPropertyResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(ABOUT_PROPERTY, new Gson().toJson(aboutPropertyResponse));
        editor.apply();
    }
    public AboutPropertyResponse getAboutProperty() {
        String aboutPropertyString = sharedpreferences.getString(ABOUT_PROPERTY, "");
        Gson gson = new Gson();
        AboutPropertyResponse aboutPropertyResponse = gson.fromJson(aboutPropertyString, AboutPropertyResponse.class);
        return aboutPropertyResponse;
    }

    /**
     * The add inquiry response is removed by clearSharePreference along with the inquiry detail.
     */
    public void saveAddInquiry(AddInquiryResponse addInquiryResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(ADD_INQUIRY, new Gson().toJson(addInquiryResponse));
        editor.apply();
    }
    public AddInquiryResponse getAddInquiry() {
        String addInquiryString = sharedpreferences.getString(ADD_INQUIRY, "");
        Gson gson = new Gson();
        AddInquiryResponse addInquiryResponse = gson.fromJson(addInquiryString, AddInquiryResponse.class);
        return addInquiryResponse;
    }

    /**
     * The help desk response survives clearSharePreference, unlike the add inquiry entry above it,
     * and stays until saveAddHelpdesk overwrites it.
     */
    public void saveAddHelpdesk(AddHelpdeskResponse addHelpdeskResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(ADD_HELPDESK, new Gson().toJson(addHelpdeskResponse));
        editor.apply();
    }
    public AddHelpdeskResponse getAddHelpdesk() {
        String addHelpdeskString = sharedpreferences.getString(ADD_HELPDESK, "");
        Gson gson = new Gson();
        AddHelpdeskResponse addHelpdeskResponse = gson.fromJson(addHelpdeskString, AddHelpdeskResponse.class);
        return addHelpdeskResponse;
    }

    /**
     * Holds a single inquiry detail; saving another one replaces it, since the key is fixed.
     */
    public void saveInquiryDetail(InquiryDetailResponse inquiryDetailResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(INQUIRY_DETAIL, new Gson().toJson(inquiryDetailResponse));
        editor.apply();
    }
    public InquiryDetailResponse getInquiryDetail() {
        String inquiryDetailString = sharedpreferences.getString(INQUIRY_DETAIL, "");
        Gson gson = new Gson();
        InquiryDetailResponse inquiryDetailResponse = gson.fromJson(inquiryDetailString, InquiryDetailResponse.class);
        return inquiryDetailResponse;
    }

    /**
     * No clear method removes the vehicle type entry, so it persists across clearSharePreference.
     */
    public void saveVehicleType(VehicleTypeResponse vehicleType) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(VEHICLE_TYPE, new Gson().toJson(vehicleType));
        editor.apply();
    }
    public VehicleTypeResponse getVehicleType() {
        // inquiryDetailString holds the vehicle type JSON here, not an inquiry detail.
        String inquiryDetailString = sharedpreferences.getString(VEHICLE_TYPE, "");
        Gson gson = new Gson();
        VehicleTypeResponse vehicleType = gson.fromJson(inquiryDetailString, VehicleTypeResponse.class);
        return vehicleType;
    }

    /**
     * Stores an AddInquiryDetailTypeResponse under INQUIRY_DETAIL_TYPE, a key that
     * clearSharePreference also leaves in place.
     */
    public void saveInquiryDetailType(AddInquiryDetailTypeResponse addInquiryDetailTypeResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(INQUIRY_DETAIL_TYPE, new Gson().toJson(addInquiryDetailTypeResponse));
        editor.apply();
    }
    public AddInquiryDetailTypeResponse getInquiryDetailType() {
        String inquiryDetailTypeString = sharedpreferences.getString(INQUIRY_DETAIL_TYPE, "");
        Gson gson = new Gson();
        AddInquiryDetailTypeResponse addInquiryDetailTypeResponse = gson.fromJson(inquiryDetailTypeString, AddInquiryDetailTypeResponse.class);
        return addInquiryDetailTypeResponse;
    }

    /**
     * Detail and list use separate keys, so saving a new list leaves the detail saved earlier
     * untouched and the reverse.
     */
    public void saveAnnouncementDetail(AnnouncementDetailResponse announcementDetailResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(ANNOUNCEMENT_DETAIL, new Gson().toJson(announcementDetailResponse));
        editor.apply();
    }
    public AnnouncementDetailResponse getAnnouncementDetail() {
        String announcementDetailString = sharedpreferences.getString(ANNOUNCEMENT_DETAIL, "");
        Gson gson = new Gson();
        AnnouncementDetailResponse announcementDetailResponse = gson.fromJson(announcementDetailString, AnnouncementDetailResponse.class);
        return announcementDetailResponse;
    }

    /**
     * The announcement list is stored whole as one JSON string, so saving it replaces the previous
     * list entirely rather than merging.
     */
    public void saveAnnouncementList(AnnouncementResponse announcementResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(ANNOUNCEMENT_LIST, new Gson().toJson(announcementResponse));
        editor.apply();
    }
    public AnnouncementResponse getAnnouncementList() {
        String announcementListString = sharedpreferences.getString(ANNOUNCEMENT_LIST, "");
        Gson gson = new Gson();
        AnnouncementResponse announcementListResponse = gson.fromJson(announcementListString, AnnouncementResponse.class);
        return announcementListResponse;
    }

    /**
     * The inquiry count is stored as a response object; after clearSharePreference the getter
     * returns null, not a zero count.
     */
    public void saveCountInquiry (CountInquiryResponse countInquiryResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(COUNT_INQUIRY, new Gson().toJson(countInquiryResponse));
        editor.apply();
    }
    public CountInquiryResponse getCountInquiry() {
        String countInquiryString = sharedpreferences.getString(COUNT_INQUIRY, "");
        Gson gson = new Gson();
        CountInquiryResponse countInquiryResponse = gson.fromJson(countInquiryString, CountInquiryResponse.class);
        return countInquiryResponse;
    }

    /**
     * Emergency contact and the two apartment entries below are removed by clearDataInformation,
     * not by clearSharePreference.
     */
    public void saveEmergencyContact (DataEmergencyContactResponse dataEmergencyContactResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(EMERGENCY_CONTACT, new Gson().toJson(dataEmergencyContactResponse));
        editor.apply();
    }
    public DataEmergencyContactResponse getEmergencyContact() {
        String emergencyContactString = sharedpreferences.getString(EMERGENCY_CONTACT, "");
        Gson gson = new Gson();
        DataEmergencyContactResponse dataEmergencyContactResponse = gson.fromJson(emergencyContactString, DataEmergencyContactResponse.class);
        return dataEmergencyContactResponse;
    }

    /**
     * The value saved under CLEANING_UNIT is a PriceHouseKeepingResponse, and the getter must
     * parse it with that same class for the fields to map.
     */
    public void saveCleaningUnit (PriceHouseKeepingResponse priceHouseKeepingResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(CLEANING_UNIT, new Gson().toJson(priceHouseKeepingResponse));
        editor.apply();
    }
    public PriceHouseKeepingResponse getCleaningUnit() {
        String priceHouseKeepingString = sharedpreferences.getString(CLEANING_UNIT, "");
        Gson gson = new Gson();
        PriceHouseKeepingResponse priceHouseKeepingResponse = gson.fromJson(priceHouseKeepingString, PriceHouseKeepingResponse.class);
        return priceHouseKeepingResponse;
    }

    /**
     * House rules and the emergency procedure both store a DataAboutApartmentResponse under
     * separate keys, so the one type holds two cached entries without overwriting each other.
     */
    public void saveHouseRules (DataAboutApartmentResponse dataAboutApartmentResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(HOUSE_RULES, new Gson().toJson(dataAboutApartmentResponse));
        editor.apply();
    }
    public  DataAboutApartmentResponse getHouseRules() {
        String houseRulesString = sharedpreferences.getString(HOUSE_RULES, "");
        Gson gson = new Gson();
         DataAboutApartmentResponse dataAboutApartmentResponse = gson.fromJson(houseRulesString, DataAboutApartmentResponse.class);
        return dataAboutApartmentResponse;
    }

    public void saveEmergencyProcedure (DataAboutApartmentResponse dataAboutApartmentResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(EMERGENCY_PROCEDURE, new Gson().toJson(dataAboutApartmentResponse));
        editor.apply();
    }
    public  DataAboutApartmentResponse getEmergencyProcedure() {
        String emergencyProcedureString = sharedpreferences.getString(EMERGENCY_PROCEDURE, "");
        Gson gson = new Gson();
        DataAboutApartmentResponse dataAboutApartmentResponse = gson.fromJson(emergencyProcedureString, DataAboutApartmentResponse.class);
        return dataAboutApartmentResponse;
    }

    /**
     * No clear method removes the unpaid invoice response, so it persists across
     * clearSharePreference until it is overwritten.
     */
    public void saveBillingInvoiceUnpaid (BillingInvoiceResponse billingInvoiceResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(BILLING_INVOICE_UNPAID, new Gson().toJson(billingInvoiceResponse));
        editor.apply();
    }
    public  BillingInvoiceResponse getBillingInvoiceUnpaid() {
        String billingInvoiceUnpaidString = sharedpreferences.getString(BILLING_INVOICE_UNPAID, "");
        Gson gson = new Gson();
        BillingInvoiceResponse billingInvoiceResponse = gson.fromJson(billingInvoiceUnpaidString, BillingInvoiceResponse.class);
        return billingInvoiceResponse;
    }

    /**
     * LANGUAGE holds the serialized language response and is removed by clearSharePreference,
     * while the chosen language strings below are kept.
     */
    public void saveLanguage(LanguageResponse languageResponse) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(LANGUAGE, new Gson().toJson(languageResponse));
        editor.apply();
    }
    public LanguageResponse getLanguage() {
        String LanguageString = sharedpreferences.getString(LANGUAGE, "");
        Gson gson = new Gson();
        LanguageResponse languageResponse = gson.fromJson(LanguageString, LanguageResponse.class);
        return languageResponse;
    }

    public String getSetLanguage() {
        return sharedpreferences.getString(SET_LANGUAGE, null);
    }
    public void saveSetLanguage(String language) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(SET_LANGUAGE, language);
        editor.apply();
    }

    public String getSetIsoLanguage() {
        return sharedpreferences.getString(SET_ISO_LANGUAGE, null);
    }
    public void saveSetIsoLanguage(String isoLanguage) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(SET_ISO_LANGUAGE, isoLanguage);
        editor.apply();
    }

    /**
     * Writes the list as a JSON array; any List implementation works because Gson writes the
     * elements, not the list class.
     */
    public void saveAddBillingInvoiceModel(List<AddBillingInvoiceModel> addBillingInvoiceModelList) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putString(ADD_BILLING_INVOICE_MODEL, new Gson().toJson(addBillingInvoiceModelList));
        editor.apply();
    }
    public ArrayList<AddBillingInvoiceModel> getAddBillingInvoiceModel(){
        // Checks for the key first, so a missing list returns null straight away without going
        // through Gson.
        if(sharedpreferences.contains(ADD_BILLING_INVOICE_MODEL)){
            String jsonString = sharedpreferences.getString(ADD_BILLING_INVOICE_MODEL, null);
            Gson gson = new Gson();
            // Parses into an array because an array's element type is known at run time, while a
            // generic List's type is erased.
            AddBillingInvoiceModel[] favoriteItems = gson.fromJson(jsonString,
                    AddBillingInvoiceModel[].class);
            // Arrays.asList gives a fixed-size view over the array, so it is copied into an
            // ArrayList that callers can add to and remove from; for example, a stored array of
            // two invoices comes back as an ArrayList of size two that can grow to three.
            List<AddBillingInvoiceModel> myList = Arrays.asList(favoriteItems);
            ArrayList<AddBillingInvoiceModel> myModelList = new ArrayList<AddBillingInvoiceModel>(myList);
            return myModelList;
        }else{
            // Null, not an empty list, means nothing was saved or clearAddBillingInvoiceModel ran,
            // so callers must check before iterating.
            return null;
        }
    }

    /**
     * Reads false until true is saved, and reads false again after clearSharePreference removes
     * the key.
     */
    public boolean getOnBoardingAddFeedHome() {
        boolean value = sharedpreferences.getBoolean(ON_BOARDING_ADD_FEED_HOME, false);
        return value;
    }
    public void saveOnBoardingAddFeedHome(boolean isValue) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(ON_BOARDING_ADD_FEED_HOME, isValue);
        editor.apply();
    }

    /**
     * Same false default as the add feed flag, and clearSharePreference also removes this key.
     */
    public boolean getOnBoardingSeeAllFeedHome() {
        boolean value = sharedpreferences.getBoolean(ON_BOARDING_SEE_ALL_FEED_HOME, false);
        return value;
    }
    /**
     * Written as a real boolean with putBoolean, unlike the push notification and disclaimer
     * values, which are stored as strings.
     */
    public void saveOnBoardingSeeAllFeedHome(boolean isValue) {
        SharedPreferences.Editor editor = sharedpreferences.edit();
        editor.putBoolean(ON_BOARDING_SEE_ALL_FEED_HOME, isValue);
        editor.apply();
    }

}
