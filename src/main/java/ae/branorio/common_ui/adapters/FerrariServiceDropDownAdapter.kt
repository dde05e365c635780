/*
 * Lists service products for a drop-down in one section, drawing each row with the
 * item_email_recipient layout and binding it through FerrariServiceViewHolder with the click
 * listener. updateItems replaces every row with the given products and redraws the list.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.FerrariServiceViewHolder
import android.view.View
import app.model.ServiceProduct
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class FerrariServiceDropDownAdapter(
    private val delegate: FerrariServiceViewHolder.FerrariServiceClickListener
) : BaseAdapter() {

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_email_recipient

    }


    fun updateItems(contacts: List<ServiceProduct>) {
        sections()[0].clear()
        sections()[0].addAll(contacts)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): FerrariServiceViewHolder {
        return FerrariServiceViewHolder(view, delegate)
    }


    init {
        addSection(arrayListOf<ServiceProduct>())
    }
}
