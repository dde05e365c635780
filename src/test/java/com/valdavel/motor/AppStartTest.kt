/*
 * Drives a full cold start under the app's real Application and its launcher intent: splash, the
 * onboarding skip, then the main activity. The main activity's tab bar and pager are checked
 * against each other, and its home tab must load the offers the local backend serves. views
 * flattens a view tree, waitFor runs the main looper while network answers arrive on other
 * threads, and screen prints the visible views. Each activity is built only after the previous one
 * has asked for it.
 */
package com.valdavel.motor

import com.valdavel.motor.jobs.JobTest
import com.valdavel.motor.jobs.next
import com.valdavel.motor.jobs.tap
import ae.branorio.common_ui.adapters.OfferAdapter
import android.app.Activity
import android.app.Application
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import com.valdavel.motor.ui.main.BuyOnlineFragment
import com.valdavel.motor.ui.main.CarsFragment
import com.valdavel.motor.ui.main.FindUsContainerFragment
import com.valdavel.motor.ui.main.HomeFragment
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.main.ServiceFragment
import com.valdavel.motor.ui.onboarding.OnboardingActivity
import com.valdavel.motor.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * The app starts as Android starts it: the manifest's App (all its Koin modules), then the launcher activity,
 * against the backend stand-in. The test ends by printing the screen the app reached (the README's start command).
 */
class AppStartTest : JobTest() {

    @Test
    fun launcherSplashPassesItsChecksAndOpensMainWithItsFiveTabsAndTheHomeOffers() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertTrue(app is App)
        // The launcher activity is read from the merged manifest rather than assumed.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(SplashActivity::class.java.name, launch.component!!.className)

        // Splash checks the device, fetches the app version (session) from the backend, then starts the onboarding
        // on a first start, whose Skip starts Main
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().get()
        // next gives the onboarding activity the splash started, and tapping its skip button moves
        // on.
        tap(next(OnboardingActivity::class.java).findViewById(R.id.skipCLB))
        assertTrue(splash.isFinishing)
        // Onboarding starts Main only after later looper work, so the started intent is polled
        // for.
        val next = waitFor("Onboarding to start the next screen") { shadowOf(app).nextStartedActivity }
        assertEquals(MainActivity::class.java.name, next.component!!.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        val tabs = views(main.window.decorView).filterIsInstance<BottomNavigationView>().single().menu
        val pager = views(main.window.decorView).filterIsInstance<ViewPager2>().single()
        // Each tab's menu id paired with the fragment the pager must show for it, in menu order.
        val pages = listOf(R.id.home_dest to HomeFragment::class.java, R.id.cars_dest to CarsFragment::class.java,
            R.id.service_dest to ServiceFragment::class.java, R.id.buy_online_dest to BuyOnlineFragment::class.java,
            R.id.findus_dest to FindUsContainerFragment::class.java)
        assertEquals(pages.map { it.first }, (0 until tabs.size()).map { tabs.getItem(it).itemId })

        // the home tab shows the offers the stand-in serves a guest (seed.json), in their order
        val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject
        // Mirrors what the home tab shows a guest: offers whose audience is not user, sorted by
        // their order field. Only the count is compared below.
        val offers = seed["offers"].asJsonArray.map { it.asJsonObject }.filter { it["audience"].asString != "user" }
            .sortedBy { it["order"].asInt }.map { it["description"].asString }
        val home = page(main, 0)
        waitFor("the home tab's offer list to hold the stand-in's offers") {
            // Matches once the offer list's adapter holds as many items as the seed gives a guest.
            views(home).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is OfferAdapter && it.adapter!!.itemCount == offers.size }
        }
        println(screen(main))

        // each tab shows its own page
        pages.forEachIndexed { index, (tab, fragment) ->
            views(main.window.decorView).filterIsInstance<BottomNavigationView>().single().selectedItemId = tab
            // Lets the work queued by the selection run before the pager is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(index, pager.currentItem)
            assertEquals(fragment, main.supportFragmentManager.findFragmentByTag("f$index")!!.javaClass)
        }
    }

    /**
     * Waits until the pager has created that page's fragment and its view.
     */
    private fun page(activity: FragmentActivity, index: Int): View =
        waitFor("page $index of the main pager") { activity.supportFragmentManager.findFragmentByTag("f$index")?.view }

    /**
     * The root followed by all of its descendants, depth first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The activity and the ids and texts of the views on screen, one a line. */
    private fun screen(activity: Activity): String = buildString {
        appendLine("Screen: ${activity.javaClass.name}")
        views(activity.window.decorView).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.forEach { v ->
            val id = if (v.id == View.NO_ID) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()
            val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
            // Only views with a resource name or non-blank text are listed.
            if (id != null || text != null) appendLine("  ${v.javaClass.simpleName}" + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
    }

    /** Runs the main looper (and its clock) until probe gives a value; network answers come on OkHttp threads. */
    private fun <T : Any> waitFor(what: String, probe: () -> T?): T {
        // Up to 750 tries, each advancing the looper clock by 100 ms and sleeping 20 ms of real
        // time. That is at most 75 s of looper time and about 15 s of wall time plus the work
        // done.
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
