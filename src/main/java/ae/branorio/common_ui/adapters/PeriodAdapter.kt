/*
 * Shows periods in one section with striped rows. Each row is bound by a time slice holder that
 * gets the delegate and the shared, possibly null, period options from the constructor.
 * updatePeriods replaces all periods and refreshes every row, and each bind sets the row
 * background from its position.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.TimeSliceHolder
import android.graphics.Color
import android.view.View
import app.model.Period
import app.model.Timeslot
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class PeriodAdapter(
    private val delegate: TimeSliceHolder.TimeSliceListener, private val periodOptions: Timeslot?
) : BaseAdapter() {

    init {
        addSection(ArrayList<Period>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_period
    }

    /**
     * A color is set on every bind, so a recycled view never keeps an old stripe. Position 1 gets
     * the alternate row color and position 2 gets white.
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

    fun updatePeriods(periods: List<Period>) {
        sections()[0].clear()
        sections()[0].addAll(periods)
        notifyDataSetChanged()
    }

    /**
     * Every holder gets the same periodOptions object, which is fixed for the life of the adapter.
     */
    override fun viewHolder(viewType: Int, viewGroup: View): TimeSliceHolder {
        return TimeSliceHolder(viewGroup, delegate, periodOptions)
    }

}
