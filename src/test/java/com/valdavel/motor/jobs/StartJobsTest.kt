/*
 * Drives the app's start-up jobs end to end under Robolectric: each test launches SplashActivity
 * as the launcher, a link or a notification would, then follows the activities it starts with
 * next, opened or started, taps views as a user does and reads back what the screens, dialogs,
 * toasts and the backend show. Sign-in state is prepared through signIn, ranBefore or logoutUser
 * before startApp, because startApp reads the first-start flag as it launches. The private helpers
 * at the end find a screen's current fragment by its navigation host (page) and its data binding
 * (screen), and reach the home view model and the backend's user record.
 */
package com.valdavel.motor.jobs

import ae.branorio.common_ui.customs.CustomAlertDialog
import android.app.Notification
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.api.client.CarFacade
import app.api.response.ErrorResponse
import app.api.response2.ApiResponse
import app.model.AppUser
import app.storage.AppPreferences
import com.google.firebase.messaging.RemoteMessage
import com.valdavel.motor.App
import com.valdavel.motor.Backend
import com.valdavel.motor.R
import com.valdavel.motor.databinding.DialogButtonsBinding
import com.valdavel.motor.databinding.FormScreenBinding
import com.valdavel.motor.databinding.FragmentPinBinding
import com.valdavel.motor.databinding.InputFormBinding
import com.valdavel.motor.databinding.MainActivityBinding
import com.valdavel.motor.databinding.MainBinding
import com.valdavel.motor.databinding.OnboardingBinding
import com.valdavel.motor.databinding.OnboardingVerificationBinding
import com.valdavel.motor.databinding.ProfileBinding
import com.valdavel.motor.databinding.ProfileBinding3
import com.valdavel.motor.databinding.ProfileLayoutBinding
import com.valdavel.motor.databinding.ProfileListBinding
import com.valdavel.motor.ui.coupons.CouponsActivity
import com.valdavel.motor.ui.main.HomeFragment
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.offers.OffersActivity
import com.valdavel.motor.ui.onboarding.OnboardingActivity
import com.valdavel.motor.ui.onboarding.OtpFragment
import com.valdavel.motor.ui.onboarding.PinFragment
import com.valdavel.motor.ui.profile.InviteesListFragment
import com.valdavel.motor.ui.profile.ProfileActivity
import com.valdavel.motor.ui.splash.SplashActivity
import com.valdavel.motor.utils.FirebaseMessagingService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The start jobs (JOBS.md J1, J2, J3, J31, J33, J34, J40) from the launcher, against the backend stand-in. */
class StartJobsTest : JobTest() {

