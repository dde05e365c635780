/*
 * Shows brand services in one section typed Any, so setServices accepts items of any type. Binding
 * and taps are left to ItemViewHolder2 and its ItemListener. Each call replaces the list and
 * redraws it.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ItemViewHolder2
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BrandServiceAdapter constructor(private val delegate: ItemViewHolder2.ItemListener) :
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_brand_service
    }

    fun setServices(items: List<Any>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }


    override fun viewHolder(viewType: Int, view: View): ItemViewHolder2 {
        return ItemViewHolder2(view, delegate)
    }
}
