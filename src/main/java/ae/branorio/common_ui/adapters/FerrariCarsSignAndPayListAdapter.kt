/*
 * Lists cars to sign or pay for in one section, each bound by CarDetailsHolder with the listener
 * and the signable flag fixed at construction. updateItems replaces the list; selectCar then marks
 * one car as clicked and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.CarDetailsHolder
import android.content.res.Resources
import android.view.View
import app.api.response.CarDetails
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class FerrariCarsSignAndPayListAdapter(
    private val delegate: CarDetailsHolder.CarDetailsListener,
    private val signable: Boolean
) : BaseAdapter() {
    override fun layout(sectionRow: SectionRow): Int {

        return R.layout.item_ferrari_cars_sign_and_pay
    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {


        return when (viewType) {
            R.layout.item_ferrari_cars_sign_and_pay -> CarDetailsHolder(view, delegate, signable)


            else -> throw Resources.NotFoundException("not founded layout")
        }

    }

    fun updateItems(items: List<Any>) {

        sections()[0].clear()

        sections()[0].addAll(items)

        notifyDataSetChanged()
    }

    fun selectCar(car: CarDetails) {
        sections()[0].forEach {
            if (it is CarDetails) {
                // Single selection by car id: the matching car becomes clicked and every other
                // CarDetails is reset, so a car not in the list leaves none clicked. Items that
                // are not CarDetails are skipped.
                it.isClicked = it.car.id == car.car.id

            }
        }

        notifyDataSetChanged()
    }

    init {
        addSection(arrayListOf<CarDetails>())
    }


}
