/*
 * Shared helpers of the screens: the message dialogs (plain, closing the screen, moving on to the
 * next screen, logging out on an expired session, the yes/no confirmations of the inquiry
 * actions), the background fetches that fill the stored profile and information caches, the date
 * and time pickers, analytics events, and the static date, currency, locale and window helpers.
 * Dialogs are shown on the context given to the constructor unless a method takes its own.
 */
package co.ixnotor.base.function;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.onesignal.OneSignal;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.base.data.IxnotorPreference;
import co.ixnotor.base.log.IxnotorLog;
import co.ixnotor.cloud.response.aboutapartment.AboutApartmentResponse;
import co.ixnotor.cloud.response.emergencycontact.EmergencyContactResponse;
import co.ixnotor.cloud.response.pricehousekeeping.PriceHouseKeepingResponse;
import co.ixnotor.cloud.response.profile.DataProfileResponse;
import co.ixnotor.cloud.response.profile.ProfileResponse;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.ChangePasswordActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.InquiryReasonActivity;
import co.ixnotor.ixnotor.activity.LoginActivity;
import co.ixnotor.ixnotor.activity.MainActivity;
import co.ixnotor.ixnotor.activity.PayInvoiceActivity;
import co.ixnotor.local.NotificationModel;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IxnotorFunction {
    /**
     * The date a picker writes into its field, and the form changeDefaultFormatDate reads back.
     */
    private static final String DISPLAY_DATE = "dd-MM-yyyy";
    private static final String API_DATE = "yyyy-MM-dd";
    private static final String[] SERVER_DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private final Context context;

    public IxnotorFunction(Context context) {
        this.context = context;
    }

    // ---- Message dialogs ----

    public void showMessage(String title, String message) {
        showMessage(context, title, message);
    }

    public void showMessage(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(context.getString(R.string.btn_close), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Used after a successful change: closing the message also closes the screen.
     */
    public void showMessage(Context context, Activity activity, String title, String message) {
        showMessageThenFinish(context, activity, title, message);
    }

    public void showMessageFinish(Context context, Activity activity, String title, String message) {
        showMessageThenFinish(context, activity, title, message);
    }

    public void showMessageResponse(Context context, Activity activity, String title, String message) {
        showMessageThenFinish(context, activity, title, message);
    }

    /**
     * After the proof of transfer is sent, the payment screens below are out of date, so closing
     * the message returns to the main screen.
     */
    public void showMessageAttachInvoiceResponse(Context context, Activity activity, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.btn_close), (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("startMain", "");
                    activity.startActivity(intent);
                    activity.finish();
                })
                .show();
    }

    /**
     * After a virtual account is created, closing the message opens its payment view (the
     * account number, amount and countdown) for the returned payment id.
     */
    public void showMessageGenerateVaResponse(Context context, Activity activity, String formPage, String eId, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.btn_close), (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, PayInvoiceActivity.class);
                    intent.putExtra("formPage", formPage);
                    intent.putExtra("typePaymentMethod", "virtualaccount");
                    intent.putExtra("eId", eId);
                    activity.startActivity(intent);
                    activity.finish();
                })
                .show();
    }

    /**
     * For an expired session (status "401") or an account that must log in: closing the message
     * clears the stored session and returns to the login screen.
     */
    public void showMessageReLogin(String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.btn_close), (dialog, which) -> {
                    dialog.dismiss();
                    new IxnotorPreference(context).clearSharePreference();
                    Intent intent = new Intent(context, LoginActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(intent);
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                })
                .show();
    }

    /**
     * The yes/no confirmation of an inquiry action, told apart by its title. Approvals are sent
     * at once by the inquiry screen; cancel, reject and reschedule first ask for a reason. The id
     * is the billing id for the billing actions and the inquiry id for the others.
     */
    public void showMessageDialog(Activity activity, String id, String status, String title, String message) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(activity.getString(R.string.btn_yes), (dialog, which) -> {
                    dialog.dismiss();
                    if (title.equals(activity.getString(R.string.title_dialog_approve_billing))) {
                        ((InquiryDetailActivity) activity).approveBillingApi();
                    } else if (title.equals(activity.getString(R.string.title_dialog_approve_work))) {
                        ((InquiryDetailActivity) activity).approveWorkApi();
                    } else {
                        String typeReason;
                        if (title.equals(activity.getString(R.string.title_dialog_reject_billing))) {
                            typeReason = "rejectBilling";
                        } else if (title.equals(activity.getString(R.string.title_dialog_reject_work))) {
                            typeReason = "rejectWork";
                        } else if (title.equals(activity.getString(R.string.title_dialog_request_reschedule))) {
                            typeReason = "requestReschedule";
                        } else {
                            typeReason = "cancelInquiry";
                        }
                        Intent intent = new Intent(activity, InquiryReasonActivity.class);
                        intent.putExtra("inquiryId", id);
                        intent.putExtra("typeReason", typeReason);
                        intent.putExtra("status", status);
                        activity.startActivity(intent);
                    }
                })
                .setNegativeButton(activity.getString(R.string.btn_no), (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * For a response that is not 2xx; its body is not read, only the HTTP status code is shown.
     */
    public void errorFailed(String title, int httpCode) {
        showMessage(context, title, context.getString(R.string.tv_error_server_code, httpCode));
    }

    private void showMessageThenFinish(Context context, Activity activity, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(context.getString(R.string.btn_close), (dialog, which) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .show();
    }

    // ---- Background fetches into the stored data ----

    /**
     * Fetches the profile after a login, saves it with the language it names, sends the push
     * tags, and opens the main screen. After a login with the emailed code (flow "2") the
     * password screen opens on top of it, so the user replaces the code with a password of their
     * own; closing it reveals the main screen.
     */
    public void getProfile(String accessToken, String flow, String tenantId, String unit) {
        ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(context.getString(R.string.tv_please_wait));
        progressDialog.show();
        IxnotorApp.getApiIxnotor().profileApi("Bearer " + accessToken, "application/json", tenantId).enqueue(new Callback<ProfileResponse>() {
            @Override
            public void onResponse(Call<ProfileResponse> call, Response<ProfileResponse> response) {
                progressDialog.dismiss();
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess() && response.body().getDataProfileResponse() != null) {
                            IxnotorPreference ixnotorPreference = new IxnotorPreference(context);
                            DataProfileResponse dataProfileResponse = response.body().getDataProfileResponse();
                            ixnotorPreference.saveProfile(dataProfileResponse);

                            NotificationModel notificationModel = new NotificationModel();
                            notificationModel.setAdmin(false);
                            notificationModel.setRoleId("69");
                            notificationModel.setTenantId(getTenantId(ixnotorPreference));
                            notificationModel.setUserId(dataProfileResponse.getUserId());
                            OneSignal.sendTags(new Gson().toJson(notificationModel));
                            ixnotorPreference.savePushNotif("true");
                            ixnotorPreference.saveSetIsoLanguage(dataProfileResponse.getLanguageIsoCode());
                            ixnotorPreference.saveSetLanguage(dataProfileResponse.getLanguageId());

                            Intent mainIntent = new Intent(context, MainActivity.class);
                            mainIntent.putExtra("startMain", "");
                            if (flow.equals("2")) {
                                Intent passwordIntent = new Intent(context, ChangePasswordActivity.class);
                                passwordIntent.putExtra("startMain", "");
                                context.startActivities(new Intent[]{mainIntent, passwordIntent});
                            } else {
                                context.startActivity(mainIntent);
                            }
                            if (context instanceof Activity) {
                                ((Activity) context).finish();
                            }
                        } else {
                            showMessage(context, context.getString(R.string.title_error_profile), response.body().getMessage());
                        }
                    } else {
                        errorFailed(context.getString(R.string.title_error_profile), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<ProfileResponse> call, Throwable t) {
                progressDialog.dismiss();
                IxnotorLog.printStackTrace(t);
                showMessage(context, context.getString(R.string.title_error_profile), context.getString(R.string.null_server));
            }
        });
    }

    /**
     * Fetches the property's emergency contacts into the stored data; the information screens
     * show the contact row once they find them there.
     */
    public void getEmergencyContact(String from) {
        IxnotorPreference ixnotorPreference = new IxnotorPreference(context);
        IxnotorApp.getApiIxnotor().emergencyContactApi("Bearer " + ixnotorPreference.getToken(), "application/json", getTenantId(ixnotorPreference)).enqueue(new Callback<EmergencyContactResponse>() {
            @Override
            public void onResponse(Call<EmergencyContactResponse> call, Response<EmergencyContactResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            ixnotorPreference.saveEmergencyContact(response.body().getDataEmergencyContactResponse());
                        } else if (response.body().getStatus().equals("401")) {
                            showMessageReLogin(context.getString(R.string.title_error_emergency_contact), response.body().getMessage());
                        } else {
                            showMessage(context, context.getString(R.string.title_error_emergency_contact), response.body().getMessage());
                        }
                    } else {
                        errorFailed(context.getString(R.string.title_error_emergency_contact), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<EmergencyContactResponse> call, Throwable t) {
                IxnotorLog.printStackTrace(t);
                showMessage(context, context.getString(R.string.title_error_emergency_contact), context.getString(R.string.null_server));
            }
        });
    }

    /**
     * Fetches one property document ("house-rules" or "emergency-procedure") into the stored
     * data. A document without a file is not stored, so its row stays hidden.
     */
    public void getApartmentApi(String token, String slug) {
        IxnotorPreference ixnotorPreference = new IxnotorPreference(context);
        IxnotorApp.getApiIxnotor().aboutApartmentApi("Bearer " + token, "application/json", slug, getTenantId(ixnotorPreference)).enqueue(new Callback<AboutApartmentResponse>() {
            @Override
            public void onResponse(Call<AboutApartmentResponse> call, Response<AboutApartmentResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            if (response.body().getDataAboutApartmentResponse() != null
                                    && response.body().getDataAboutApartmentResponse().getFile() != null
                                    && !response.body().getDataAboutApartmentResponse().getFile().equals("")) {
                                if (slug.equals("house-rules")) {
                                    ixnotorPreference.saveHouseRules(response.body().getDataAboutApartmentResponse());
                                } else {
                                    ixnotorPreference.saveEmergencyProcedure(response.body().getDataAboutApartmentResponse());
                                }
                            }
                        } else if (!response.body().getStatus().equals("200")) {
                            showMessage(context, context.getString(R.string.title_error_appartment_info), response.body().getMessage());
                        }
                    } else {
                        errorFailed(context.getString(R.string.title_error_appartment_info), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<AboutApartmentResponse> call, Throwable t) {
                IxnotorLog.printStackTrace(t);
                showMessage(context, context.getString(R.string.title_error_appartment_info), context.getString(R.string.null_server));
            }
        });
    }

    /**
     * Fetches the cleaning-unit prices of an inquiry type for the unit type into the stored data,
     * which the housekeeping form later adds to its own list.
     */
    public void getDataCleaningUnit(String inquiryTypeId, String unitType) {
        IxnotorPreference ixnotorPreference = new IxnotorPreference(context);
        IxnotorApp.getApiIxnotor().priceCleaningUnitApi("Bearer " + ixnotorPreference.getToken(), "application/json", inquiryTypeId, unitType).enqueue(new Callback<PriceHouseKeepingResponse>() {
            @Override
            public void onResponse(Call<PriceHouseKeepingResponse> call, Response<PriceHouseKeepingResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            ixnotorPreference.saveCleaningUnit(response.body());
                        } else {
                            showMessage(context, context.getString(R.string.title_error_price_list), response.body().getMessage());
                        }
                    } else {
                        errorFailed(context.getString(R.string.title_error_price_list), response.code());
                    }
                } catch (Exception e) {
                    IxnotorLog.printStackTrace(e);
                }
            }

            @Override
            public void onFailure(Call<PriceHouseKeepingResponse> call, Throwable t) {
                IxnotorLog.printStackTrace(t);
                showMessage(context, context.getString(R.string.title_error_price_list), context.getString(R.string.null_server));
            }
        });
    }

    /**
     * The unit chosen on the home screen wins; otherwise the profile's own tenant.
     */
    private String getTenantId(IxnotorPreference ixnotorPreference) {
        if (ixnotorPreference.getTenantId() != null && !ixnotorPreference.getTenantId().equals("")) {
            return ixnotorPreference.getTenantId();
        }
        DataProfileResponse dataProfileResponse = ixnotorPreference.getDataProfile();
        return dataProfileResponse == null ? "" : dataProfileResponse.getTenantId();
    }

    // ---- Analytics ----

    public void fireBaseLog(String event, Context context) {
        FirebaseAnalytics.getInstance(context).logEvent(event, new Bundle());
    }

    public void firebaseProperty(String event, Context context, String propertyName, String email) {
        Bundle bundle = new Bundle();
        bundle.putString("property_name", propertyName);
        bundle.putString("email", email);
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
        firebaseAnalytics.setUserProperty("property_name", propertyName);
        firebaseAnalytics.logEvent(event, bundle);
    }

    // ---- Device ----

    public boolean checkInternet() {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public boolean appInstalledOrNot(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // ---- Date and time pickers ----

    /**
     * Writes the picked date as dd-MM-yyyy; changeDefaultFormatDate turns it into the API form.
     */
    public void showDatePicker(TextView dateView) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            dateView.setText(new SimpleDateFormat(DISPLAY_DATE, Locale.getDefault()).format(picked.getTime()));
            dateView.setError(null);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Picks a date, then a time. The date field shows dd-MM-yyyy and keeps yyyy-MM-dd in its tag;
     * once the time is set the submit button is enabled.
     */
    public void showDatePickerAndTime(TextView dateView, TextView timeView, Button submit) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            picked.set(year, month, dayOfMonth);
            dateView.setText(new SimpleDateFormat(DISPLAY_DATE, Locale.getDefault()).format(picked.getTime()));
            dateView.setTag(new SimpleDateFormat(API_DATE, Locale.US).format(picked.getTime()));
            dateView.setError(null);
            showTimePicker(timeView, submit);
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * Writes the picked time as HH:mm (24-hour) and enables the submit button.
     */
    public void showTimePicker(TextView timeView, Button submit) {
        Calendar calendar = Calendar.getInstance();
        new TimePickerDialog(context, (view, hourOfDay, minute) -> {
            timeView.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute));
            timeView.setError(null);
            submit.setEnabled(true);
            submit.setBackgroundResource(R.drawable.btn_design);
        }, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true).show();
    }

    // ---- Window, locale and font ----

    /**
     * Hides the status bar; called before setContentView.
     */
    public static void setFullScreen(Activity activity) {
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Caps the system font scale at 1.0, so a large system font does not break the layouts.
     */
    public static void adjustFontScale(Context context, Configuration configuration) {
        if (configuration.fontScale > 1.0f) {
            Configuration newConfiguration = new Configuration(configuration);
            newConfiguration.fontScale = 1.0f;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            metrics.scaledDensity = newConfiguration.fontScale * metrics.density;
            context.getResources().updateConfiguration(newConfiguration, metrics);
        }
    }

    /**
     * Applies the language to the screen's and the application's resources. A null or empty
     * code keeps the device language.
     */
    public static void setAppLocale(Context context, String isoLanguage) {
        if (isoLanguage == null || isoLanguage.equals("")) {
            return;
        }
        Locale locale = new Locale(isoLanguage);
        Locale.setDefault(locale);
        for (Resources resources : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
            Configuration configuration = new Configuration(resources.getConfiguration());
            configuration.setLocale(locale);
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
    }

    // ---- Currency ----

    /**
     * Groups the thousands with dots, without decimals: "1500000" or "1500000.00" gives
     * "1.500.000". A value that is not a number is returned as it is, null or "" as "0".
     */
    public static String setCurrencyFormat(String amount) {
        if (amount == null || amount.trim().equals("")) {
            return "0";
        }
        try {
            DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.US);
            symbols.setGroupingSeparator('.');
            symbols.setDecimalSeparator(',');
            return new DecimalFormat("#,##0", symbols).format(new BigDecimal(amount.trim()));
        } catch (Exception e) {
            IxnotorLog.printStackTrace(e);
            return amount;
        }
    }

    /**
     * Back to bare digits: "Rp 1.500.000" gives "1500000".
     */
    public static String removeCurrencyFormat(String formatted) {
        return formatted == null ? "0" : formatted.replaceAll("[^0-9]", "");
    }

    // ---- Dates ----

    /**
     * A picker's dd-MM-yyyy date to the API's yyyy-MM-dd.
     */
    public static String changeDefaultFormatDate(String displayDate) {
        return convertDate(displayDate, API_DATE, DISPLAY_DATE);
    }

    /**
     * The calendar's unpadded "yyyy-M-d" to the dd-MM-yyyy the booking API takes.
     */
    public static String changeUnDefaultFormatDate(String date) {
        return convertDate(date, "dd-MM-yyyy", API_DATE);
    }

    /**
     * Reformats value from fromPattern to toPattern; the value is returned as it is when it does
     * not parse.
     */
    public static String convertDate(String value, String toPattern, String fromPattern) {
        Date date = parseDate(value, fromPattern);
        return date == null ? value : new SimpleDateFormat(toPattern, Locale.getDefault()).format(date);
    }

    public static String changeFormatDate(String value) {
        return convertDate(value, "dd MMM yyyy", API_DATE);
    }

    public static String changeFormatDateArticle(String value) {
        return convertDate(value, "dd MMMM yyyy", API_DATE);
    }

    public static String changeFormatDateInquiryList(String value) {
        return convertDate(value, "dd MMM yyyy HH:mm", "yyyy-MM-dd HH:mm:ss");
    }

    public static String changeFormatDateInvoice(String value) {
        return convertDate(value, "dd MMM yyyy", API_DATE);
    }

    public static String changeFormatDateOrderList(String value) {
        return convertDate(value, "dd MMM yyyy, HH:mm", "yyyy-MM-dd HH:mm:ss");
    }

    public static String changeVisitorFormatDate(String fromPattern, String value) {
        return convertDate(value, "dd MMM yyyy HH:mm", fromPattern);
    }

    public static String changeVisitorFormatDateOnly(String fromPattern, String value) {
        return convertDate(value, "dd MMM yyyy", fromPattern);
    }

    public static Calendar toCalendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Plain typed text as a Spanned, so Html.toHtml escapes it and keeps its line breaks.
     */
    public static Spanned stringToHtml(String text) {
        return new SpannableString(text == null ? "" : text);
    }

    /**
     * Tries the given pattern first, then the server's usual forms, so a time given without
     * seconds or a date without a time still parses. Text after what a pattern reads is ignored:
     * "2020-01-05 14:30:00" parses as "yyyy-MM-dd" too.
     */
    private static Date parseDate(String value, String pattern) {
        if (value == null || value.equals("")) {
            return null;
        }
        String[] patterns = new String[SERVER_DATE_PATTERNS.length + 1];
        patterns[0] = pattern;
        System.arraycopy(SERVER_DATE_PATTERNS, 0, patterns, 1, SERVER_DATE_PATTERNS.length);
        for (String candidate : patterns) {
            try {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(candidate, Locale.getDefault());
                simpleDateFormat.setLenient(false);
                return simpleDateFormat.parse(value);
            } catch (Exception e) {
                // try the next form
            }
        }
        return null;
    }
}
