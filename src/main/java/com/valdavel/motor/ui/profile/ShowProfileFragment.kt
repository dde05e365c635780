/*
 * Shows the profile held in the activity-shared ProfileViewModel together with a cars list. Footer
 * buttons route to editing, inviting, PIN reset or closing the activity. Cars come from
 * carsLiveData into a CarsAdapter that starts as a horizontal, page-snapping row and becomes a
 * padded vertical list once more than ten cars arrive. Tapping a car opens car details with
 * request code 2222. An OK result from there asks the view model to refresh, and isRefreshingCars
 * drives the toolbar's progress indicator.
 */
package com.valdavel.motor.ui.profile

import ae.branorio.common_ui.adapters.CarsAdapter
import ae.branorio.common_ui.adapters.VehicleCardType
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.ItemActionListener
import ae.branorio.common_ui.extensions.dpToPxInt
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ProfileBinding
import com.valdavel.motor.ui.cardetails.CarDetailsActivity
import com.valdavel.motor.ui.onboarding.OnboardingActivity
import app.model.Car
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ShowProfileFragment : LabelPopupFragment(), BackButtonListener, ItemActionListener {

    private lateinit var binding: ProfileBinding
    private val viewModel: ProfileViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_show_profile, container, false)
        binding.profileViewModel = viewModel
        binding.lifecycleOwner = this
        binding.listener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupCarsList()
        viewModel.isRefreshingCars.observe(viewLifecycleOwner, this::updateLoadingState)

        binding.badgeImage.setOnClickListener { onProfileUpdateClicked(it) }
        binding.fourthFooter.setOnClickListener { onDoneClicked(it) }
        binding.thirdFooter.setOnClickListener { onResetPinClicked(it) }
        binding.firstFooter.setOnClickListener { onEditProfileClicked(it) }
        binding.secondFooter.setOnClickListener { onInviteClicked(it) }
    }

    /**
     * Back does nothing here. Leaving goes through the end icon or the done footer, which finish
     * the activity with RESULT_CANCELED and RESULT_OK respectively.
     */
    override fun onBackClicked() = Unit

    override fun onEndIconClicked() = finishWithResult(Activity.RESULT_CANCELED)

    private fun onProfileUpdateClicked(view: View) =
        (activity as? BaseActivity)?.showToast(
            R.string.profile_update_toast_title, R.string.profile_update_toast_message,
            R.drawable.ic_toast_user
        )

    private fun onDoneClicked(view: View) = finishWithResult(Activity.RESULT_OK)

    private fun onResetPinClicked(view: View) = openPinResetOnboarding()

    /**
     * The isFromProfile flag lets the edit-profile destination know it was opened from this
     * screen.
     */
    private fun onEditProfileClicked(view: View) = findNavController().navigate(
        R.id.next_action_edit_profile,
        Bundle().apply { putBoolean("isFromProfile", true) }
    )

    private fun onInviteClicked(view: View) = findNavController().navigate(
        R.id.next_action_invite,
        null
    )

    private fun setupCarsList() {
        binding.itemsRecycler.adapter = CarsAdapter(VehicleCardType.MY_CAR_HORIZONTAL, this)
        // PagerSnapHelper makes the horizontal row settle on one car card at a time.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.itemsRecycler)

        viewModel.carsLiveData.observe(viewLifecycleOwner, ::applyCarsLayout)
    }

    private fun applyCarsLayout(cars: List<Car>) {
        // For example, 11 cars switch to a vertical list with 16dp padding on every side, while 10
        // or fewer keep the horizontal snapping row set up in setupCarsList.
        if (cars.size > 10) {
            // all page is a List
            binding.itemsRecycler.setPaddingRelative(dpToPxInt(16), dpToPxInt(16), dpToPxInt(16), dpToPxInt(16))
            // The email text takes the fourth footer's start, top and end padding, but gets a
            // fixed 16dp bottom.
            binding.emailText.setPaddingRelative(
                binding.fourthFooter.paddingStart,
                binding.fourthFooter.paddingTop,
                binding.fourthFooter.paddingEnd,
                dpToPxInt(16)
            )

            // Nested scrolling is turned on for the vertical list so it takes part in its parent's
            // scrolling.
            binding.itemsRecycler.isNestedScrollingEnabled = true
            binding.itemsRecycler.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            (binding.itemsRecycler.adapter as CarsAdapter).setCellType(VehicleCardType.MY_CAR_VERTICAL)
        }
    }

    private fun finishWithResult(resultCode: Int) {
        // An empty Intent is sent back as the data, so the caller gets only the result code.
        activity?.setResult(resultCode, Intent())
        activity?.finish()
    }

    private fun updateLoadingState(isLoading: Boolean?) {
        when (isLoading) {
            true -> binding.toolbar.showProgress()
            false -> binding.toolbar.hideProgress()
            else -> Unit
        }
    }

    /**
     * Opens a pin reset flow.
     */
    private fun openPinResetOnboarding() {
        // This is skipped when the fragment has no context. The phone number extra is null if
        // profileLiveData has no value yet.
        context?.let {
            startActivity(
                OnboardingActivity.Navigator.createIntent(it, false)
                    .putExtra("OPEN_REST_PIN", viewModel.profileLiveData.value?.phoneNumber)
            )
        }
    }

    /**
     * Launches car details for the selected car.
     */
    override fun onItemAction(car: Car, view: View) {
        // 2222 must match the request code checked in onActivityResult, or returning from car
        // details will not trigger a refresh.
        startActivityForResult(
            context?.let {
                CarDetailsActivity.IntentFactory.createIntent(it, car)
            }, 2222
        )
    }

    /**
     * Refresh cars list.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other request code or a non-OK result leaves the cars list as it is.
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            viewModel.requestRefresh()
        }
    }
}
