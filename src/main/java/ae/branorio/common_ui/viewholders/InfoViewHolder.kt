/*
 * Fills a text-pair binding from a BuyCarTabCarouselItem and exposes the last bound item read-only
 * through info. Clicks do nothing, and long presses are not consumed.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.TextPairBinding2
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.api.response.BuyCarTabCarouselItem
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class InfoViewHolder(view: View) : BaseViewHolder(view) {

    private val bindingLazy: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding get() = bindingLazy as TextPairBinding2

    var info: BuyCarTabCarouselItem? = null
        private set

    override fun bindData(data: Any) {

        if (data is BuyCarTabCarouselItem) {
            info = data
            binding.apply {
                // The image URL goes into secondValue and the description into firstValue. Data of
                // any other type leaves both the binding and info unchanged.
                this.secondValue = info?.imageUrl
                this.header = info?.title
                this.firstValue = info?.description
                executePendingBindings()
            }
        }
    }

    override fun onClick(view: View?) {
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }

}
