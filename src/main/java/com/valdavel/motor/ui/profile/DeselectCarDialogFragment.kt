/*
 * Shows a full-screen, frameless dialog where the user picks why a car is being removed (sold, not
 * in use or other), types an optional comment and confirms. The car comes in through the fragment
 * arguments set by newInstance, and the result leaves only through deselectRequests, so callers
 * should create the dialog with newInstance and subscribe before the user confirms. The three
 * option views act as a single-choice group: each click handler sets selectedCause and repaints
 * all three, leaving only the chosen one orange with white text. Keyboard visibility reported by
 * KeyboardEventListener hides the message text at once, or shows it again after a short delay.
 */
package com.valdavel.motor.ui.profile

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import app.model.AdditionalCar
import app.model.Car
import com.valdavel.motor.R
import com.valdavel.motor.databinding.DeselectCarDialogBinding
import io.reactivex.subjects.PublishSubject
import ae.branorio.common_ui.customs.KeyboardEventListener
import androidx.appcompat.app.AppCompatActivity

class DeselectCarDialogFragment : DialogFragment() {
    private lateinit var binding: DeselectCarDialogBinding
    /**
     * A PublishSubject does not replay, so only subscribers attached when confirm is pressed
     * receive the request; it emits at most once per confirm and is never completed here.
     */
    val deselectRequests: PublishSubject<AdditionalCar> = PublishSubject.create()
    /**
     * Starts as SOLD, so confirming without tapping any option sends "sold"; the private setter
     * means only the option click handlers change it.
     */
    var selectedCause: DeselectCause = DeselectCause.SOLD
        private set

    companion object {
        /**
         * The car is stored under "CAR", the same key onConfirmClicked reads back, so the two
         * strings must stay in sync.
         */
        fun newInstance(car: Car) = DeselectCarDialogFragment().apply {
            setStyle(DialogFragment.STYLE_NO_FRAME, 0)
            arguments = Bundle().apply { putParcelable("CAR", car) }
        }
    }


    private fun onMessageVisibilityChanged(visible: Boolean) {
        if (!visible) {
            binding.dialogMessageTV.hide()
        } else {
            // Hiding happens at once, while showing is posted 10 ms later on a Handler bound to
            // the calling thread's Looper.
            Handler().postDelayed({ showDialogMessage() }, 10)
        }
    }

    private fun showDialogMessage() {
        binding.dialogMessageTV.show()
    }

    private fun onConfirmClicked(view: View) {
        // If the arguments or the parcelled car are missing, nothing is emitted but the dialog
        // still dismisses. For example, NOT_IN_USE with the comment "spare" emits
        // AdditionalCar(car, "not_in_use", "spare").
        arguments?.getParcelable<Car>("CAR")?.let {
            val car = selectedCause.cause
            val comment = binding.inputField.text.toString()
            deselectRequests.onNext(
                AdditionalCar(it, car, comment)
            )
        }
        dismiss()
    }

    /**
     * messageText stands for NOT_IN_USE, subtitleText for OTHER and footerText for SOLD. The three
     * handlers differ only in which view gets the orange background; with a null context the cause
     * still changes but the highlight is not repainted.
     */
    private fun onNotInUseClicked(view: View) {
        selectedCause = DeselectCause.NOT_IN_USE
        context?.let {
            binding.messageText.setTextColor(ContextCompat.getColor(it, R.color.white))
            binding.footerText.setTextColor(ContextCompat.getColor(it, R.color.black))
            binding.subtitleText.setTextColor(ContextCompat.getColor(it, R.color.black))

            binding.messageText.background = it.getDrawable(R.drawable.bg_rounded_orange_rectangle)
            binding.footerText.background = it.getDrawable(R.drawable.bg_rounded_rectangle)
            binding.subtitleText.background = it.getDrawable(R.drawable.bg_rounded_rectangle)
        }
    }

    private fun onOtherClicked(view: View) {
        selectedCause = DeselectCause.OTHER
        context?.let {
            binding.subtitleText.setTextColor(ContextCompat.getColor(it, R.color.white))
            binding.footerText.setTextColor(ContextCompat.getColor(it, R.color.black))
            binding.messageText.setTextColor(ContextCompat.getColor(it, R.color.black))

            binding.subtitleText.background = it.getDrawable(R.drawable.bg_rounded_orange_rectangle)
            binding.footerText.background = it.getDrawable(R.drawable.bg_rounded_rectangle)
            binding.messageText.background = it.getDrawable(R.drawable.bg_rounded_rectangle)
        }

    }

    private fun onSoldClicked(view: View) {
        selectedCause = DeselectCause.SOLD
        context?.let {
            binding.footerText.setTextColor(ContextCompat.getColor(it, R.color.white))
            binding.messageText.setTextColor(ContextCompat.getColor(it, R.color.black))
            binding.subtitleText.setTextColor(ContextCompat.getColor(it, R.color.black))

            binding.footerText.background = it.getDrawable(R.drawable.bg_rounded_orange_rectangle)
            binding.messageText.background = it.getDrawable(R.drawable.bg_rounded_rectangle)
            binding.subtitleText.background = it.getDrawable(R.drawable.bg_rounded_rectangle)
        }
    }

    /**
     * primaryButton is wired to cancel and secondaryButton to confirm, so cancelling emits
     * nothing.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.deselect_car_dialog, container, false
        )
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so stretching it to MATCH_PARENT here makes the
        // frameless dialog cover the whole screen each time it starts.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? AppCompatActivity)?.let { KeyboardEventListener(it) { onMessageVisibilityChanged(it) } }
        binding.messageText.setOnClickListener(::onNotInUseClicked)
        binding.subtitleText.setOnClickListener(::onOtherClicked)

        binding.footerText.setOnClickListener(::onSoldClicked)
        binding.primaryButton.setOnClickListener(::onCancelClicked)
        binding.secondaryButton.setOnClickListener(::onConfirmClicked)
    }
}
