/*
 * Sets up process-wide services when the application starts. The init block loads the native
 * library before onCreate runs, so apiKey can call the external key functions. onCreate then
 * starts Maps, ThreeTen, Places, Koin, process lifecycle observation, Lingver, Firebase Analytics,
 * Adjust and Medallia, in that order. foregrounded follows the process lifecycle, and
 * activity-level resume and pause are forwarded to Adjust. The Adjust and Medallia callbacks only
 * write log lines.
 */
package com.valdavel.motor

import ae.branorio.common_ui.util.BuildFlavor
import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.valdavel.motor.di.AppModuleConfig
import com.valdavel.motor.di.appModule
import com.valdavel.motor.di.databaseKoinModule
import com.valdavel.motor.di.encryptedKoinModule
import com.valdavel.motor.di.retrofitModule
import com.valdavel.motor.di.viewModelModule
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.libraries.places.api.Places
import com.google.firebase.analytics.FirebaseAnalytics
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEventFailure
import com.adjust.sdk.AdjustEventSuccess
import com.adjust.sdk.AdjustSessionFailure
import com.adjust.sdk.AdjustSessionSuccess
import com.adjust.sdk.LogLevel
import com.jakewharton.threetenabp.AndroidThreeTen
import com.yariksoffice.lingver.Lingver
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import timber.log.Timber
import java.util.Locale

class App : Application(), LifecycleObserver, OnMapsSdkInitializedCallback {

    /**
     * Stays null until the process lifecycle first reports ON_PAUSE or ON_RESUME. After that it is
     * true between resume and pause, and only the two annotated methods below write it.
     */
    var foregrounded: Boolean? = null
        private set

    /**
     * Not cached: every read makes a native call, and BuildFlavor.isAltayer() picks which of the
     * two functions is called.
     */
    val apiKey: String
        get() {
            return if (BuildFlavor.isAltayer()) getAltayerProdKey() else getPremierProdKey()
        }

    init {
        // Runs when App is constructed, before onCreate, so the external functions are linked
        // before onCreate reads apiKey. If the library cannot be found, loadLibrary throws
        // UnsatisfiedLinkError and the application fails to start.
        System.loadLibrary("api-keys")
    }

    /**
     * Implemented in the native library loaded by the init block; calling either function before
     * that load throws UnsatisfiedLinkError.
     */
    private external fun getPremierProdKey(): String
    private external fun getAltayerProdKey(): String

