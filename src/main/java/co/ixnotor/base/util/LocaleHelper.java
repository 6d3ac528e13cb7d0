/*
 * Applies a language (ISO code such as "en" or "id") to a context's resources. A null or empty
 * code leaves the context as it is.
 */
package co.ixnotor.base.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

public class LocaleHelper {

    public static Context setLocale(Context context, String isoLanguage) {
        if (isoLanguage == null || isoLanguage.equals("")) {
            return context;
        }
        Locale locale = new Locale(isoLanguage);
        Locale.setDefault(locale);

        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        // The resources of the given context are updated too, so a screen that calls this from
        // onCreate inflates its layout in the chosen language.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context.createConfigurationContext(configuration);
    }
}
