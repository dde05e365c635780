/*
 * Shows an Advisor as a selectable row and reports the tapped advisor to a SelectableItemListener.
 * The selection flag drives both the binding's enabled state and the text style. The advisor is
 * kept for onClick.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.getString2
import android.view.View
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.BaseStatusBinding
import app.model.Advisor
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class SelectableItemViewHolder(view: View, private val delegate: SelectableItemListener):BaseViewHolder(view) {
    private val binding: BaseStatusBinding by lazy {
        DataBindingUtil.bind<BaseStatusBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var advisor : Advisor
    override fun bindData(data: Any) {
        if (data is Advisor){
            advisor = data
            // A null name falls back to the unknown string resource.
            binding.label = data.name ?: getString2(R.string.unknown)
            binding.enabled = advisor.isSelected
            // Both branches set a style, so a recycled row never keeps the previous item's text
            // appearance.
            if (data.isSelected){
                TextViewCompat.setTextAppearance(binding.text, R.style.SelectedItemText)
            }
            else
                TextViewCompat.setTextAppearance(binding.text, R.style.UnselectedItemText)
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View?) {

        val view = itemView.rootView
        // Assumes bindData has stored an Advisor first.
        delegate.onItemClick(advisor,view)
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }

    interface SelectableItemListener{
        fun onItemClick(advisor: Advisor,view:View)
    }
}
