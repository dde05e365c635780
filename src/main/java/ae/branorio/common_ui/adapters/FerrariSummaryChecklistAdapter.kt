/*
 * Shows a summary checklist of service products in one section of item_summary_checklist rows,
 * each bound by a ServiceViewHolder2 created without any listener. updateItems replaces the
 * content of the section that init creates and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ServiceViewHolder2
import android.view.View
import app.model.ServiceProduct
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class FerrariSummaryChecklistAdapter : BaseAdapter() {

    override fun layout(sectionRow: SectionRow): Int =
        R.layout.item_summary_checklist

    override fun viewHolder(viewType: Int, view: View): ServiceViewHolder2 {
        return ServiceViewHolder2(view)
    }

    fun updateItems(items: List<ServiceProduct>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    init {
        addSection(arrayListOf<ServiceProduct>())
    }
}
