/*
 * Walks the brand, model and search screens from the app's start under Robolectric, checking what
 * each screen shows and which activity it starts next. Started activities are not launched by
 * Robolectric; they are read from the application's shadow, either as a class name or, through
 * next, as a running activity. Helpers find views by their text, or lists by adapter type, and tap
 * them. Taps that can miss while data loads are repeated inside waitFor until the expected screen
 * or page appears. openFirstBrand is the shared start for the brand and model tests.
 */
package com.valdavel.motor.jobs

import ae.branorio.common_ui.adapters.BrandModelSearchResultsAdapter
import ae.branorio.common_ui.adapters.BrandServiceAdapter
import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.adapters.ModelAdapter
import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.valdavel.motor.R
import com.valdavel.motor.databinding.ModelDetailsBinding3
import com.valdavel.motor.ui.brandextradetails.BrandExtraDetailsActivity
import com.valdavel.motor.ui.branddetails.BrandDetailsActivity
import com.valdavel.motor.ui.brandmodelsearch.BrandModelSearchActivity
import com.valdavel.motor.ui.brands.BrandsActivity
import com.valdavel.motor.ui.buycar.BuyCarActivity
import com.valdavel.motor.ui.carslisting.CarsListingActivity
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.ui.finance.FinanceActivity
import com.valdavel.motor.ui.main.BuyOnlineFragment
import com.valdavel.motor.ui.main.HomeFragment
import com.valdavel.motor.ui.modeldetails.ModelDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The brand and model jobs (JOBS.md J11, J12, J13, J15) from the app's start, against the backend stand-in. */
class BrandJobsTest : JobTest() {

    /**
     * The texts of the whole window, so a check sees every screen part, toolbar included.
     */
    private fun shown(screen: Activity) = texts(screen.window.decorView)

