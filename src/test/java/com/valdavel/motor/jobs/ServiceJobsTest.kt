package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.CouponsAdapter
import ae.branorio.common_ui.adapters.EventsAdapter
import android.webkit.WebView
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.repository.OnBoardingRepository
import com.valdavel.motor.ui.aboutus.AboutUsActivity
import com.valdavel.motor.ui.coupons.CouponsActivity
import com.valdavel.motor.ui.coupons.CouponsFragment
import com.valdavel.motor.ui.events_list_activity.EventsListActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Jobs J29, J37, J28 (JOBS.md section 4) driven through their screens against the backend stand-in. */
@RunWith(AppTestRunner::class)
class ServiceJobsTest {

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
    fun j29_eventsListShowsTheStandInsEvents() {
        val screen = Robolectric.buildActivity(EventsListActivity::class.java, EventsListActivity.createIntent(app)).setup().get()
        waitFor("the seeded events") { list<EventsAdapter>(screen.window.decorView)?.takeIf { it.adapter!!.itemCount == seed["events"].asJsonArray.size() } }
    }

    @Test
    fun j37_aboutUsShowsTheStandInsText() {
        val screen = Robolectric.buildActivity(AboutUsActivity::class.java, AboutUsActivity.createIntent(app)).setup().get()
        val web = views(screen.window.decorView).filterIsInstance<WebView>().single()
        val html = waitFor("the about-us page") { shadowOf(web).lastLoadDataWithBaseURL?.data }
        assertEquals(seed["aboutUs"].asJsonObject["aboutUsLight"].asString, html)
    }

    @Test
    fun j28_myCouponsSplitIntoAvailableUsedAndExpired() {
        signIn("+971501234567")
        val screen = Robolectric.buildActivity(CouponsActivity::class.java, CouponsActivity.newIntent(app)).setup().get()
        val counts = waitFor("the three coupon pages") {
            screen.supportFragmentManager.fragments.filterIsInstance<CouponsFragment>().mapNotNull { f ->
                f.view?.let { v -> f.requireArguments().getInt("type") to list<CouponsAdapter>(v)!!.adapter!!.itemCount }
            }.toMap().takeIf { it.size == 3 }
        }
        assertEquals(mapOf(0 to 2, 1 to 0, 3 to 1), counts) // seed.json: WELCOME10, EXTRA100 open; SUMMER25 ended
    }
}
