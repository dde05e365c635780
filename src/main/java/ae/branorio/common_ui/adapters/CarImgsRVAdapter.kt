package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.LayoutResourceIds
import ae.branorio.common_ui.viewholders.StringViewHolder2
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class CarImgsRVAdapter constructor(private val delegate: StringViewHolder2.Listener) :
    BaseAdapter() {

    init {
        k(ArrayList<Any>())
    }

    override fun n(sectionRow: SectionRow): Int {
        return LayoutResourceIds.carImageItem
    }

    /**
     * Appends to the entries already held and never clears them. Two calls with 3 images each
     * leave 6 entries.
     */
    fun setCarImgs(carImgs: List<String?>) {
        v()[0].addAll(carImgs)
        notifyDataSetChanged()
    }

    override fun w(viewType: Int, view: View): StringViewHolder2 {
        return StringViewHolder2(view, delegate)
    }
}
