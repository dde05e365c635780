package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding.bindStockCars
import ae.branorio.common_ui.binding2.ProfileBinding
import ae.branorio.common_ui.viewholders.StockCarViewHolder
import android.app.Application
import android.graphics.Paint
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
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
@Config(application = Application::class) // the manifest's .App is layer 3, not in the build yet
class BuyOnlineStockCarAdapterTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    private val toggled = mutableListOf<Pair<Int, Boolean?>>()
    private var blocked = false

    private val delegate = object : StockCarViewHolder.Delegate {
        override val isCompact = true
        override fun onCarClick(car: StockCar, view: View, position: Int) {}
        override fun isBlocked(item: StockCar) = blocked
        override fun onFavouriteToggled(item: StockCar, view: View, position: Int) { toggled += item.id to item.isFavourite }
    }

    // the listing's JSON as the API sends it
    private fun stockCar(id: Int, extra: String) = StockCar.fromJsonString(
        """{"id":$id,"images":[],"carInfoDisplay":{"title":"Roma","description":"V8"},"priceWithVat":100000.0,$extra}""")

    private fun rows(vararg cars: StockCar) = RecyclerView(context).run {
        layoutManager = LinearLayoutManager(context)
        adapter = BuyOnlineStockCarAdapter(delegate)
        bindStockCars(this, cars.toList())
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
        cars.indices.map { findViewHolderForAdapterPosition(it)!!.itemView }
    }

    private fun shown(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { shown(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun priceDiscountMileageAndStatusFollowTheCar() {
        val (discounted, plain, reserved, soldNew) = rows(
            stockCar(1, """"type":"used","status":"published","discount":5000.0,"priceWithVatAndDiscount":95000.0,"milageToDisplay":12000"""),
            stockCar(2, """"type":"used","status":"published","discount":0.0,"milageToDisplay":0"""),
            stockCar(3, """"type":"used","status":"reserved","milageToDisplay":500"""),
            stockCar(4, """"type":"new","status":"sold""""))

        // a discount shows the full price struck through beside the discounted one
        assertTrue(shown(discounted).toString(), shown(discounted).containsAll(listOf("100,000 AED", "95,000 AED", "12,000 km", "Roma", "V8")))
        val full = DataBindingUtil.getBinding<ProfileBinding>(discounted)!!.valueView
        assertEquals("100,000 AED", full.text.toString())
        assertTrue(full.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG != 0)
        // no discount: only the price with VAT, and a zero mileage is not shown
        assertEquals(1, shown(plain).count { it == "100,000 AED" })
        assertFalse(shown(plain).any { it.endsWith("km") })
        assertFalse(shown(plain).any { it in listOf("New", "Reserved", "Sold") })
        assertTrue("Reserved" in shown(reserved))
        // sold wins over new
        assertTrue("Sold" in shown(soldNew))
        assertFalse("New" in shown(soldNew))
    }

    @Test
    fun theHeartTogglesTheFavouriteUnlessTheCarIsBlocked() {
        val (free, held) = rows(stockCar(1, """"isFavourite":false"""), stockCar(2, """"isFavourite":true"""))
        val heart = DataBindingUtil.getBinding<ProfileBinding>(free)!!.iconView

        heart.performClick()
        assertEquals(listOf(1 to true), toggled)
        assertEquals(R.drawable.ic_checked, shadowOf(heart.drawable).createdFromResId)

        blocked = true
        DataBindingUtil.getBinding<ProfileBinding>(held)!!.iconView.performClick()
        assertEquals(listOf(1 to true), toggled)
    }
}
