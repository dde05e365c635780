/*
 * Runs two account jobs on the settings screen against the local backend, using JobTest's helpers
 * to start the app, sign in, tap, confirm dialogs and wait. The language test switches to Arabic,
 * follows the restart through splash to main, and checks right-to-left layout and Arabic text. The
 * deletion test confirms the delete, waits for the return to splash, then asks the backend whether
 * the phone must register again.
 */
package com.valdavel.motor.jobs

import android.view.View
import app.api.response.PhoneValidityResponse
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.databinding.SplashBinding
import android.widget.TextView
import app.storage.AppPreferences
import com.valdavel.motor.R
import com.valdavel.motor.repository.OnBoardingRepository
import com.valdavel.motor.ui.settings.SettingsActivity
import com.valdavel.motor.ui.splash.SplashActivity
import com.yariksoffice.lingver.Lingver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The account jobs (JOBS.md J35, J36) on their screens, against the backend stand-in. */
class AccountJobsTest : JobTest() {

    @Test
    fun settingsSwitchesTheLanguageToArabicAndRestartsTheApp() {
        startApp() // past the onboarding of a first start
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(app)).setup().get()
        // The settings activity's binding is read as SplashBinding, and its versionText opens the
        // language popup.
        binding<SplashBinding>(screen).versionText.performClick()
        idle()
        // The language chooser is a popup window, taken from the application's shadow as the
        // latest one shown.
        val popup = shadowOf(app).latestPopupWindow!!
        popup.contentView.findViewById<View>(R.id.arabicTV).performClick()
        clickPositive()
        assertEquals("ar", Lingver.getInstance().getLanguage())
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, restart).setup()
        val main = next(com.valdavel.motor.ui.main.MainActivity::class.java)
        // Resets the language to English for later tests. The main screen was already built in
        // Arabic, and the checks below read that screen.
        Lingver.getInstance().setLocale(app, "en")
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.window.decorView.layoutDirection)
        assertTrue("مرحباً" in texts(main.window.decorView))
    }

    @Test
    fun deletingTheAccountInSettingsLogsOutAndTheStandInNoLongerKnowsTheUser() {
        val phone = "+971509992036"
        signIn(phone)
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(app)).setup().get()
        // On this screen subtitleText starts the account deletion, which clickPositive then
        // confirms.
        tap(binding<SplashBinding>(screen).subtitleText)
        clickPositive()
        waitFor("Splash") { shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className == SplashActivity::class.java.name } }
        // Logging out cleared the stored access token.
        assertNull(GlobalContext.get().get<AppPreferences>().accessToken)
        val onBoarding = GlobalContext.get().get<OnBoardingRepository>()
        // The phone check answering register shows the backend no longer holds an account for this
        // phone.
        assertEquals("register", ok<PhoneValidityResponse> { ok, fail -> onBoarding.checkPhoneValidity(phone, fail, ok) }.next)
    }
}
