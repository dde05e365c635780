package ae.branorio.common_ui.adapters

import ae.branorio.common_ui.R
import ae.branorio.common_ui.viewholders.KeyValueHolder
import android.view.View
import com.skydoves.baserecyclerviewadapter.BaseAdapter
import com.skydoves.baserecyclerviewadapter.b

/**
 * Rows all inflate R.layout.key_value_row and bind through KeyValueHolder.
 */
class VehicleDetailsAdapter : BaseAdapter() {

    init {
        k(mutableListOf<Any>())
    }

    override fun n(sectionRow: b) =
        R.layout.key_value_row

    fun replaceItems(items: List<Any>) {
        v()[0].clear()
        i(0, items)
        // A full refresh rebinds every row, because no per-item change is reported.
        notifyDataSetChanged()
    }

    override fun w(viewType: Int, view: View) =
        KeyValueHolder(view)
}
