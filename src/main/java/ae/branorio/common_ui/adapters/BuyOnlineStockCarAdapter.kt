/*
 * Shows stock cars in one section, each bound by a StockCarViewHolder that uses the shared
 * Delegate for its callbacks. setCars replaces the list and redraws all rows.
 */
package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.StockCarViewHolder
import android.view.View
import app.model.StockCar
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.SectionRow
import java.util.ArrayList

class BuyOnlineStockCarAdapter constructor(private val delegate: StockCarViewHolder.Delegate) : BaseAdapter() {

    init {
        addSection(ArrayList<StockCar>())
    }

    override fun layout(sectionRow: SectionRow): Int {
        return R.layout.item_buy_online_stock_car
    }

    /**
     * Replaces rather than appends, so an empty list clears the view.
     */
    fun setCars(items: List<StockCar>) {
        sections()[0].clear()
        sections()[0].addAll(items)
        notifyDataSetChanged()
    }

    override fun viewHolder(viewType: Int, view: View): StockCarViewHolder {
        return StockCarViewHolder(view, delegate)
    }
}
