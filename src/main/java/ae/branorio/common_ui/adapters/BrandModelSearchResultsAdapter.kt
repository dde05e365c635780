package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.LayoutResourceIds
import ae.branorio.common_ui.viewholders.TitleViewHolder
import android.view.View
import app.model.BrandModelSearchResult
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BrandModelSearchResultsAdapter constructor(private val delegate: TitleViewHolder.TitleClickListener) :
    BaseAdapter() {

    init {
        k(ArrayList<BrandModelSearchResult>())
    }

    override fun n(sectionRow: SectionRow): Int {
        return LayoutResourceIds.brandModelSearchResultItem
    }

    /**
     * Clears before adding, so each call shows exactly items, and an empty list leaves no rows.
     */
    fun setResults(items: List<BrandModelSearchResult>) {
        v()[0].clear()
        v()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun w(viewType: Int, view: View): TitleViewHolder {
        return TitleViewHolder(view, delegate)
    }
}
