/*
 * Shows opening hours in one section with striped rows. Each row binds through the base adapter
 * first and then gets its background from its position, so the stripes follow row order after each
 * updateOpeningHours refresh.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.OpeningHourHolder
import android.graphics.Color
import android.view.View
import app.model.OpeningHour
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class OpeningHourAdapter :
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_opening_hour

    }

    /**
     * The color is set on every bind, not only on odd rows, because a recycled view keeps its old
     * background. Position 3 gets the alternate color and position 4 gets white.
     */
    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        viewHolder.apply {
            itemView.setBackgroundColor(
                if (position % 2 == 1)
                    itemView.context.getColor(R.color.alternateRowBackground)
                else
                    Color.WHITE
            )

        }
    }

    fun updateOpeningHours(openingHours: List<OpeningHour>) {
        sections()[0].clear()
        sections()[0].addAll(openingHours)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, viewGroup: View): OpeningHourHolder {
        return OpeningHourHolder(viewGroup)
    }
}
