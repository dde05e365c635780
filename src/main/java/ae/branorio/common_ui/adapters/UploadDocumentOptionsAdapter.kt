/*
 * Lists cars as upload document options in one section. Each row is a CarDetailsViewHolder that
 * reports to the given CarDelegate.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.CarDetailsViewHolder
import android.view.View
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class UploadDocumentOptionsAdapter(private val delegate: CarDetailsViewHolder.CarDelegate) :
    BaseAdapter() {
    init {
        addSection(arrayListOf<Car>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_upload_document_option
    }

    override fun viewHolder(viewType: Int, view: View): CarDetailsViewHolder {
        return CarDetailsViewHolder(view, delegate)
    }

    /**
     * Replaces all rows with the given cars and redraws, so an empty list leaves the section
     * empty.
     */
    fun setItems(items: List<Car>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }
}
