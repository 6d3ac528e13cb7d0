/*
 * The application class. It builds the Retrofit client of the backend once, against the base_url
 * string resource (Gson bodies over OkHttp), builds the partner cleaning client for whatever
 * merchant URL the profile gives, and sets up the shared connectivity checker and the push service
 * before any screen starts. An opened notification starts the detail screen its data names.
 */
package co.ixnotor.base;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OneSignal;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import org.json.JSONObject;

import co.ixnotor.cloud.ApiIxnotor;
import co.ixnotor.cloud.ApiKliknClean;
import co.ixnotor.ixnotor.R;
import co.ixnotor.ixnotor.activity.AnnouncementDetailActivity;
import co.ixnotor.ixnotor.activity.CommunityFeedsDetailActivity;
import co.ixnotor.ixnotor.activity.HelpdeskDetailActivity;
import co.ixnotor.ixnotor.activity.InquiryDetailActivity;
import co.ixnotor.ixnotor.activity.InvoiceDetailActivity;
import co.ixnotor.ixnotor.activity.VisitorDetailActivity;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class IxnotorApp extends Application {

    private static ApiIxnotor apiIxnotor;
    private static OkHttpClient okHttpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        InternetAvailabilityChecker.init(this);
        OneSignal.initWithContext(this);
        OneSignal.setNotificationOpenedHandler(result -> openNotification(result.getNotification().getAdditionalData()));

        okHttpClient = new OkHttpClient.Builder().build();
        apiIxnotor = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiIxnotor.class);
    }

    /**
     * Starts the detail screen of a notification's data, {"type": kind, "id": item id}, with the id
     * extra that screen reads and openedByNotif, so that its back arrow opens MainActivity.
     */
    private void openNotification(JSONObject data) {
        Class<?> screen;
        String idExtra;
        switch (data.optString("type")) {
            case "inquiry":
                screen = InquiryDetailActivity.class;
                idExtra = "inquiryId";
                break;
            case "helpdesk":
                screen = HelpdeskDetailActivity.class;
                idExtra = "inquiryId";
                break;
            case "visitor":
                screen = VisitorDetailActivity.class;
                idExtra = "visitorId";
                break;
            case "invoice":
                screen = InvoiceDetailActivity.class;
                idExtra = "invoiceId";
                break;
            case "feed":
                screen = CommunityFeedsDetailActivity.class;
                idExtra = "feedId";
                break;
            case "announcement":
                screen = AnnouncementDetailActivity.class;
                idExtra = "announcementId";
                break;
            default:
                return;
        }
        startActivity(new Intent(this, screen).putExtra(idExtra, data.optString("id")).putExtra("openedByNotif", "1")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public static ApiIxnotor getApiIxnotor() {
        return apiIxnotor;
    }

    /**
     * The merchant URL must end with "/", as Retrofit requires of a base URL.
     */
    public static ApiKliknClean getApiKliknClean(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiKliknClean.class);
    }
}
