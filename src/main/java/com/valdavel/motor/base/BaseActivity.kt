/*
 * Base class for activities, holding shared behaviour for error display, logout and window setup.
 * While started, it receives InAppNotification events from EventBus and shows them as toasts. On
 * attach it forces font scale to 1 and wraps the context with a locale, and it lets screen capture
 * through only while resumed. Server errors go from showErrorResponse to buildErrorToast to
 * showCustomToast, and that last step drops toasts arriving within 3.5 s of the previous one.
 * Logout deletes the push token, clears the database, preferences and notifications, then restarts
 * at SplashActivity.
 */
package com.valdavel.motor.base

import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.customs.CustomToastView
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.entitiy.database.AppDatabase
import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.res.Configuration
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.room.Room
import app.model.CustomToastObject
import app.model.InAppNotification
import app.api.response.ErrorResponse
import app.storage.AppPreferences
import com.valdavel.motor.R
import com.valdavel.motor.ui.splash.SplashActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.FirebaseMessagingHelper
import com.valdavel.motor.utils.FirebaseMessagingService
import com.valdavel.motor.utils.LocaleHelper
import com.google.firebase.analytics.FirebaseAnalytics
import com.yariksoffice.lingver.Lingver
import org.greenrobot.eventbus.EventBus
import org.koin.android.ext.android.getKoin
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseActivity : AppCompatActivity() {

    /**
     * Time in milliseconds when a toast was last shown. It starts at 0, so the first toast is
     * never throttled.
     */
    private var lastToastTime: Long = 0

    /**
     * Resolved from Koin on first use (only logout uses it), so startKoin must already have run.
     */
    private val messagingService: FirebaseMessagingService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get(FirebaseMessagingService::class, null, null)
    }

    override fun onStart() {
        super.onStart()
        // Registering in onStart and unregistering in onStop keeps the calls balanced and limits
        // event delivery to the started period. EventBus throws if the same subscriber registers
        // twice.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * The copied configuration with fontScale 1 makes layouts ignore the system font size. It is
     * applied before super.attachBaseContext, as applyOverrideConfiguration requires. If newBase
     * is null, no override is applied and null is passed to the locale helper.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.resources?.configuration?.let {
            val configuration = Configuration(it)
            configuration.fontScale = 1f
            applyOverrideConfiguration(configuration)
        }
        super.attachBaseContext(LocaleHelper.wrapContextWithLocale(newBase, newBase?.getString(R.string.shared_pref_name)))
    }

    override fun onResume() {
        // FLAG_SECURE is cleared on resume and set on pause, so the window is blocked from
        // screenshots and recent-app previews only while the activity is not resumed.
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        super.onResume()
        // Applies Lingver's current language again on every resume.
        Lingver.getInstance().setLocale(this, Lingver.getInstance().getLanguage())
    }

    override fun onPause() {
        super.onPause()
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    /**
     * Errors flagged as custom from the server use the server's own title and description; if
     * either is null, the `?: return` leaves without showing a toast. All other errors are mapped
     * from their numeric code, and a null result means no toast.
     */
    fun showErrorResponse(errorResponse: ErrorResponse) {
        if (errorResponse.isCustomFromServer == true) {
            val customToast = CustomToastObject(
                toastTitle = errorResponse.title ?: return,
                toastSubtitle = errorResponse.description ?: return,
                drawableId = R.drawable.ic_toast_wrong
            )

            showCustomToast(CustomToastView(this, customToast))
        } else {
            val customToast = buildErrorToast(errorResponse.code) ?: return
            showCustomToast(CustomToastView(this, customToast))
        }
    }

    @SuppressLint("MissingPermission")
    fun logout() {
        val sharedPrefName = getString(R.string.shared_pref_name)
        val encryptedPrefName = getString(R.string.encrypted_shared_pref_name)
        val preferences = AppPreferences(
            context = this, sharedPrefName = sharedPrefName, encryptedPrefName = encryptedPrefName
        )

        // The access token is read from preferences here, before logoutUser runs further down.
        messagingService.deletePnTokenFromBackend(preferences.accessToken)
        FirebaseMessagingHelper.disableAutoInit()

        // allowMainThreadQueries lets clearAllTables run synchronously on this thread.
        // fallbackToDestructiveMigration makes Room drop and recreate the tables when the schema
        // version does not match, instead of failing to open.
        val database = Room.databaseBuilder(this, AppDatabase::class.java, getString(R.string.database_name))
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build()
        database.clearAllTables()

        AnalyticsTracker(FirebaseAnalytics.getInstance(this)).trackLogout()
        preferences.logoutUser()

        FirebaseMessagingHelper.enableAutoInit()

        // Dismiss all
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Removes every notification this app has posted.
        notificationManager.cancelAll()

        restartApp()
    }

    /**
     * Starts SplashActivity, then finishAffinity finishes this activity and those below it with
     * the same affinity, so Back does not return to them.
     */
    fun restartApp() {
        startActivity(SplashActivity.createIntent(this))
        finishAffinity()
    }

    /**
     * Walks the view tree recursively. Every view that is not an EditText, including container
     * views, gets a touch listener that hides the keyboard, and this replaces any touch listener
     * it already had.
     */
    open fun setupUIForKeyboardBehavior(view: View) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (view !is EditText) {
            view.setOnTouchListener { v: View?, _: MotionEvent? ->
                hideKeyboardOnTouch(v)
            }
        }
        // If a layout container, iterate over children and seed recursion.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUIForKeyboardBehavior(innerView)
            }
        }
    }

    private fun hideKeyboardOnTouch(v: View?): Boolean {
        v?.let { safeView ->
            safeView.hideKeyboard()
        }

        // Returning false leaves the touch unconsumed, so the view still handles clicks and
        // scrolling as usual.
        return false
    }

    fun showCustomToast(customToast: CustomToastView) {
        val currentTimeMillis = System.currentTimeMillis()
        // Uses a 3500 ms window, the length of LENGTH_LONG, and skipped toasts are not queued. For
        // example, after a toast at t=10000, one at 12000 is dropped because 13500 < 12000 is
        // false, one at exactly 13500 is also dropped, and one at 14000 is shown.
        if (lastToastTime + 3500 < currentTimeMillis) {
            Toast(this).apply {
                setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, 0)
                duration = Toast.LENGTH_LONG
                view = customToast.mBinding.root
                show()
            }
            lastToastTime = currentTimeMillis
        }
    }

    /**
     * Exact codes are checked before the ranges, so 400 gets its own message rather than the
     * 400–499 one. Codes 107 and 108 open dialogs and return null, so no toast appears. For the
     * rest: 404 maps to the unknown-error toast, 503 to the timeout toast, and codes such as 0 or
     * 350 fall to the connection-error toast.
     */
    private fun buildErrorToast(errorCode: Int): CustomToastObject? {
        return when (errorCode) {
            -1 -> buildToast(
                R.string.no_data_connection_title, R.string.no_data_connection_message
            )

            102 -> buildToast(R.string.error_login_unauthorized_title, R.string.error_login_unauthorized)

            310 -> buildToast(
                R.string.error_verification_code_expired, R.string.empty_string
            )

            306 -> buildToast(R.string.profile_update_toast_title, R.string.profile_update_toast_message)

            309 -> buildToast(R.string.error_login_unauthorized_title, R.string.error_login_unauthorized)

            2400 -> buildToast(R.string.profile_update_toast_title, R.string.profile_update_toast_message)

            600 -> buildToast(R.string.support_details_email_title, R.string.email_error)

            103 -> buildToast(R.string.service_already_canceled_title, R.string.service_already_canceled_msg)

            201 -> buildToast(R.string.service_header_title, R.string.booking_error)

            400 -> buildToast(R.string.home_cars_empty_error, R.string.error_ticket_already_created)

            906 -> buildToast(R.string.error_invalid_coupon_title, R.string.error_invalid_coupon_msg)

            907 -> buildToast(R.string.error_expired_coupon_title, R.string.error_expired_coupon_msg)

            910 -> buildToast(R.string.error_upsell_coupon_title, R.string.error_upsell_coupon_msg)

            911 -> buildToast(R.string.error_recommended_coupon_title, R.string.error_recommended_coupon_msg)

            912 -> buildToast(R.string.error_validity_rang_coupon_title, R.string.error_validity_rang_coupon_msg)

            1210 -> buildToast(
                R.string.error_event_already_registered_title, R.string.error_event_already_registered_message
            )

            1220 -> buildToast(R.string.error_event_unavailable_title, R.string.error_event_unavailable_message)

            301 -> buildToast(R.string.invalid_number_error_title, R.string.error_invalid_phone_number)

            2800 -> buildToast(R.string.error_car_not_available_title, R.string.error_car_not_available_msg)

            1300 -> buildToast(
                R.string.error_document_reached_max_number_title, R.string.error_document_reached_max_number_msg
            )

            1301 -> buildToast(R.string.error_document_not_supported_title, R.string.error_document_not_supported_msg)

            1302 -> buildToast(R.string.error_uploading_file_title, R.string.error_document_file_msg)

            1110 -> buildToast(R.string.error_atm_title, R.string.error_password_not_available)

            3101 -> buildToast(R.string.service_no_available_days_title, R.string.service_no_available_days_msg)

            3108 -> buildToast(R.string.error_booking_dms_is_down_title, R.string.error_booking_dms_is_down_msg)

            3109 -> buildToast(R.string.error_booking_dms_down_title, R.string.error_booking_dms_down_msg)

            107 -> {
                showSessionExpiredDialog()
                null
            }

            108 -> {
                showSuspendedDialog()
                null
            }

            else -> {
                if (errorCode in 400 until 500) buildToast(
                    R.string.error_unknown_title, R.string.error_unknown_message
                )
                else if (errorCode >= 500) buildToast(
                    R.string.error_timeout_title, R.string.error_timeout_message
                )
                else buildToast(R.string.connection_error_title, R.string.error_unknown_title)
            }
        }
    }

    /**
     * Stops repeated code-107 errors from stacking several session dialogs. The flag is reset when
     * OK is pressed.
     */
    private var sessionDialogShown = false
    private fun showSessionExpiredDialog() {
        if (sessionDialogShown) return

        CustomAlertDialog.CustomAlertDialogBuilder(this).apply {
            setCancelable(false)
            setTitle(getString(R.string.error_session_expired))
            setMessage(getString(R.string.error_session_expired_msg))
            setNeutralButton(getString(R.string.ok)) { dialog, _ ->
                sessionDialogShown = false
                dialog.dismiss()
                // Runs after the dialog closes, so logging out and restarting at the splash screen
                // is the only way out of the session-expired dialog.
                logout()
            }
            show()
        }

        sessionDialogShown = true
    }

    /**
     * Unlike the session dialog, this has no guard, so each call opens another dialog.
     */
    fun showSuspendedDialog() {
        CustomAlertDialog.CustomAlertDialogBuilder(this).apply {
            setCancelable(false)
            setIconId(R.drawable.ic_suspended)
            setTitle(getString(R.string.many_attempts_popup_title))
            setMessage(getString(R.string.many_attempts_popup_msg))
            setNeutralButton(getString(R.string.thanks)) { dialog, _ ->
                dialog.dismiss()
            }
            show()
        }
    }

    fun showErrorDialog(title: String, message: String) {
        CustomAlertDialog.CustomAlertDialogBuilder(this).apply {
            setTitle(title)
            setMessage(message)
            setNeutralButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
            show()
        }
    }

    fun showErrorDialog(title: Int, message: Int) = showErrorDialog(getString(title), getString(message))

    private fun buildToast(toastTitle: Int, toastSubtitle: Int) = CustomToastObject(
        toastTitle = getString(toastTitle), toastSubtitle = getString(toastSubtitle), drawableId = R.drawable.ic_toast_wrong
    )

    /**
     * Both showToast overloads go through showCustomToast and are throttled like error toasts; the
     * icon defaults to the error drawable.
     */
    fun showToast(toastTitle: Int, toastSubtitle: Int, @DrawableRes iconResId: Int = R.drawable.ic_toast_wrong) {
        showCustomToast(
            CustomToastView(
                this, CustomToastObject(
                    toastTitle = getString(toastTitle), toastSubtitle = getString(toastSubtitle), drawableId = iconResId
                )
            )
        )
    }

    fun showToast(
        toastTitle: String, toastSubtitle: String, @DrawableRes iconResId: Int = R.drawable.ic_toast_wrong
    ) {
        showCustomToast(
            CustomToastView(
                this, CustomToastObject(
                    toastTitle = toastTitle, toastSubtitle = toastSubtitle, drawableId = iconResId
                )
            )
        )
    }

    /**
     * Delivered on the main thread, and only while the activity is between onStart and onStop.
     * Subclasses may override it to handle notifications differently.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onInAppNotificationEvent(notification: InAppNotification) {
        showToast(notification.title, notification.body, R.drawable.ic_toast_notif)
    }
}
