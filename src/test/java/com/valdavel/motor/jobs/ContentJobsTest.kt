/*
 * Drives the app's content screens end to end under Robolectric, starting each test from the
 * launcher or from a push intent and walking through the real activities: offers, coupons, events,
 * notifications, about-us, web pages and the video player. The tests use JobTest's helpers to sign
 * in, start the app and wait. They compare what the screens show with the seed data and with what
 * the backend later holds. The private helpers cover the repeated steps: opening from a push,
 * tapping a list row, reading a WebView's URL, and waiting on and filling the event form. Most
 * wait blocks return null until the state they need appears, so the steps run in the order the
 * screens load.
 */
package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.CouponsAdapter
import ae.branorio.common_ui.adapters.EventsAdapter
import ae.branorio.common_ui.adapters.NotificationsAdapter
import ae.branorio.common_ui.binding2.ToastLayoutBinding
import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.api.client.NotificationFacade
import app.api.response2.ApiResponse
import app.model.AppUser
import app.model.InvitedUser
import app.model.NotificationObject
import app.model.UpdateUser
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayerBridge
import com.valdavel.motor.R
import com.valdavel.motor.databinding.EventDetailsBinding
import com.valdavel.motor.databinding.MainBinding
import com.valdavel.motor.databinding.NotificationCenterBinding
import com.valdavel.motor.databinding.VideoPlayerBinding
import com.valdavel.motor.repository.InviteUserRepository
import com.valdavel.motor.repository.ProfileRepository
import com.valdavel.motor.ui.aboutus.AboutUsActivity
import com.valdavel.motor.ui.coupons.CouponsActivity
import com.valdavel.motor.ui.coupons.CouponsFragment
import com.valdavel.motor.ui.events_list_activity.EventsListActivity
import com.valdavel.motor.ui.events_list_activity.event_details.EventDetailsActivity
import com.valdavel.motor.ui.main.HomeFragment
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.notificationcenter.NotificationCenterActivity
import com.valdavel.motor.ui.offers.OffersActivity
import com.valdavel.motor.ui.profile.ProfileActivity
import com.valdavel.motor.ui.splash.SplashActivity
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.ui.youtube_player.YouTubePlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/** The content jobs (JOBS.md J27-J30, J37-J39) from the app's start, against the backend stand-in. */
class ContentJobsTest : JobTest() {

    /** The app opened by tapping a push whose data is given (its extras reach SplashActivity). */
    private fun startAppFromPush(vararg data: Pair<String, String>): MainActivity {
        ranBefore() // a push reaches an app that has run
        // The launcher intent is the one a tapped push starts, so each data pair rides on it as a
        // string extra for the splash screen to read.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        data.forEach { (key, value) -> intent.putExtra(key, value) }
        // setup() takes the splash through create, start and resume, so it has read the extras and
        // asked for the next screen before this returns.
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val main = next(MainActivity::class.java)
        waitFor("the pushed screen") { // a permission request the home tabs make may come first
            val started = shadowOf(app).peekNextStartedActivity()
            // It peeks rather than pops, so the pushed screen stays queued for the caller's
            // next(...). A started intent without a component, such as an implicit permission
            // request, is popped and skipped. The block yields a component only once an explicit
            // intent heads the queue.
            if (started != null && started.component == null) shadowOf(app).nextStartedActivity
            started?.component
        }
        return main
    }

    /**
     * A row has no view holder until the list lays it out, so this waits for one and then clicks
     * its item view as a finger would.
     */
    private fun tapItem(list: RecyclerView, position: Int) =
        waitFor("item $position") { list.findViewHolderForAdapterPosition(position) }.itemView.performClick()

    /**
     * single() fails unless the screen holds exactly one WebView. lastLoadedUrl is the URL most
     * recently passed to loadUrl.
     */
    private fun webUrl(screen: Activity) = shadowOf(views(screen).filterIsInstance<WebView>().single()).lastLoadedUrl

