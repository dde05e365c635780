/*
 * Shows a StockCar in a favourites list and lets the user toggle its favourite state from the row.
 * bind keeps the car in a field, pushes it into the data binding, and attaches click listeners to
 * the icon and to the whole row. onFavouriteClick asks the delegate whether toggling is allowed,
 * pulses the icon, and flips the flag on both the binding and the car object, then reports the
 * change. The car object itself is mutated, so the new favourite state and any placeholder image
 * stay on the model after the row is recycled.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.binding2.ProfileBinding
import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.Marker
import app.model.StockCar

class FavouriteViewHolder(
    private val view: View,
    private val delegate: FavouriteDelegate
) : RecyclerView.ViewHolder(view) {
    interface FavouriteDelegate {
        fun isFavouriteLocked(item: StockCar): Boolean
        fun onFavouriteChanged(item: StockCar, rootView: View, position: Int)
        fun onItemClick(item: StockCar, rootView: View, position: Int)
    }

    private val binding: ProfileBinding by lazy {
        DataBindingUtil.bind<ProfileBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var item: StockCar

    /**
     * A Marker that is not a StockCar is ignored, so the row keeps its previous content and
     * listeners. hasDivider only drives the binding's visible flag.
     */
    fun bind(data: Marker, hasDivider: Boolean) {
        if (data is StockCar) {
            item = data
            with(binding) {
                stockCar = data
                visible = hasDivider
                highlighted = this@FavouriteViewHolder.item.isFavourite
                // Fall back to a placeholder image when the car has none
                if (data.images.isNullOrEmpty())
                    data.images =
                        listOf("https://media.example/placeholder-image.jpg")
                // The flag is OR-ed in, so other paint flags are kept, and repeating it on rebind
                // changes nothing further.
                valueView.paintFlags = valueView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                iconView.setOnClickListener {
                    onFavouriteClick(
                        binding,
                        it
                    )
                }
                executePendingBindings()
                // position is read when the tap happens, not at bind time.
                view.setDebouncedClickListener {
                    delegate.onItemClick(this@FavouriteViewHolder.item, itemView.rootView, position)
                }
            }
        }
    }

    private fun onFavouriteClick(binding: ProfileBinding, view: View) {
        // When the delegate reports the item locked, the tap does nothing: no animation, no state
        // change and no callback.
        val isLocked = delegate.isFavouriteLocked(item)
        if (!isLocked) {

            // Briefly pulse the favourite icon
            val animator = ValueAnimator.ofFloat(1.0F, 1.1F).apply {
                // With a duration of 100 and one reversed repeat, the scale goes from 1.0 to 1.1
                // and back to 1.0 over about 200 ms.
                duration = 100
                addUpdateListener {
                    onAnimationUpdate(binding, it)
                }
                repeatCount = 1
                repeatMode = ValueAnimator.REVERSE
                start()
            }

            // A null flag counts as not favourite: null and false become true, and true becomes
            // false.
            val isFavourite = !(item.isFavourite == true)
            binding.highlighted = isFavourite
            item.isFavourite = isFavourite

            // Called after the model is updated, so the delegate sees the new value on item.
            delegate.onFavouriteChanged(
                item,
                itemView.rootView,
                position
            )
        }
    }

    /**
     * The same factor is applied to both axes so the icon scales evenly.
     */
    private fun onAnimationUpdate(binding: ProfileBinding, it: ValueAnimator) {
        val animatedValue = it.animatedValue as Float
        binding.iconView.scaleX = animatedValue
        binding.iconView.scaleY = animatedValue
    }

}
