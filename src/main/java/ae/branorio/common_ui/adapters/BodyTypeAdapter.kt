/*
 * Shows body type items in one section. The enabled flag is fixed at construction and handed to
 * every BodyTypeViewHolder together with the click listener. setBodyTypes replaces the list.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.BodyTypeViewHolder
import android.view.View
import app.model.NamedImageItem
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BodyTypeAdapter constructor(private val delegate: BodyTypeViewHolder.BodyTypeClickListener,
                                  private val enabled: Boolean) :
    BaseAdapter() {

    init {
        addSection(ArrayList<NamedImageItem>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_body_type
    }

    /**
     * A null list is ignored and keeps the current rows, while an empty list clears them. Only a
     * non-null list triggers a redraw.
     */
    fun setBodyTypes(list: List<NamedImageItem>?) {
        if (list != null) {
            sections()[0].clear()
            sections()[0].addAll(list)
            notifyDataSetChanged()
        }
    }

    override fun viewHolder(viewType: Int, view: View): BodyTypeViewHolder {
        return BodyTypeViewHolder(view, delegate, enabled)
    }
}
