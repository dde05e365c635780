/*
 * Shows one event and reports taps to the click listener defined by EventsAdapter. bindData keeps
 * the Event and hands the whole object to the layout. onClick passes that Event back with the root
 * view, so a bind must come first.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.adapters.EventsAdapter
import ae.branorio.common_ui.binding2.CarHeaderBaseBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Event
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class EventHolder(view: View, private val delegate: EventsAdapter.OnEventClickListener) :
    BaseViewHolder(view) {

    private val binding: CarHeaderBaseBinding by lazy {
        DataBindingUtil.bind<CarHeaderBaseBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var event: Event

    override fun bindData(data: Any) {
        if (data is Event) {
            event = data
            binding.item = data
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
        // itemView.rootView is the top of the row's view tree, not the tapped view.
        delegate.onEventClick(event, itemView.rootView)
    }

    override fun onLongClick(v: View): Boolean = false

}
