/*
 * Binds a Location2 into a CardBinding3 card and flags whether the given brand is offered at that
 * location's body shop and at its service centre. Clicks report the last bound location to an
 * ItemClickListener together with the window's root view.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.CardBinding3
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Location2
import app.model.PosLocationType
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class LocationViewHolder2(view: View, private val delegate: FilterViewHolder.ItemClickListener, val brandId: Int) : BaseViewHolder(view) {

    private lateinit var location: Location2

    private val binding: CardBinding3 by lazy {
        DataBindingUtil.bind<CardBinding3>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }


    override fun bindData(data: Any) {
        if (data is Location2) {
            location = data

            // Whether the first point of service of each type carries this brand
            val isPrimary = data.pointOfServices?.firstOrNull { it.type == PosLocationType.POS_BODYSHOP }?.brands?.any { it.id == brandId }
                    ?: false

            // Same test for the first service-centre entry. A null list, no such entry or null
            // brands all yield false; for example, brands with ids 3 and 7 and a brandId of 7 give
            // true.
            val isSecondary = data.pointOfServices?.firstOrNull { it.type == PosLocationType.POS_SERVICE_CENTER }?.brands?.any { it.id == brandId }
                    ?: false

            binding.booking = data
            binding.primary = isPrimary
            binding.secondary = isSecondary
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View?) {
        delegate.onItemClick(location, itemView.rootView)
    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