    /** The class of the activity the app started last, if any. */
    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Scrolls first so the row gets a view holder, then waits for it to be bound before tapping
     * its item view.
     */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        // The qualified name reaches the package-level tap, which this extension of the same name
        // would otherwise shadow.
        com.valdavel.motor.jobs.tap(waitFor("row $position") { findViewHolderForAdapterPosition(position) }.itemView)
    }

    /** Taps the view until it starts an activity (it does nothing while the brands load). */
    private fun <A : Activity> tapUntil(view: View, type: Class<A>): A {
        // Each poll clicks again and peeks without taking the started intent, so next can then
        // take it as the activity of the given type.
        waitFor("${type.simpleName} to be started") { view.performClick(); shadowOf(app).peekNextStartedActivity() }
        return next(type)
    }

    /** Taps the row or button that shows the text. */
    private fun tapText(screen: Activity, text: String) {
        // Matches the exact full text, then climbs to the nearest ancestor that is clickable or
        // has a listener, since a row's label often takes no taps itself.
        var view: View = views(screen).filterIsInstance<TextView>().first { it.text.toString() == text }
        while (!view.hasOnClickListeners() && !view.isClickable) view = view.parent as View
        tap(view)
    }

    /**
     * The binding is read from the fragment's root view, which getBinding requires.
     */
    private fun modelScreen(page: Fragment) = DataBindingUtil.getBinding<ModelDetailsBinding3>(page.requireView())!!

    /** The drawer's Brands item, then the first brand's details. */
    private fun openFirstBrand(): BrandDetailsActivity {
        val main = startApp()
        // The Brands entry is tapped until BrandsActivity starts, because it does nothing while
        // the brands load.
        val brands = tapUntil(main.findViewById(R.id.brandsTV), BrandsActivity::class.java)
        // Row 0 is the first brand in the order the backend sends.
        list<BrandsAdapter>(brands.window.decorView)!!.tap(0)
        return next(BrandDetailsActivity::class.java)
    }

    @Test
    fun j11ABrandShowsItsModelsAndServicesAndAServiceItsContactsAndActions() {
        val details = openFirstBrand()
        // The services arrive after the screen opens, so the test waits for two of their titles
        // before checking the rest.
        waitFor("the brand's services") { shown(details).takeIf { it.containsAll(listOf("Finance and insurance", "Accessories")) } }
        // The brand's own model shows, while a finance text from another brand's services must
        // not.
        assertTrue(shown(details).toString(), "Aurelio Strada" in shown(details) && "Flexible plans for every Kestrane." !in shown(details))
        idle()
        // Each toolbar and action button must stay within 96 dp high, converted with the display
        // density.
        assertTrue("the toolbar's logo and the action buttons' pictures keep to a row", views(details)
            .filter { it is ae.branorio.common_ui.customs.TextualCustomToolbar || it is ae.branorio.common_ui.customs.CustomActionButton }.all { it.height <= 96 * it.resources.displayMetrics.density })
        // The first service row opens its details screen.
        list<BrandServiceAdapter>(details.window.decorView)!!.tap(0)
        val service = next(BrandExtraDetailsActivity::class.java)
        idle()
        assertTrue(shown(service).toString(), shown(service).containsAll(listOf("Finance desk", "Finance calculator", "Email us")))
        tapText(service, "Email us")
        // started takes the next started intent, so each action is checked against a fresh one.
        assertEquals(ContactActivity::class.java.name, started())
        tapText(service, "Finance calculator")
        assertEquals(FinanceActivity::class.java.name, started())
        tap(service.findViewById(R.id.backIV))
        // The back icon finishes the service screen itself rather than opening another.
        assertTrue(service.isFinishing)
    }

    @Test
    fun j12AModelShowsItsTabsAndOpensEnquiryFinanceAndItsStock() {
        val details = openFirstBrand()
        val models = list<ModelAdapter>(details.window.decorView)!!
        // The brand has two models, and the test waits until both are in the adapter.
        waitFor("the brand's models") { models.adapter!!.itemCount.takeIf { it == 2 } }
        // Row 1 is the second model, whose tabs and id 12 are checked below.
        models.tap(1)
        val model = next(ModelDetailsActivity::class.java)
        waitFor("the model's tabs") { shown(model).takeIf { it.containsAll(listOf("Aurelio Terra X", "Overview", "Design", "Performance", "Price")) } }
        val screen = modelScreen(model.supportFragmentManager.findFragmentById(R.id.modelDetailsFragment)!!)
        // the model's details may come a second time and reset the pages, so the tab is tapped until its page stays
        waitFor("the Performance page") { tapText(model, "Performance"); screen.bottomPager.currentItem.takeIf { it == 2 } }
        tapText(model, "Enquire")
        assertEquals(ContactActivity::class.java.name, started())
        tapText(model, "Finance")
        // Finance opens the brand's finance service screen, not the calculator.
        val finance = next(BrandExtraDetailsActivity::class.java)
        waitFor("the brand's finance service") { shown(finance).takeIf { "Finance desk" in it } }
        // a late second load puts the overview back, which shows the price where Buy online goes
        waitFor("Buy online") { screen.modelDetailsFooter.buyOnlineCB.takeIf { it.isShown } ?: null.also { tapText(model, "Performance") } }
        tap(screen.modelDetailsFooter.buyOnlineCB)
        val listing = shadowOf(app).nextStartedActivity
        assertEquals(CarsListingActivity::class.java.name, listing.component!!.className)
        // The listing gets the models as JSON in EXTRA_MODELS_LIST, and the opened model's id 12
        // must be among them.
        assertTrue(listing.getStringExtra("EXTRA_MODELS_LIST")!!.contains("\"id\":12,"))
    }

    @Test
    fun j13BuyingACarOfABrandListsItsModelsAndAModelOpensItsStock() {
        // Buying a car is reached from the signed-in home, so a user is signed in first.
        signIn("+971505300001")
        val main = startApp()
        val home = waitFor("home") { main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.view }
        // navigateText (binding_8) shows only for an owner of ten cars or more
        val buyCar = views(home).first { (it as? TextView)?.text == app.getString(R.string.home_buy_car) }
        // Tapping before the link is shown would miss it while the home is still fading in.
        waitFor("the buy-car link") { buyCar.takeIf { it.isShown } } // the home fades in a second after it opens
        tap(buyCar)
        // past the permission request the signed-in home makes
        val intent = waitFor("BuyCarActivity to be started") { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == BuyCarActivity::class.java.name } }
        // Robolectric only records started intents, so the activity is built from the recorded
        // intent and brought up by hand.
        val buy = Robolectric.buildActivity(BuyCarActivity::class.java, intent).setup().get()
        val models = list<ModelAdapter>(buy.window.decorView)!!
        // The screen lists the first brand's two models, and the test waits for both.
        waitFor("the first brand's models") { models.adapter!!.itemCount.takeIf { it == 2 } }
        models.tap(0)
        waitFor("the model's tabs") { shown(buy).takeIf { it.containsAll(listOf("Aurelio Strada", "Overview", "Design")) } }
        // The model page on screen is the nav host's primary navigation fragment, whose binding
        // holds the footer.
        val page = (buy.supportFragmentManager.fragments[0] as NavHostFragment).childFragmentManager.primaryNavigationFragment!!
        tapText(buy, "Design") // the overview shows the price in Buy online's place
        tap(modelScreen(page).modelDetailsFooter.buyOnlineCB)
        val listing = shadowOf(app).nextStartedActivity
        assertEquals(CarsListingActivity::class.java.name, listing.component!!.className)
        // The first model's id 11 must be in the listing's models.
        assertTrue(listing.getStringExtra("EXTRA_MODELS_LIST")!!.contains("\"id\":11,"))
    }

    @Test
    fun j15SearchingFromTheBuyOnlineTabListsMatchesAndReturnsThePickedModel() {
        val main = startApp()
        // A click on the bottom navigation item switches to the Buy online tab.
        main.findViewById<View>(R.id.buy_online_dest).performClick()
        // The tab counts as ready once its stock cars list has at least one row.
        waitFor("the tab's cars") { main.supportFragmentManager.fragments.filterIsInstance<BuyOnlineFragment>().firstOrNull()?.takeIf { it.view != null && it.binding.stockCarsRV.adapter!!.itemCount > 0 } }
        tap(main.findViewById(R.id.searchBoxLL))
        val search = next(BrandModelSearchActivity::class.java)
        val input = views(search).filterIsInstance<EditText>().first()
        val results = list<BrandModelSearchResultsAdapter>(search.window.decorView)!!
        input.setText("kestrane")
        waitFor("the matches") { shown(search).takeIf { it.containsAll(listOf("Kestrane", "Kestrane K3", "Kestrane Ridge")) } }
        // A single letter clears the results, and the list must empty out.
        input.setText("k")
        waitFor("the matches to clear") { results.adapter!!.itemCount.takeIf { it == 0 } }
        input.setText("ridge")
        // One more specific word narrows the matches down to one model.
        waitFor("one match") { results.adapter!!.itemCount.takeIf { it == 1 } }
        results.tap(0)
        assertEquals(Activity.RESULT_OK, shadowOf(search).resultCode)
        // The search returns the picked model's id 22 in its result rather than opening a screen.
        assertEquals(22, shadowOf(search).resultIntent.getIntExtra("EXTRA_MODEL_ID", 0))
        assertTrue(search.isFinishing)
    }
}
