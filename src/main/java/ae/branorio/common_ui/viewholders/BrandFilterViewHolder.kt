package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ItemFieldBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Brand
import app.model.SelectionScope
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

/**
 * The [BrandFilterViewHolder] is a holder class that shows a brand result
 * in the recycler view item by implementing RecyclerView.ViewHolder.
 *
 * @param view     the layout of the brand result titles.
 * @param delegate the delegate for the events from [BrandFilterViewHolder].
 *
 * Constructs a BrandFilterViewHolder object with the given arguments.
 */
class BrandFilterViewHolder(private val view: View, private val delegate: BrandFilterListener) :
    BaseViewHolder(view) {

    private val binding: ItemFieldBinding by lazy {
        DataBindingUtil.bind<ItemFieldBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var result: Brand

    override fun bindData(data: Any) {
        if (data is Brand) {
            result = data.also {
                binding.setOption(it)
                // The flag is on for any brandSelection other than NONE.
                binding.setFlag(it.brandSelection != SelectionScope.NONE)

                // The localized format string gets the brand name as its only argument.
                binding.setTitle(String.format(itemView.context.getString(R.string.filter_all_brand_models), it.name))
            }

            binding.executePendingBindings()

            // Listeners are reattached on every bind and read result at click time, so a recycled
            // holder reports the brand from its latest bind. The select icon, name and brand image
            // lead to onFilterClick; the expand icon and all-filters text lead to onExpandClick.
            // Debouncing drops rapid repeated taps.
            binding.dividerView.setDebouncedClickListener {
                delegate.onFilterClick(
                    result,
                    view
                )
            }
            binding.valueView.setDebouncedClickListener {
                delegate.onFilterClick(
                    result,
                    view
                )
            }
            binding.dropdownView.root.setDebouncedClickListener {
                delegate.onFilterClick(
                    result,
                    view
                )
            }
            binding.iconView.setDebouncedClickListener {
                delegate.onExpandClick(
                    result,
                    view
                )
            }
            binding.titleView.setDebouncedClickListener {
                delegate.onExpandClick(
                    result,
                    view
                )
            }
        }

    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    /**
     * Tapping the row itself does nothing; only the child views wired in bindData react.
     */
    override fun onClick(v: View?) {
    }

    /**
     * The interface [BrandFilterListener] manages user events for the [BrandFilterViewHolder].
     */
    interface BrandFilterListener {
        /**
         * Called when the user clicks the select icon, the name or the brand image in the brand filter view holder.
         */
        fun onFilterClick(brand: Brand, view: View)

        /**
         * Called when the user clicks the expand icon or the all filters text in the brand filter view holder.
         */
        fun onExpandClick(brand: Brand, view: View)
    }
}
