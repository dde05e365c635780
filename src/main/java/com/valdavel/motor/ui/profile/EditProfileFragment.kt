/*
 * Edits the user's profile (phone with country picker, first and last name, email) and the
 * selection of cars shown in a snapping horizontal list. Each input's validity is pushed into the
 * activity-shared ProfileViewModel, and the combined flag is cached in allValid, which gates every
 * save tap. Submitting copies the fields into viewModel.updateUser and calls updateProfile. The
 * isInviteSent and profileErrorEvent observers then stop the save button's loading state and show
 * an error, show a request-received dialog, or open MainActivity. Three Rx subscriptions are kept
 * as fields and disposed in onDestroy.
 */
package com.valdavel.motor.ui.profile

import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.adapters.CarsAdapter
import ae.branorio.common_ui.adapters.VehicleCardType
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.util.ItemActionListener
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.hide
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.model.Car
import app.model.CustomToastObject
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ProfileBinding3
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditProfileFragment : LabelPopupFragment(), BackButtonListener, ItemActionListener {

    /**
     * Koin's sharedViewModel scopes this ViewModel to the host activity, so updateUser and the
     * LiveData are shared with other fragments of that activity.
     */
    private val viewModel: ProfileViewModel by sharedViewModel()
    private lateinit var binding: ProfileBinding3
    private var phoneSubscription: Disposable? = null
    private var carDialogSubscription: Disposable? = null
    private var missingCarSubscription: Disposable? = null
    /**
     * Mirrors isAllInviteDataValid. It starts false, so a save before the first emission only
     * shows the error toast.
     */
    private var allValid = false
    /**
     * Set once the missing-car dialog returns a non-blank reason. It lets submitProfile send an
     * update even when no additional cars were picked.
     */
    private var hasMissingCars = false
    /**
     * Chooses between a plain back press and a MainActivity restart in onEndIconClicked, and
     * whether navigateAfterSave adds CLEAR_TOP to the success intent.
     */
    private var isFromProfile = false
    private val progressHelper: AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_edit_profile,
            container,
            false
        )
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout update while this fragment is alive.
        binding.lifecycleOwner = this
        binding.toolbarViewModel = this
        // A missing bundle or key both yield false.
        isFromProfile = arguments?.getBoolean("isFromProfile") ?: false
        return binding.root
    }

    override fun onDestroy() {
        // Each subscription stays null until its subscribe call has run, hence the safe calls.
        phoneSubscription?.dispose()
        carDialogSubscription?.dispose()
        missingCarSubscription?.dispose()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.switchCar.setBackgroundColor(Color.WHITE)
        // Links the picker to etPhone, so the picker's fullNumber and isValidFullNumber read and
        // write that field.
        binding.countryCodePicker.registerCarrierNumberEditText(binding.etPhone)
        // Each profile emission pushes the stored phone number into the picker. A null
        // underProcessing leaves the picker's clickability and colour as they were.
        binding.viewModel?.profileLiveData?.observe(viewLifecycleOwner, {
            binding.countryCodePicker.fullNumber = it?.phoneNumber

            // The country code can't be changed while a profile update is pending
            val underProcessing = it?.underProcessing
            if (underProcessing != null) {
                if (underProcessing) {
                    binding.countryCodePicker.setCcpClickable(false)
                    binding.countryCodePicker.setContentColor(
                        ContextCompat.getColor(
                            binding.countryCodePicker.context,
                            R.color.grayLight
                        )
                    )
                } else {
                    binding.countryCodePicker.setCcpClickable(true)
                    binding.countryCodePicker.setContentColor(
                        ContextCompat.getColor(
                            binding.countryCodePicker.context,
                            R.color.black
                        )
                    )
                }
            }

        })

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed even
        // if the fragment lives on.
        setupCarsList()

        bindInputs()
        observeAllValid()
        observeProfileUpdated()
        observeProfileResult()
        binding.vwSaveButton.setOnClickListener {
            onSubmitPressed()
        }

        // A tap on the main layout runs the same validity-gated submit as the save button.
        binding.vwMainLayout.setOnClickListener {
            onSubmitPressed()
        }

        binding.btnBack.setOnClickListener {
            findNavController().popBackStack()
        }

        // the not-listed-car row's word (emailText in the binding); the Group notListedCar takes no taps
        binding.emailText.setDebouncedClickListener {
            // A new dialog is created on each tap. Blank reasons are ignored. A non-blank reason
            // reveals the notListedCar group and records the reason as reportedPlateNumber on
            // updateUser.
            val missingCarDialog = MissingCarsDialogFragment.newInstance()
            missingCarDialog.show(childFragmentManager, MissingCarsDialogFragment::class.java.name)

            missingCarSubscription = missingCarDialog.reasonEvents.subscribe {
                if (it.isNotBlank()) {
                    binding.notListedCar.show()
                    val appUser = binding.viewModel?.updateUser
                    appUser?.reportedPlateNumber = it
                    appUser?.hasMissingCars = true

                    hasMissingCars = true
                    binding.viewModel?.updateUser = appUser
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The view must be focusable and hold focus, or the key listener below receives no key
        // events.
        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // Hardware back key behaves like the toolbar end icon
        requireView().setOnKeyListener { v, keyCode, event ->
            if (event.action == android.view.KeyEvent.ACTION_UP && keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                onEndIconClicked()
                true
            } else {
                false
            }
        }
    }

    private fun setupCarsList() {
        // Passing this as ItemActionListener routes card taps to onItemAction. The PagerSnapHelper
        // settles the list on one card at a time.
        binding.rvCars.adapter = CarsAdapter(VehicleCardType.EDIT_PROFILE, this)
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.rvCars)
    }

    private fun bindInputs() {
        // Every text change re-reads validity from the picker rather than from the raw text, so
        // the country code is taken into account.
        phoneSubscription = RxTextView.afterTextChangeEvents(binding.etPhone)
            .subscribe {
                viewModel.isNumberValid.setValue(binding.countryCodePicker.isValidFullNumber)
            }
        // Phone validity is recomputed from the picker when the field loses focus; the
        // subscription above recomputes it on each emission.
        binding.etPhone.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.isNumberValid.setValue(binding.countryCodePicker.isValidFullNumber)
            }
        }
        // Each custom field's own validation result is copied into the matching per-field flag in
        // the view model.
        binding.etFirstName.dataValidationObservable.observe(viewLifecycleOwner, {
            viewModel.isFNameValid.setValue(it)
        })
        binding.etLastName.dataValidationObservable.observe(viewLifecycleOwner, {
            viewModel.isLNameValid.setValue(it)
        })
        binding.etEmail.dataValidationObservable.observe(viewLifecycleOwner, {
            viewModel.isEmailValid.setValue(it)
        })
    }

    override fun onEndIconClicked() {
        // Outside the profile flow, the end icon restarts MainActivity with CLEAR_TOP and no
        // toast.
        if (isFromProfile) {
            activity?.onBackPressed()
        } else {
            navigateAfterSave(true)
        }
    }

    /**
     * Does nothing. The on-screen back button pops the navigation stack through its own listener
     * instead.
     */
    override fun onBackClicked() {
    }

    private fun observeAllValid() {
        viewModel.isAllInviteDataValid.observe(viewLifecycleOwner, Observer {
            allValid = it
        })
    }

    private fun observeProfileUpdated() {
        // Every emission stops the spinner. For true: null isCarsLoading does nothing, true shows
        // the request dialog, and false navigates with the success toast.
        viewModel.isInviteSent.observe(viewLifecycleOwner, Observer {
            binding.vwSaveButton.hideLoading()
            if (!it) return@Observer

            val isCarsLoading = viewModel.isCarsLoading.value
            if (isCarsLoading == null) return@Observer
            else if (isCarsLoading)
                showRequestReceivedDialog()
            else
                navigateAfterSave(false)
        })
    }

    private fun observeProfileResult() {
        viewModel.profileErrorEvent.observe(viewLifecycleOwner, {
            // The error is shown only when getContentIfNotHandled yields content, and only inside
            // a BaseActivity.
            it?.getContentIfNotHandled()?.let { error ->
                binding.vwSaveButton.hideLoading()
                val activity = activity
                if (activity is BaseActivity)
                    activity.showErrorResponse(error)
            }
        })
    }

    private fun submitProfile() {
        // If any of these four values is null, the submit returns silently and the spinner never
        // starts.
        val isUnderProcessing = viewModel.profileLiveData.value?.underProcessing ?: return
        val appUser = viewModel.updateUser ?: return
        val cars = appUser.additionalCars ?: return
        val isCarsLoading = viewModel.isCarsLoading.value ?: return

        // This is a shortcut that sends no request. It applies when the profile is under
        // processing, no extra cars are chosen and none are reported missing. Example: with
        // isCarsLoading false, it tracks onboarding completion and opens MainActivity with the
        // success toast. With isCarsLoading true, it only shows the update toast.
        if (isUnderProcessing && cars.isEmpty() && !hasMissingCars) {
            if (isCarsLoading) {
                val activity = activity
                if (activity is BaseActivity) {
                    activity.showToast(
                        R.string.profile_update_toast_title,
                        R.string.profile_update_toast_message,
                        R.drawable.ic_toast_user
                    )
                }
            } else {
                progressHelper.trackOnboardingCompleteProfile()
                navigateAfterSave(false)
            }
            return
        }

        val user = viewModel.updateUser

        // The picker's fullNumber is prefixed with a plus sign, e.g. 12345 becomes +12345.
        val phoneNumber = "+${binding.countryCodePicker.fullNumber}"
        user?.phoneNumber = phoneNumber
        user?.email = binding.etEmail.text
        user?.firstName = binding.etFirstName.text
        user?.lastName = binding.etLastName.text

        viewModel.updateUser = user

        // The analytics event depends on isCarsLoading. The spinner started below is stopped by
        // the isInviteSent or profileErrorEvent observer.
        if (isCarsLoading) {
            progressHelper.trackProfileEdit()
        } else {
            progressHelper.trackOnboardingCompleteProfile()
        }
        binding.vwSaveButton.showLoading()
        viewModel.updateProfile()
    }

    private fun onSubmitPressed() {
        // When not all fields are valid, nothing is submitted and only a toast appears.
        if (allValid) {
            submitProfile()
        } else {
            val activity = activity
            if (activity is BaseActivity) {
                activity.showToast(
                    R.string.profile_edit,
                    R.string.support_details_empty_error_message, R.drawable.ic_toast_wrong
                )
            }
        }
    }

    private fun showRequestReceivedDialog() {
        // Nothing is shown if the fragment has no context.
        context?.let { context ->
            val builder = CustomAlertDialog.CustomAlertDialogBuilder(context)
            // The dialog can't be cancelled, so it closes only through the thanks button. That
            // button starts MainActivity in a cleared new task carrying the update toast, then
            // finishes the current activity.
            builder.setCancelable(false)
            builder.setTitle(getString(R.string.request_received))
            builder.setMessage(getString(R.string.request_received_message))
            builder.setNeutralButton(
                getString(R.string.thanks)
            ) { dialog, _ ->
                dialog.dismiss()
                startActivity(
                    MainActivity.createIntent(requireContext())
                        .putExtra(
                            "EXTRA_KEY_TOAST",
                            CustomToastObject(
                                getString(R.string.profile_update_toast_title),
                                getString(R.string.profile_update_toast_message),
                                R.drawable.ic_toast_user
                            )
                        )
                        .addFlags(
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                )
                activity?.finish()
            }
            builder.show()
        }
    }

    override fun onItemAction(car: Car, view: View) {
        // Taps on deleted cars are ignored.
        if (car.isDeleted) return

        // For a selected car, each car emitted by the deselect dialog is appended to
        // updateUser.additionalCars and its isSelected is flipped. The whole list is then redrawn.
        if (car.isSelected) {
            val dialogFragment = DeselectCarDialogFragment.newInstance(car)
            dialogFragment.show(childFragmentManager, DeselectCarDialogFragment::class.java.name)

            carDialogSubscription = dialogFragment.deselectRequests.subscribe { additionalCar ->
                val appUser = viewModel.updateUser
                appUser?.additionalCars?.add(additionalCar)

                viewModel.updateUser = appUser
                additionalCar.car.isSelected = !additionalCar.car.isSelected
                binding.rvCars.adapter?.notifyDataSetChanged()
            }
        } else {
            // For an unselected car, every additionalCars entry whose car equals this one (by
            // Car's equals) is removed. Removal goes through iterator.remove so the list can
            // change during the loop.
            viewModel.updateUser?.additionalCars?.iterator()?.let { iterator ->
                iterator.forEach {
                    if (it.car == car) {
                        iterator.remove()
                    }
                }
            }

            car.isSelected = !car.isSelected
            binding.rvCars.adapter?.notifyDataSetChanged()
        }
    }

    private fun navigateAfterSave(isBackFromEdit: Boolean?) {
        // A when over Boolean?: false builds the success-toast intent, while true or null build a
        // bare CLEAR_TOP intent. The toast intent gets CLEAR_TOP only when not opened from the
        // profile.
        val intent: Intent? = when (isBackFromEdit) {
            false -> {
                val customToastObject = CustomToastObject(
                    getString(R.string.success),
                    getString(R.string.confirm_profile_success_message),
                    R.drawable.ic_toast_correct
                )
                if (isFromProfile) {
                    context?.let {
                        MainActivity.createIntent(it).putExtra(
                            "EXTRA_KEY_TOAST",
                            customToastObject
                        )
                    }
                } else {
                    context?.let {
                        MainActivity.createIntent(it).putExtra(
                            "EXTRA_KEY_TOAST",
                            customToastObject
                        )
                            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    }
                }
            }
            else -> {
                context?.let {
                    MainActivity.createIntent(it).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
            }
        }
        startActivity(intent)
    }
}