    private fun initAdjust() {
        // set Adjust environment
        val environment: String = when (BuildFlavor.isNotProduction()) {
            true -> "sandbox"
            false -> "production"
        }

        val adjustConfig = AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", environment)

        // Verbose logging is set regardless of flavor.
        adjustConfig.setLogLevel(LogLevel.VERBOSE)

        adjustConfig.setOnAttributionChangedListener { attribution: AdjustAttribution ->
            logAttribution(attribution)
        }

        adjustConfig.setOnEventTrackingSucceededListener { eventSuccess: AdjustEventSuccess ->
            logEventSuccess(eventSuccess)
        }

        adjustConfig.setOnEventTrackingFailedListener { eventFailure: AdjustEventFailure ->
            logEventFailure(eventFailure)
        }

        adjustConfig.setOnSessionTrackingSucceededListener { sessionSuccess: AdjustSessionSuccess ->
            logSessionSuccess(sessionSuccess)
        }

        adjustConfig.setOnSessionTrackingFailedListener { sessionFailure: AdjustSessionFailure ->
            logSessionFailure(sessionFailure)
        }

        // The listener must return a Boolean, which it takes from logDeferredDeepLink.
        adjustConfig.setOnDeeplinkResponseListener { deepLink: Uri ->
            logDeferredDeepLink(deepLink)
        }

        adjustConfig.setSendInBackground(true)

        Adjust.onCreate(adjustConfig)

        // Registered only here, so activity resume and pause are forwarded to Adjust only after
        // initAdjust has run.
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    private fun logAttribution(attribution: AdjustAttribution) {
        Log.d("adjust_status", "Attribution callback called!")
        Log.d("adjust_status", "Attribution: $attribution")
    }

    private fun logEventSuccess(eventSuccess: AdjustEventSuccess) {
        Log.d("adjust_status", "Event success callback called!")
        Log.d("adjust_status", "Event success data: $eventSuccess")
    }

    private fun logEventFailure(eventFailure: AdjustEventFailure) {
        Log.d("adjust_status", "Event failure callback called!")
        Log.d("adjust_status", "Event failure data: $eventFailure")
    }

    private fun logSessionSuccess(sessionSuccess: AdjustSessionSuccess) {
        Log.d("adjust_status", "Session success callback called!")
        Log.d("adjust_status", "Session success data: $sessionSuccess")
    }

    private fun logSessionFailure(sessionFailure: AdjustSessionFailure) {
        Log.d("adjust_status", "Session failure callback called!")
        Log.d("adjust_status", "Session failure data: $sessionFailure")
    }

    /**
     * Always returns true. For Adjust's deeplink response listener, this result tells the SDK
     * whether to open the deferred link itself.
     */
    private fun logDeferredDeepLink(deepLink: Uri): Boolean {
        Log.d("adjust_status", "Deferred deep link callback called!")
        Log.d("adjust_status", "Deep link URL: $deepLink")

        return true
    }

    private fun initMedallia() {
        MedalliaDigital.init(
            this,
            "YOUR_MEDALLIA_API_TOKEN",
            MedalliaInitCallback()
        )
    }

    /**
     * Logs the init result using App's simple class name as the tag. A null error message becomes
     * an empty string, so the failure line is still written.
     */
    class MedalliaInitCallback : MDResultCallback {
        override fun onSuccess() {
            Log.d(App::class.java.simpleName, "MedalliaDigital SDK was initialized successfully")
        }

        override fun onError(error: MDExternalError) {
            Log.e(
                App::class.java.simpleName,
                "Failed to initialize MedalliaDigital SDK : " + error.message.orEmpty()
            )
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Passing this as the callback makes the Maps SDK report the chosen renderer through
        // onMapsSdkInitialized.
        MapsInitializer.initialize(applicationContext, MapsInitializer.Renderer.LATEST, this)

        AndroidThreeTen.init(this)

        // Reading apiKey here makes the native call, so it depends on the library loaded in the
        // init block.
        Places.initializeWithNewPlacesApiEnabled(applicationContext, apiKey)

        // Koin has to be started before any activity is created, because BaseActivity resolves
        // FirebaseMessagingService from it.
        startKoin {
            androidContext(this@App)
            modules(listOf(encryptedKoinModule, appModule, databaseKoinModule, retrofitModule, viewModelModule, AppModuleConfig))
        }

        // Observes the whole process rather than a single activity, so foregrounded changes only
        // for process-level pause and resume.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        // Lingver starts with the device's default language code.
        Lingver.init(this, Locale.getDefault().language)

        // Analytics collection is switched off in non-production flavors and on in production.
        if (BuildFlavor.isNotProduction()) {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(false)
        } else {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        }

        // initAdjust also registers the activity callbacks that forward resume and pause to
        // Adjust, so forwarding starts only from this point.
        initAdjust()

        initMedallia()
    }

    override fun onMapsSdkInitialized(renderer: MapsInitializer.Renderer) {
        when (renderer) {
            MapsInitializer.Renderer.LATEST -> Timber.d("The latest version of the renderer is used.")
            MapsInitializer.Renderer.LEGACY -> Timber.d("The legacy version of the renderer is used.")
        }
    }

    /**
     * Called through the process lifecycle observer registered in onCreate.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onAppBackgrounded() {
        foregrounded = false
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onAppForegrounded() {
        foregrounded = true
    }

    /**
     * Only resume and pause do anything: each activity resume calls Adjust.onResume and each pause
     * calls Adjust.onPause; the other callbacks are empty.
     */
    private class ActivityLifecycleTracker : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

}
