/*
 * Base of every screen: gives the backend client (getApiIxnotor) and the partner cleaning client
 * for a merchant URL (getApiKliknClean).
 */
package co.ixnotor.base.util;

import androidx.appcompat.app.AppCompatActivity;

import co.ixnotor.base.IxnotorApp;
import co.ixnotor.cloud.ApiIxnotor;
import co.ixnotor.cloud.ApiKliknClean;

public class IxnotorActivity extends AppCompatActivity {

    public ApiIxnotor getApiIxnotor() {
        return IxnotorApp.getApiIxnotor();
    }

    public ApiKliknClean getApiKliknClean(String baseUrl) {
        return IxnotorApp.getApiKliknClean(baseUrl);
    }
}
