/*
 * Shows one opening-hours row: the day as the title and the time range as the subtitle. The bound
 * OpeningHour is kept in a field, but only bindData reads it. Taps are ignored.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.AbstractStringBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.OpeningHour
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class OpeningHourHolder(view: View) : BaseViewHolder(view) {

    private val binding: AbstractStringBinding by lazy {
        DataBindingUtil.bind<AbstractStringBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var openingHour: OpeningHour

    override fun bindData(data: Any) {
        if (data is OpeningHour) {
            openingHour = data
            binding.title = openingHour.day
            // Joins the start and end with a spaced dash. For example, from 09:00 and to 17:00
            // give "09:00 - 17:00".
            val time = "${openingHour.from} - ${openingHour.to}"
            binding.subtitle = time
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean = false

}
