/*
 * The application class. It builds the Retrofit client of the backend once, against the base_url
 * string resource (Gson bodies over OkHttp), builds the partner cleaning client for whatever
 * merchant URL the profile gives, and sets up the shared connectivity checker and the push service
 * before any screen starts.
 */
package co.ixnotor.base;

import android.app.Application;

import com.onesignal.OneSignal;
import com.treebo.internetavailabilitychecker.InternetAvailabilityChecker;

import co.ixnotor.cloud.ApiIxnotor;
import co.ixnotor.cloud.ApiKliknClean;
import co.ixnotor.ixnotor.R;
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

        okHttpClient = new OkHttpClient.Builder().build();
        apiIxnotor = new Retrofit.Builder()
                .baseUrl(getString(R.string.base_url))
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiIxnotor.class);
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
