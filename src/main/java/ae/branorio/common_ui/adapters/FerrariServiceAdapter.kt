/*
 * Lists service products in one section, each bound by FerrariServiceViewHolder2 with the click
 * listener declared below. updateItems can put selected products first before filling the section,
 * and selectService then marks one product as clicked and redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.FerrariServiceViewHolder2
import android.view.View
import app.model.ServiceProduct
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class FerrariServiceAdapter(private val delegate: OnServiceClickListener) : BaseAdapter() {
    override fun layout(sectionRow: SectionRow): Int =
        R.layout.item_ferrari_service

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return FerrariServiceViewHolder2(view, delegate)
    }

    fun updateItems(items: List<Any>, sortSelectedFirst: Boolean = true) {
        val result = sortSelectedFirst(items)
        sections()[0].clear()
        sections()[0].addAll(if (sortSelectedFirst) result else items)
        notifyDataSetChanged()
    }

    fun selectService(service: ServiceProduct) {
        sections()[0].forEach {
            if (it is ServiceProduct) {
                it.isClicked = it.serviceProductId == service.serviceProductId
            }
        }

        notifyDataSetChanged()
    }

    /**
     * Sorting applies only when every item is a ServiceProduct, an empty list included; true sorts
     * before false and the sort is stable, so [A unselected, B selected, C selected] becomes [B,
     * C, A]. Mixed lists come back unchanged.
     */
    private fun sortSelectedFirst(items: List<Any>): List<Any> =
        if (items.all { it is ServiceProduct }) items.sortedByDescending { (it as ServiceProduct).isSelected } else items


    interface OnServiceClickListener {
        fun onServiceClick(item: Any, view: View)
    }

    init {
        addSection(arrayListOf<Any>())
    }
}
