// Stand-in for the Medallia Digital SDK (survey service, not served by a registry): calls succeed, no survey is shown.
package com.medallia.digital.mobilesdk;

import android.app.Application;
import java.util.HashMap;
import java.util.Map;

public final class MedalliaDigital {
    private static final Map<String, Object> customParameters = new HashMap<>();

    private MedalliaDigital() {
    }

    public static void init(Application application, String apiToken, MDResultCallback callback) {
        // Ignores the token and succeeds at once; the real SDK can fail through onError.
        callback.onSuccess();
    }

    public static void setCustomParameters(Map<String, Object> parameters) {
        customParameters.putAll(parameters);
    }

    public static void showForm(String formId, MDResultCallback callback) {
        callback.onSuccess();
    }

    public static void handleNotification(String formId, MDResultCallback callback) {
        callback.onSuccess();
    }
}
