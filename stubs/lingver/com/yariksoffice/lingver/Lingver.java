// Stand-in for the Lingver locale library (served only outside the project's registries): keeps the app language and applies it to a context.
package com.yariksoffice.lingver;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import java.util.Locale;

public class Lingver {
    private static Lingver instance;
    private String language;

    private Lingver(String language) {
        this.language = language;
    }

    public static Lingver init(Application application, String defaultLanguage) {
        // Always starts from defaultLanguage, whereas the library restores the last language it
        // saved in preferences.
        instance = new Lingver(defaultLanguage);
        instance.setLocale(application, defaultLanguage);
        return instance;
    }

    public static Lingver getInstance() {
        return instance;
    }

    public String getLanguage() {
        return language;
    }

    @SuppressWarnings("deprecation")
    public void setLocale(Context context, String language) {
        this.language = language;
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
