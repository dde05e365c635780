/*
 * Shows a Brand's image in a card and reports taps on the row to an optional
 * BrandsAdapter.ItemClickListener. Each bindData call with a Brand stores it, pushes its image URL
 * into the binding, flushes it and installs a new debounced click handler. Other data types are
 * ignored and the earlier state stays.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.adapters.BrandsAdapter
import ae.branorio.common_ui.binding2.CardImageViewBindingBase
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Brand
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class BrandViewHolder5(private val view: View,private val listener: BrandsAdapter.ItemClickListener?) : BaseViewHolder(view) {

    /**
     * Created on first access; a view with no data binding throws here instead of giving null.
     */
    private val binding: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException(
                "cannot find the matched view to layout.")
    }

    private val dataBinding: CardImageViewBindingBase
        get() = binding as CardImageViewBindingBase

    private lateinit var brand: Brand

    override fun bindData(data: Any) {
        if(data is Brand){
            brand=data
            with(dataBinding){
                setImageUrl(data.image)
                executePendingBindings()
            }
            view.setDebouncedClickListener {
                // Reads the field, so a tap reports the Brand bound last; a null listener makes
                // the tap do nothing.
                listener?.onItemClick(brand, itemView.rootView)
            }
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onLongClick(v: View?): Boolean =false
}
