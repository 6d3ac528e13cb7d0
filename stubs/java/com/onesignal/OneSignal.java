// Stand-in for the OneSignal push library, which the registry doesn't serve: it keeps the
// tags the app sends (the push service would target notifications with them) in memory, and the
// app's notification-opened handler, which it hands a notification's data when one is opened.
package com.onesignal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class OneSignal {

    private static final Map<String, String> tags = new LinkedHashMap<>();
    private static OSNotificationOpenedHandler notificationOpenedHandler;

    /** The app's answer to a tapped notification. */
    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    /** Called once by the application at start; there is no push service to connect to here. */
    public static void initWithContext(Context context) {
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    /** The user opened a notification carrying this data: as on a device, the app's handler gets it. */
    public static void openNotification(JSONObject additionalData) {
        if (notificationOpenedHandler != null) {
            notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        }
    }

    /** Stores each key of the JSON object as a tag, its value as text. */
    public static synchronized void sendTags(String json) {
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                tags.put(key, object.get(key).toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void deleteTags(Collection<String> keys) {
        for (String key : keys) {
            tags.remove(key);
        }
    }

    public static Map<String, String> getTags() {
        return tags;
    }
}
