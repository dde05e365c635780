package com.valdavel.motor.jobs

import ae.branorio.common_ui.customs.CustomAlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.client.CarFacade
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.model.AppUser
import app.storage.AppPreferences
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.R
import com.valdavel.motor.databinding.DialogButtonsBinding
import com.valdavel.motor.databinding.FragmentPinBinding
import com.valdavel.motor.databinding.GenericBindingBase
import com.valdavel.motor.databinding.MainActivityBinding
import com.valdavel.motor.databinding.MainBinding
import com.valdavel.motor.databinding.OnboardingBinding
import com.valdavel.motor.databinding.OnboardingVerificationBinding
import com.valdavel.motor.databinding.ProfileBinding
import com.valdavel.motor.databinding.ProfileBinding3
import com.valdavel.motor.ui.main.HomeFragment
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.offers.OffersActivity
import com.valdavel.motor.ui.onboarding.OnboardingActivity
import com.valdavel.motor.ui.onboarding.OtpFragment
import com.valdavel.motor.ui.onboarding.PinFragment
import com.valdavel.motor.ui.profile.ProfileActivity
import com.valdavel.motor.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The start jobs (JOBS.md J1, J2, J3, J31, J33, J34, J40) from the launcher, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class StartJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun j1_aLinkOpeningTheAppIsHandedOnToMainWhichOpensItsScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.mobileapp.example/?category=4&target=2"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        next(MainActivity::class.java)
        opened(OffersActivity::class.java)
    }

    @Test
    fun j2_aNewNumberRegistersWithOtpAndPinThenCompletesItsProfile() {
        val phone = "+971501202001"
        val main = startApp()
        drawer(main).userHeader.profileLayout.performClick()
        val onboarding = next(OnboardingActivity::class.java)
        val start = screen<OnboardingBinding>(onboarding)!!
        start.countryCodePicker.setCountryForNameCode("ae")
        start.editTextCarrierNumber.setText("5012")
        start.onboardingCLB.performClick()
        idle()
        start.editTextCarrierNumber.setText(phone.removePrefix("+971"))
        start.onboardingCLB.performClick()
        val otp = waitFor("the OTP screen") { (page(onboarding) as? OtpFragment)?.let { screen<OnboardingVerificationBinding>(onboarding) } }
        otp.verificationCodeET.setText(Backend.otp(phone))
        val create = waitFor("the new PIN screen") { (page(onboarding) as? PinFragment)?.let { screen<FragmentPinBinding>(onboarding) } }
        keyIn(create.keyboard, "2468")
        val confirm = waitFor("the confirm PIN screen") { screen<FragmentPinBinding>(onboarding).takeIf { it !== create } }
        keyIn(confirm.keyboard, "1357")
        keyIn(confirm.keyboard, "2468")
        val profile = next(ProfileActivity::class.java)
        val form = waitFor("the profile form") { screen<ProfileBinding3>(profile, R.id.profileNnavHostFragment) }
        form.etFirstName.editText.setText("Sara")
        form.etLastName.editText.setText("Al Mansoori")
        form.etEmail.editText.setText("sara@mail.example")
        form.vwSaveButton.performClick()
        next(MainActivity::class.java)
        assertEquals(listOf("Sara", "Al Mansoori", "sara@mail.example"), me().let { listOf(it.firstName, it.lastName, it.email) })
    }

    @Test
    fun j3_homeQuickActionsOpenTheirScreens() {
        signIn("+971501202003")
        val main = startApp()
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val actions = DataBindingUtil.findBinding<MainBinding>(home.requireView())!!.actionsView
        actions.fifthSlideLayout.performClick()
        idle()
        assertEquals("TestDriveOptionsDialogFragment", home.childFragmentManager.fragments.single().javaClass.simpleName)
        actions.secondSlideLayout.performClick()
        idle()
        assertEquals(2, binding<MainActivityBinding>(main).viewPager.currentItem)
        actions.firstSlideLayout.performClick()
        assertEquals("FerrariCarsStatusListActivity", waitFor("storage") { shadowOf(app).nextStartedActivity }.component!!.shortClassName.substringAfterLast('.'))
        waitFor("roadside enabled") { actions.fourthSlideLayout.isEnabled.takeIf { it } }
        actions.fourthSlideLayout.performClick()
        assertNotNull(waitFor("roadside") { shadowOf(app).nextStartedActivity })
    }

    @Test
    fun j33_aProfileEditIsSavedAndTheProfileShowsTheFullName() {
        signIn("+971501202004")
        drawer(startApp()).userHeader.profileLayout.performClick()
        var profile = next(ProfileActivity::class.java)
        waitFor("the profile") { screen<ProfileBinding>(profile, R.id.profileNnavHostFragment) }.firstFooter.performClick()
        val form = waitFor("the edit form") { screen<ProfileBinding3>(profile, R.id.profileNnavHostFragment) }
        form.etFirstName.editText.setText("Omar")
        form.etEmail.editText.setText("omar@mail")
        form.vwSaveButton.performClick()
        form.etLastName.editText.setText("Al Hashimi")
        form.etEmail.editText.setText("omar@mail.example")
        form.vwSaveButton.performClick()
        waitFor("the request received dialog") { (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_NEUTRAL)!!.performClick()
        drawer(next(MainActivity::class.java)).userHeader.profileLayout.performClick()
        profile = next(ProfileActivity::class.java)
        val shown = waitFor("the profile") { screen<ProfileBinding>(profile, R.id.profileNnavHostFragment)?.takeIf { it.emailText.text.isNotBlank() } }
        assertEquals("Omar Al Hashimi", shown.emailText.text.toString())
        assertEquals("omar@mail.example", me().email)
    }

    @Test
    fun j40_rateTheAppOpensTheStorePage() {
        val main = startApp()
        drawer(main).rateAppTV.performClick()
        val store = waitFor("the store") { shadowOf(app).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.valdavel.motor", store.dataString)
    }

    /** Waits for the app to start the given screen, passing over the system screens it starts on the way. */
    private fun opened(type: Class<*>): Intent =
        waitFor(type.simpleName) { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == type.name } }

    private fun drawer(main: MainActivity) = binding<MainActivityBinding>(main).navView as GenericBindingBase

    private fun page(screen: FragmentActivity, host: Int = R.id.userActivityNavHostFragment): Fragment? =
        screen.supportFragmentManager.findFragmentById(host)?.childFragmentManager?.primaryNavigationFragment

    private fun <B : ViewDataBinding> screen(screen: FragmentActivity, host: Int = R.id.userActivityNavHostFragment): B? =
        page(screen, host)?.view?.let { DataBindingUtil.findBinding<B>(it) }

    /** Types digits on the PIN keypad, whose buttons send the digit of their callback id (KeyboardBinding). */
    private fun keyIn(keys: DialogButtonsBinding, digits: String) {
        val buttons = listOf(keys.tertiaryButton, keys.optionButton6, keys.secondaryButton, keys.primaryButton, keys.optionButton4,
            keys.optionButton3, keys.optionButton8, keys.optionButton7, keys.optionButton2, keys.optionButton5)
        digits.forEach { buttons[it - '0'].performClick(); idle() }
    }

    /** The signed-in user as the stand-in holds it now (GET /users/me through the app's client). */
    private fun me(): AppUser = ok { ok, fail ->
        GlobalContext.get().get<CarFacade>().getCarList { r -> (r as? ApiResponse.Success)?.data?.let { ok(it.user) } ?: fail(ErrorResponse(0, "$r", null)) }
    }
}