    /**
     * A deep link goes through SplashActivity to MainActivity, which then starts the screen the
     * link's query points at; for this query the test expects OffersActivity.
     */
    @Test
    fun j1_aLinkOpeningTheAppIsHandedOnToMainWhichOpensItsScreen() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.mobileapp.example/?category=4&target=2"))
        Robolectric.buildActivity(SplashActivity::class.java, link).setup()
        // next asserts that MainActivity is the first component the splash starts and creates it
        // from that very intent, so the link's data reaches it.
        next(MainActivity::class.java)
        // opened drains started intents until one names OffersActivity, so system screens started
        // before it do not fail the test.
        opened(OffersActivity::class.java)
    }

    /**
     * Raising the backend's minimum version makes the splash show its update dialog, whose neutral
     * button must open the store listing and start nothing else.
     */
    @Test
    fun j1_aVersionTheStandInNoLongerSupportsIsSentToTheStore() {
        standIn("min-version", """{"version": "7.0"}""")
        // The finally block restores the minimum version from the seed data, because the backend
        // is shared by every test in the JVM and later starts would otherwise all meet the update
        // dialog.
        try {
            Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
            // The dialog appears only after the version check answers on a network thread, so
            // waitFor runs the looper until a CustomAlertDialog is actually showing.
            waitFor("the update dialog") { (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.takeIf { it.isShowing } }
                .getButton(DialogInterface.BUTTON_NEUTRAL)!!.performClick()
            assertEquals("market://details?id=com.valdavel.motor", waitFor("the store") { shadowOf(app).nextStartedActivity }.dataString)
            // After the looper settles no further activity may have been started, so the splash
            // does not go on to MainActivity once the store opens.
            idle()
            assertEquals(null, shadowOf(app).nextStartedActivity)
        } finally {
            standIn("min-version", """{"version": "${seed["settings"].asJsonObject["minAppVersion"].asString}"}""")
        }
    }

    /**
     * Two starts in one test: the first lets the home view model load the cars, the second must
     * come up with them.
     */
    @Test
    fun j1_aReturningOwnerStartsWithTheCarsCachedLastTime() {
        signIn("+971501234567")
        val first = startApp().viewModel().cars
        // waitFor treats an empty list as no value, so the second start only begins after the
        // first has loaded at least one car.
        waitFor("the cars cached") { first.value?.takeIf { it.isNotEmpty() } }
        val cars = startApp().viewModel().cars
        // waitFor returns the first non-null value, so an empty list here fails the count instead
        // of waiting; two is the count expected for this number.
        assertEquals(2, waitFor("the cached cars") { cars.value }.size)
    }

    /**
     * Registration from the drawer header: a too-short number, then a new one, a wrong OTP and the
     * right one, a PIN confirmed after a mismatch, and finally the profile form, whose values must
     * reach the backend.
     */
    @Test
    fun j2_aNewNumberRegistersWithOtpAndPinThenCompletesItsProfile() {
        val phone = "+971501202001"
        val main = startApp()
        tap(drawer(main).userHeader.profileLayout)
        val onboarding = next(OnboardingActivity::class.java)
        val start = screen<OnboardingBinding>(onboarding)!!
        start.countryCodePicker.setCountryForNameCode("ae")
        // A four-digit number is submitted first; the test expects it refused on the start page,
        // since the same binding takes the full number next.
        start.editTextCarrierNumber.setText("5012")
        tap(start.onboardingCLB)
        start.editTextCarrierNumber.setText(phone.removePrefix("+971"))
        tap(start.onboardingCLB)
        // The OTP step counts as reached only when the host's current page is an OtpFragment; its
        // binding is then read from that page's view.
        val otp = waitFor("the OTP screen") { (page(onboarding) as? OtpFragment)?.let { screen<OnboardingVerificationBinding>(onboarding) } }
        // The toast count is taken before the wrong code so the wait below only accepts a toast
        // shown after it.
        val toasts = ShadowToast.shownToastCount()
        Thread.sleep(3600) // the screen shows one toast in 3.5 s, and the short number had one
        // Picks a code that can never match the backend's OTP: 1111 when the OTP is 0000,
        // otherwise 0000.
        otp.verificationCodeET.setText(if (Backend.otp(phone) == "0000") "1111" else "0000")
        val refused = waitFor("the wrong code refused") { ShadowToast.getLatestToast()?.view?.takeIf { ShadowToast.shownToastCount() > toasts } }
        // The toast's view is data-bound; pending bindings are run so its text views hold the
        // message before they are read.
        DataBindingUtil.getBinding<ViewDataBinding>(refused)!!.executePendingBindings()
        assertEquals("Wrong verification code", texts(refused).first())
        otp.verificationCodeET.setText(Backend.otp(phone))
        val create = waitFor("the new PIN screen") { (page(onboarding) as? PinFragment)?.let { screen<FragmentPinBinding>(onboarding) } }
        keyIn(create.keyboard, "2468")
        // The confirm step is a new binding on the same host; comparing by identity with the first
        // one waits until the page has really been replaced.
        val confirm = waitFor("the confirm PIN screen") { screen<FragmentPinBinding>(onboarding).takeIf { it !== create } }
        // 1357 does not match the first PIN, and the test keys 2468 on the same keypad, so the
        // mismatch must leave the confirm page in place.
        keyIn(confirm.keyboard, "1357")
        keyIn(confirm.keyboard, "2468")
        // A matching PIN ends onboarding by starting ProfileActivity, where the new user completes
        // the form.
        val profile = next(ProfileActivity::class.java)
        val form = waitFor("the profile form") { screen<ProfileBinding3>(profile, R.id.profileNnavHostFragment) }
        form.etFirstName.editText.setText("Sara")
        form.etLastName.editText.setText("Al Mansoori")
        form.etEmail.editText.setText("sara@mail.example")
        touch(profile, form.logoutButton) // Confirm: its tap goes on to the screen, whose listener submits
        next(MainActivity::class.java)
        // me fetches the user from the backend through the app's client, so names and email are
        // checked as saved rather than as typed.
        assertEquals(listOf("Sara", "Al Mansoori", "sara@mail.example"), me().let { listOf(it.firstName, it.lastName, it.email) })
    }

    /**
     * Home quick actions: each must switch a tab, open a dialog fragment or start a named
     * activity.
     */
    @Test
    fun j3_homeQuickActionsOpenTheirScreens() {
        signIn("+971501234567") // an owner of a concierge car: the storage action shows
        val main = startApp()
        // single fails if the home fragment is missing or present twice.
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        val homeScreen = DataBindingUtil.findBinding<MainBinding>(home.requireView())!!
        val actions = homeScreen.actionsView
        waitFor("the actions shown") { actions.root.takeIf { it.isShown } }
        val tabs = binding<MainActivityBinding>(main).bottomNavigation
        assertEquals(5, views(tabs).filterIsInstance<TextView>().count { it.isShown && it.text.isNotBlank() }) // each tab's word
        tap(homeScreen.iconView)
        // computeScroll is called inside the probe so the drawer's settling advances with the
        // looper's clock until isDrawerOpen reports true.
        waitFor("the drawer opened by its icon") { binding<MainActivityBinding>(main).drawerLayout.takeIf { it.computeScroll(); it.isDrawerOpen(GravityCompat.START) } }
        // Closed without animation so the drawer does not cover the actions tapped next.
        binding<MainActivityBinding>(main).drawerLayout.closeDrawer(GravityCompat.START, false)
        tap(actions.fifthSlideLayout)
        // The test drive action opens its options dialog as the home fragment's only child
        // fragment.
        assertEquals("TestDriveOptionsDialogFragment", home.childFragmentManager.fragments.single().javaClass.simpleName)
        tap(actions.secondSlideLayout)
        // The second action switches the main pager to page 2 instead of starting an activity.
        assertEquals(2, binding<MainActivityBinding>(main).viewPager.currentItem)
        // waitFor returns the view only once it is shown, so the tap does not fail its shown check
        // on a still hidden action.
        tap(waitFor("the storage action") { actions.firstSlideLayout.takeIf { it.isShown } })
        assertEquals("FerrariCarsStatusListActivity", waitFor("storage") { shadowOf(app).nextStartedActivity }.component!!.shortClassName.substringAfterLast('.'))
        // takeIf turns false into null, so waitFor keeps polling until the roadside action is
        // enabled.
        waitFor("roadside enabled") { actions.fourthSlideLayout.isEnabled.takeIf { it } }
        tap(actions.fourthSlideLayout)
        assertNotNull(waitFor("roadside") { shadowOf(app).nextStartedActivity })
        // The probe waits on the view model's brands rather than on the button, so the brands tap
        // happens with its data loaded.
        tap(waitFor("the brands") { actions.brandsBtn.takeIf { main.viewModel().brands.value != null } })
        listOf(actions.ncrBtn, actions.contactSupportBTN).forEach { tap(it) }
        // The three starts are compared as a set, so the order in which brands, the web page and
        // support start does not matter.
        assertEquals(setOf("BrandsActivity", "WebActivity", "SupportActivity"), (1..3).map { started() }.toSet())
        tap(actions.buyOnlineActionBtn)
        // Buy online switches the pager to page 3.
        assertEquals(3, binding<MainActivityBinding>(main).viewPager.currentItem)
    }

    /**
     * Every drawer item must start the screen named beside it; for links leaving the app the
     * expected value is the link's scheme instead.
     */
    @Test
    fun j3_eachDrawerItemOpensItsScreen() {
        signIn("+971501202009")
        val main = startApp()
        val d = drawer(main)
        waitFor("the brands") { main.viewModel().brands.value }
        assertEquals(app.getString(R.string.sidemenu_about_us), d.aboutUsTV.text.toString())
        val items = listOf(d.aboutUsTV to "AboutUsActivity", d.brandsTV to "BrandsActivity", d.offersTV to "OffersActivity",
            d.supportTV to "SupportActivity", d.settingsTV to "SettingsActivity", d.favouritesTV to "BuyOnlineFavouriteListingActivity",
            d.couponsTV to "CouponsActivity", d.askFordTV to "WebActivity", d.notificationsTV to "NotificationCenterActivity",
            d.appraisalTV to "AppraisalFormActivity", d.eventsTV to "EventsListActivity",
            d.vehicleCustomizationTV to "VehicleCustomizationFormActivity", d.profileTV to "ProfileActivity",
            d.documentsTV to "DocumentListActivity", d.financeCalculatorTV to "FinanceActivity", d.consumerRightsTV to "https",
            d.instagramTV to "instagram", d.facebookTV to "fb", d.userHeader.profileLayout to "ProfileActivity")
        // The header shows the welcome label formatted with an empty name, followed by the phone
        // number.
        assertEquals(listOf(app.getString(R.string.sidemenu_welcome_label, ""), "+971501202009"), texts(d.userHeader.root))
        // drawer(main) runs inside the map so each tap finds the drawer open whatever the previous
        // item did; started then drains intents in tap order.
        assertEquals(items.map { it.second }, items.map { drawer(main); tap(it.first); started() })
    }

    /**
     * A push while the app is backgrounded must post a system notification whose content intent,
     * replayed through SplashActivity, opens the coupons screen.
     */
    @Test
    fun j31_aPushInTheBackgroundIsShownAndItsTapOpensItsScreen() {
        signIn("+971501202007")
        (app as App).onAppBackgrounded()
        push("A new coupon", "category" to "voucher")
        // single fails if the push posted no notification or more than one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("A new coupon", shown.extras.getString(Notification.EXTRA_TITLE))
        // savedIntent is the intent held by the notification's PendingIntent, so the splash starts
        // as the user's tap would start it.
        Robolectric.buildActivity(SplashActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        next(MainActivity::class.java)
        opened(CouponsActivity::class.java)
    }

    /**
     * In the foreground a push shows a toast banner; a survey push's tap makes the app ask the
     * backend whether the survey is open, showing no dialog for a live one and an expiry dialog
     * otherwise.
     */
    @Test
    fun j31_aPushInTheAppShowsABannerAndASurveyPushAsksTheStandInWhetherItIsStillOpen() {
        val phone = "+971501202010"
        signIn(phone)
        startApp()
        (app as App).onAppForegrounded() // ProcessLifecycleOwner follows only the first Application a test JVM creates
        push("Your car is ready", "category" to "service")
        val banner = ShadowToast.getLatestToast().view!!.also { DataBindingUtil.getBinding<ViewDataBinding>(it)!!.executePendingBindings() }
        assertEquals("Your car is ready", texts(banner).first())
        (app as App).onAppBackgrounded()
        // The notify hook creates a survey notification on the backend for this phone and returns
        // its id, which the push then carries.
        val survey = standIn("notify", """{"phoneNumber": "$phone", "title": "How was your visit?", "category": "medallia"}""")["id"].asString
        // Pushes the survey, finds the posted notification carrying the id, and replays its tap
        // through the splash.
        fun tapSurvey(id: String) {
            push("How was your visit?", "category" to "medallia", "notificationId" to id, "formIDAndroid" to "F-1")
            val tap = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
                .map { shadowOf(it.contentIntent).savedIntent }.last { it.getStringExtra("notificationId") == id }
            Robolectric.buildActivity(SplashActivity::class.java, tap).setup()
            next(MainActivity::class.java)
        }
        tapSurvey(survey)
        // The check runs on a network thread, so its completion is read from the backend's log as
        // a 200 answer to this survey's expiration check.
        waitFor("the stand-in's answer") { File(System.getProperty("motor.backend.log")).readText().takeIf { "expiration-check/$survey -> 200" in it } }
        idle()
        // A survey the backend still holds must leave no dialog showing.
        assertEquals(null, (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.takeIf { it.isShowing })
        // An id the backend never issued; the test expects it answered as expired.
        tapSurvey("999999")
        val expired = waitFor("the expired survey") { (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.takeIf { it.isShowing } }
        // The first text in the dialog's window is its title.
        assertEquals(app.getString(R.string.medallia_error_push_notification_expired_title), texts(expired.window!!.decorView).first())
    }

    /**
     * Editing the profile: an incomplete email first, then valid values and a reported missing
     * plate, all of which must reach the backend and show on the reopened profile.
     */
    @Test
    fun j33_aProfileEditIsSavedAndTheProfileShowsTheFullName() {
        signIn("+971501202004")
        // performClick skips tap's shown and size checks on the header.
        drawer(startApp()).userHeader.profileLayout.performClick()
        var profile = next(ProfileActivity::class.java)
        tap(waitFor("the profile") { screen<ProfileBinding>(profile, R.id.profileNnavHostFragment) }.firstFooter)
        val form = waitFor("the edit form") { screen<ProfileBinding3>(profile, R.id.profileNnavHostFragment) }
        form.etFirstName.editText.setText("Omar")
        form.etEmail.editText.setText("omar@mail")
        // The first save uses an incomplete email; the test goes on editing the same form, so it
        // expects that save to be refused.
        tap(form.vwSaveButton)
        form.etLastName.editText.setText("Al Hashimi")
        form.etEmail.editText.setText("omar@mail.example")
        tap(form.emailText) // the not-listed-car row: report a missing car by its plate
        // The missing-car dialog is the first child fragment of the current page, found through
        // its view.
        val missing = waitFor("the missing car dialog") { page(profile, R.id.profileNnavHostFragment)!!.childFragmentManager.fragments.firstOrNull()?.view }
        DataBindingUtil.findBinding<FormScreenBinding>(missing)!!.apply {
            floatingLabel.editText.setText("K 48213")
            tap(secondaryButton)
        }
        tap(form.vwSaveButton)
        // The request received dialog's neutral button closes the profile, after which
        // MainActivity is started again.
        tap(waitFor("the request received dialog") { (ShadowDialog.getLatestDialog() as? CustomAlertDialog)?.takeIf { it.isShowing } }
            .getButton(DialogInterface.BUTTON_NEUTRAL)!!)
        drawer(next(MainActivity::class.java)).userHeader.profileLayout.performClick()
        profile = next(ProfileActivity::class.java)
        // Waits until the row has text, so an empty first bind is not the one compared.
        val shown = waitFor("the profile") { screen<ProfileBinding>(profile, R.id.profileNnavHostFragment)?.takeIf { it.emailText.text.isNotBlank() } }
        // The row bound as emailText holds the full name: first and last name joined by a space.
        assertEquals("Omar Al Hashimi", shown.emailText.text.toString())
        assertEquals("omar@mail.example", me().email)
        assertEquals("K 48213", me().reportedPlateNumber)
    }

    /**
     * A registered number, logged out locally, logs in on the PIN page: a wrong PIN must be
     * refused and the right one finishes onboarding with this user stored.
     */
    @Test
    fun j2_aRegisteredNumberLogsInWithItsPin() {
        val phone = "+971501202002"
        signIn(phone)
        // Only the local session is dropped; the account signIn set up stays on the backend, so
        // the start page leads to the PIN page.
        GlobalContext.get().get<AppPreferences>().logoutUser()
        val main = startApp()
        tap(drawer(main).userHeader.profileLayout)
        val onboarding = next(OnboardingActivity::class.java)
        val start = screen<OnboardingBinding>(onboarding)!!
        start.countryCodePicker.setCountryForNameCode("ae")
        start.editTextCarrierNumber.setText(phone.removePrefix("+971"))
        tap(start.onboardingCLB)
        val pin = waitFor("the PIN screen") { (page(onboarding) as? PinFragment)?.let { screen<FragmentPinBinding>(onboarding) } }
        keyIn(pin.keyboard, "1112")
        // The keypad is shown again after a refusal; takeIf keeps waiting while it is hidden.
        waitFor("the wrong PIN refused") { pin.keyboard.keyboardGroup.isVisible.takeIf { it } }
        keyIn(pin.keyboard, "1111")
        // Success is seen as the activity finishing; its result code is returned only then.
        waitFor("the sign-in") { shadowOf(onboarding).resultCode.takeIf { onboarding.isFinishing } }
        assertEquals(phone, GlobalContext.get().get<AppPreferences>().appUser!!.phoneNumber)
    }

    /**
     * Three special numbers each get their own answer, every one with something the user can
     * press; the guest answer then sends a help-centre form with a name and a plate.
     */
    @Test
    fun j2_guestSuspendedAndPendingNumbersGetTheirOwnAnswers() {
        // Onboarding is started directly, without the splash and main screens.
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, OnboardingActivity.createIntent(app, true)).setup().get()
        val start = screen<OnboardingBinding>(onboarding)!!
        start.countryCodePicker.setCountryForNameCode("ae")
        val shown = mutableListOf<Boolean>() // whether each answer shows a step the user can press on
        val answers = listOf("509990003", "509990001", "509990002").map { number ->
            start.editTextCarrierNumber.setText(number)
            start.onboardingCLB.performClick()
            val dialog = waitFor("the answer for $number") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            // The answer is the newest child fragment of the current page by class name, or, when
            // the dialog is not a fragment, the first text in its window.
            val answer = page(onboarding)!!.childFragmentManager.fragments.lastOrNull()?.javaClass?.simpleName ?: texts(dialog.window!!.decorView).first()
            shown += views(dialog.window!!.decorView).any { it.isShown && it.hasOnClickListeners() }
            // Dismissing each dialog keeps the next number's wait from matching the old, still
            // showing one.
            dialog.dismiss()
            // idle lets the dismissal finish before the next number is submitted.
            idle()
            answer
        }
        assertEquals(listOf("GuestDialogFragment", "ConflictDialogFragment", app.getString(R.string.account_pending_title_alert)), answers)
        assertEquals(listOf(true, true, true), shown)
        start.editTextCarrierNumber.setText("509990003") // the guest asks the help centre, by name then plate
        start.onboardingCLB.performClick()
        // The guest form is the first view in the dialog's window that carries an
        // InputFormBinding.
        val guest = waitFor("the guest dialog") { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
            .let { d -> views(d.window!!.decorView).firstNotNullOf { DataBindingUtil.getBinding<InputFormBinding>(it) } }
        tap(guest.nameButton)
        guest.userNameET.setText("Sami Nasser")
        // The positive button is pressed twice: once after the name, once after the plate.
        tap(guest.positiveBtn)
        guest.plateNumberET.setText("D 24680")
        tap(guest.positiveBtn)
        // The backend logs each form it receives; the test waits for a help-centre line holding
        // both values.
        waitFor("the help-centre request") { File(System.getProperty("motor.backend.log")).readLines().lastOrNull { it.startsWith("FORM help-center") && "Sami Nasser" in it && "D 24680" in it } }
    }

    /**
     * Two family members are invited from the profile list, each first with a too-short number
     * that must only show the hint, then with a full number.
     */
    @Test
    fun j34_familyMembersInvitedFromTheDrawerAreListed() {
        signIn("+971501202005")
        drawer(startApp()).profileTV.performClick()
        val profile = next(ProfileActivity::class.java)
        for ((name, phone) in listOf("Layla" to "501202105", "Karim" to "501202106")) {
            // the list's own Add user button, or the empty list's, once the list has loaded
            tap(waitFor("Add user") { invitees(profile)?.root?.let { views(it) }?.filterIsInstance<Button>()?.firstOrNull { it.isShown && it.text == app.getString(R.string.add_user) } })
            val form = waitFor("the invite form") { screen<ProfileLayoutBinding>(profile, R.id.profileNnavHostFragment) }
            form.countryCodePicker.setCountryForNameCode("ae")
            form.nameET.editText.setText(name)
            form.editTextCarrierNumber.setText("5012") // too short: nothing is sent, the hint asks for the number
            tap(form.submitButton)
            // tap idles the looper, so the hint's visibility is settled when checked.
            assertTrue(form.provideRegisteredPhoneNumberTv.isShown)
            form.editTextCarrierNumber.setText(phone)
            tap(form.submitButton)
            // A valid submit returns to the invitees list, which gives the next loop its Add user
            // button.
            waitFor("$name invited") { invitees(profile) }
        }
        val list = waitFor("both invitees") { invitees(profile)?.recyclerView?.takeIf { it.adapter?.itemCount == 3 } } // a header, then one row each
        // Rows are read in adapter order, so the names must come back in the order they were
        // invited.
        assertEquals(listOf("Layla", "Karim"), (1..2).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView).first() })
    }

    /**
     * Logging out from the drawer and confirming must restart at SplashActivity with no token or
     * user left in preferences.
     */
    @Test
    fun j36_loggingOutFromTheDrawerEndsTheSessionAndRestartsTheApp() {
        signIn("+971501202006")
        val main = startApp()
        drawer(main).logoutTV.performClick()
        // clickPositive confirms the logout dialog.
        clickPositive()
        opened(SplashActivity::class.java)
        assertEquals(null, GlobalContext.get().get<AppPreferences>().accessToken)
        assertEquals(null, GlobalContext.get().get<AppPreferences>().appUser)
    }

    /**
     * The drawer's rate item must start a VIEW intent for the app's store listing.
     */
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

    /** The next screen the app starts (its class name, or a link's scheme), passing over the system's permission screen. */
    private fun started(): String = waitFor("a screen") {
        // An intent for a component of this app gives its simple class name; one for another
        // package or with no component gives its data's scheme; one with neither gives null, so
        // waiting goes on.
        shadowOf(app).nextStartedActivity?.let { it.component?.takeIf { c -> c.packageName == app.packageName }?.className?.substringAfterLast('.') ?: it.data?.scheme }
    }

    /**
     * The home view model is read from the home fragment's binding; both null assertions fail at
     * once if the view or its model is not bound yet.
     */
    private fun MainActivity.viewModel() =
        DataBindingUtil.findBinding<MainBinding>(supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single().requireView())!!.viewModel!!

    /** A message as Firebase delivers it to the app's messaging service. */
    private fun push(title: String, vararg data: Pair<String, String>) {
        // The title goes in as the notification's title field and each data pair is copied as a
        // plain string extra.
        val message = RemoteMessage(Bundle().apply { putString("gcm.n.e", "1"); putString("gcm.n.title", title); data.forEach { (k, v) -> putString(k, v) } })
        // A fresh service instance is created and handed the message directly, as the messaging
        // library would deliver it.
        Robolectric.buildService(FirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        // idle runs what the service posted to the main thread, such as the banner toast.
        idle()
    }

    /**
     * Null until the host's current page is an InviteesListFragment, which lets waitFor poll on
     * it.
     */
    private fun invitees(profile: ProfileActivity) =
        (page(profile, R.id.profileNnavHostFragment) as? InviteesListFragment)?.let { screen<ProfileListBinding>(profile, R.id.profileNnavHostFragment) }

    /**
     * The page shown in a navigation host is the primary navigation fragment of the host
     * fragment's child manager; null when the host or page is absent.
     */
    private fun page(screen: FragmentActivity, host: Int = R.id.userActivityNavHostFragment): Fragment? =
        screen.supportFragmentManager.findFragmentById(host)?.childFragmentManager?.primaryNavigationFragment

    /**
     * The binding is found from the page's root view; null while the page has no view yet.
     */
    private fun <B : ViewDataBinding> screen(screen: FragmentActivity, host: Int = R.id.userActivityNavHostFragment): B? =
        page(screen, host)?.view?.let { DataBindingUtil.findBinding<B>(it) }

    /** A finger's tap: a touch down and up at the view's centre, dispatched to the screen's window. */
    private fun touch(screen: FragmentActivity, view: View) {
        idle()
        assertTrue("the view is not shown", view.isShown && view.width > 0 && view.height > 0)
        // Window coordinates are used because the events are dispatched to the activity's window.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        // Both events share one down time so they form a single gesture.
        val down = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
                .also { screen.dispatchTouchEvent(it) }.recycle()
        }
        idle()
    }

    /** Types digits on the PIN keypad by the keys' words. */
    private fun keyIn(keys: DialogButtonsBinding, digits: String) =
        digits.forEach { d -> tap(views(keys.root).filterIsInstance<Button>().single { it.text == "$d" }) }

    /** The signed-in user as the stand-in holds it now (GET /users/me through the app's client). */
    private fun me(): AppUser = ok { ok, fail ->
        GlobalContext.get().get<CarFacade>().getCarList { r -> (r as? ApiResponse.Success)?.data?.let { ok(it.user) } ?: fail(ErrorResponse(0, "$r", null)) }
    }
}
