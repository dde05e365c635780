/*
 * Shows one car in a card and reports taps to a listener. bindData stores the CarDetails it gets
 * and fills the card's text slots from its car. onClick later sends that stored object and the
 * root view to the listener. For this reason a CarDetails must be bound before any click.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.CardBaseBinding2
import android.view.View
import androidx.databinding.DataBindingUtil
import app.api.response.CarDetails
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarDetailsHolder(view: View,
                       private val bookDelegate: CarDetailsListener,
                       private val selectable: Boolean) :
    BaseViewHolder(view) {

    private val binding: CardBaseBinding2 by lazy {
        DataBindingUtil.bind<CardBaseBinding2>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    /**
     * Set only by bindData. A click that comes before a CarDetails is bound throws, because this
     * field is lateinit.
     */
    private lateinit var carDetails: CarDetails

    override fun bindData(data: Any) {
        if (data is CarDetails) {
            carDetails = data
            binding.setModel(data.car)
            binding.setPrimaryText(data.car.brand?.image)
            // String templates print null fields as the word null. For example, with no brand and
            // a model named X, the text becomes "null X".
            binding.setTertiaryText("${data.car.brand?.name} ${data.car.model?.name}")
            binding.setSecondaryText(data.car.colorDescription)
            binding.setQuaternaryText(data.car.modelYear)
            binding.item = data.car.ferrariServiceInfo
            // Enabled follows the item's own selection state. Visibility follows the selectable
            // flag, which is the same for every row built with this holder.
            binding.enabled = data.isSelected
            binding.visible = selectable
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
        // Passes the root view of the row's view tree, not the row view v that was clicked.
        bookDelegate.onCarDetailsClick(carDetails, itemView.rootView)
    }

    override fun onLongClick(v: View): Boolean = false

    interface CarDetailsListener {
        fun onCarDetailsClick(car: CarDetails, view: View)
    }

}
