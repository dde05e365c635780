/*
 * Shows similar stock cars in one section with the similar-car layout. Each row is a
 * SummaryItemViewHolder reporting taps to the given listener.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.SummaryItemViewHolder
import android.view.View
import app.model.StockCar
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class SimilarCarsAdapter(private val delegate: SummaryItemViewHolder.SummaryItemClickListener) :
    BaseAdapter() {
    init {
        addSection(arrayListOf<StockCar>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_similar_car
    }

    override fun viewHolder(viewType: Int, view: View): SummaryItemViewHolder {
        return SummaryItemViewHolder(view, delegate)
    }

    /**
     * Replaces all rows with the given cars and redraws, so an empty list clears the section.
     */
    fun setItems(items: List<StockCar>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }
}
