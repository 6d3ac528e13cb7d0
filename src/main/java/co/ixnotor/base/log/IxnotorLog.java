/*
 * The app's log: caught exceptions and debug lines go to Logcat under one tag.
 */
package co.ixnotor.base.log;

import android.util.Log;

public class IxnotorLog {
    private static final String TAG = "Ixnotor";

    public static void printStackTrace(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void i(String message) {
        Log.i(TAG, String.valueOf(message));
    }
}
