/*
 * Shows the user's cars in up to three groups, to sign, to pay and active, each a header section
 * followed by a section of cars. updateSections rebuilds all six sections from one
 * EligibleFerrariGroupedCars value; layout() picks the header layout by section index, and
 * viewHolder() maps that layout to CarStatusViewHolder or CarDetailsViewHolder2, both sharing the
 * delegate. A group with no cars leaves both of its sections empty, so its header does not show.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.CarDetailsViewHolder2
import ae.branorio.common_ui.viewholders.CarStatusViewHolder
import android.content.res.Resources
import android.view.View
import app.model.ActionStatus
import app.api.response.EligibleFerrariGroupedCars
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class FerrariCarsStatusListAdapter(private val delegate: CarDetailsViewHolder2.CarDetailsListener) :
    BaseAdapter() {


    /**
     * Row data for a group header. equals and hashCode use the same four fields, so headers with
     * equal values are equal and hash alike; status is an enum, so the reference check in equals
     * matches value equality.
     */
    class SectionHeader(
        val sectionTitle: String,
        val sectionActionText: String,
        val status: ActionStatus? = ActionStatus.NONE,
        val hideActionText: Boolean? = false
    ) {
        override fun hashCode(): Int {
            var result = sectionTitle.hashCode()
            result = 31 * result + sectionActionText.hashCode()
            result = 31 * result + (status?.hashCode() ?: 0)
            result = 31 * result + (hideActionText?.hashCode() ?: 0)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SectionHeader) return false
            if (sectionTitle != other.sectionTitle) return false
            if (sectionActionText != other.sectionActionText) return false
            if (status !== other.status) return false
            if (hideActionText != other.hideActionText) return false

            return true
        }

        override fun toString(): String {
            return "FerrariCarsStatusListHeader(sectionTitle=$sectionTitle, sectionActionText=$sectionActionText, ferrariServiceStatus=$status, hideActionText=$hideActionText)"
        }
    }

    override fun layout(sectionRow: SectionRow): Int {

        // Even sections hold headers, odd sections hold the cars below them
        return when (sectionRow.section()) {
            // Sections 0, 2 and 4 are headers and 1, 3 and 5 are cars; this must match the indices
            // used in updateSections and the six sections made in init.
            0, 2, 4 -> R.layout.item_ferrari_cars_status_header
            else -> R.layout.item_ferrari_cars_status

        }

    }

    override fun viewHolder(viewType: Int, view: View): BaseViewHolder {
        return when (viewType) {
            R.layout.item_ferrari_cars_status_header -> CarStatusViewHolder(view, delegate)
            R.layout.item_ferrari_cars_status -> CarDetailsViewHolder2(view, delegate)
            else -> {
                throw Resources.NotFoundException("not founded layout")
            }
        }
    }


    init {
        repeat(6) { addSection(arrayListOf<Any>()) }
    }

    fun updateSections(
        needToSignSectionTitle: String,
        needToSignSectionActionText: String,
        needToPaySectionTitle: String,
        needToPaySectionActionText: String,
        activeSectionTitle: String,
        items: EligibleFerrariGroupedCars
    ) {

        // Clearing first makes repeated calls replace the groups rather than add to them.
        repeat(6) {  sections()[it].clear() }

        // Cars waiting for a signature come in the need-to-pay group; they get the first header.
        val (toSign, toPay) = items.needToPay.orEmpty().partition { it.car.ferrariServiceInfo?.status == ActionStatus.NEED_TO_SING }
        toSign.takeIf { it.isNotEmpty() }?.let {
            // hideActionText is true when the group has exactly one car: three cars to pay, one of
            // them with status NEED_TO_SING, give a sign header with true and a pay header for two
            // cars with false.
            addItemOnSection(0, SectionHeader(needToSignSectionTitle, needToSignSectionActionText, ActionStatus.NEED_TO_SING, it.size == 1))
            sections()[1].addAll(it)
        }

        toPay.takeIf { it.isNotEmpty() }?.let {
            addItemOnSection(
                2,
                SectionHeader(
                    needToPaySectionTitle,
                    needToPaySectionActionText,
                    ActionStatus.NEED_TO_PAY,
                    it.size == 1
                )
            )
            sections()[3].addAll(it)
        }

        // A null or empty active list leaves sections 4 and 5 empty; the active header has no
        // action text and keeps the default hideActionText of false.
        items.active?.takeIf { it.isNotEmpty() }?.let {
            addItemOnSection(
                4,
                SectionHeader(
                    activeSectionTitle,
                    "",
                    ActionStatus.ACTIVE,
                )
            )
            sections()[5].addAll(it)
        }

        notifyDataSetChanged()


    }
}
