/*
 * Opens the SurveyMonkey survey of a given key inside the app's web view screen.
 */
package co.ixnotor.base.util;

import android.app.Activity;
import android.content.Intent;

import co.ixnotor.ixnotor.activity.OpenWebViewActivity;

public class SurveyMonkeyFragment {
    private static final String SURVEY_URL = "https://www.surveymonkey.com/r/";

    public static void startActivity(Activity activity, String surveyKey) {
        Intent intent = new Intent(activity, OpenWebViewActivity.class);
        intent.putExtra("openWebViewTitle", "WEBSITE");
        intent.putExtra("urlLink", SURVEY_URL + surveyKey);
        activity.startActivity(intent);
    }
}