    @Test
    fun j27_theDrawersOffersListTheGuestsOffers() {
        drawer(startApp()).offersTV.performClick()
        val screen = next(OffersActivity::class.java)
        // The expected descriptions come from the seed, not fixed text: every offer whose audience
        // is anything but "user" must appear.
        val offers = seed["offers"].asJsonArray.map { it.asJsonObject }.filter { it["audience"].asString != "user" }.map { it["description"].asString }
        waitFor("the guest offers") { texts(screen.window.decorView).takeIf { it.containsAll(offers) } }
        // The members' offer must stay absent even after all the guest offers are on screen.
        assertTrue(texts(screen.window.decorView).none { it == "20% off extras for app members" })
    }

    @Test
    fun j28_myCouponsSplitIntoAvailableUsedAndExpired() {
        // Coupons belong to a signed-in user, so this user signs in before the app starts.
        signIn("+971506200001")
        drawer(startApp()).couponsTV.performClick()
        val screen = next(CouponsActivity::class.java)
        val pages = waitFor("the three coupon pages") {
            // Each coupon page's type argument is mapped to its list's row count, and pages whose
            // view is not yet created are skipped. The takeIf yields null until all three pages
            // are there.
            screen.supportFragmentManager.fragments.filterIsInstance<CouponsFragment>().mapNotNull { f ->
                f.view?.let { v -> f.requireArguments().getInt("type") to list<CouponsAdapter>(v)!!.adapter!!.itemCount }
            }.toMap().takeIf { it.size == 3 }
        }
        // The pages carry the type keys 0, 1 and 3, and the map must hold exactly these with their
        // counts.
        assertEquals(mapOf(0 to 2, 1 to 0, 3 to 1), pages) // seed.json: WELCOME10, EXTRA100 open; SUMMER29 ended
        // The page whose type argument is 3 is the expired one counted above.
        val expired = screen.supportFragmentManager.fragments.filterIsInstance<CouponsFragment>().single { it.requireArguments().getInt("type") == 3 }
        assertTrue(texts(expired.requireView()).toString(), "-29%" in texts(expired.requireView())) // 0.29 rounded, not cut to 28
    }

    /** Waits for the event's details and for its status, whose answer rebinds the form. */
    private fun details(screen: EventDetailsActivity, name: String) = waitFor("the event's details") {
        // The view model's flags are read straight from their LiveData. The block waits until the
        // name shows, the submitted status has answered true and loading has stopped. The form is
        // only typed into after the rebind that answer causes.
        val model = binding<EventDetailsBinding>(screen).eventViewModel!!
        texts(screen.window.decorView).takeIf { name in it && model.isEventSubmitted.value == true && model.isLoading.value == false }
    }

    /** Fills the details screen's form as a guest (name, e-mail, phone in the UAE) and sends it. */
    private fun register(screen: EventDetailsActivity, acceptTerms: Boolean) {
        val form = binding<EventDetailsBinding>(screen)
        form.nameInput.editText.setText("Mariam Khan")
        // The e-mail goes into lastNameInput, the same field the empty-e-mail test checks for
        // being open to typing.
        form.lastNameInput.editText.setText("mariam@mail.example")
        // The country is set before the number, and focus moves onto the phone field and then to
        // the message field, as a user's taps would.
        form.countryCodePicker.setCountryForNameCode("AE")
        form.phoneInput.requestFocus()
        form.phoneInput.setText("506200002")
        form.messageInput.requestFocus()
        // With acceptTerms false the box is left untouched. The list test relies on this to show
        // that sending without the terms does not finish the screen.
        if (acceptTerms) tap(form.termsCheckbox)
        tap(form.sendButton)
        idle()
    }

