/*
 * Shows a brand as a single text value. The view is bound lazily, and it throws if the view has no
 * data-binding layout. Data that is not a Brand is skipped.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.TextValueBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Brand
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class BrandHolder(view: View) :
    BaseViewHolder(view) {

    private val binding: TextValueBinding by lazy {
        DataBindingUtil.bind<TextValueBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        if (data is Brand) {
            // The text slot receives the brand's image field, not its name.
            binding.valueText = data.image
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean = false

}
