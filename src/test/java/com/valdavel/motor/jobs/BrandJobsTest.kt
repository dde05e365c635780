package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.BrandServiceAdapter
import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.adapters.BrandModelSearchResultsAdapter
import ae.branorio.common_ui.adapters.EnquiriesAdapter
import ae.branorio.common_ui.adapters.ModelAdapter
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.NavHostFragment
import com.valdavel.motor.databinding.MainBinding
import com.valdavel.motor.databinding.ModelDetailsBinding3
import com.valdavel.motor.ui.buycar.BuyCarActivity
import com.valdavel.motor.ui.main.HomeFragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavel.motor.AppTestRunner
import com.valdavel.motor.Backend
import com.valdavel.motor.R
import com.valdavel.motor.ui.brandextradetails.BrandExtraDetailsActivity
import com.valdavel.motor.ui.branddetails.BrandDetailsActivity
import com.valdavel.motor.ui.brandmodelsearch.BrandModelSearchActivity
import com.valdavel.motor.ui.brands.BrandsActivity
import com.valdavel.motor.ui.finance.FinanceActivity
import com.valdavel.motor.ui.modeldetails.ModelDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Shadows.shadowOf

/** The brand and model jobs (JOBS.md J11, J12, J13, J15) from the app's start, against the backend stand-in. */
@RunWith(AppTestRunner::class)
class BrandJobsTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun backend() {
            Backend.start()
        }
    }

    @After
    fun stop() = stopKoin()

    private fun shown(screen: Activity) = texts(screen.window.decorView)

    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        idle()
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Taps the view until it starts an activity (it does nothing while the brands load). */
    private fun <A : Activity> tapUntil(view: View, type: Class<A>): A {
        waitFor("${type.simpleName} to be started") { view.performClick(); shadowOf(app).peekNextStartedActivity() }
        return next(type)
    }

    /** Taps the on-screen text's clickable row. */
    private fun tapText(screen: Activity, text: String) {
        var view: View = views(screen).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /** The drawer's Brands item, then the first brand's details. */
    private fun openFirstBrand(): BrandDetailsActivity {
        val main = startApp()
        val brands = tapUntil(main.findViewById(R.id.brandsTV), BrandsActivity::class.java)
        list<BrandsAdapter>(brands.window.decorView)!!.tap(0)
        return next(BrandDetailsActivity::class.java)
    }

    @Test
    fun j11ABrandsServiceOpensItsDetails() {
        val details = openFirstBrand()
        waitFor("services") { shown(details).takeIf { "Finance your Aurelio" in it } }
        println("DBG details " + shown(details))
        list<BrandServiceAdapter>(details.window.decorView)!!.tap(0)
        val service = next(BrandExtraDetailsActivity::class.java)
        idle()
        println("DBG service " + shown(service))
        list<EnquiriesAdapter>(service.window.decorView)!!.tap(0)
        next(FinanceActivity::class.java)
    }

    @Test
    fun j12AModelOfTheBrandShowsItsTabs() {
        val details = openFirstBrand()
        val models = list<ModelAdapter>(details.window.decorView)!!
        waitFor("models") { models.adapter!!.itemCount.takeIf { it > 0 } }
        models.tap(1)
        val model = next(ModelDetailsActivity::class.java)
        waitFor("tabs") { shown(model).takeIf { "Design" in it } }
        println("DBG model " + shown(model))
        tapText(model, "Enquire")
        println("DBG enquire " + shadowOf(app).nextStartedActivity)
        tapText(model, "Finance")
        val finance = next(BrandExtraDetailsActivity::class.java)
        waitFor("finance") { shown(finance).takeIf { "Finance desk" in it } }
    }

    @Test
    fun j13BuyCar() {
        val main = startApp()
        val home = waitFor("home") { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.view }
        val buy = tapUntil(DataBindingUtil.getBinding<MainBinding>(home)!!.actionsView.fourthSlideLayout, BuyCarActivity::class.java)
        val models = list<ModelAdapter>(buy.window.decorView)!!
        waitFor("models") { models.adapter!!.itemCount.takeIf { it > 1 } }
        models.tap(1)
        waitFor("tabs") { shown(buy).takeIf { "Design" in it } }
        println("DBG buy " + shown(buy))
        val page = (buy.supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        DataBindingUtil.getBinding<ModelDetailsBinding3>(page.requireView())!!.modelDetailsFooter.buyOnlineCB.performClick()
        val listing = shadowOf(app).nextStartedActivity
        println("DBG listing " + listing + " " + listing.extras?.keySet()?.map { it + "=" + listing.extras!!.get(it) })
    }

    @Test
    fun j15SearchingFromTheBuyOnlineTabPicksAModel() {
        val main = startApp()
        main.findViewById<View>(R.id.buy_online_dest).performClick()
        idle()
        main.findViewById<View>(R.id.searchBoxLL).performClick()
        val search = next(BrandModelSearchActivity::class.java)
        views(search.window.decorView).filterIsInstance<EditText>().first().setText("kestrane")
        waitFor("the search results") { shown(search).takeIf { "Kestrane Ridge" in it } }
        println("DBG search " + shown(search))
    }
}
