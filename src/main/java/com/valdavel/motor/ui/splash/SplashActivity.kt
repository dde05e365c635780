/*
 * Entry screen that stops on rooted, emulator or debuggable devices before waiting on
 * SettingsViewModel's version check. A supported version leads to push-token refresh and topic
 * subscription. Every outcome except the unsupported-version code resolves a pending Firebase
 * dynamic link. The link result then decides between onboarding and MainActivity, and the splash
 * finishes itself either way.
 */
package com.valdavel.motor.ui.splash

import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.api.response.ErrorResponse
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.onboarding.OnboardingActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.EmulatorChecker
import com.scottyab.rootbeer.RootBeer
import com.valdavel.motor.root.isDeviceRooted
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashActivity : BaseActivity() {

    private val viewModel: SettingsViewModel by viewModel()
    private val prefsHelper: AnalyticsTracker by inject()

    private var deepLink: String? = ""
    private var dynamicLink: String? = ""

    /**
     * A rooted device throws straight out of onCreate. Otherwise EMULATOR and DEBUGGABLE also
     * throw, only SUCCESS registers the observers, and any other status leaves the splash with no
     * navigation.
     */
    private fun checkEmulator(rooted: Boolean) {
        if (rooted) {
            throwUntrustedDevice("Device is detected as rooted by root beer")
        }
        when (EmulatorChecker.instance.checkEnvironment(this)) {
            EmulatorChecker.SecurityStatus.EMULATOR -> {
                throwUntrustedDevice("Device is detected as Emulator")
            }

            EmulatorChecker.SecurityStatus.DEBUGGABLE -> {
                throwUntrustedDevice("Device is detected to be using production debuggable build")
            }

            EmulatorChecker.SecurityStatus.SUCCESS -> {
                startChecks()
            }

            else -> {}
        }
    }

    private fun startChecks() {
        // Observers attach after the fetch began in the ViewModel's init; LiveData hands a new
        // observer the latest value, so an earlier result is still seen.
        observeVersionCheck()
        observeLoginStatus()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java)
        }
    }

    private fun launchMain() {

        val intent = MainActivity.createIntent(this)
        // Copies every extra from the launching intent before adding the link extras.
        intent.putExtras(getIntent())
        // deepLink starts empty and is replaced only when a dynamic link resolved.
        if (deepLink != "") {
            intent.putExtra("EXTRA_DEEP_LINK", deepLink)
            intent.putExtra("EXTRA_DYNAMIC_LINK", dynamicLink)
        }
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK
        )
        startActivity(intent)
        // Removes the splash from the back stack so Back does not return to it.
        finish()
    }

    private fun launchOnboarding() {
        startActivity(OnboardingActivity.Navigator.createIntent(this, false))
        finish()
    }

    private fun observeLoginStatus() {
        viewModel.loginStatusLiveData.observe(this) {
            handleLoginStatus(it)
        }
    }

    private fun handleLoginStatus(loginStatus: Boolean) {

        // Only a true value starts the push work; navigation then follows from fetchDynamicLink.
        if (loginStatus) {
            viewModel.apply {
                fetchPushToken()
                subscribeToTopics()
                fetchDynamicLink()
            }
        }
    }

    private fun observeVersionCheck() {
        viewModel.versionErrorLiveData.observe(this) {
            handleVersionCheck(it)
        }
    }

    private fun handleVersionCheck(errorResponse: ErrorResponse) {
        // Code 101 means the installed version is no longer supported
        if (errorResponse.code == 101) {
            showOldVersionDialog()
        } else {
            showErrorResponse(errorResponse)
            // Other errors are shown but do not block startup; the link lookup still leads to the
            // next screen.
            fetchDynamicLink()
        }
    }

    private fun showOldVersionDialog() {
        CustomAlertDialog.CustomAlertDialogBuilder(this).apply {
            // The dialog cannot be cancelled and its button opens the store, so this path never
            // leaves the splash.
            setCancelable(false)
            setTitle(getString(R.string.old_version_title))
            setMessage(getString(R.string.old_version_message))
            setNeutralButton(
                getString(R.string.ok),
                ::onOldVersionDismissed
            )
        }.show()
    }

    private fun onOldVersionDismissed(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        CommonUtils.openAppStore(this)
    }

    private fun fetchDynamicLink() {
        // Success and failure both end in proceedToNextScreen, so navigation happens whether or
        // not a link is found.
        com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance()
            .getDynamicLink(intent)
            .addOnSuccessListener(this, ::onDynamicLinkSuccess)
            .addOnFailureListener(::onDynamicLinkFailure)
    }

    private fun onDynamicLinkSuccess(data: com.google.firebase.dynamiclinks.PendingDynamicLinkData?) {
        // Null data means no pending link, which leaves deepLink empty.
        data?.let {
            deepLink = "${data.link}"
            dynamicLink = "${intent.data}"
        }
        proceedToNextScreen()
    }

    private fun onDynamicLinkFailure(e: Exception) {
        proceedToNextScreen()
    }

    private fun proceedToNextScreen() {
        // For example, a first login with deepLink still empty opens onboarding, while the same
        // login with a resolved link, or any later login, opens MainActivity.
        if (viewModel.isFirstLogin() && deepLink.isNullOrEmpty())
            launchOnboarding()
        else
            launchMain()
    }
    /**
     * The Nothing return type ends the caller's branch; the exception is not caught in this class.
     */
    private fun throwUntrustedDevice(reason:String): Nothing {
        throw Exception("Untrusted device detected reason: $reason")
    }
    private fun isDeviceRooted(rootBeer: RootBeer): Boolean {
        return rootBeer.isDeviceRooted()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        setTransparentStatusBar()
        // Runs before tracking, so an untrusted device throws before any app-open or Adjust event
        // is recorded.
        checkEmulator(isDeviceRooted(RootBeer(this)))

        prefsHelper.trackAppOpen()
        val sdk = AdjustEvent("YOUR_APP_TOKEN")
        sdk.setCallbackId("YOUR_APP_TOKEN")

        Adjust.trackEvent(sdk)
        viewModel.saveAppVersion()
    }
}
