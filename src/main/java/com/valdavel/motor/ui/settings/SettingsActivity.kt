/*
 * Runs the settings screen: it records an analytics event on creation, publishes a localized
 * deep-link name on each resume, and lets the user switch between English and Arabic or delete the
 * account. A language change goes from the popup to a confirmation dialog, then to a Lingver
 * locale change and restartApp. Account deletion goes from a confirmation dialog to
 * SettingsViewModel.deleteUser, whose outcome arrives through observed LiveData: errors are shown,
 * and a true deleted flag cancels all notifications and logs out. Back navigation is held while
 * the deleting state is not known to be false.
 */
package com.valdavel.motor.ui.settings

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.api.response.ErrorResponse
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.SplashBinding
import com.valdavel.motor.ui.splash.SettingsViewModel
import com.valdavel.motor.utils.AnalyticsTracker
import com.yariksoffice.lingver.Lingver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingsActivity : BaseActivity(), BackButtonListener {

    private val splashViewModel: SettingsViewModel by viewModel()

    /**
     * Lazy, so the content view is set on first access, which is the binding.run block in onCreate
     * after super.onCreate.
     */
    private val binding: SplashBinding by lazy {
        DataBindingUtil.setContentView<SplashBinding>(this, R.layout.activity_settings)
    }

    private val utils: AnalyticsTracker by inject()


    /**
     * Holds the most recently shown language popup, so onPause can dismiss it when the activity
     * leaves the foreground.
     */
    private var popupWindow: PopupWindow? = null


    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        utils.trackSettings()
        setTransparentStatusBar()

        binding.run {
            lifecycleOwner = this@SettingsActivity
            splashViewModel = this@SettingsActivity.splashViewModel
            toolbarCallback = this@SettingsActivity
            listener = this@SettingsActivity.splashViewModel.getAppUser()
            // The view bound as versionText opens the language popup, and subtitleText opens the
            // delete-account dialog.
            versionText.setOnClickListener(::onLanguageClick)
            subtitleText.setOnClickListener(::onDeleteAccountClick)
        }

        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        popupWindow?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, so the deep-link name always follows the locale that is
        // currently active.
        val deepLinkName = getString(if (CommonUtils.isArabicLocale()) R.string.settings_arabic else R.string.settings_english)
        splashViewModel.getDeepLinkLiveData().value = deepLinkName
    }

    override fun onBackClicked() {
    }

    /**
     * Routed through onBackPressed, so the toolbar end icon obeys the same deletion guard as the
     * system back button.
     */
    override fun onEndIconClicked() = onBackPressed()

    override fun onBackPressed() {
        // Back navigation is only allowed once the state is known to be false
        if (splashViewModel.getDeletingLiveData().value == false) {
            super.onBackPressed()
        }
    }

    private fun observeViewModel() {
        splashViewModel.run {
            getDeleteErrorLiveData().observe(this@SettingsActivity, ::onError)
            getUserDeletedLiveData().observe(this@SettingsActivity, ::onLogoutStateChanged)
        }
    }

    private fun onError(errorResponse: ErrorResponse) {
        when (errorResponse.code) {
        }

        showErrorResponse(errorResponse)
    }

    /**
     * A null or false deleted value is ignored; only true clears notifications and logs out.
     */
    private fun onLogoutStateChanged(deleted: Boolean?) {
        if (deleted == true) {
            clearNotifications()
        }
    }

    private fun onLanguageClick(view: View) {
        showLanguagePopup()
    }

    private fun onDeleteAccountClick(view: View) {
        showDeleteAccountDialog()
    }

    private fun showLanguagePopup() {
        val contentView = LayoutInflater.from(this)
                .inflate(R.layout.language_popup_window, null)
        val englishTV = contentView.findViewById<TextView>(R.id.englishTV)
        val arabicTV = contentView.findViewById<TextView>(R.id.arabicTV)

        // Marks the active language with a trailing check icon; the relative variant puts it at
        // the end in both left-to-right and right-to-left layouts.
        if (CommonUtils.isArabicLocale()) {
            arabicTV.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        } else {
            englishTV.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_check, 0)
        }

        englishTV.setOnClickListener(::onEnglishSelected)
        arabicTV.setOnClickListener(::onArabicSelected)
        // The popup is 270dp wide, anchored to the end of versionText and shifted up 2dp. It is
        // focusable and outside-touchable with a transparent background, so a tap outside it
        // closes it.
        popupWindow = PopupWindow(contentView, dpToPxInt(270), WindowManager.LayoutParams.WRAP_CONTENT).apply {
            isOutsideTouchable = true
            isFocusable = true
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            showAsDropDown(binding.versionText, 0, dpToPxInt(-2), Gravity.END)
        }
    }

    /**
     * Picking the language already in use does nothing; only a real change asks for confirmation.
     */
    private fun onEnglishSelected(view: View) {
        if (CommonUtils.isArabicLocale()) {
            showLanguageChangeDialog()
        }
    }

    private fun onArabicSelected(view: View) {
        if (!CommonUtils.isArabicLocale()) {
            showLanguageChangeDialog()
        }
    }

    private fun showDeleteAccountDialog() {
        val builder = CustomAlertDialog.CustomAlertDialogBuilder(this)
        builder.run {
            // Not cancelable, so the dialog closes only through one of its two buttons.
            setCancelable(false)
            setIconId(R.drawable.ic_log_out)
            setTitle(getString(R.string.profile_delete_my_account))
            setMessage(getString(R.string.account_delete_alert_body))
            setPositiveButton(getString(R.string.delete), ::onDeleteConfirmed)
            setNegativeButton(getString(R.string.cancel), ::onDeleteCancelled)
            show()
        }
    }

    private fun onDeleteConfirmed(di: DialogInterface, i: Int) {
        // Starts the deletion; its result comes back through the delete-error and user-deleted
        // observers set up in observeViewModel.
        splashViewModel.deleteUser()
        di.dismiss()
    }

    private fun onDeleteCancelled(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun showLanguageChangeDialog() {
        val builder = CustomAlertDialog.CustomAlertDialogBuilder(this)
        builder.run {
            setCancelable(true)
            setTitle(getString(R.string.settings_language_popup_title))
            setMessage(getString(R.string.settings_language_popup_msg))
            setPositiveButton(getString(R.string.settings_language_popup_change), ::onLanguageChangeConfirmed)
            setNegativeButton(getString(R.string.cancel), ::onLanguageChangeCancelled)
            show()
        }
    }

    private fun onLanguageChangeConfirmed(di: DialogInterface, i: Int) {
        // Toggles between the two supported languages: with an Arabic locale active this picks en,
        // otherwise ar.
        val language = if (CommonUtils.isArabicLocale()) "en" else "ar"
        Lingver.getInstance().setLocale(this, language)
        di.dismiss()
        restartApp()
    }

    private fun onLanguageChangeCancelled(di: DialogInterface, i: Int) {
        di.dismiss()
    }

    private fun clearNotifications() {
        val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // This is reached only from onLogoutStateChanged with deleted set to true, so
        // notifications are cancelled just before logout after a successful deletion.
        mNotificationManager.cancelAll()
        logout()
    }



}
