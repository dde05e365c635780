package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding.bindCars
import ae.branorio.common_ui.util.ItemActionListener
import android.app.Application
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.model.Car
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // the manifest's .App is layer 3, not in the build yet
class CarsAdapterTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)
    private val clicked = mutableListOf<Car>()

    private fun car(plateType: String, prefix: String? = "A") = Car.fromJsonString(
        """{"carId":1,"modelYear":"2021","colorDescription":"White","color":{"value":"White"},
           "brand":{"id":1,"name":"Ferrari"},"model":{"id":2,"name":"Roma"},
           "carPlate":{"plateType":"$plateType","prefix":${prefix?.let { "\"$it\"" }},"suffix":"12345"}}""")

    // as the my-cars screens join it: a RecyclerView with a CarsAdapter, filled through the "items" binding adapter
    private fun show(type: VehicleCardType, cars: List<Car>) = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
        adapter = CarsAdapter(type, object : ItemActionListener {
            override fun onItemAction(item: Car, view: View) { clicked += item }
        })
        bindCars(this, cars)
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(5000, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 5000)
    }

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun images(v: View): List<ImageView> = when (v) {
        is ImageView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { images(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun horizontalCardsPickTheirPlateLayoutByPlateTypeAndShowThePlate() {
        val cars = listOf(car("DU"), car("SJ"), car("XX"))
        val list = show(VehicleCardType.MY_CAR_HORIZONTAL, cars)

        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(listOf(R.layout.item_show_car_dubai, R.layout.item_show_car_icon_center, R.layout.item_show_car_icon_center),
            (0..2).map { list.row(it).itemViewType })
        for (i in 0..2) {
            val shown = texts(list.row(i).itemView)
            assertTrue(shown.toString(), shown.containsAll(listOf("A", "12345", "Ferrari Roma", "2021 • White")))
        }
        // emirate plates get their emirate's art as the plate icon; an unknown type gets none
        val icons = (1..2).map { i -> images(list.row(i).itemView).firstNotNullOfOrNull { it.drawable } }
        assertEquals(R.drawable.m0, shadowOf(icons[0]).createdFromResId)
        assertNull(icons[1])

        list.row(2).itemView.performClick()
        assertEquals(listOf(cars[2]), clicked)
    }

    @Test
    fun verticalCardsJoinYearPlateAndColour() {
        val list = show(VehicleCardType.MY_CAR_VERTICAL, listOf(car("DU"), car("DU", prefix = null)))

        assertTrue("2021 A-12345 White" in texts(list.row(0).itemView))
        assertTrue("2021 12345 White" in texts(list.row(1).itemView))
    }
}
