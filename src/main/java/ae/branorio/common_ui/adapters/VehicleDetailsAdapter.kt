/*
 * Holds all rows in one section, and replaceItems swaps that section's contents wholesale and then
 * refreshes the whole list.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.KeyValueHolder
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

/**
 * Rows all inflate R.layout.item_vehicle_details and bind through KeyValueHolder.
 */
class VehicleDetailsAdapter : BaseAdapter() {

    init {
        // Section 0 must exist from construction because replaceItems indexes sections()[0]
        // directly.
        addSection(mutableListOf<Any>())
    }

    override fun layout(sectionRow: SectionRow) =
        R.layout.item_vehicle_details

    fun replaceItems(items: List<Any>) {
        sections()[0].clear()
        addItemListOnSection(0, items)
        // A full refresh rather than a diff, so every row is rebound after each replacement.
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View) =
        KeyValueHolder(view)
}
