/*
 * Checks how the grouped status list turns the API's grouped cars into rows. JSON is parsed with
 * Gson into the grouped response and bound through bindCarStatus, and the rows are read back as
 * layouts and visible texts. The same list field is bound twice in one test, so the second bind
 * must replace the first set of rows rather than add to them. Status taps reach the listener and
 * are collected in statuses.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding.bindCarStatus
import ae.branorio.common_ui.binding2.LabelHintBindingBase
import ae.branorio.common_ui.viewholders.CarDetailsViewHolder2
import android.app.Application
import android.view.View
import androidx.databinding.DataBindingUtil
import app.api.response.CarDetails
import app.api.response.EligibleFerrariGroupedCars
import app.model.ActionStatus
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w411dp-h891dp") // a plain Application: the class under test needs none of App's start-up (Koin graph, SDKs); a phone's height holds the five rows
class FerrariCarsStatusListAdapterTest {
    private val statuses = mutableListOf<ActionStatus>()
    private val list = onScreen(FerrariCarsStatusListAdapter(object : CarDetailsViewHolder2.CarDetailsListener {
        override fun onStatusClick(status: ActionStatus, view: View) { statuses += status }
        override fun onCarDetailsClick(carDetails: CarDetails, view: View) {}
    }))

    /**
     * One car entry as JSON. A null amount writes a JSON null for the service amount, as an active
     * car has.
     */
    private fun car(prefix: String, status: String, amount: Double? = null) =
        """{"car":{"modelYear":"2022","colorDescription":"Red","brand":{"name":"Ferrari"},"model":{"name":"Roma"},
            "carPlate":{"plateType":"DU","prefix":"$prefix","suffix":"1"},"ferrariServiceInfo":{"status":"$status","ferrariServiceAmount":$amount}}}"""

    // the grouped cars as the API sends them, set through the "groupedCars" binding adapter
    private fun show(json: String): List<View> {
        bindCarStatus(list, Gson().fromJson(json, EligibleFerrariGroupedCars::class.java))
        return list.rows()
    }

    @Test
    fun eachGroupGetsItsHeaderAboveItsCarsAndEmptyGroupsVanish() {
        // Two non-empty groups give five rows, each header followed by its cars, with need-to-pay
        // first.
        val rows = show("""{"needToPay":[${car("A", "needToPay", 1500.0)}],"active":[${car("B", "active")},${car("C", "active")}]}""").map(::shown)

        assertEquals(listOf(R.layout.item_ferrari_cars_status_header, R.layout.item_ferrari_cars_status,
            R.layout.item_ferrari_cars_status_header, R.layout.item_ferrari_cars_status, R.layout.item_ferrari_cars_status),
            (0 until 5).map { list.adapter!!.getItemViewType(it) })
        // one car to pay: the "pay all" action is hidden
        assertEquals(listOf("Need to pay"), rows[0])
        assertTrue(rows[1].toString(), rows[1].containsAll(listOf("Pay", "AED 1,500", "Plate • A-1", "Ferrari Roma", "2022 • Red")))
        // The active header shows a visible but empty label ahead of its title, while the
        // need-to-pay header with one car shows no label at all.
        assertEquals(listOf("", "Active"), rows[2])
        assertTrue(rows[3].toString(), rows[3].containsAll(listOf("Waiting", "Plate • B-1")))
        // An active car shows no amount, so no text may start with AED.
        assertTrue(rows[4].toString(), "Plate • C-1" in rows[4] && rows[4].none { it.startsWith("AED") })

        // Rebinding with an empty active group drops that header entirely, so one header plus two
        // cars to pay makes three rows.
        val rebuilt = show("""{"needToPay":[${car("A", "needToPay", 1500.0)},${car("D", "needToPay", 20.5)}],"active":[]}""")
        assertEquals(3, rebuilt.size)
        assertEquals(listOf("Pay all", "Need to pay"), shown(rebuilt[0]))
        // Amounts keep their fraction only when they have one: 20.5 shows as AED 20.5, while
        // 1500.0 above showed as AED 1,500 with a grouping comma.
        assertTrue(shown(rebuilt[2]).toString(), "AED 20.5" in shown(rebuilt[2]))
        // The pay-all label lives on the header's binding, and tapping it reports NEED_TO_PAY
        // exactly once.
        DataBindingUtil.getBinding<LabelHintBindingBase>(rebuilt[0])!!.labelView.performClick()
        assertEquals(listOf(ActionStatus.NEED_TO_PAY), statuses)
    }
}
