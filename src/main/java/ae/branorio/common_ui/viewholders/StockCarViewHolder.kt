/*
 * Shows a StockCar in a profile card and lets the user toggle its favourite state from an icon.
 * bindData fills in a missing image list, binds the car and the Delegate's compact flag, styles
 * the row and wires the icon. Row clicks and favourite toggles both go back to the Delegate with
 * the holder's position.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ProfileBinding
import android.animation.ValueAnimator
import android.graphics.Paint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.StockCar
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class StockCarViewHolder(view: View, private val delegate: Delegate) : BaseViewHolder(view) {

    private val binding: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException(
                "cannot find the matched view to layout.")
    }

    private val dataBinding: ProfileBinding
        get() = binding as ProfileBinding

    private lateinit var currentCar: StockCar

    override fun bindData(data: Any) {
        if (data is StockCar) {
            // Changes the model object itself, so later readers of this StockCar also see the
            // one-item list.
            if (data.images == null)
                data.images = listOf("https://media.example/placeholder-image.jpg")

            currentCar = data
            with(dataBinding) {
                this.setStockCar(data)

                this.setVisible(delegate.isCompact) //Compact
                this.setHighlighted(currentCar.isFavourite)

                container.setBackgroundColor(ContextCompat.getColor(container.context, R.color.stockCarBackground))
                // OR-ing keeps the other paint flags and does no harm when repeated on a recycled
                // view.
                valueView.paintFlags = valueView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                // Set again on every bind so the handler captures the car now shown.
                iconView.setOnClickListener { onFavouriteClick(this@StockCarViewHolder, data, this, it) }

                executePendingBindings()
            }
        }
    }

    override fun onClick(v: View?) {
        delegate.onCarClick(currentCar, itemView.rootView, position)
    }

    override fun onLongClick(v: View?): Boolean = false

    private fun onFavouriteClick(holder: StockCarViewHolder, data: Any, binding: ProfileBinding, view: View) {
        // A blocked car ignores the tap: no animation, no change and no callback.
        if (!holder.delegate.isBlocked(data as StockCar)) {

            // Scales the icon from 1 to 1.1 over 100 ms, then back to 1 in reverse, about 200 ms
            // in total.
            val va = ValueAnimator.ofFloat(1f, 1.1f)
            va.duration = 100
            va.addUpdateListener { onAnimationUpdate(binding,it) }
            va.repeatCount = 1
            va.repeatMode = ValueAnimator.REVERSE
            va.start()

            // Both lines compute the new state from the old one and treat null as false: null or
            // false becomes true, and true becomes false.
            binding.setHighlighted(data.isFavourite != true)
            data.isFavourite = data.isFavourite != true
            holder.delegate.onFavouriteToggled(data, holder.itemView.rootView, holder.position)
        }
    }

    private fun onAnimationUpdate(binding: ProfileBinding, animation: ValueAnimator) {
        binding.iconView.scaleX = animation.animatedValue as Float
        binding.iconView.scaleY = animation.animatedValue as Float
    }

    interface Delegate {
        val isCompact: Boolean
        fun onCarClick(car: StockCar, view: View, position: Int)
        fun isBlocked(item: StockCar): Boolean
        fun onFavouriteToggled(item: StockCar, view: View, position: Int)
    }
}
