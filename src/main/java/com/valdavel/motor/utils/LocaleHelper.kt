/*
 * Applies the app language saved in shared preferences to a Context. getSavedLocale reads the
 * stored language code, and wrapContextWithLocale puts the resulting Locale into the context's
 * configuration, creates a configuration context from it and wraps that in a ContextWrapper.
 */
package com.valdavel.motor.utils

import ae.branorio.common_ui.util.BuildFlavor
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LocaleHelper {

    /**
     * Falls back to the device default language when the context is null or the key is unset; a
     * stored "ar", for example, yields Locale("ar") with no country.
     */
    fun getSavedLocale(context: Context?, sharedPrefName: String): Locale {
        val languageCode = context?.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)
            ?.getString("PREF_KEY_APP_LANGUAGE", null) ?: Locale.getDefault().language
        return Locale(languageCode)
    }

    fun wrapContextWithLocale(context: Context?, sharedPrefName: String?): ContextWrapper {
        // A null name picks one of two preference file names based on the build flavor check.
        val sharedPrefName =
            sharedPrefName ?: if (BuildFlavor.isAltayer()) "altayer_pref" else "premier_pref"

        val currentLocale = getSavedLocale(context, sharedPrefName)
        val configuration = context?.resources?.configuration
        // Shadows the parameter so it can be replaced by the configuration context; with a null
        // configuration the original context, possibly null, is wrapped unchanged.
        var context = context
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration?.setLocale(currentLocale)

            // On API 24 and above the locale is also installed as a one-entry locale list, both as
            // the process-wide default and on the configuration.
            val localeList = LocaleList(currentLocale)
            LocaleList.setDefault(localeList)
            configuration?.setLocales(localeList)

            configuration?.let { context = context?.createConfigurationContext(it) }

        } else {
            configuration?.setLocale(currentLocale)
            configuration?.let { context = context?.createConfigurationContext(it) }
        }
        return ContextWrapper(context)
    }
}
