package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.ItemViewHolder
import ae.branorio.common_ui.viewholders.NoteViewHolder
import android.content.res.Resources
import android.view.View
import app.model.CarModel
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.BaseViewHolder
import com.skydoves.baserecyclerviewadapter.SectionRow

class ModelFilterAdapter(private val delegate: ItemViewHolder.ItemClickListener) : BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    /**
     * Returns the CarModel id for a model row. The header string and any other item get 0, so
     * those rows share the id 0.
     */
    override fun getItemId(i: Int): Long {
        return (sections()[0][i] as? CarModel)?.id?.toLong() ?: 0L
    }

    override fun layout(sectionRow: SectionRow): Int {
        // Row 0 is the note header when a header string was given. Every other row uses the model
        // filter layout.
        return if (sectionRow.row() == 0 && sections()[0][0] is String) R.layout.item_filter_header
        else R.layout.item_model_filter
    }

    override fun viewHolder(viewType: Int, viewGroup: View): BaseViewHolder {
        if (viewType == R.layout.item_filter_header){
            return NoteViewHolder(viewGroup)
        }
        if (viewType == R.layout.item_model_filter){
            return ItemViewHolder(viewGroup, delegate)
        }
        throw Resources.NotFoundException("not founded layout")
    }

    /**
     * A null header adds no note row. The items then start at row 0, with the model filter layout.
     */
    fun updateModelFilters(header: String?, items: List<Any>) {
        this.sections()[0].clear()
        header?.let { addItemOnSection(0, header) }
        addItemListOnSection(0, items)
        notifyDataSetChanged()
    }
}
