package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.LayoutResourceIds
import ae.branorio.common_ui.viewholders.StockCarViewHolder
import android.view.View
import app.model.StockCar
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BuyOnlineStockCarAdapter constructor(private val delegate: StockCarViewHolder.Delegate) : BaseAdapter() {

    init {
        k(ArrayList<StockCar>())
    }

    override fun n(sectionRow: SectionRow): Int {
        return LayoutResourceIds.stockCarItem
    }

    /**
     * Replaces the cars with a copy of items and redraws everything. An empty list clears the
     * list.
     */
    fun setCars(items: List<StockCar>) {
        v()[0].clear()
        v()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun w(viewType: Int, view: View): StockCarViewHolder {
        return StockCarViewHolder(view, delegate)
    }
}
