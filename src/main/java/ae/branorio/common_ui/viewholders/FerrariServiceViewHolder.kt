/*
 * A recycler row that shows a ServiceProduct's description as its title and reports clicks with
 * that product. bindData ignores other data types. The binding is looked up lazily on first use
 * and throws IllegalAccessException if the view has no BaseTitleBinding.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.BaseTitleBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.ServiceProduct
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class FerrariServiceViewHolder(view: View, private val listener: FerrariServiceClickListener) :
    BaseViewHolder(view) {

    private val binding: BaseTitleBinding by lazy {
        DataBindingUtil.bind(view) as? BaseTitleBinding
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    /**
     * Set only when a ServiceProduct is bound. onClick before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var service: ServiceProduct

    override fun bindData(data: Any) {
        if (data is ServiceProduct) {
            this.service = data
            binding.title = data.description
            // executePendingBindings applies the title now rather than on the next frame, so a
            // recycled row does not show the previous product.
            binding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        // Passes the root of the view hierarchy, not the row itself.
        listener.onFerrariServiceClick(this.service, itemView.rootView)
    }

    override fun onLongClick(view: View?): Boolean {
        // Returns false, leaving long presses unconsumed.
        return false
    }

    interface FerrariServiceClickListener {
        fun onFerrariServiceClick(service: ServiceProduct, root: View)
    }
}
