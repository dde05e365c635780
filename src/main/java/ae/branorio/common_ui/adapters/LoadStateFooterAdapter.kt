/*
 * Footer for Paging load states: each footer row is built by LoadStateViewHolder.create and bound
 * with the LoadState that LoadStateAdapter passes in whenever the state changes.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.viewholders.LoadStateViewHolder
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter

class LoadStateFooterAdapter : LoadStateAdapter<LoadStateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ae.branorio.common_ui.viewholders.LoadStateViewHolder =
        ae.branorio.common_ui.viewholders.LoadStateViewHolder.create(parent)

    override fun onBindViewHolder(holder: ae.branorio.common_ui.viewholders.LoadStateViewHolder, loadState: LoadState) {
        holder.bind(loadState)
    }
}
