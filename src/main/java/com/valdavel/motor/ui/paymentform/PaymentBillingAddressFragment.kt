/*
 * Runs the billing-address step of a payment form. Its state lives in a view model shared with the
 * host activity, and it writes edits to the two address inputs, their validation results and the
 * chosen emirate into that view model. onViewCreated builds the emirate list first, then builds
 * the dropdown from it, then tags the inputs before looking them up to attach text listeners.
 * While the soft keyboard is visible the pay-now flag is cleared. When the keyboard hides, input
 * focus is dropped and the flag is set again after a short delay.
 */
package com.valdavel.motor.ui.paymentform

import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.addAfterTextChangedListener
import ae.branorio.common_ui.viewholders.LabelViewHolder
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.LabelValue
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.PaymentFormBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentBillingAddressFragment : LabelPopupFragment() {
    private lateinit var binding: PaymentFormBinding
    /**
     * sharedViewModel scopes this to the activity, so values written here are seen by other
     * fragments that use the same view model.
     */
    private val viewModel: PaymentFormViewModel by sharedViewModel()

    /**
     * Assigned only in the branch for more than one emirate, so it stays null otherwise.
     */
    private var emiratePopup: PopupWindow? = null
    /**
     * Filled by populateEmirates, which must run before setupEmirateDropdown reads it.
     */
    private val emirates = ArrayList<String>()

    private val sessionHelper: AnalyticsTracker by inject()

    companion object {

        // The bundle stays empty because the fragment reads all its data from the shared view
        // model.
        fun newInstance(): PaymentBillingAddressFragment {
            val args = Bundle()
            val fragment = PaymentBillingAddressFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_billing_address, container, false)
        binding.viewModel = viewModel
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, so each return to this screen is tracked again.
        sessionHelper.trackBrandsPaymentBillingAddress()

        (activity as? AppCompatActivity)?.let {
            // The callback gets the keyboard's visibility, so pay-now stays off while the user is
            // typing.
            KeyboardEventListener(it) { visible ->
                if (!visible) {
                    // Keyboard hidden: drop focus from the inputs, then re-enable shortly after
                    clearFocusRecursively(binding.parentCL)
                    Handler().postDelayed({
                        // The Handler posts to the current thread's looper, so the flag is set on
                        // the thread that runs the callback.
                        viewModel.payNowEnabled.value = true
                    }, 7)
                } else {
                    viewModel.payNowEnabled.value = false
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateEmirates()
        setupEmirateDropdown()

        // Tags must be set before findEditTextByTag below; otherwise the lookups return null and no
        // text listener is attached.
        binding.firstLabel.setInputTag("address1ET")
        binding.secondLabel.setInputTag("address2ET")

        observeValidation()
        attachTouchListeners(binding.parentCL)

        // The listener is attached only if the tag lookup finds an EditText, and each change goes
        // both to the LiveData and to setAddressLine1.
        binding.firstLabel.findEditTextByTag("address1ET")?.addAfterTextChangedListener {
            viewModel.address1.value = it
            viewModel.setAddressLine1(it)
        }
        binding.firstLabel.setEditTextContent(viewModel.cardHolderName)

        binding.secondLabel.findEditTextByTag("address2ET")?.addAfterTextChangedListener {
            viewModel.address2.value = it
            viewModel.setAddressLine2(it)
        }
        binding.secondLabel.setEditTextContent(viewModel.getCardExpiry())
    }

    private fun observeValidation() {
        // Using viewLifecycleOwner removes these observers when the view is destroyed, even if the
        // fragment itself lives on.
        binding.firstLabel.dataValidationObservable.observe(viewLifecycleOwner) {
            viewModel.address1Valid.value = it
        }
        binding.secondLabel.dataValidationObservable.observe(viewLifecycleOwner) {
            viewModel.address2Valid.value = it
        }
    }

    /**
     * Walks the tree depth-first and calls clearFocus only on leaf views, not on the groups
     * themselves.
     */
    private fun clearFocusRecursively(view: View) {
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                clearFocusRecursively(child)
            }
        } else {
            view.clearFocus()
        }
    }

    private fun populateEmirates() {
        // Clearing first stops a recreated view from adding the names a second time.
        emirates.clear()
        emirates.add(getString(R.string.booking_emirate_dubai))
        emirates.add(getString(R.string.booking_emirate_abudhabi))
        emirates.add(getString(R.string.booking_emirate_ajman))
        emirates.add(getString(R.string.booking_emirate_fuj))
        emirates.add(getString(R.string.booking_emirate_rak))
        emirates.add(getString(R.string.booking_emirate_shar))
        emirates.add(getString(R.string.booking_emirate_uaq))
    }

    private fun setupEmirateDropdown() {
        // Shows the placeholder in gray with false as the second argument; real choices below pass
        // true and turn the text black.
        binding.emirateDropDown.setValue(getString(R.string.payment_billing_emirate), false)
        context?.let {
            binding.emirateDropDown.setTextColor(ContextCompat.getColor(it, R.color.gray))
        }

        // Each emirate is used as both label and value, so the label written to the dropdown
        // matches the value stored.
        val items = ArrayList<LabelValue>()
        emirates.forEach {
            items.add(LabelValue(it, it))
        }

        val labelClickListener = object : LabelViewHolder.LabelClickListener {
            override fun onLabelClick(labelValue: LabelValue, view: View) {
                viewModel.emirate.value = labelValue.value
                // The LiveData receives the value even when it is null, but setEmirate is called
                // only for a non-null value.
                labelValue.value?.let { viewModel.setEmirate(it) }
                binding.emirateDropDown.setValue(labelValue.label ?: "", true)
                context?.let {
                    binding.emirateDropDown.setTextColor(ContextCompat.getColor(it, R.color.black))
                }
                emiratePopup?.dismiss()
                viewModel.emirateValid.value = true

            }
        }

        // populateEmirates always adds seven names, so the multi-entry branch is the one that runs
        // here.
        if (items.isNotEmpty()) {
            when (items.size) {
                1 -> {
                    // A single choice is preselected and the dropdown locked
                    viewModel.emirate.value = emirates[0]
                    binding.emirateDropDown.setArrow(null)
                    binding.emirateDropDown.isEnabled = false
                    binding.emirateDropDown.setValue(items[0].label ?: "", true)
                    viewModel.emirateValid.value = true
                }
                else -> {
                    binding.emirateDropDown.setArrow(ContextCompat.getDrawable(binding.emirateDropDown.context, R.drawable.ic_arrow_down))
                    binding.emirateDropDown.isEnabled = true

                    // Clicking the dropdown hides the keyboard from the parent layout.
                    emiratePopup = createLabelPopup(items, binding.emirateDropDown, labelClickListener , onViewClickListener = {
                        binding.parentCL.hideKeyboard()
                    })
                }
            }
        } else {
            binding.emirateDropDown.setArrow(ContextCompat.getDrawable(binding.emirateDropDown.context, R.drawable.ic_arrow_down_lightgray))
            binding.emirateDropDown.isEnabled = false
        }

        // Restore a previously chosen emirate if it is one of the listed ones
        if(viewModel.getAccessToken()?.isNotEmpty() == true) {
            emirates.find{it -> it==viewModel.getAccessToken()}
                ?.let { emirate ->
                    viewModel.emirate.value = emirate
                    binding.emirateDropDown.setValue(emirate, true)
                    context?.let {
                        binding.emirateDropDown.setTextColor(ContextCompat.getColor(it, R.color.black))
                    }
                    viewModel.emirateValid.value = true
                }
        }
    }
}
