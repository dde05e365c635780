package com.valdavel.motor.jobs

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.databinding.FinanceFragmentBinding
import androidx.test.core.app.ApplicationProvider
import app.finance.type.FinanceTrackingEvent
import com.google.gson.JsonParser
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.ui.brandmodelsearch.BrandModelSearchActivity
import com.valdavel.motor.ui.finance.FinanceActivity
import com.valdavel.motor.ui.offers.OffersActivity
import com.valdavel.motor.ui.stockcar.StockCarDetailsActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** The buying jobs (JOBS.md J15, J16, J19, J27) on their own screens, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class BuyingJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val seed by lazy { JsonParser.parseString(File("stubs/backend/seed.json").readText()).asJsonObject }

    @After
    fun stop() = stopKoin()

    @Test
    fun j15TypingInTheSearchBoxListsTheMatchingModels() {
        val screen = Robolectric.buildActivity(BrandModelSearchActivity::class.java, BrandModelSearchActivity.newIntent(app)).setup().get()
        views(screen.window.decorView).filterIsInstance<EditText>().first().setText("kestrane")
        waitFor("the search results") { texts(screen.window.decorView).takeIf { "Kestrane Ridge" in it } }
        val shown = texts(screen.window.decorView)
        assertTrue(shown.toString(), listOf("Kestrane", "Kestrane K3", "Kestrane Ridge").all { it in shown } && "Aurelio Strada" !in shown)
    }

    @Test
    fun j16AStockCarOpenedByVinShowsItAndItsSimilarCars() {
        val screen = Robolectric.buildActivity(StockCarDetailsActivity::class.java,
            StockCarDetailsActivity.newDeepLinkIntent(app, "KES21HB0000000104")).setup().get()
        waitFor("the car and its similar cars") {
            texts(screen.window.decorView).takeIf { t -> t.any { "Kestrane K3" in it } && t.any { "Kestrane Ridge" in it } }
        }
    }

    @Test
    fun j19EnteringACarPriceShowsTheFinanceTerms() {
        val intent = FinanceActivity.createIntent(app, FinanceTrackingEvent.FINANCE_CALCULATOR, null, isOpenFromStockCarDetails = false)
        val screen = Robolectric.buildActivity(FinanceActivity::class.java, intent).setup().get()
        val binding = DataBindingUtil.getBinding<FinanceFragmentBinding>(screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))!!
        val price = binding.nameInput
        price.setText("200000")
        price.onEditorAction(EditorInfo.IME_ACTION_DONE)
        val terms = seed["settings"].asJsonObject["financeTerms"].asJsonArray.map { it.asString }
        waitFor("the finance terms") {
            texts(binding.contentLayout).takeIf { it == terms }
        }
    }

    @Test
    fun j27OffersScreenListsTheGuestsOffers() {
        val screen = Robolectric.buildActivity(OffersActivity::class.java, OffersActivity.createIntent(app)).setup().get()
        val offers = seed["offers"].asJsonArray.map { it.asJsonObject }.filter { it["audience"].asString != "user" }.map { it["description"].asString }
        waitFor("the guest offers") { texts(screen.window.decorView).takeIf { it.containsAll(offers) } }
        assertTrue(texts(screen.window.decorView).none { it == "20% off extras for app members" })
    }

    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    private fun texts(root: View): List<String> =
        views(root).filterIsInstance<TextView>().filter { it !is EditText }.map { it.text.toString() }.filter { it.isNotBlank() }

    private fun <T : Any> waitFor(what: String, probe: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            probe()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("timed out waiting for $what")
    }
}
