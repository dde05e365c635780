/*
 * Shows documents in one section using item_document, with DocumentViewHolder receiving the
 * delegate. updateItems clears section 0, which init creates, refills it with the given list and
 * redraws everything; an empty list leaves the list blank.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.DocumentViewHolder
import android.view.View
import app.model.Document
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class DocumentAdapter(private val delegate: DocumentViewHolder.DocumentDelegate) : BaseAdapter() {

    override fun layout(sectionRow: SectionRow): Int =
        R.layout.item_document

    fun updateItems(items: List<Document>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): DocumentViewHolder =
        DocumentViewHolder(view, delegate)


    init {
        addSection(arrayListOf<Document>())
    }
}
