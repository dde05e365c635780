/*
 * Shows cars in one section, each in the home car layout and bound by a car detail holder that
 * passes actions to the delegate. updateCars replaces the whole list and refreshes every row, so
 * callers pass the full list each time rather than only new cars.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.util.ItemActionListener
import ae.branorio.common_ui.viewholders.CarDetailViewHolder
import android.view.View
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class HomeCarAdapter(
    private val delegate: ItemActionListener
) : BaseAdapter() {

    init {
        addSection(arrayListOf<Car>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_home_car
    }

    fun updateCars(cars: List<Car>) {
        this.sections()[0].clear()
        this.sections()[0].addAll(cars)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, viewGroup: View): CarDetailViewHolder {
        return CarDetailViewHolder(viewGroup, delegate)
    }

}
