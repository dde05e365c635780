/*
 * Shows a CarModel as an image, a name and a selection marker, and passes the bound model to the
 * ItemClickListener on click.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.ImageTextBinding2
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.CarModel
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ItemViewHolder(view: View,
                     private val delegate: ItemClickListener) :
    BaseViewHolder(view) {

    interface ItemClickListener {
        fun onItemClick(item: Any, rootView: View)
    }

    private val binding: ImageTextBinding2 by lazy {
        DataBindingUtil.bind<ImageTextBinding2>(view)
                ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var model: CarModel

    /**
     * Only CarModel data is bound. The image value goes into the binding's title field, and
     * isSelected drives the visible flag.
     */
    override fun bindData(data: Any) {
        if (data is CarModel) {
            model = data
            with(binding) {
                title = data.image
                label = data.name
                visible = data.isSelected
                executePendingBindings()
            }
        }
    }

    /**
     * model is lateinit, so this requires a prior bindData with a CarModel.
     */
    override fun onClick(view: View) {
        delegate.onItemClick(model, itemView.rootView)
    }

    override fun onLongClick(view: View): Boolean {
        return false
    }
}
