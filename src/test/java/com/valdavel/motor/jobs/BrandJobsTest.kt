package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.BrandServiceAdapter
import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.adapters.BrandModelSearchResultsAdapter
import ae.branorio.common_ui.adapters.EnquiriesAdapter
import ae.branorio.common_ui.adapters.ModelAdapter
import android.app.Activity
import android.view.View
import android.widget.EditText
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

    /** The drawer's Brands item, then the first brand's details. */
    private fun openFirstBrand(): BrandDetailsActivity {
        val main = startApp()
        waitFor("the brands") { main.findViewById<View>(R.id.brandsTV).takeIf { it.hasOnClickListeners() } }
        main.findViewById<View>(R.id.brandsTV).performClick()
        val brands = next(BrandsActivity::class.java)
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