    @Test
    fun j29_aGuestRegistersForAnEventFromTheListOnceAndIsRefusedTheSecondTime() {
        drawer(startApp()).eventsTV.performClick()
        val events = next(EventsListActivity::class.java)
        // The block yields the list only once both seeded events are bound.
        val list = waitFor("the seeded events") { list<EventsAdapter>(events.window.decorView)?.takeIf { it.adapter!!.itemCount == 2 } }
        tapItem(list, 0)
        var screen = next(EventDetailsActivity::class.java)
        details(screen, "Winter drive day")
        register(screen, acceptTerms = false) // the terms left unticked: nothing is sent
        // The screen stays open because the send with unticked terms did not go through.
        assertFalse(screen.isFinishing)
        // The form keeps the values typed above, so only the terms box and send are tapped again.
        tap(binding<EventDetailsBinding>(screen).termsCheckbox)
        tap(binding<EventDetailsBinding>(screen).sendButton)
        // The screen finishing marks the registration as done. takeIf turns false into null so the
        // wait goes on.
        waitFor("the registration") { screen.isFinishing.takeIf { it } }

        // The list activity is still alive under the finished details screen, so its row 0 is
        // tapped again.
        tapItem(list, 0)
        screen = next(EventDetailsActivity::class.java)
        details(screen, "Winter drive day")
        register(screen, acceptTerms = true)
        val refusal = app.getString(R.string.error_event_already_registered_title)
        // The refusal is a custom toast with a data-bound layout, so its title is read from that
        // binding rather than from toast text.
        waitFor("the refusal") { shadowOf(app).shownToasts.map { DataBindingUtil.getBinding<ToastLayoutBinding>(it.view)!!.toastData!!.toastTitle }.takeIf { refusal in it } }
        // A refused registration leaves the screen open.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun j29_anEventPushOpensThatEventsDetailsWithItsForm() {
        // The push carries the event category and target id 2, and the details screen is the next
        // activity started after main.
        val screen = startAppFromPush("category" to "event", "target" to "2").let { next(EventDetailsActivity::class.java) }
        details(screen, "Owners' breakfast")
        // The form's container is visible, so someone who opened the event from a push can still
        // register.
        assertEquals(View.VISIBLE, binding<EventDetailsBinding>(screen).sendEventDetailsLL.visibility)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun j29_aUserWhoseEmailIsEmptyCanTypeOneIntoTheEventForm() {
        signIn("+971503100001")
        val profiles = GlobalContext.get().get<ProfileRepository>()
        val user = profiles.getStoredAppUser()!!
        // The update is built from the stored user so that only the e-mail changes. updateProfile
        // takes the failure callback before the success one.
        fun email(value: String) = ok<AppUser> { ok, fail ->
            profiles.updateProfile(UpdateUser(arrayListOf(), value, user.firstName, false, null, user.lastName, user.phoneNumber, false, user.id), fail, ok)
        }
        email("")
        // The finally block restores the original e-mail even when an assertion fails, so the
        // backend is left as it was found.
        try {
            signIn("+971503100001") // the session now holds the emptied e-mail, as the stand-in sends it
            drawer(startApp()).eventsTV.performClick()
            val events = next(EventsListActivity::class.java)
            tapItem(waitFor("the seeded events") { list<EventsAdapter>(events.window.decorView)?.takeIf { it.adapter!!.itemCount == 2 } }, 0)
            val screen = next(EventDetailsActivity::class.java)
            details(screen, "Winter drive day")
            // An empty profile e-mail leaves the field enabled for typing instead of locked.
            assertTrue("the empty e-mail field is open for typing", binding<EventDetailsBinding>(screen).lastNameInput.editText.isEnabled)
        } finally {
            email(user.email!!)
        }
    }

    @Test
    fun j30_tappingANotificationMarksItReadAndOpensItsTarget() {
        signIn("+971506200003")
        val main = startApp()
        tap(drawer(main).notificationsTV)
        val screen = next(NotificationCenterActivity::class.java)
        val list = waitFor("the welcome notification") { list<NotificationsAdapter>(screen.window.decorView)?.takeIf { it.adapter!!.itemCount == 1 } }
        assertTrue(texts(list).contains("Welcome"))
        // Tapping the only row finishes the notification center with a result instead of opening
        // the target itself.
        tap(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(screen.isFinishing)
        // Robolectric does not pass results between activities by itself, so the result is handed
        // to main by hand. Main then opens the profile screen the notification targets.
        shadowOf(main).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        next(ProfileActivity::class.java)
        val stored = LinkedBlockingQueue<NotificationObject>()
        // Each try asks the facade for the notifications again, and the callback queues the single
        // one. poll waits up to a second and yields null on timeout or while the notification is
        // unread, so the wait repeats.
        waitFor("the notification read") {
            GlobalContext.get().get<NotificationFacade>().getNotifications { stored.add((it as ApiResponse.Success).data!!.notificationObjects.single()) }
            stored.poll(1, TimeUnit.SECONDS)?.takeIf { it.read }
        }
        tap(drawer(startApp()).notificationsTV) // nothing is unread now: the row still shows, without its badge
        next(NotificationCenterActivity::class.java)
    }

    @Test
    fun j30_anInviteeWhoseOnlyNotificationIsForOwnersSeesTheEmptyList() {
        signIn("+971506200031")
        // The signed-in owner invites the second number. The success lambda completes ok with
        // Unit.
        ok<Unit> { ok, fail -> GlobalContext.get().get<InviteUserRepository>().sendUserInvitation(InvitedUser("Noor", "+971506200032"), fail) { ok(Unit) } }
        signIn("+971506200032") // the invitee: its one notification, the welcome, is in the profile category
        tap(drawer(startApp()).notificationsTV)
        val screen = binding<NotificationCenterBinding>(next(NotificationCenterActivity::class.java))
        // This passes only once the empty view is visible, meaning no row was shown for the
        // invitee.
        waitFor("the empty list's view") { screen.emptyView.takeIf { it.visibility == View.VISIBLE } }
    }

    @Test
    fun j37_aboutUsShowsTheStandInsText() {
        drawer(startApp()).aboutUsTV.performClick()
        val screen = next(AboutUsActivity::class.java)
        val web = views(screen).filterIsInstance<WebView>().single()
        // The page arrives through loadDataWithBaseURL, not loadUrl, so the HTML is read from that
        // call's data. It must equal the seed's light text exactly.
        val html = waitFor("the about-us page") { shadowOf(web).lastLoadDataWithBaseURL?.data }
        assertEquals(seed["aboutUs"].asJsonObject["aboutUsLight"].asString, html)
    }

    @Test
    fun j38_theDrawerAndHomeOpenTheirPagesInTheWebScreen() {
        signIn("+971501234567")
        val main = startApp()
        drawer(main).askFordTV.performClick()
        // The drawer entry's URL is a base address plus a page path from resources, with no query.
        assertEquals("https://api.mobile-app.example/" + app.getString(R.string.web_ask_ford), webUrl(next(WebActivity::class.java)))
        val home = main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
        // The block yields the button only once it is shown, after the home tab has laid out its
        // actions.
        tap(waitFor("the home actions") { DataBindingUtil.findBinding<MainBinding>(home.requireView())!!.actionsView.ncrBtn.takeIf { it.isShown } })
        // The home page's URL carries the signed-in user's language, names, phone and e-mail as a
        // URL-encoded query: a space becomes %20, a plus becomes %2B and @ becomes %40.
        assertEquals("https://api.mobileapp.carportal.example/" + app.getString(R.string.web_ncr) +
            "?language=en&givenName=Sara&surname=Al%20Mansoori&phone=%2B971501234567&email=sara%40mail.example", webUrl(next(WebActivity::class.java)))
    }

    @Test
    fun j39_aVideoPushCuesThatVideoWhenTheOutsidePlayerIsReady() {
        // The push target is the video id that the player later cues.
        val screen = startAppFromPush("category" to "video", "target" to "aqz-KE-bpKQ").let { next(YouTubePlayerActivity::class.java) }
        // The player view hosts a WebView, found by searching its view tree.
        val player = shadowOf(views(binding<VideoPlayerBinding>(screen).youTubePlayer).filterIsInstance<WebView>().single())
        // Every registered network callback is told a network is available, and the wait below
        // then finds the player page loaded.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        // The page is loaded as data with a base URL rather than fetched, so the base is what gets
        // checked.
        assertEquals("https://www.youtube.com", waitFor("the player page") { player.lastLoadDataWithBaseURL }.baseUrl)
        (player.getJavascriptInterface("YouTubePlayerBridge") as YouTubePlayerBridge).run { sendYouTubeIFrameAPIReady(); sendReady() }
        val calls = mutableListOf<String?>() // the player's page gets each call as a javascript: URL
        // Main-looper tasks run one at a time, and the web view's last URL is recorded after each.
        // Each call overwrites lastLoadedUrl, so only the final one would survive otherwise.
        shadowOf(Looper.getMainLooper()).run { while (!isIdle) { runOneTask(); calls += player.lastLoadedUrl } }
        // The cue at time 0.0 and the play call must both be among the recorded URLs, in any
        // position.
        assertTrue(calls.toString(), calls.containsAll(listOf("javascript:cueVideo('aqz-KE-bpKQ',0.0)", "javascript:playVideo()")))
    }
}
