/*
 * Renders one selectable Service row and, for concern-type services, a growing list of free-text
 * concern fields inside actionLayout. bindData stores the service and applies its one-time
 * preselection. It then sets the binding flags and rebuilds the concern fields from
 * service.concerns. inflateConcern appends each field and wires its listeners. Every edit re-reads
 * all fields through collectConcerns and reports the non-empty texts to the ServiceListener, while
 * taps on an unselected row go through onServiceClicked. Because service is lateinit, every click
 * and edit path assumes bindData ran first with a Service.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.addAfterTextChangedListener
import ae.branorio.common_ui.extensions.formatFloatPrice
import ae.branorio.common_ui.extensions.getString2
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.toggleKeyboard
import ae.branorio.common_ui.R
import ae.branorio.common_ui.adapters.ServiceAdapter
import ae.branorio.common_ui.binding2.ProfileHeaderBinding2
import ae.branorio.common_ui.util.ViewClickListener
import android.content.Context
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.Service
import app.model.ServiceBookingType
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ConcernViewHolder(view: View, private val delegate: ServiceAdapter.ServiceListener) : BaseViewHolder(view), ViewClickListener {

    private lateinit var service: Service

    private val bindingLazy: ViewDataBinding by lazy {
        DataBindingUtil.bind<ViewDataBinding>(view) ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private val binding get() = bindingLazy as ProfileHeaderBinding2

    // Adds one editable concern field to the end of the concern list.
    private fun inflateConcern(concern: String = ""): View {
        val inflater = context().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with a null root, so the layout params on item_concern's root are
        // dropped and addView gives it the container's defaults.
        val concernView = inflater.inflate(R.layout.item_concern, null)

        val concernEt = concernView.findViewById<View>(R.id.concern_edit_text) as EditText

        // childCount taken before adding is one past the last index, so the new field lands at the
        // end.
        val viewPos = binding.actionLayout.childCount
        // While the service is unselected, TYPE_NULL keeps the field from raising a keyboard. A
        // tap goes to onFieldClick, which asks the listener to select the service.
        if (!service.isSelected) {
            concernEt.inputType = InputType.TYPE_NULL
        } else {
            concernEt.inputType = InputType.TYPE_TEXT_FLAG_IME_MULTI_LINE
            concernEt.isSingleLine = false
            concernEt.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        }
        concernEt.setText(concern)
        binding.actionLayout.addView(concernView, viewPos)

        concernEt.addAfterTextChangedListener {
            fields ->
            binding.titleView.isEnabled = fields.isNotEmpty() || binding.actionLayout.childCount != 1
            // Nothing is reported when collectConcerns returns null, so the listener never gets an
            // empty list from an edit.
            collectConcerns()?.let {
                delegate.onConcernsChanged(service, it)
            }
        }
        concernEt.setOnClickListener { onFieldClick(it) }
        // The view passed here is the EditText itself, which is why removeConcernView removes its
        // parent.
        concernEt.setOnFocusChangeListener { view, hasFocus -> onFocusChanged(concernEt, view, hasFocus) }
        return concernView
    }

    private fun onFieldClick(view: View) {
        if (!service.isSelected) {
            onServiceClicked()
        }
    }

    // An emptied field is removed when it loses focus, as long as another field remains.
    private fun onFocusChanged(concernEt: EditText, view: View, hasFocus: Boolean) {
        if (!hasFocus && (concernEt.text.isNullOrEmpty() && binding.actionLayout.childCount > 1)) {
            removeConcernView(view)
            binding.actionLayout.clearFocus()
        }
    }

    private fun showKeyboard(text: EditText) {
        text.toggleKeyboard()
    }


    /**
     * Walks actionLayout in order and keeps text only from ConstraintLayout children whose field
     * is non-empty. For example, fields "a", "", "b" give [a, b]. It returns null for an
     * unselected service or when no field has text.
     */
    private fun collectConcerns(): ArrayList<String>? {
        val concerns: ArrayList<String> = arrayListOf()

        if (service.isSelected) {
            val cnt = binding.actionLayout.childCount
            for (i in 0 until cnt) {
                val et = binding.actionLayout.getChildAt(i) as? ConstraintLayout
                et?.let { layout ->
                    val field = layout.findViewById<View>(R.id.concern_edit_text) as EditText
                    if (field.text?.isNotEmpty() == true) {
                        concerns.add(field.text.toString())
                    }
                }
            }
        } else {
            return null
        }
        return if (concerns.size <= 0) {
            null
        } else {
            concerns
        }
    }


    private fun onServiceClicked() {

        // The keyboard is hidden for every non-concern service, and for a concern service only
        // while it is selected. The listener then gets the click with the root view in every case.
        if (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN) {
            if (service.isSelected) {
                itemView.hideKeyboard()
            }
        } else {

            itemView.hideKeyboard()
        }
        delegate.onItemClicked(service, itemView.rootView)
    }

    private fun removeConcernView(view: View) {
        // This removes the EditText's direct parent, the inflated field layout, from actionLayout.
        binding.actionLayout.removeView(view.parent as View)
    }

    override fun onViewClick(view: View) {
        // On a selected service this appends an empty field and focuses it. On an unselected one
        // it defers to the row click, so the service gets selected first.
        if (service.isSelected) {
            val concernView = inflateConcern()
            val concernEt = concernView.findViewById<View>(R.id.concern_edit_text) as EditText
            concernEt.requestFocus()

        } else {
            onServiceClicked()
        }
    }

    override fun bindData(data: Any) {

        if (data is Service) {
            // The holder itself is the binding's item, which is how the layout reaches
            // onViewClick.
            binding.item = this
            service = data

            // A preselected service is selected once, on its first bind.
            if (service.isPreselected == true) {
                if (!service.isLoaded) {
                    // The listener is told through onItemRemoved before the flags change. Setting
                    // isClicked makes the concern branch below focus a field and open the
                    // keyboard.
                    delegate.onItemRemoved(service)
                    service.isClicked = true
                    service.isSelected = true
                    service.isLoaded = true
                }
            }

            val concern = service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_CONCERN
            binding.showDivider = concern

            binding.highlighted = service.isSelected
            binding.showBadge = concern && service.isNoConcernConfirmed
            binding.showAction = service.isPreselected ?: false

            // A null isChangeable counts as changeable: the row is enabled and the avatar shown.
            service.isChangeable?.let {
                binding.root.isEnabled = it
                binding.showAvatar = service.isChangeable
            } ?: kotlin.run {
                binding.root.isEnabled = true
                binding.showAvatar = true
            }

            if (concern) {
                // Fields are cleared and rebuilt on every bind, since a recycled holder may still
                // hold fields of another service.
                binding.actionLayout.removeAllViews()
                if (!service.isSelected) {
                    inflateConcern()
                } else {
                    val concerns = service.concerns
                    var currentFocusView: View? = null
                    // Each saved concern gets its own field, and currentFocusView ends on the last
                    // one. With none saved, one empty field is added.
                    if (concerns?.isNotEmpty() == true) {
                        for (concern in concerns) {
                            currentFocusView = inflateConcern(concern)
                        }
                    } else {
                        if (binding.actionLayout.childCount == 0) {
                            currentFocusView = inflateConcern()
                        }
                    }
                    if (service.isClicked && currentFocusView != null) {
                        val concernField = currentFocusView.findViewById<View>(R.id.concern_edit_text) as EditText
                        concernField.requestFocus()
                        // The keyboard is toggled 10 ms after focus is requested, on a Handler
                        // tied to the current thread's Looper.
                        Handler().postDelayed({
                            showKeyboard(concernField)
                        }, 10)
                    }
                }
                binding.titleView.isEnabled = true

            }

            binding.subtitle = if(concern) getString2(R.string.concern_caption) else service.description
            // The warranty text is shown only for normal or quick services covered by warranty
            // whose excludeWarranty is exactly false, so a null does not qualify. Upsell types
            // show the formatted gross price, and all other types show nothing.
            binding.name = if (service.excludeWarranty == false && service.isCoveredByWarranty && (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL || service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK)) {
                itemView.context.getString(R.string.warranty_covered)
            } else if (service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_BODYSHOP_UPSELL || service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_QUICK_UPSELL || service.serviceType == ServiceBookingType.SERVICE_BOOKING_TYPE_NORMAL_UPSELL) {
                formatFloatPrice(service.grossValue, itemView.context)
            } else {
                ""
            }
            binding.executePendingBindings()

            // These views may be absent from the layout, hence the safe calls. A tap on any of
            // them asks the listener to remove the service.
            binding.badgeView?.setDebouncedClickListener {
                delegate.onServiceRemoved(service)
            }

            binding.subtitleView?.setDebouncedClickListener {
                delegate.onServiceRemoved(service)
            }

            binding.headerLayout?.setDebouncedClickListener {
                delegate.onServiceRemoved(service)
            }
        }

    }

    override fun onClick(view: View?) = onServiceClicked()

    override fun onLongClick(view: View?): Boolean {
        return false
    }
}
