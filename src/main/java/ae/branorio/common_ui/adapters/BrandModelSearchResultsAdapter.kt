/*
 * Lists brand and model search results in one section, each bound by a TitleViewHolder that
 * reports taps to the TitleClickListener. setResults replaces the previous results wholesale and
 * redraws.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.TitleViewHolder
import android.view.View
import app.model.BrandModelSearchResult
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BrandModelSearchResultsAdapter constructor(private val delegate: TitleViewHolder.TitleClickListener) :
    BaseAdapter() {

    init {
        addSection(ArrayList<BrandModelSearchResult>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_brand_model_search_result
    }

    /**
     * Clears first, so an empty result list empties the view.
     */
    fun setResults(items: List<BrandModelSearchResult>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): TitleViewHolder {
        return TitleViewHolder(view, delegate)
    }
}
