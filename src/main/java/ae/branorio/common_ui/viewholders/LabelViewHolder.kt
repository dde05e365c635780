/*
 * Shows the label of a LabelValue as a single text row and passes taps to an optional
 * LabelClickListener.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.TextBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.LabelValue
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class LabelViewHolder(view: View, private val delegate: LabelClickListener?) :
    BaseViewHolder(view) {

    private lateinit var labelValue: LabelValue
    private val binding: Lazy<ViewDataBinding> = lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding2: TextBinding
        get() = binding.value as TextBinding

    override fun bindData(data: Any) {
        if (data is LabelValue) {
            labelValue = data

            val itemBinding = binding2
            // Only the label is displayed, but the whole LabelValue is kept for the click
            // callback.
            itemBinding.setLabel(data.label)

            itemBinding.executePendingBindings()
        }
    }

    override fun onClick(view: View?) {
        // With a null delegate the tap is dropped. Otherwise the last bound LabelValue is passed
        // on, which needs bindData to have run first.
        delegate?.onLabelClick(labelValue, itemView.rootView)
    }
    override fun onLongClick(view: View?): Boolean {
        return false
    }

    interface LabelClickListener {
        fun onLabelClick(labelValue: LabelValue, view: View)
    }
}
