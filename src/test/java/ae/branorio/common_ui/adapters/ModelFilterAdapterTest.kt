/*
 * Checks on a Robolectric screen that the model filter adapter lays out its rows and turns a row
 * tap into the matching CarModel through its ItemClickListener. The first test fills the list
 * through the bindModelFilters binding, which adds a title row; the second calls
 * updateModelFilters with a null title, so no title row shifts the positions.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.binding.bindModelFilters
import ae.branorio.common_ui.viewholders.ItemViewHolder
import android.app.Application
import android.view.View
import app.model.CarModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // a plain Application: the class under test needs none of App's start-up
class ModelFilterAdapterTest {
    /**
     * Collects what the listener reports; JUnit makes a new instance for each test, so each test
     * starts with an empty list.
     */
    private val clicked = mutableListOf<Any>()
    /**
     * The two models differ only by name and by the value i + 1.
     */
    private val models = listOf("Roma", "Purosangue").mapIndexed { i, name ->
        CarModel(1, "", i + 1, name, "", null, null, null, null, null, brand = null)
    }
    private val list = onScreen(ModelFilterAdapter(object : ItemViewHolder.ItemClickListener {
        override fun onItemClick(item: Any, rootView: View) { clicked += item }
    }))

    @Test
    fun modelRowsShowUnderTheTitleAndReportTheirTap() {
        bindModelFilters(list, models)
        val rows = list.rows()

        assertEquals(listOf(listOf("Model"), listOf("Roma"), listOf("Purosangue")), rows.map(::shown))
        // Row 2 is the second model because the title row sits at 0.
        rows[2].performClick()
        assertEquals(listOf(models[1]), clicked)
    }

    @Test
    fun withoutATitleTheFirstModelIsAModelRow() {
        (list.adapter as ModelFilterAdapter).updateModelFilters(null, models)
        val rows = list.rows()

        assertEquals(listOf(listOf("Roma"), listOf("Purosangue")), rows.map(::shown))
        rows[0].performClick()
        assertEquals(listOf(models[0]), clicked)
    }
}
