/*
 * Shows a car model row with the model's image address and name, and reports taps to an
 * ImageClickListener. bindData stores the model in item, substitutes a placeholder address when
 * the image is blank, and binds both values. It then sets a debounced click listener that passes
 * the stored model and the root view to the listener.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.LabelRowBinding
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.databinding.DataBindingUtil
import app.model.CarModel
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ImageItemViewHolder(private val view: View, private val delegate: ImageClickListener) :
    BaseViewHolder(view) {


    private val bindingLazy: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind<ViewDataBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private val binding: LabelRowBinding
        get() = bindingLazy.value as LabelRowBinding


    private lateinit var item: CarModel

    override fun bindData(data: Any) {
        if (data is CarModel) with(binding) {
            item = data
            // Fall back to a placeholder image when the model has none
            if (item.image.isNullOrBlank()) {
                // This writes into the model object itself, so the list's item keeps the
                // placeholder after this bind.
                item.image =
                    "https://media.example/placeholder_model.jpg"
            }
            primaryText = item.image
            secondaryText = item.name
            executePendingBindings()
        }

        // The listener reads item when the tap happens, so it reports the model bound most
        // recently.
        view.setDebouncedClickListener {
            delegate.onItemClick(item, itemView.rootView)

        }

    }

    override fun onClick(v: View?) {
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
    interface ImageClickListener {
        /**
         * The item arrives typed as Any and holds the bound CarModel.
         */
        fun onItemClick(item: Any, view: View)
    }
}
