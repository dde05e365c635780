/*
 * Shows one period of a day together with the time slots inside it. The constructor fixes a
 * listener and an optional chosen slot for every row this holder serves. bindData builds the
 * period's label, then passes the slots, the listener and the chosen slot to the layout. This
 * holder's own onClick does nothing, so slot choices reach the listener only through the binding.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.SelectionListBindingBase
import ae.branorio.common_ui.util.DateUtils
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Period
import app.model.Timeslot
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

/**
 * timeSlot may be null, meaning no slot is preset. The same value is given to every period this
 * holder binds.
 */
class TimeSliceHolder(
    view: View,
    private val timeSliceDelegate: TimeSliceListener,
    private val timeSlot: Timeslot?
) :
    BaseViewHolder(view) {

    private val binding: SelectionListBindingBase by lazy {
            DataBindingUtil.bind<SelectionListBindingBase>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }


    override fun bindData(data: Any) {
        if (data is Period) {
            // Parses the ISO start and end, formats each as an hour, and fills them into the
            // periodRangeFormat string resource. A parse failure in DateUtils stops the bind.
            binding.name = itemView.context.getString(
                R.string.periodRangeFormat,
                DateUtils.formatHour(DateUtils.parseIsoDate(data.periodStart)),
                DateUtils.formatHour(DateUtils.parseIsoDate(data.periodEnd))
            )
            binding.options = data.timeslots
            // The listener is given to the layout here, since only the binding can route taps on
            // single slots.
            binding.setSelection(timeSliceDelegate)
            // The preset choice is set after the options list, in the same pending batch.
            binding.option = timeSlot
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean = false

    interface TimeSliceListener {
        fun onTimeSliceClick(timeSlot: Timeslot, view: View)
    }

}
