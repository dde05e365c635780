/*
 * Binds a Car into a card row that shows brand and model, year and colour, a brand image, a badge
 * and a documents count, and sends clicks to a CarDelegate. Each bindData call rewrites every
 * binding variable and the enabled flag before the click listener reads them. So the car bound
 * most recently, and its document count, decide whether a click reaches the delegate.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.CardInfoBinding
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Car
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class CarDetailsViewHolder(view: View, private val delegate: CarDelegate) : BaseViewHolder(view) {

    /**
     * Receives the bound car and the item's root view, but only when a click passes the enabled
     * check.
     */
    interface CarDelegate {
        fun onCarClick(car: Car, view: View)
    }

    private val bindingLazy =
        lazy { DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.") }
    private lateinit var car: Car
    private val binding get() = (bindingLazy.value as CardInfoBinding)
    /**
     * Reset to true on each bind and then reassigned inside the document-count callback. A click is ignored
     * while this is false.
     */
    private var enabled = true

    override fun bindData(data: Any) {
        if (data is Car) {
            car = data
            binding.setButtonText("${car.brand?.name ?: ""} ${car.model?.name ?: ""}")
            binding.setSubtitle("${car.modelYear} • ${car.colorDescription}")
            binding.setDetail(car.brand?.image ?: "")
            binding.setShowBadge(car.isUploadDocumentSelected)
            binding.setShowIcon(true)
            enabled = true
            binding.setTitle(null)
            binding.setShowDivider(true)
            // Inside this block the icon and the enabled flag both follow currentDocuments <
            // maxDocuments. With 3 of 5 the icon shows and clicks go through; with 5 of 5 it is
            // hidden and clicks are dropped. The title reads the documentsCount string filled with
            // both numbers.
            letAll2(car.currentDocumentsCount, car.maxDocumentsCount) { currentDocuments, maxDocuments ->
                binding.setShowIcon(currentDocuments < maxDocuments)
                enabled = currentDocuments < maxDocuments
                binding.setTitle(
                    itemView.context?.getString(
                        R.string.documentsCount,
                        currentDocuments.toString(),
                        maxDocuments.toString()
                    )
                )
            }
            binding.executePendingBindings()
            binding.root.setDebouncedClickListener {
                if (enabled) {
                    delegate.onCarClick(
                        car,
                        itemView.rootView
                    )
                }
            }
        }
    }

    override fun onClick(v: View) {}

    override fun onLongClick(v: View): Boolean {
        return false
    }

}
