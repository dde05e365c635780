/*
 * Full-screen, frameless dialog with a validated text field asking the user for a reason. Confirm
 * emits the field's text on reasonEvents and closes only if the latest validation result was true;
 * otherwise it marks the field in error and stays open. isValid mirrors the field's
 * dataValidationObservable for the life of the view, so confirm relies on that observer being
 * registered in onViewCreated.
 */
package com.valdavel.motor.ui.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.valdavel.motor.R
import com.valdavel.motor.databinding.FormScreenBinding
import io.reactivex.subjects.PublishSubject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MissingCarsDialogFragment : DialogFragment() {
    private lateinit var binding: FormScreenBinding
    private val viewModel: ProfileViewModel by sharedViewModel()
    /**
     * Starts false, so confirming before any validation result arrives shows the error instead of
     * emitting.
     */
    private var isValid = false
    val reasonEvents: PublishSubject<String> = PublishSubject.create()

    companion object {
        fun newInstance(): MissingCarsDialogFragment = MissingCarsDialogFragment().apply {
            val args = Bundle()
            setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            // Being cancelable lets the user close the dialog by pressing back, and then nothing
            // is emitted on reasonEvents.
            isCancelable = true
            arguments = args
        }
    }

    private fun onCancelClicked(view: View) {
        dismiss()
    }

    private fun onConfirmClicked(view: View) {
        if (isValid) {
            // reasonEvents is a PublishSubject, so the text reaches only subscribers attached at
            // this moment.
            reasonEvents.onNext(binding.floatingLabel.text)
            dismiss()
        } else {
            binding.floatingLabel.setError(true)
        }
    }

    private fun setupInput() {
    }

    private fun observeValidation() {
        // Observing with viewLifecycleOwner stops updates when the view is destroyed; binding is
        // lateinit, so this must run after onCreateView.
        binding.floatingLabel.dataValidationObservable.observe(viewLifecycleOwner) { isValid ->
            this.isValid = isValid
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.missing_cars_dialog, container, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
        )
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeValidation()
        setupInput()
        // actionButton is wired to cancel and secondaryButton to confirm.
        binding.actionButton.setOnClickListener(::onCancelClicked)
        binding.secondaryButton.setOnClickListener(::onConfirmClicked)
    }
}
