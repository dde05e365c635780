/*
 * Presents a StockCar in a CardImageBinding3 card, passing the whole car to the layout through
 * setItem, and reports taps to SummaryItemClickListener.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.CardImageBinding3
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.StockCar
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class SummaryItemViewHolder(
    private val view: View,
    private val delegate: SummaryItemClickListener
) :
    BaseViewHolder(view) {

    private lateinit var item: StockCar
    /**
     * Resolved once on first use, and DataBindingUtil.bind returning null leads to
     * IllegalAccessException.
     */
    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding2: CardImageBinding3
        get() = binding.value as CardImageBinding3

    override fun bindData(data: Any) {
        if (data is StockCar) {
            item = data

            val itemBinding = binding2
            itemBinding.setItem(item)
            // Flushes the pending binding so the card shows this car at once, which matters when a
            // recycled holder is rebound.
            itemBinding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        // Because item is lateinit, this needs bindData to have stored a StockCar first.
        delegate.onItemClick(item, itemView.rootView)
    }
    override fun onLongClick(view: View?): Boolean {
        return false
    }


    interface SummaryItemClickListener {
        fun onItemClick(item: StockCar, view: View)
    }
}
