/*
 * Robolectric tests of BuyOnlineStockCarAdapter. Cars are parsed from listing JSON and bound
 * through bindStockCars. The rows are then checked for the text they show and for how the heart
 * icon reports favourites through the delegate stub.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding.bindStockCars
import ae.branorio.common_ui.binding2.ProfileBinding
import ae.branorio.common_ui.viewholders.StockCarViewHolder
import android.app.Application
import android.graphics.Paint
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.StockCar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: the class under test needs none of App's start-up (Koin graph, SDKs)
class BuyOnlineStockCarAdapterTest {
    /**
     * Each entry pairs a car id with its isFavourite value at the moment the delegate is called.
     */
    private val toggled = mutableListOf<Pair<Int, Boolean?>>()
    /**
     * isBlocked reads this on every click, so switching it mid-test affects only later clicks.
     */
    private var blocked = false

    private val delegate = object : StockCarViewHolder.Delegate {
        override val isCompact = true
        override fun onCarClick(car: StockCar, view: View, position: Int) {}
        override fun isBlocked(item: StockCar) = blocked
        override fun onFavouriteToggled(item: StockCar, view: View, position: Int) { toggled += item.id to item.isFavourite }
    }

    // the listing's JSON as the API sends it, shown through the "items" binding adapter
    private fun stockCar(id: Int, extra: String) = StockCar.fromJsonString(
        """{"id":$id,"images":[],"carInfoDisplay":{"title":"Roma","description":"V8"},"priceWithVat":100000.0,$extra}""")

    /**
     * Builds a fresh adapter on each call, so rows from separate calls never mix.
     */
    private fun show(vararg cars: StockCar) = onScreen(BuyOnlineStockCarAdapter(delegate)).apply { bindStockCars(this, cars.toList()) }.rows()

    /**
     * Fails the test with a null pointer if a row carries no data binding.
     */
    private fun binding(row: View) = DataBindingUtil.getBinding<ProfileBinding>(row)!!

    @Test
    fun priceDiscountMileageAndStatusFollowTheCar() {
        // Destructuring needs at least four rows. The cars cover a discount, no discount,
        // reserved, and sold together with new.
        val (discounted, plain, reserved, soldNew) = show(
            stockCar(1, """"type":"used","status":"published","discount":5000.0,"priceWithVatAndDiscount":95000.0,"milageToDisplay":12000"""),
            stockCar(2, """"type":"used","status":"published","discount":0.0,"milageToDisplay":0"""),
            stockCar(3, """"type":"used","status":"reserved","milageToDisplay":500"""),
            stockCar(4, """"type":"new","status":"sold""""))

        // a discount shows the full price struck through beside the discounted one
        assertTrue(shown(discounted).toString(), shown(discounted).containsAll(listOf("100,000 AED", "95,000 AED", "12,000 km", "Roma", "V8")))
        assertEquals("100,000 AED", binding(discounted).valueView.text.toString())
        // The struck-through valueView holds the full price, so the discounted price is shown in
        // another view.
        assertTrue(binding(discounted).valueView.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // no discount: the price with VAT once; a zero mileage and a status are not shown
        assertEquals(1, shown(plain).count { it == "100,000 AED" })
        assertFalse(shown(plain).toString(), shown(plain).any { it.endsWith("km") || it in listOf("New", "Reserved", "Sold") })
        assertTrue(shown(reserved).toString(), "Reserved" in shown(reserved))
        // sold wins over new
        assertTrue("Sold" in shown(soldNew) && "New" !in shown(soldNew))
    }

    @Test
    fun theHeartTogglesTheFavouriteUnlessTheCarIsBlocked() {
        val list = onScreen(BuyOnlineStockCarAdapter(delegate))
        bindStockCars(list, listOf(stockCar(1, """"isFavourite":false"""), stockCar(2, """"isFavourite":true""")))
        // free is car 1, not yet a favourite; held is car 2, already a favourite.
        val (free, held) = list.rows().map { binding(it).iconView }

        free.performClick()
        list.rows()
        // Car 1 arrived with false but is reported as true, so the flag is flipped before the
        // delegate sees it.
        assertEquals(listOf(1 to true), toggled)
        // The icon now shows the favourite-on drawable.
        assertEquals(R.drawable.favoriteOn, shadowOf(free.drawable).createdFromResId)

        blocked = true
        held.performClick()
        // A blocked car is never reported, so the list still holds only the first toggle.
        assertEquals(listOf(1 to true), toggled)
    }
}
