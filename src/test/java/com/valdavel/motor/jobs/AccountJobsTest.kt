package com.valdavel.motor.jobs

import ae.branorio.common_ui.customs.CustomAlertDialog
import android.app.Activity
import android.app.Application
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valdavel.motor.databinding.SplashBinding
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.api.response.ErrorResponse
import app.api.response.PhoneValidityResponse
import app.api.response.SigninResponse
import app.storage.AppPreferences
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.R
import com.valdavel.motor.repository.OnBoardingRepository
import com.valdavel.motor.ui.settings.SettingsActivity
import com.valdavel.motor.ui.splash.SplashActivity
import com.yariksoffice.lingver.Lingver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The account jobs (JOBS.md J35, J36) on their screens, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class AccountJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    @After
    fun stop() = stopKoin()

    @Test
    fun settingsSwitchesTheLanguageToArabicAndRestartsTheApp() {
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(app)).setup().get()
        binding<SplashBinding>(screen).versionText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = shadowOf(app).latestPopupWindow!!
        popup.contentView.findViewById<View>(R.id.arabicTV).performClick()
        clickPositive()
        assertEquals("ar", Lingver.getInstance().getLanguage())
        assertEquals(SplashActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        Lingver.getInstance().setLocale(app, "en")
    }

    @Test
    fun deletingTheAccountInSettingsLogsOutAndTheStandInNoLongerKnowsTheUser() {
        val phone = "+971509992036"
        signIn(phone)
        val screen = Robolectric.buildActivity(SettingsActivity::class.java, SettingsActivity.createIntent(app)).setup().get()
        binding<SplashBinding>(screen).subtitleText.performClick()
        clickPositive()
        waitFor("Splash") { shadowOf(app).nextStartedActivity?.takeIf { it.component!!.className == SplashActivity::class.java.name } }
        assertNull(GlobalContext.get().get<AppPreferences>().accessToken)
        val onBoarding = GlobalContext.get().get<OnBoardingRepository>()
        assertEquals("register", ok<PhoneValidityResponse> { ok, fail -> onBoarding.checkPhoneValidity(phone, fail, ok) }.next)
    }

    private fun clickPositive() {
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as CustomAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun <B : ViewDataBinding> binding(screen: Activity): B =
        DataBindingUtil.findBinding<B>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

    private fun signIn(phone: String) {
        val onBoarding = GlobalContext.get().get<OnBoardingRepository>()
        ok<PhoneValidityResponse> { ok, fail -> onBoarding.checkPhoneValidity(phone, fail, ok) }
        onBoarding.saveLoginSession(ok<SigninResponse> { ok, fail -> onBoarding.resetPin(phone, Backend.otp(phone), "1111", fail, ok) })
    }

    private fun <T> ok(call: suspend (ok: (T) -> Unit, fail: (ErrorResponse) -> Unit) -> Unit): T {
        val answers = LinkedBlockingQueue<Pair<Boolean, Any?>>()
        CoroutineScope(Dispatchers.Main).launch { call({ answers.add(true to it) }, { answers.add(false to it) }) }
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            answers.poll(10, TimeUnit.MILLISECONDS)?.let { (passed, value) -> if (passed) return value as T else throw AssertionError("failed: $value") }
        }
        throw AssertionError("no answer from the stand-in")
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun <T : Any> waitFor(what: String, probe: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
