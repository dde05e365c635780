package com.valdavel.motor.jobs

import ae.branorio.common_ui.customs.CustomAlertDialog
import android.app.Activity
import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.api.response.ErrorResponse
import app.api.response.PhoneValidityResponse
import app.api.response.SigninResponse
import app.storage.AppPreferences
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.R
import com.valdavel.motor.databinding.GenericBindingBase
import com.valdavel.motor.databinding.MainActivityBinding
import com.valdavel.motor.repository.OnBoardingRepository
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.ui.onboarding.OnboardingActivity
import com.valdavel.motor.ui.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/* What the job tests share: the app started as a user starts it, the screens it opens, and the stand-in's data. */

val app: Application get() = ApplicationProvider.getApplicationContext()

val seed: JsonObject by lazy { JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject }

/** The launcher's SplashActivity, then the MainActivity it opens (a signed-in user when signIn ran before); on the
 *  app's first start that is through the onboarding screen, passed by its Skip. */
fun startApp(): MainActivity {
    val firstStart = GlobalContext.get().get<AppPreferences>().getIsFirstLogin()
    Robolectric.buildActivity(SplashActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    if (firstStart) tap(next(OnboardingActivity::class.java).findViewById(R.id.skipCLB))
    return next(MainActivity::class.java)
}

/** The activity the app started next, created from the intent it was given, as Android does (system screens such as
 *  a permission request, which have no component, are passed over). */
fun <A : Activity> next(type: Class<A>): A {
    val intent = waitFor("${type.simpleName} to be started") {
        generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }
    }
    assertEquals(type.name, intent.component!!.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

fun views(root: View): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

fun views(screen: Activity) = views(screen.window.decorView)

fun texts(root: View): List<String> =
    views(root).filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }.filter { it.isNotBlank() }

inline fun <reified A> list(root: View) = views(root).filterIsInstance<RecyclerView>().firstOrNull { it.adapter is A }

fun <B : ViewDataBinding> binding(screen: Activity): B =
    DataBindingUtil.findBinding<B>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!

/** The drawer, opened as a user opens it. */
fun drawer(main: MainActivity) =
    binding<MainActivityBinding>(main).let { it.drawerLayout.openDrawer(GravityCompat.START, false); it.navView as GenericBindingBase }

/** Taps a view as a user does; fails when it is not on screen or has no size a finger can find. */
fun tap(view: View) {
    idle()
    val name = if (view.id == View.NO_ID) view.toString() else view.resources.getResourceEntryName(view.id)
    assertTrue("$name is not shown", view.isShown)
    assertTrue("$name has no size", view.width > 0 && view.height > 0)
    view.performClick()
    idle()
}

/** Taps the positive button of the dialog on screen. */
fun clickPositive() {
    idle()
    (ShadowDialog.getLatestDialog() as CustomAlertDialog).getButton(DialogInterface.BUTTON_POSITIVE)!!.performClick()
    idle()
}

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper (and its clock) until probe gives a value; network answers come on OkHttp threads. */
fun <T : Any> waitFor(what: String, probe: () -> T?): T {
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        probe()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Signs the phone in through the app's repository (the PIN 1111 is set by OTP the first time). */
/** The app as a user has run it before: past the onboarding of its first start, which OnboardingActivity marks. */
fun ranBefore() = GlobalContext.get().get<AppPreferences>().setIsFirstLogin(false)

fun signIn(phone: String) {
    ranBefore() // a user signs in on the onboarding
    val onBoarding = GlobalContext.get().get<OnBoardingRepository>()
    val next = ok<PhoneValidityResponse> { ok, fail -> onBoarding.checkPhoneValidity(phone, fail, ok) }.next
    onBoarding.saveLoginSession(ok<SigninResponse> { ok, fail ->
        if (next == "login") onBoarding.doSignIn(phone, "1111", fail, ok) else onBoarding.resetPin(phone, Backend.otp(phone), "1111", fail, ok)
    })
}

/** Calls one of the stand-in's test hooks (stubs/backend/server.py test_hook) and returns its answer. */
fun standIn(hook: String, json: String): JsonObject {
    val http = URL(Backend.start() + "__test__/$hook").openConnection() as HttpURLConnection
    http.requestMethod = "POST"
    http.doOutput = true
    http.setRequestProperty("Content-Type", "application/json")
    http.outputStream.use { it.write(json.toByteArray()) }
    assertEquals(200, http.responseCode)
    return JsonParser.parseString(http.inputStream.bufferedReader().readText()).asJsonObject
}

fun <T> ok(call: suspend (ok: (T) -> Unit, fail: (ErrorResponse) -> Unit) -> Unit): T =
    outcome(call).let { (passed, value) -> if (passed) value as T else throw AssertionError("failed: $value") }

fun failure(call: suspend (ok: (Any?) -> Unit, fail: (ErrorResponse) -> Unit) -> Unit): ErrorResponse =
    outcome(call).let { (passed, value) -> if (passed) throw AssertionError("passed: $value") else value as ErrorResponse }

/** Runs a repository call as a view model does (main dispatcher) and the main looper until it answers. */
private fun <T> outcome(call: suspend (ok: (T) -> Unit, fail: (ErrorResponse) -> Unit) -> Unit): Pair<Boolean, Any?> {
    val answers = LinkedBlockingQueue<Pair<Boolean, Any?>>()
    CoroutineScope(Dispatchers.Main).launch { call({ answers.add(true to it) }, { answers.add(false to it) }) }
    repeat(1000) {
        idle()
        answers.poll(10, TimeUnit.MILLISECONDS)?.let { return it }
    }
    throw AssertionError("no answer from the stand-in")
}

/** A test of the app under Robolectric as Android starts it, against the backend stand-in (one per JVM). */
@RunWith(AppTestRunner::class)
abstract class JobTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @After
    fun stop() = stopKoin()
}
