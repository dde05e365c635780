/*
 * Shows one service option with its price. For collect/deliver services it also shows an address
 * row, which is rebuilt on every bind. bindData copies the option into MultiFieldBindingBase, and
 * for a preselected option not yet loaded it fires one selection callback. Row taps and address
 * taps on an unselected option go through selectService, which clears focus and the keyboard
 * before notifying the ServiceListener. Taps on the address action go to onDeliveryClicked.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.formatFloatPrice
import ae.branorio.common_ui.extensions.getString2
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.setTopMargin
import ae.branorio.common_ui.R
import ae.branorio.common_ui.adapters.ServiceAdapter
import ae.branorio.common_ui.binding2.MultiFieldBindingBase
import app.model.DeliveryMethod
import app.model.ServiceOption
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ServiceViewHolder3(view: View, private val delegate: ServiceAdapter.ServiceListener) :
    BaseViewHolder(view) {

    /**
     * Resolved on first access. It throws if the item view is not a data binding layout.
     */
    private val bindingLazy: ViewDataBinding by lazy {
        DataBindingUtil.bind(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }


    /**
     * Holds the last option passed to bindData. Every click handler reads it, so a click before
     * the first bind throws.
     */
    private lateinit var service: ServiceOption


    // Inflates an address row and appends it to the collect/deliver container.
    private fun addAddressView(address: String?, label: String, enabled: Boolean): View {
        val Layoutinflater =
            itemView.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The row is inflated without a parent, so layout params on its XML root are not applied.
        // addView later gives it the container's default params.
        val view = Layoutinflater.inflate(
            R.layout.item_address,
            null
        )

        val editText = view.findViewById<TextView>(R.id.address_action)
        // Disabled rows keep the action visible at half opacity but do not respond to taps.
        // bindData passes the option's selected state as this flag.
        if (enabled) {
            editText.alpha = 1.0f
            editText.isEnabled = true
        } else {
            editText.isEnabled = false
            editText.alpha = 0.5f
        }
        val itemPosition = view.findViewById<TextView>(R.id.address_text)
        val index = binding.rootLayout.childCount


        itemPosition.text = address
        itemPosition.hint = label

        binding.rootLayout.addView(view, index)

        editText.setOnClickListener(this::onCollectDeliverClick)
        itemPosition.setOnClickListener(this::onAddressClick)

        return view
    }

    private fun onAddressClick(view: View){
        // Tapping the address text of an already selected option does nothing. Otherwise the tap
        // selects the option, the same as a row tap.
        if(!service.isSelected){
            selectService()
        }
    }

    private fun onCollectDeliverClick(view: View) {
        binding.rootLayout.clearFocusRecursively()
        itemView.hideKeyboard()
        delegate.onDeliveryClicked(service, itemView)
    }

    /**
     * ViewGroups are walked without clearing their own focus, and only leaves call clearFocus.
     * That is why callers also clear rootLayout afterwards.
     */
    private fun View.clearFocusRecursively() {
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                getChildAt(i).clearFocusRecursively()
            }
        } else {
            clearFocus()
        }
    }

    private val binding: MultiFieldBindingBase
        get() = bindingLazy as MultiFieldBindingBase


    private fun selectService() {
        // Only an option whose isChangeable is exactly true reacts. False or null skips even the
        // onItemClicked callback.
        if (service.isChangeable == true) {
            if (service.transportationType == DeliveryMethod.COLLECT_DELIVER) {
                // When a selected collect/deliver option is tapped again, it first reports an
                // empty address list through onDeliveryUpdated.
                if (service.isSelected) {
                    binding.rootLayout.clearFocusRecursively()
                    itemView.hideKeyboard()
                    delegate.onDeliveryUpdated(service, arrayListOf())
                    binding.rootLayout.clearFocus()
                }
                itemView.hideKeyboard()
            } else {
                binding.rootLayout.clearFocusRecursively()
                itemView.hideKeyboard()
                binding.rootLayout.clearFocus()

            }
            // This holder never changes isSelected itself. It only notifies the listener.
            delegate.onItemClicked(service, itemView.rootView)
        }
    }

    override fun bindData(data: Any) {
        if (data is ServiceOption) {
            service = data
            binding.run {
                val isCollectDeliver =
                    service.transportationType == DeliveryMethod.COLLECT_DELIVER
                if (service.isPreselected == true) {
                    // isLoaded is stored on the model, so the preselection callback fires once per
                    // option even if the row is rebound. A null isLoaded never fires it.
                    if (service.isLoaded == false) {
                        service.isLoaded = true
                        delegate.onItemClicked(service, itemView.rootView)
                    }
                }
                setActive(isCollectDeliver)
                setVisible(service.isSelected)
                setHint(data.description)
                setText(data.grossValue?.let { formatFloatPrice(it, itemView.context) })
                if (isCollectDeliver) {
                    binding.subtitleView.setTopMargin(dpToPxInt(12))
                }
                if (isCollectDeliver) {
                    // Removes the rows left by the previous bind, so rebinding or recycling does
                    // not stack address fields.
                    binding.rootLayout.removeAllViews()
                    if (data.isSelected) {
                        // A null or empty list adds one blank row. A one-entry list shows that
                        // entry. Two entries are joined with a space, so ["A", "B"] becomes "A B".
                        // A list of three or more adds no row.
                        if (data.addresses.isNullOrEmpty()) {
                            addAddressView(
                                "",
                                getString2(R.string.address_hint), service.isSelected
                            )
                        } else {
                            if (data.addresses.size == 0) {
                                addAddressView(
                                    "",
                                    getString2(R.string.address_hint
                                    ),service.isSelected
                                )
                            }
                            if (data.addresses.size == 1) {
                                addAddressView(
                                    data.addresses[0],
                                    getString2(R.string.address_hint
                                    ),service.isSelected
                                )
                            }
                            if (data.addresses.size == 2) {
                                addAddressView(
                                    data.addresses[0] + " " + data.addresses[1],
                                    getString2(R.string.address_hint
                                    ),service.isSelected
                                )
                            }
                        }
                    } else {
                        // An unselected option still gets a blank row, and because isSelected is
                        // false here, that row is disabled.
                        addAddressView("", getString2(R.string.address_hint), service.isSelected)
                    }
                }
                // Applies the variables immediately instead of on the next frame, so a recycled
                // row does not briefly show the previous option.
                executePendingBindings()
            }
        }
    }

    override fun onClick(view: View?) {
        selectService()
    }

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
