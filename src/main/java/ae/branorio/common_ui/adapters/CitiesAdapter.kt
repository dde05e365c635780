/*
 * Shows cities as chips in one section and keeps the selection in each City's isSelected flag.
 * selectCity toggles that flag and tells the caller whether it made a new selection.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.CityOptionViewHolder
import ae.branorio.common_ui.viewholders.FilterViewHolder
import android.view.View
import app.model.City
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class CitiesAdapter constructor(private val delegate: FilterViewHolder.ItemClickListener) :
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_chip_filter
    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return CityOptionViewHolder(view, delegate)
    }

    fun setCities(item: List<Any>) {
        sections()[0].clear()
        sections()[0].addAll(item)
        notifyDataSetChanged()
    }

    /**
     * Toggles each City whose id matches and clears every other City. It returns false only when a
     * matching city was already selected and so gets deselected. For example, with A selected,
     * selecting A returns false and leaves nothing selected, while selecting B returns true and
     * leaves only B selected.
     */
    fun selectCity(newSelectedCityId:String) : Boolean{

        var isNewSelection = true
        sections()[0].forEach {
            if (it is City) {
                if (it.cityId == newSelectedCityId) {
                    if (it.isSelected) isNewSelection = false
                    it.isSelected = !it.isSelected
                } else
                    it.isSelected = false
            }
        }

        notifyDataSetChanged()
        return  isNewSelection
    }
}
