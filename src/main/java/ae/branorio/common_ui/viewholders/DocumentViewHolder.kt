/*
 * Binds a Document into a card with its title, thumbnail and creation date, and sends taps and
 * long presses to a DocumentDelegate. When the document has a car, the card also shows a
 * two-colour car line. bindData stores the document that onClick and onLongClick later pass on, so
 * a Document must be bound first or the lateinit read throws.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ImageCardTextBinding
import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.util.DateUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Document
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class DocumentViewHolder(
    view: View,
    private val delegate: DocumentDelegate
) : BaseViewHolder(view) {

    interface DocumentDelegate {
        fun onDocumentClick(document: Document, view: View)
        fun onDocumentLongClick(document: Document, view: View)
    }

    private val bindingLazy = lazy { DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.") }
    private lateinit var document: Document
    private val binding get() = (bindingLazy.value as ImageCardTextBinding)

    /**
     * Builds the car line from two spans: brand and model in carName colour, then year and colour
     * description in carDetails colour. Brand Alpha, model Beta, year 2020 and colour White give
     * "Alpha Beta  • 2020 • White", with a double space where the two parts meet. bindData calls
     * this only after it has seen car as non-null.
     */
    private fun bindCarInfo() {
        val builder = SpanBuilder()
        val colorRed = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.carName))
        val colorGray = ForegroundColorSpan(ContextCompat.getColor(itemView.context, R.color.carDetails))
        builder.append(
            String.format("%s %s ", document.car?.brand?.name ?: "", document.car?.model?.name ?: ""),
            colorRed
        )
        builder.append(" • ${document.car?.modelYear} • ${document.car?.colorDescription}", colorGray)
        binding.titleView.text = builder.build()
    }

    override fun bindData(data: Any) {
        if (data is Document) {
            document = data
            binding.setSubtitle(data.title)
            binding.setTitle(data.thumbnail)
            binding.setCaption(DateUtils.formatDateDubai(data.createdAt))
            // The elvis branch runs only when car is null, because the let block ends in
            // bindCarInfo, which returns Unit rather than null.
            data.car?.let {
                binding.titleView.show()
                bindCarInfo()
            } ?: binding.titleView.hide()
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
        delegate.onDocumentClick(
            document,
            itemView.rootView
        )
    }

    override fun onLongClick(v: View): Boolean {
        delegate.onDocumentLongClick(
            document,
            itemView.rootView
        )
        return true
    }

}
