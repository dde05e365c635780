/*
 * A footer row for a paging list's load state, inflated from item_steps_footer and wrapped in its
 * data binding. create builds the holder. bind accepts a LoadState but leaves the view unchanged.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.CarBuyStepsBinding
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView

class LoadStateViewHolder(binding: CarBuyStepsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(loadState: LoadState) {
    }

    companion object {
        fun create(parent: ViewGroup): LoadStateViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_steps_footer, parent, false)
            // The !! makes creation throw if the inflated layout has no generated binding.
            return LoadStateViewHolder(DataBindingUtil.bind(view)!!)
        }
    }
}
