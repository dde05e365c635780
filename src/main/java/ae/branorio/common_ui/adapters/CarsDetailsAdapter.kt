/*
 * Shows car info entries in one section with a single layout. viewHolder accepts only that
 * layout's id and throws Resources.NotFoundException for any other. setCarInfo replaces the
 * entries and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.GenericViewHolder
import android.content.res.Resources
import android.view.View
import app.model.CarInfo
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class CarsDetailsAdapter constructor() : BaseAdapter() {

    init {
        addSection(ArrayList<CarInfo>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_car_info
    }

    /**
     * GenericViewHolder takes no listener, so these rows report no taps through this adapter.
     */
    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        when (viewType) {
            R.layout.item_car_info -> {
                return GenericViewHolder(view)
            }
            else -> throw Resources.NotFoundException("not founded layout")
        }
    }

    fun setCarInfo(carInfo: List<CarInfo>) {
        sections()[0].clear()
        sections()[0].addAll(carInfo)
        notifyDataSetChanged()
    }
}
