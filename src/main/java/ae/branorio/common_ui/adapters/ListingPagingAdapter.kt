/*
 * Shows paged Marker items in a RecyclerView and picks a row type per item. NoOpPosSource entries
 * become a buy-car steps row bound by LoadingViewHolder. Every other item becomes a stock car row
 * bound by FavouriteViewHolder, which gets the delegate and the compact flag. Layout resource ids
 * double as view types, so getItemViewType and onCreateViewHolder must keep using the same ids.
 * The DiffUtil callback lets PagingDataAdapter compute updates: it matches StockCars by id and
 * treats any two NoOpPosSource entries as one item.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.FavouriteViewHolder
import ae.branorio.common_ui.viewholders.LoadingViewHolder
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.Marker
import app.model.NoOpPosSource
import app.model.StockCar

class ListingPagingAdapter(
    private val delegate: FavouriteViewHolder.FavouriteDelegate,
    private val compact: Boolean
) :
    PagingDataAdapter<Marker, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * A null item, such as a paging placeholder, falls to the else branch and gets the stock car
     * layout, which is bound through FavouriteViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is NoOpPosSource -> R.layout.layout_buy_car_steps
            else -> R.layout.item_buy_online_stock_car
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null placeholders are skipped, so the holder keeps whatever it showed before until the
        // real item arrives.
        getItem(position)?.let {
            when (holder) {
                is FavouriteViewHolder -> holder.bind(it, compact)
                is LoadingViewHolder -> holder.bindData(it)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // A partial update with payloads rebinds fully, just like a normal bind, and the payload
        // contents are never read.
        if (payloads.isNotEmpty()) {
            getItem(position)?.let {
                when (holder) {
                    is FavouriteViewHolder -> holder.bind(it, compact)
                    is LoadingViewHolder -> holder.bindData(it)
                }
            }
        } else {
            // No payloads means a full bind, so this hands off to the two-argument overload.
            onBindViewHolder(holder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(viewType, parent, false)
        // viewType is the layout id from getItemViewType, so it is inflated directly and then
        // compared to pick the holder.
        return if (viewType == R.layout.layout_buy_car_steps)
            LoadingViewHolder(view)
        else
            FavouriteViewHolder(view, delegate)
    }

    companion object {
        private val DIFF_CALLBACK = ListingDiffCallback()
    }

    private class ListingDiffCallback : DiffUtil.ItemCallback<Marker>() {
        override fun areItemsTheSame(
            oldItem: Marker,
            newItem: Marker
        ): Boolean {
            return when {
                // Any two NoOpPosSource entries count as the same item and as having the same
                // content, so this row is never rebound by a diff.
                oldItem is NoOpPosSource && newItem is NoOpPosSource -> true

                // A Marker that is neither type, or two items of different types, is never the
                // same item, so DiffUtil treats the change as a removal plus an insertion.
                oldItem is StockCar &&
                        newItem is StockCar -> {
                    oldItem.id == newItem.id
                }
                else -> false
            }
        }

        override fun areContentsTheSame(
            oldItem: Marker,
            newItem: Marker
        ): Boolean {
            return when {
                // StockCar contents are compared with equals, so a StockCar with the same id but
                // other changed fields is rebound.
                oldItem is NoOpPosSource && newItem is NoOpPosSource -> true
                oldItem is StockCar &&
                        newItem is StockCar -> {
                    // Example: two StockCars with the same id but different fields pass
                    // areItemsTheSame and fail here, so the row is rebound in place.
                    oldItem == newItem
                }
                else -> false
            }
        }
    }
}
