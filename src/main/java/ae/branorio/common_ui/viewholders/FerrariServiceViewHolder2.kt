/*
 * Shows one service product as a dropdown row and reports selection changes to a listener. When
 * the product has options, bindData builds a popup that lists them through a drop-down adapter,
 * with this holder as the adapter's listener. Tapping the dropdown opens that popup. Picking an
 * option comes back through onFerrariServiceClick, which updates the shown value and reports the
 * changes. A tap on the row itself reports the bound product unless the holder is locked.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.playAnimation
import ae.branorio.common_ui.R
import ae.branorio.common_ui.adapters.FerrariServiceAdapter
import ae.branorio.common_ui.adapters.FerrariServiceDropDownAdapter
import ae.branorio.common_ui.binding2.DropdownFieldBinding
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.model.ServiceProduct
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

/**
 * The [FerrariServiceViewHolder2] is a holder class that shows the service product details in a single row
 * by implementing RecyclerView.ViewHolder.
 *
 *
 * Constructs a FerrariServiceViewHolder2 object with the given arguments.
 *
 * @param view            the layout of the service product item.
 * @param ferrariDelegate the delegate for the events from [FerrariServiceViewHolder2].
 */
class FerrariServiceViewHolder2(view: View, private val ferrariDelegate: FerrariServiceAdapter.OnServiceClickListener) :
    BaseViewHolder(view), FerrariServiceViewHolder.FerrariServiceClickListener {

    private val binding: DropdownFieldBinding by lazy {
        DataBindingUtil.bind<DropdownFieldBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }
    private lateinit var ferrariService: ServiceProduct
    /**
     * Created only when the bound product has options; onFerrariServiceClick relies on that.
     */
    lateinit var selectRecipientPopup: PopupWindow
    private var locked = false
    lateinit var selectRecipientPopupView: View

    private fun selectService() {
        if (ferrariService.isSelected)
            // The animation plays only for a product already marked selected; the product is
            // reported either way.
            itemView.playAnimation()

        ferrariDelegate.onServiceClick(ferrariService, itemView.rootView)
    }

    override fun onLongClick(v: View?): Boolean = false

    override fun onClick(v: View?) {
        if (!locked) {
            selectService()
        }
    }

    /**
     * The parameter is the picked option, which shadows the field; the this@ qualifier reaches the
     * bound product. For example, with options A and B and a pick of B: the popup closes and B's
     * description is shown. A and B are each set selected and reported, and then B is set
     * unselected and reported once more.
     */
    override fun onFerrariServiceClick(ferrariService: ServiceProduct, view: View) {
        selectRecipientPopup.dismiss()
        ferrariService.description?.let { binding.dropdownView.setValue(it, true) }

        this@FerrariServiceViewHolder2.ferrariService.optionList?.forEach { option ->
            option.isSelected = true
            ferrariDelegate.onServiceClick(option, itemView.rootView)
        }

        ferrariService.isSelected = false

        ferrariDelegate.onServiceClick(ferrariService, itemView.rootView)
    }

    override fun bindData(data: Any) {
        if (data is ServiceProduct) {
            ferrariService = data.also {
                binding.setVisibleFlag(data.isSelected)
                binding.setLabelText(data.description)
                // This is null when optionList is null, and the check below then treats it as not
                // enabled.
                binding.setEnabledFlag(it.optionList?.isNotEmpty())
                binding.setEnabledFlag(binding.enabledFlag)
                // A comparison with true makes both null and false skip the popup setup.
                if (binding.enabledFlag == true) {
                    // Show the service description when none of the options is selected yet
                    if (it.optionList?.filter { item -> item.isSelected }.isNullOrEmpty()) {
                        // A null description leaves the dropdown's current value in place.
                        it.description?.let {
                            binding.dropdownView.setValue(it, false)
                        }
                    }
                    // Inflated without a parent, so the popup's WRAP_CONTENT sizes govern the
                    // layout.
                    selectRecipientPopupView = LayoutInflater.from(context()).inflate(R.layout.recipients_popup_window, null)

                    // Each bind builds a fresh popup and replaces the previous one.
                    selectRecipientPopup = PopupWindow(selectRecipientPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    val serviceOptions = selectRecipientPopupView.findViewById<RecyclerView>(R.id.holder_service_option_recycler_vew)
                    // Passing this as the listener routes option taps to onFerrariServiceClick.
                    var adapter: FerrariServiceDropDownAdapter = FerrariServiceDropDownAdapter(this)
                    adapter.updateItems(data.optionList ?: emptyList())
                    serviceOptions.adapter = adapter

                    // Being outside-touchable and focusable, with a background drawable set, lets
                    // a tap outside the popup dismiss it.
                    selectRecipientPopup.apply {
                        isOutsideTouchable = true
                        isFocusable = true
                        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT));
                    }
                    binding.dropdownView.setOnClickListener {
                        // Anchored to the dropdown's text view, 2 dp higher, aligned to the end.
                        selectRecipientPopup.showAsDropDown(binding.dropdownView.getTextView(), 0, dpToPxInt(-2), Gravity.END)
                    }
                }
            }
            binding.executePendingBindings()
        }

    }
}
