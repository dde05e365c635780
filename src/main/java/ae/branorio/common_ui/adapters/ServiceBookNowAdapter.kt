/*
 * Lists cars in one section with the book-now layout. Each row is a CarViewHolder2 that forwards
 * taps to the given CarClickListener.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.CarViewHolder2
import android.view.View
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow

class ServiceBookNowAdapter(
    private val delegate: CarViewHolder2.CarClickListener
) : BaseAdapter() {
    init {
        addSection(arrayListOf<Car>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_service_book_now
    }

    override fun viewHolder(viewType: Int, view: View): CarViewHolder2 {
        return CarViewHolder2(view, delegate)
    }

    /**
     * Replaces all rows with the given cars and redraws the whole list, so an empty list clears
     * it.
     */
    fun setItems(items: List<Car>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }
}
