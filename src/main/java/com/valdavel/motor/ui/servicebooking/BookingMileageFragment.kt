/*
 * Drives the mileage step of a service booking. Typed mileage is pushed into a view model shared
 * with other fragments, and submit is enabled only while the field holds 1 to 7 characters. On
 * submit the value is checked against the vehicle's last known mileage, and a valid entry starts
 * the locations request. When the result arrives, the available locations are grouped by emirate
 * under sortable keys, one location is marked selected, and navigation moves on to the location
 * step.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.adapters.CarsDetailsAdapter
import ae.branorio.common_ui.customs.CarPlateView
import ae.branorio.common_ui.customs.KeyboardEventListener
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.util.ReviewSection
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ServiceBookingBinding6
import com.valdavel.motor.utils.AnalyticsTracker
import app.model.AvailableLocations
import app.model.Car
import app.model.City
import app.model.Location2
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import io.reactivex.disposables.Disposable
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BookingMileageFragment : LabelPopupFragment() {
    /**
     * Orders map entries by their string key alone, so a "1" prefix sorts before the fixed digits
     * 2 to 8 used for the other emirate keys.
     */
    internal class EntryKeyComparator<T> :
        Comparator<Map.Entry<String, T>> {
        override fun compare(
            o1: Map.Entry<String, T>,
            o2: Map.Entry<String, T>
        ): Int {
            return compareValues(o1.key, o2.key)
        }
    }

    private val viewModel: ServiceBookingViewModel by sharedViewModel()

    /**
     * Set in observeMileageInput and disposed in onDestroyView, so text events stop once the view
     * is gone.
     */
    private var mileageSubscription: Disposable? = null

    private val mileageUtils: AnalyticsTracker by inject()

    /**
     * Assigned in onCreateView, and any use before that throws.
     */
    private lateinit var binding: ServiceBookingBinding6

    private fun onMileageTextChanged(textChangeEvent: TextViewAfterTextChangeEvent) {
        // A null length does nothing, and 0 or more than 7 characters only disables submit. In
        // those cases viewModel.mileage keeps its last value: typing "12345678" disables the
        // button while mileage stays 1234567. Non-numeric text of 1 to 7 characters enables submit
        // but stores null.
        when (textChangeEvent.editable?.length) {
            null -> Unit
            0 -> binding.submitCLB.showDisabledState()
            in (1..7) -> {
                binding.submitCLB.showEnabledState()
                viewModel.mileage.value = textChangeEvent.editable.toString().toIntOrNull()
            }
            else -> binding.submitCLB.showDisabledState()
        }
    }

    private fun setupLocationsGrid() {
        binding.itemsList.run {
            adapter = CarsDetailsAdapter()
            // The grid has two columns, and the snap helper settles scrolling on an item.
            layoutManager = GridLayoutManager(this@BookingMileageFragment.context, 2)
            setHasFixedSize(true)
            LinearSnapHelper().attachToRecyclerView(this)
        }
    }

    /**
     * Runs in two passes. The first pass picks the first emirate, in the order dubai through
     * umm_al_quwain, that holds an item with isPreselected true, and records its digit (2 to 8) in
     * selectedEmirateIndex. The second pass adds a City and a map entry for every non-null
     * emirate. For example, a preselected Sharjah location gives index 7, so the keys are
     * "2dubai", "3abu_dhabi", ... and "1sharjah".
     */
    private fun buildEmirateGroups(locations: AvailableLocations) {
        locations.run {
            val cities = arrayListOf<City>()
            val map = HashMap<String, List<Location2>>()

            var selected: Location2? = null
            var selectedEmirateIndex = 0

            // the emirate holding the preselected location gets the "1" key prefix so it sorts first
            dubai?.let {
                // Once a location has been found, every later emirate skips the search, so only
                // the first preselected emirate gets the "1" key.
                if (selected == null) {
                    selected = it.firstOrNull { it.isPreselected == true }
                    if (selected != null) {
                        map["1dubai"] = it
                        selectedEmirateIndex = 2
                    }
                }
            }

            abu_dhabi?.let {
                if (selected == null) {
                    selected = it.firstOrNull { it.isPreselected == true }
                    if (selected != null) {
                        map["1abu_dhabi"] = it
                        selectedEmirateIndex = 3
                    }
                }
            }

            ajman?.let {
                if (selected == null) {
                    selected = it.firstOrNull { it.isPreselected == true }
                    if (selected != null) {
                        map["1ajman"] = it
                        selectedEmirateIndex = 4
                    }
                }
            }

            fujairah?.let {
                if (selected == null) {
                    selected = it.firstOrNull { it.isPreselected == true }
                    if (selected != null) {
                        map["1fujairah"] = it
                        selectedEmirateIndex = 5
                    }
                }
            }

            ras_al_khaimah?.let {
                if (selected == null) {
                    selected = it.firstOrNull { it.isPreselected == true }
                    if (selected != null) {
                        map["1ras_al_khaimah"] = it
                        selectedEmirateIndex = 6
                    }
                }
            }

            sharjah?.let {
                if (selected == null) {
                    selected = it.firstOrNull { it.isPreselected == true }
                    if (selected != null) {
                        map["1sharjah"] = it
                        selectedEmirateIndex = 7
                    }
                }
            }

            umm_al_quwain?.let {
                if (selected == null) {
                    selected = it.firstOrNull { it.isPreselected == true }
                    if (selected != null) {
                        map["1umm_al_quwain"] = it
                        selectedEmirateIndex = 8
                    }
                }
            }

            // Writing "1dubai" here replaces the first-pass entry under the same key with the same
            // list.
            dubai?.let {
                val index =
                    if (selectedEmirateIndex == 2) "1" else "2"
                cities.add(City(index + "dubai", getString(R.string.booking_emirate_dubai)))
                map[index + "dubai"] = it
            }

            abu_dhabi?.let {
                val index =
                    if (selectedEmirateIndex == 3) "1" else "3"
                cities.add(City(index + "abu_dhabi", getString(R.string.booking_emirate_abudhabi)))
                // Writes only when that key has no non-empty list yet. Otherwise the first-pass
                // entry, which holds this same list, stays.
                if (map[index + "abu_dhabi"].isNullOrEmpty()) {
                    map[index + "abu_dhabi"] = it
                }
            }

            ajman?.let {
                val index =
                    if (selectedEmirateIndex == 4) "1" else "4"
                cities.add(City(index + "ajman", getString(R.string.booking_emirate_ajman)))
                map[index + "ajman"] = it
            }
            fujairah?.let {
                val index =
                    if (selectedEmirateIndex == 5) "1" else "5"
                cities.add(City(index + "fujairah", getString(R.string.booking_emirate_fuj)))
                map[index + "fujairah"] = it
            }
            ras_al_khaimah?.let {
                val index =
                    if (selectedEmirateIndex == 6) "1" else "6"
                cities.add(City(index + "ras_al_khaimah", getString(R.string.booking_emirate_rak)))
                map[index + "ras_al_khaimah"] = it
            }
            sharjah?.let {
                val index =
                    if (selectedEmirateIndex == 7) "1" else "7"
                cities.add(City(index + "sharjah", getString(R.string.booking_emirate_shar)))
                map[index + "sharjah"] = it
            }
            umm_al_quwain?.let {
                val index =
                    if (selectedEmirateIndex == 8) "1" else "8"
                cities.add(City(index + "umm_al_quwain", getString(R.string.booking_emirate_uaq)))
                map[index + "umm_al_quwain"] = it
            }

            // The HashMap has no order. associate builds an insertion-ordered map, so the sorted
            // key order is kept, e.g. "1sharjah", "2dubai", "3abu_dhabi", as it is in the
            // LinkedHashMap handed to the view model below.
            var sorted = map.entries.sortedWith(EntryKeyComparator()).associate { it.key to it.value }
            // cities follows the fixed emirate order, not the sorted key order of the map.
            viewModel.cities.value = cities
            viewModel.selectedCity.value = null
            // A booking location already held by the view model wins over the preselected one. The
            // winner has isSelected set to true on the object itself.
            selected = viewModel.bookingLocation.value ?: selected
            val location = selected
            location?.isSelected = true
            viewModel.location.value = selected
            // The LinkedHashMap copy keeps the sorted insertion order for the view model.
            viewModel.locationsByEmirate.value = LinkedHashMap(sorted)


        }
    }

    private fun addVehicleView(car: Car) {
        binding.buttonLayout.addView(
            context?.let { CarPlateView(it, car) }
        )
    }

    /**
     * Submit stays disabled until the next text change, which lets the watcher enable it again.
     */
    private fun showIncorrectMileageError() {
        (activity as? BaseActivity)?.showToast(
            R.string.booking_incorrect_mileage_title,
            R.string.booking_incorrect_mileage_msg
        )
        binding.submitCLB.showDisabledState()
    }

    // the entered mileage should be bigger than the last one
    private fun isMileageValid(): Boolean {
        val selectedVehicle = viewModel.vehicle.value
        if (selectedVehicle != null) {
            val lastMileage = selectedVehicle.lastKnownMilage
            if (lastMileage != null) {

                // Text that does not parse as a Double is replaced by "0". That setText also fires
                // the text watcher, which stores mileage 0. The comparison is strict: with
                // lastKnownMilage 15000, an entry of 15000 fails and 15001 passes. Without a
                // vehicle or a last mileage, the method returns true.
                try {
                    binding.mileageET.text.toString().toDouble()
                } catch (e: Exception) {
                    binding.mileageET.setText("0")
                }

                return binding.mileageET.text.toString().toDouble() > (lastMileage.toDouble())

            }
        }
        return true
    }

    private fun observeViewModel() {
        viewModel.vehicle.observe(viewLifecycleOwner) {
            onVehicleLoaded(it)
        }
        // Loading stops whenever a result arrives. Navigation below happens even when
        // availableLocations is null.
        viewModel.locationsResult.observe(viewLifecycleOwner, EventObserver {
            binding.submitCLB.hideLoading()

            it.previouslyUsedLocation?.let { previouslyLocation ->
                if (previouslyLocation.id == 0 || previouslyLocation.name.isEmpty()) {
                    //no data related to previous location of this service
                } else {
                    viewModel.filteredLocation.value = previouslyLocation
                    viewModel.selectedLocation.value = previouslyLocation
                }
            }

            it.availableLocations?.let { locations ->
                buildEmirateGroups(locations)
            }

            NavHostFragment.findNavController(this@BookingMileageFragment)
                .navigate(R.id.next_action_location, null)


            // The mode changes to LOCATION only after the navigate call.
            viewModel.mode.value = ReviewSection.LOCATION
        })
        // On failure the button leaves loading, is disabled, and the error goes to BaseActivity.
        viewModel.locationError.observe(viewLifecycleOwner, EventObserver {
            binding.submitCLB.hideLoading()
            binding.submitCLB.showDisabledState()
            (activity as? BaseActivity)?.showErrorResponse(it)
        })
        // The value is written into the field, so it passes through onMileageTextChanged like
        // typed input.
        viewModel.pendingMileage.observe(viewLifecycleOwner, Observer { setMileageText(it) })

    }

    private fun onVehicleLoaded(car: Car?) {
        car?.let {
            // The plate view is added only while buttonLayout is empty, so repeated vehicle
            // emissions do not add a second plate.
            if (binding.buttonLayout.childCount == 0) {
                addVehicleView(it)
            }
        }
    }

    private fun setMileageText(mileage: Int?) {
        // A null mileage sets the text "null". The watcher sees 4 characters, enables submit and
        // stores a null mileage.
        binding.mileageET.setText(mileage.toString())
    }

    private fun onSubmitClicked(view: View) {
        (activity as Activity).window.decorView.hideKeyboard()
        if (isMileageValid()) {
            binding.submitCLB.showLoading()
            // The answer comes back through the locationsResult or locationError observers set up
            // in observeViewModel.
            viewModel.getLocations()
        } else {
            showIncorrectMileageError()
        }
    }

    private fun scrollToMileageField(view: View, keyboardVisible: Boolean) {
        if (keyboardVisible) {
            // With the keyboard shown, the view's top is scrolled into place. When it hides, the
            // scroll view returns to the top.
            binding.scrollView.smoothScrollTo(0, view.top)
        } else {
            binding.scrollView.smoothScrollTo(0, 0)
        }
    }

    private fun observeMileageInput() {
        mileageSubscription = binding.mileageET.afterTextChangeEvents().subscribe(this::onMileageTextChanged)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_booking_mileage,
            container,
            false
        )
        binding.serviceBooking = viewModel
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposed after super so later text events from the old view are not handled.
        mileageSubscription?.dispose();
    }

    override fun onPause() {
        // cancelAll is called on the shared view model on every pause, before the superclass
        // handles it.
        viewModel.cancelAll()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mileageUtils.trackBookingMileage()
        // postValue applies MILEAGE later on the main thread, not during this call.
        viewModel.mode.postValue(ReviewSection.MILEAGE)
        binding.submitCLB.setOnClickListener(this::onSubmitClicked)
        // The text subscription is set up before the observers and the restore below. Values they
        // write into the field then pass through the watcher, which updates the button state.
        observeMileageInput()
        observeViewModel()
        setupLocationsGrid()

        (activity as? AppCompatActivity)?.let {
            KeyboardEventListener(it) { keyboardVisible ->
                scrollToMileageField(binding.mileageET, keyboardVisible)
            }
        }
        // Restores a mileage kept in the shared view model when the view is recreated. The watcher
        // re-enables submit for 1 to 7 characters.
        val mileage = viewModel.mileage.value
        if (mileage != null) {
            binding.mileageET.setText(mileage.toString())
        }
    }
}
