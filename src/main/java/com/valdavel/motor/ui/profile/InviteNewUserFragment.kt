/*
 * Builds a screen where a user enters a name and a phone number and sends an invitation through a
 * view model shared with the activity. Text changes and focus loss on the phone field, and the
 * name field's validation stream, write validity flags into the view model. The view model's
 * all-valid stream is copied into allValid, which decides what the submit button does. Focusing or
 * clicking a field collapses the motion-layout header and scrolls the field into view, and closing
 * the keyboard restores the header transition. Invite success and error come back as events that
 * end the button's loading state.
 */
package com.valdavel.motor.ui.profile

import ae.branorio.common_ui.customs.CustomFloatingLabel
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.extensions.dpToPx
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.widget.TextViewCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ProfileLayoutBinding
import com.valdavel.motor.utils.AnalyticsTracker
import app.model.InvitedUser
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class InviteNewUserFragment : LabelPopupFragment() {

    /**
     * sharedViewModel scopes this to the hosting activity, so flags and results written here stay
     * visible to other fragments of that activity after this one is gone.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()
    private lateinit var binding: ProfileLayoutBinding
    private val helper: AnalyticsTracker by inject()
    /**
     * Holds the phone-text subscription made in observeInputs; it is disposed in onDestroy, not
     * when the view is destroyed.
     */
    private var disposable: Disposable? = null

    /**
     * Set by the first focus or click on a tracked field and read only inside those same handlers,
     * so it is never read before it is assigned.
     */
    private lateinit var currentFocusedView: View
    /**
     * Scroll target in pixels: the field's top minus the padding passed in, e.g. a field at top
     * 400 px with 12 dp (36 px at density 3) gives 364.
     */
    private var scrollOffset: Int = 0
    /**
     * Starts false, so a tap before the first all-valid emission runs validatePhoneNumber instead
     * of submitting.
     */
    private var allValid: Boolean = false

    /**
     * While false, onTransitionChange does not restore the bold title at progress 0; focus
     * handling clears it and the keyboard-closed callback sets it again.
     */
    private var titleAnimationEnabled: Boolean = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment's container adds the returned root itself.
        val view = DataBindingUtil.inflate<ProfileLayoutBinding>(
            inflater,
            R.layout.fragment_invite_new_user,
            container,
            false
        )
        binding = view
        // Setting the lifecycle owner lets binding expressions on viewModel observe LiveData.
        view.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroy() {
        disposable?.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // A new listener is made on every resume. When the keyboard closes, it removes the 160 dp
        // padding that focus handling may add and puts back the expanded-to-collapsed transition
        // that focus handling replaced.
        KeyboardEventListener(activity as AppCompatActivity) { isOpen ->
            if (!isOpen) {
                binding.scrollView.setPaddingRelative(0, 0, 0, 0)
                binding.rootMotionLayout.setTransition(
                    R.id.expandedHeader,
                    R.id.collapsedHeader
                )
                titleAnimationEnabled = true
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rootMotionLayout.setBackgroundColor(Color.WHITE)
        setupTransitionListener()

        binding.viewModel = viewModel
        helper.trackAddUser()

        val ccp = binding.countryCodePicker
        // Linking the edit text lets the picker derive fullNumberWithPlus and isValidFullNumber
        // from the typed digits.
        ccp.registerCarrierNumberEditText(binding.editTextCarrierNumber)

        binding.flagImage.setOnClickListener {
            findNavController().popBackStack()
        }

        setupFloatingLabels()
        observeInputs()

        binding.nameET.editText.imeOptions = EditorInfo.IME_ACTION_NEXT

        binding.submitButton.setOnClickListener {
            // Only an all-valid form is sent; otherwise validatePhoneNumber shows the fields'
            // error states and nothing is sent.
            if (allValid) {
                // The loading state stays until one of the invite event observers below calls
                // hideLoading.
                binding.submitButton.showLoading()
                val invitedUser = InvitedUser(
                    binding.nameET.text,
                    binding.countryCodePicker.fullNumberWithPlus
                )
                viewModel.sendUserInvitationRequest(invitedUser)
                helper.trackAddUserSubmit()
            } else {
                validatePhoneNumber()
            }
        }

        binding.editTextCarrierNumber.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the Done action is consumed, and hiding the keyboard lets the keyboard
                // listener reset the header. Other actions return false and get default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    binding.editTextCarrierNumber.hideKeyboard()
                    return true
                }
                return false
            }

        })

        viewModel.inviteSuccessEvent.observe(viewLifecycleOwner) {
            // Null content ends the observer here, before hideLoading runs.
            val success = it?.getContentIfNotHandled() ?: return@observe
            binding.submitButton.hideLoading()
            // A false result only stops loading, with no toast and no navigation.
            if (success) {
                (activity as? BaseActivity)?.showToast(
                    R.string.success,
                    R.string.invite_user_succsess_message,
                    R.drawable.ic_toast_correct
                )
                viewModel.getInvitedUsers()
                findNavController().popBackStack()
            }
        }

        viewModel.inviteErrorEvent.observe(viewLifecycleOwner) {
            // Only content equal to true stops loading and shows the toast; false or null leaves
            // the button loading.
            if (it != null && it.getContentIfNotHandled() == true) {
                binding.submitButton.hideLoading()
                (activity as? BaseActivity)?.showToast(
                    R.string.home_cars_empty_error,
                    R.string.error_car_not_found_msg
                )
            }
        }
    }

    private fun setupFocusHandling(field: View, paddingBottom: Int) {
        // Steps: record the field and its scroll target, and pad the scroll view for messageET
        // only. Then block title restyling, scroll, and switch to a collapsed-to-collapsed
        // transition run to its end so the header stays collapsed. Finally raise the avatar and
        // title by 5 dp and hide the title card.
        val action: () -> Unit = {
            currentFocusedView = field
            scrollOffset = field.top - paddingBottom

            if (currentFocusedView.id == R.id.messageET)
                binding.scrollView
                    .setPaddingRelative(
                        0, 0, 0,
                        dpToPxInt(160)
                    )

            titleAnimationEnabled = false
            binding.scrollView.smoothScrollTo(0, scrollOffset)
            binding.rootMotionLayout
                .setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
            binding.rootMotionLayout.transitionToEnd()
            binding.avatarImage.translationZ = dpToPx(5f).toFloat()
            binding.titleText.translationZ = dpToPx(5f).toFloat()
            binding.titleCard.hide()
        }
        // CustomFloatingLabel fields take the action through their own hook, so the validity
        // update on focus loss below is wired only for plain views.
        if (field is CustomFloatingLabel)
            field.onFocusGainedChangeAction = action
        else
            field.setOnFocusChangeListener { v, hasFocus ->
                if (hasFocus)
                    action()
                else {
                    // Leaving the phone field writes its validity, the same check the text
                    // subscription runs.
                    if (v.id == R.id.editTextCarrierNumber)
                        viewModel.isInvitePhoneValid.setValue(binding.countryCodePicker.isValidFullNumber)
                }
            }

        // A click repeats the focus steps, so tapping a field that already has focus, which fires
        // no focus change, still scrolls and collapses the header.
        field.setOnClickListener {
            currentFocusedView = it
            scrollOffset = currentFocusedView.top - paddingBottom

            if (currentFocusedView.id == R.id.messageET)
                binding.scrollView
                    .setPaddingRelative(
                        0, 0, 0,
                        dpToPxInt(160)
                    )

            titleAnimationEnabled = false
            binding.scrollView.smoothScrollTo(0, scrollOffset)
            binding.rootMotionLayout
                .setTransition(R.id.collapsedHeader, R.id.collapsedHeader)
            binding.rootMotionLayout.transitionToEnd()
            binding.avatarImage.translationZ = dpToPx(5f).toFloat()
            binding.titleText.translationZ = dpToPx(5f).toFloat()
            binding.titleCard.hide()
        }
    }

    private fun setupFloatingLabels() {
        // Both fields pass 12 dp, so scrolling stops with the field 12 dp below the scroll view's
        // top edge.
        setupFocusHandling(
            binding.nameET,
            dpToPxInt(12)
        )

        setupFocusHandling(
            binding.editTextCarrierNumber, dpToPxInt(12)
        )
    }

    private fun setupTransitionListener() {
        binding.rootMotionLayout.setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionTrigger(
                p0: MotionLayout?,
                p1: Int,
                p2: Boolean,
                p3: Float
            ) {

            }

            override fun onTransitionChange(
                p0: MotionLayout?,
                p1: Int,
                p2: Int,
                p3: Float
            ) {
                // p3 is transition progress. At 0 the title turns bold only when
                // titleAnimationEnabled is true; at any other progress it is set to medium.
                if (p3 == 0f) {
                    if (titleAnimationEnabled)
                        TextViewCompat.setTextAppearance(binding.titleText, R.style.TextAppearance_Bold)
                    else
                        return
                } else
                    TextViewCompat.setTextAppearance(binding.titleText, R.style.TextAppearance_Medium)
            }

            override fun onTransitionStarted(p0: MotionLayout?, p1: Int, p2: Int) {

            }

            override fun onTransitionCompleted(p0: MotionLayout?, p1: Int) {

            }

        })
    }

    private fun validatePhoneNumber() {
        // nameET shows its own error. The phone hint is shown only for an invalid number and is
        // never hidden in this method.
        binding.nameET.validate()
        if (!binding.countryCodePicker.isValidFullNumber) {
            binding.provideRegisteredPhoneNumberTv.show()
        }
    }

    private fun observeInputs() {
        disposable = RxTextView.afterTextChangeEvents(binding.editTextCarrierNumber).subscribe {
            // Each emission sets the phone flag from countryCodePicker.isValidFullNumber; the same
            // check also runs on focus loss and in validatePhoneNumber.
            viewModel.isInvitePhoneValid.setValue(binding.countryCodePicker.isValidFullNumber)
        }

        // Name validity comes from the field's own validation LiveData and is bound to the view
        // lifecycle.
        binding.nameET.dataValidationObservable.observe(viewLifecycleOwner) {
            viewModel.isInviteFNameValid.setValue(it)
        }

        // allValid is written only by this observer.
        viewModel.isAllInviteDataValidLiveData.observe(viewLifecycleOwner) {
            allValid = it
        }
    }
}
