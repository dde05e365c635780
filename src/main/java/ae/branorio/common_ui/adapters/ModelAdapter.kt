/*
 * Shows models in one section, each in the model layout with an image item holder that reports
 * clicks to the delegate. The items are typed Any, so updateModels puts no type limit on what it
 * adds; it replaces the section and then refreshes.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ImageItemViewHolder
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class ModelAdapter(
    private val delegate: ImageItemViewHolder.ImageClickListener
) : BaseAdapter() {

    init {
        addSection(arrayListOf<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_model
    }

    fun updateModels(items: List<Any>) {
        this.sections()[0].clear()
        this.sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, viewGroup: View): ImageItemViewHolder {
        return ImageItemViewHolder(viewGroup, delegate)
    }
}
