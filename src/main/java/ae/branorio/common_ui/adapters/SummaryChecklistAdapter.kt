/*
 * Builds a checklist of services in one section, using ServiceViewHolder rows that take no
 * listener. setServicesWithConcerns flattens its input before storing it. Concern-type services
 * that carry concerns become one row per concern; every other service becomes a single row.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ServiceViewHolder
import android.view.View
import app.model.Service
import app.model.ServiceBookingType
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class SummaryChecklistAdapter : BaseAdapter() {

    init {
        addSection(arrayListOf<Service>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_summary_checklist
    }

    override fun viewHolder(viewType: Int, view: View): ServiceViewHolder {
        return ServiceViewHolder(view)
    }

    /**
     * Sets the warranty flag on each incoming service before expansion, with null treated as not
     * covered. The section is then replaced as a whole.
     */
    fun setServicesWithConcerns(items: List<Service>, isWarrantyCovered: Boolean?) {
        val possibleItems = arrayListOf<Any>()
        items.forEach { item ->
            item.isCoveredByWarranty = isWarrantyCovered == true

            if (item.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN && !item.concerns.isNullOrEmpty()) {
                // one checklist row per concern
                item.concerns!!.forEach {
                    // Example: a concern service with concerns ["noise", "leak"] yields two copies
                    // described "noise" and "leak". The original object itself is not added.
                    val itemCopy = item.copy()
                    itemCopy.serviceType = ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN
                    itemCopy.description = it
                    possibleItems.add(itemCopy)
                }
            } else {
                possibleItems.add(item)
            }
        }
        sections()[0].clear()
        sections()[0].addAll(possibleItems)
        notifyDataSetChanged()
    }
}
