package com.valdavel.motor.jobs

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.valdavel.motor.databinding.FinanceFragmentBinding
import app.finance.type.FinanceTrackingEvent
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
        val binding = binding<FinanceFragmentBinding>(screen)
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
}
