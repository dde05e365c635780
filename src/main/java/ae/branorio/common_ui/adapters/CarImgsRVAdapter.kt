/*
 * Shows car images given as strings, each bound by StringViewHolder2 with the delegate's Listener.
 * The section is typed Any, so setCarImgs casts the string list in order to add it.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.StringViewHolder2
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class CarImgsRVAdapter constructor(private val delegate: StringViewHolder2.Listener) :
    BaseAdapter() {

    init {
        addSection(ArrayList<Any>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_car_image
    }

    /**
     * Replaces the entries already held. Two calls with 3 images each
     * leave 3 entries.
     */
    fun setCarImgs(carImgs: List<String?>) {
        // run applies clear and addAll to the same section list, followed by a single redraw.
        sections()[0].run { clear(); addAll(carImgs as List<Any>) }
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): StringViewHolder2 {
        return StringViewHolder2(view, delegate)
    }
}
