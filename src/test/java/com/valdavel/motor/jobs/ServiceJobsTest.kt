package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.CouponsAdapter
import ae.branorio.common_ui.adapters.EventsAdapter
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.response.ErrorResponse
import app.api.response.PhoneValidityResponse
import app.api.response.SigninResponse
import com.google.gson.JsonParser
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.repository.OnBoardingRepository
import com.valdavel.motor.ui.aboutus.AboutUsActivity
import com.valdavel.motor.ui.coupons.CouponsActivity
import com.valdavel.motor.ui.coupons.CouponsFragment
import com.valdavel.motor.ui.events_list_activity.EventsListActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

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

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val seed = JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject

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

    private inline fun <reified A> list(root: View) = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is A }

    private fun signIn(phone: String) {
        val onBoarding = GlobalContext.get().get<OnBoardingRepository>()
        val next = ok<PhoneValidityResponse> { ok, fail -> onBoarding.checkPhoneValidity(phone, fail, ok) }.next
        onBoarding.saveLoginSession(ok<SigninResponse> { ok, fail ->
            if (next == "login") onBoarding.doSignIn(phone, "1111", fail, ok) else onBoarding.resetPin(phone, Backend.otp(phone), "1111", fail, ok)
        })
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
        repeat(750) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
