/*
 * Checks the car card adapter as the my-cars screens use it. Cars are built from JSON, bound
 * through bindCars into a RecyclerView that onScreen lays out, and then each row's layout, visible
 * texts, plate art and click are read back. The shared clicked list collects every car the item
 * listener receives, so clicks only count once rows() has laid the rows out.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding.bindCars
import ae.branorio.common_ui.util.ItemActionListener
import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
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
@Config(application = Application::class) // a plain Application: the class under test needs none of App's start-up (Koin graph, SDKs)
class CarsAdapterTest {
    private val clicked = mutableListOf<Car>()

    /**
     * Builds one car from JSON, varying only the plate type and prefix. A null prefix writes a
     * bare JSON null rather than a quoted string, so prefix = null gives "prefix":null.
     */
    private fun car(plateType: String, prefix: String? = "A") = Car.fromJsonString(
        """{"carId":1,"modelYear":"2021","colorDescription":"White","color":{"value":"White"},
           "brand":{"id":1,"name":"Ferrari"},"model":{"id":2,"name":"Roma"},
           "carPlate":{"plateType":"$plateType","prefix":${prefix?.let { "\"$it\"" }},"suffix":"12345"}}""")

    // as the my-cars screens join it: a CarsAdapter filled through the "items" binding adapter
    private fun show(type: VehicleCardType, cars: List<Car>) = onScreen(CarsAdapter(type, object : ItemActionListener {
        override fun onItemAction(item: Car, view: View) { clicked += item }
    })).apply { bindCars(this, cars) }

    /**
     * Collects every ImageView under v, depth first, so the first one holding a drawable is the
     * row's plate art.
     */
    private fun images(v: View): List<ImageView> = when (v) {
        is ImageView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { images(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun horizontalCardsPickTheirPlateLayoutByPlateTypeAndShowThePlate() {
        // DU takes its own layout, while SJ and the unknown XX both fall to the centred-icon
        // layout, so the icon check below is what tells those two apart.
        val cars = listOf(car("DU"), car("SJ"), car("XX"))
        val list = show(VehicleCardType.MY_CAR_HORIZONTAL, cars)
        val rows = list.rows()

        assertEquals(listOf(R.layout.item_show_car_dubai, R.layout.item_show_car_icon_center, R.layout.item_show_car_icon_center),
            (0..2).map { list.adapter!!.getItemViewType(it) })
        for (row in rows) assertTrue(shown(row).toString(), shown(row).containsAll(listOf("A", "12345", "Ferrari Roma", "2021 • White")))
        // an emirate's plate carries that emirate's art; an unknown type carries none
        val icons = rows.drop(1).map { row -> images(row).firstNotNullOfOrNull { it.drawable } }
        // createdFromResId ties the drawable to the resource it was loaded from, which proves
        // which plate art was set.
        assertEquals(R.drawable.plateSj, shadowOf(icons[0]).createdFromResId)
        assertNull(icons[1])

        // Clicking the third row must report exactly that car, once, through the listener.
        rows[2].performClick()
        assertEquals(listOf(cars[2]), clicked)
    }

    @Test
    fun verticalCardsJoinYearPlateAndColour() {
        val rows = show(VehicleCardType.MY_CAR_VERTICAL, listOf(car("DU"), car("DU", prefix = null))).rows()

        assertTrue(shown(rows[0]).toString(), "2021 A-12345 White" in shown(rows[0]))
        assertTrue(shown(rows[1]).toString(), "2021 12345 White" in shown(rows[1]))
    }
}
