/*
 * Shows a BrandOrModel as a caption and reports taps to ListingFilterClickListener with the bound
 * item.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.CaptionBindingBase
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.BrandOrModel
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ListingFilterViewHolder(view: View, private val delegate: ListingFilterClickListener) :
    BaseViewHolder(view) {

    private lateinit var listingFilterModel: BrandOrModel
    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding2: CaptionBindingBase
        get() = binding.value as CaptionBindingBase

    override fun bindData(data: Any) {
        if (data is BrandOrModel) {
            listingFilterModel = data

            val itemBinding = binding2
            // Uses the brand name when isBrand() is true and the model name otherwise. Either can
            // be null through the safe calls, so a brand entry with no brand object gives a null
            // caption.
            itemBinding.setCaption(if(listingFilterModel.isBrand()) listingFilterModel.brand?.name else listingFilterModel.model?.name)

            itemBinding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        // Needs a prior bindData with a BrandOrModel, because listingFilterModel is lateinit.
        delegate.onListingFilterClick(listingFilterModel, itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

    /**
     * Receives the whole BrandOrModel so the listener can tell a brand from a model itself.
     */
    interface ListingFilterClickListener {
        fun onListingFilterClick(listingFilterItem: BrandOrModel, view: View)
    }
}
