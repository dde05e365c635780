/*
 * Shows a section header of the car status list and sends taps on its action label to the shared
 * CarDetailsListener. The header's title, action text and hide flag go into the binding. The
 * label's click listener is replaced on every bind, so it always refers to the current header.
 */
package ae.branorio.common_ui.viewholders

import android.view.View
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.adapters.FerrariCarsStatusListAdapter
import ae.branorio.common_ui.binding2.LabelHintBindingBase
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarStatusViewHolder(view: View,private val bookDelegate: CarDetailsViewHolder2.CarDetailsListener):BaseViewHolder(view) {
    private val binding: LabelHintBindingBase by lazy {
        DataBindingUtil.bind<LabelHintBindingBase>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        if (data is FerrariCarsStatusListAdapter.SectionHeader ){
            binding.hint = data.sectionTitle
            binding.label = data.sectionActionText
            binding.flag = data.hideActionText
            binding.labelView.setOnClickListener {
                // Headers without a status ignore the tap.
                data.status?.let { it1 ->
                    bookDelegate.onStatusClick(it1, itemView.rootView)
                }
            }
            binding.executePendingBindings()
        }
    }

    /**
     * Row clicks do nothing here; only the label responds.
     */
    override fun onClick(v: View?) {

    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
