/*
 * Shows one car held in a BuyCarViewModel that is shared with the activity. It has an image
 * carousel with a page indicator, a specification list and header actions. carLiveData feeds every
 * part: its images fill the indicator and are stored in detailsLiveData for the full-screen
 * gallery. The header card copies the car's brand, model, condition and VIN into the selection
 * LiveData and fires resultEventLiveData. The title pushes the brand and opens car_model_dest, and
 * the appraisal control starts AppraisalFormActivity. The end icon pops the navigation stack, or
 * finishes the activity when there is nothing to pop.
 */
package com.valdavel.motor.ui.buycar

import ae.branorio.common_ui.adapters.CarImgsRVAdapter
import ae.branorio.common_ui.adapters.VehicleDetailsAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.extensions.makeInvisible
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.viewholders.StringViewHolder2
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.PagerSnapHelper
import app.model.CarCondition
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.BuyCarBinding
import com.valdavel.motor.ui.ImageGalleryActivity
import com.valdavel.motor.ui.apprairsalform.AppraisalFormActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CarDetailsFragment : LabelPopupFragment(), BackButtonListener, StringViewHolder2.Listener {

    private lateinit var binding: BuyCarBinding
    private val carDetailsViewModel by sharedViewModel<BuyCarViewModel>()
    private val utilsManager: AnalyticsTracker by inject()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_car_details, container, false)
        binding.viewModel = carDetailsViewModel
        binding.lifecycleOwner = this
        binding.backListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This runs each time the view is created, including when the fragment comes back from the
        // back stack.
        utilsManager.trackBrandsStockCar()

        setupImageSlider()
        setupVehicleDetails()

        binding.header.headerView.card.setOnClickListener { showCarSelector(it) }
        binding.header.apprisalPayment.container.setOnClickListener { onAppraisalClick(it) }

        binding.titleText.setOnClickListener { onModelClick(it) }
        binding.submitButton.setOnClickListener { onStockCarClick(it) }
    }

    private fun setupImageSlider() {
        // The fragment implements StringViewHolder2.Listener and is passed to the adapter.
        binding.itemsList.adapter = CarImgsRVAdapter(this)
        // The snap helper stops the list on one image per swipe. The same helper instance goes to
        // the indicator so that it follows the snapped page.
        PagerSnapHelper().also { helper -> helper.attachToRecyclerView(binding.itemsList) }.also { helper ->
            binding.circleIndicator.attachToRecyclerView(binding.itemsList, helper)
        }
        // If the car or its image list is null, the indicator and detailsLiveData are left as they
        // were.
        carDetailsViewModel.carLiveData.observe(viewLifecycleOwner) { selectedCar ->
            selectedCar?.images?.let { images ->
                // A single image needs no page indicator
                if (images.size < 2) {
                    binding.circleIndicator.makeInvisible()
                } else {
                    binding.circleIndicator.show()
                }
                // The list is kept as an Event so that onTextSelected can read it later through
                // peekContent.
                carDetailsViewModel.detailsLiveData.value = Event(images)
                // With 3 images this creates three dots and selects the first. With 1 image the
                // dot is still created but stays invisible.
                binding.circleIndicator.createIndicators(images.size, 0)
            }
        }
    }

    private fun setupVehicleDetails() {
        val specificationAdapter = VehicleDetailsAdapter()
        binding.header.rvBrandModel.adapter = specificationAdapter
    }

    override fun onBackClicked() {

    }

    /**
     * If no car is loaded, nothing happens. The brand is set with postValue, which takes effect
     * later on the main thread, while the model is set at once before navigating.
     */
    private fun onModelClick(view: View) {
        carDetailsViewModel.carLiveData.value?.also { car ->
            car.brand?.let { brand ->
                carDetailsViewModel.cityOptions.postValue(brand)
                carDetailsViewModel.getStockCarsLiveData().postValue(listOf(brand))
            }
            carDetailsViewModel.modelLiveData.value = car.model
            findNavController().navigate(R.id.car_model_dest)
        }
    }

    private fun onAppraisalClick(view: View) {
        openAppraisalForm()
    }

    private fun openAppraisalForm() {
        activity?.also { activity ->
            val car = carDetailsViewModel.carLiveData.value
            // isUsed is false both when no car is loaded and when its type is anything other than
            // USED.
            val isUsed = car?.type == CarCondition.USED
            startActivity(
                AppraisalFormActivity.newIntent(activity,
                    null,
                    null,
                    null,
                    car?.brand,
                    isUsed,
                    car?.vin))
        }
    }

    private fun onStockCarClick(view: View) {
        // Only checks that both the activity and the car are present; no action follows
        letAll2(activity, carDetailsViewModel.carLiveData.value) { _, _ -> }
    }

    private fun showCarSelector(view: View) {
        letAll2(activity, carDetailsViewModel.carLiveData.value) { _, car ->
            val carCondition = car.type
            // With no condition, the flag stays null and the VIN is cleared. Otherwise the flag is
            // true for USED and false for any other condition, and the VIN is copied. Both
            // branches end by firing resultEventLiveData.
            if (carCondition == null) {
                carDetailsViewModel.apply {
                    selectedBrandLiveData.value = car.brand
                    selectedModelLiveData.value = car.model
                    selectedFlagLiveData.value = null
                    vinText.value = null
                    resultEventLiveData.value = Event(true)
                }
            } else {

                carDetailsViewModel.apply {
                    selectedBrandLiveData.value = car.brand
                    selectedModelLiveData.value = car.model
                    selectedFlagLiveData.value = carCondition == CarCondition.USED
                    vinText.value = car.vin
                    resultEventLiveData.value = Event(true)
                }
            }
        }
    }

    /**
     * The tapped URL is passed as the starting image. Nothing opens if there is no context or no
     * image list has been stored yet.
     */
    override fun onTextSelected(url: String) {
        letAll2(context, carDetailsViewModel.detailsLiveData.value?.peekContent()) { context, images ->
            startActivity(ImageGalleryActivity.createIntent(context, url, ArrayList(images)))
        }
    }

    override fun onEndIconClicked() {
        // When modelsLiveData is null, the activity closes directly. Otherwise the fragment pops
        // the back stack and finishes only if nothing was popped.
        if (carDetailsViewModel.modelsLiveData.value == null) {
            activity?.finish()
        } else {
            if (!findNavController().popBackStack()) {
                activity?.finish()
            }
        }
    }
}
