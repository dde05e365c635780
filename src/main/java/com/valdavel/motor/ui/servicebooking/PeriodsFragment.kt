/*
 * Shows the time periods for one half of a day and reports the tapped slot to a view model shared
 * with the hosting activity. The periods arrive as a JSON string in the fragment arguments.
 * newInstance builds that string and onCreate parses it back with the injected Gson. onCreateView
 * then shows a loading state when the list is null or empty, and onViewCreated hands the list and
 * the already chosen slot to a PeriodAdapter. The isFerrariService flag picks which of two view
 * models receives selections and supplies the active slot.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.adapters.PeriodAdapter
import ae.branorio.common_ui.viewholders.TimeSliceHolder
import ae.branorio.common_ui.customs.TimeslotItemView
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.SimpleListBinding
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel
import app.model.Period
import app.model.Timeslot
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class PeriodsFragment : LabelPopupFragment(), TimeSliceHolder.TimeSliceListener {

    private lateinit var binding: SimpleListBinding

    /**
     * Scoped to the hosting activity, so TimeSlotsBottomSheet, which uses the same owner, reads
     * and writes the same timeslot state as this page.
     */
    private val viewModel: ServiceBookingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ServiceBookingViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    private val ferrariViewModel: FerrariServicesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<FerrariServicesViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    private val gson by inject<Gson>()

    /**
     * Stays null until onCreate reads the arguments, and stays null if no arguments were set.
     */
    private var periods: List<Period>? = null

    private var isFerrariService = false
    
    companion object Factory {

        private const val ARG_PERIODS = "ARG_PERIODS"
        private const val IS_FERRARI_SERVICE = "IS_FERRARI_SERVICE"

        fun newInstance(periods: List<Period>, isFerrariService: Boolean): PeriodsFragment {
            val view = PeriodsFragment()
            view.arguments = Bundle().apply {
                // A Bundle cannot hold the list directly, so it is stored as a string from
                // Period.toJsonListString and read back in onCreate with
                // Period.fromJsonListString.
                putString(ARG_PERIODS, Period.toJsonListString(view.gson, periods))
                putBoolean(IS_FERRARI_SERVICE, isFerrariService)
            }

            return view
        }
    }

    /**
     * Taps whose view is not a TimeslotItemView are ignored. Both the tapped view and the slot are
     * published; postValue delivers them on a later main-thread pass, not synchronously.
     */
    override fun onTimeSliceClick(timeslot: Timeslot, view: View) {
        if (view is TimeslotItemView) {
            if(isFerrariService) {
                (ferrariViewModel.selectedTimeslotViewLiveData as MutableLiveData<View>).postValue(view)
                ferrariViewModel.selectedSlotLiveData.postValue(timeslot)
            } else {
                (viewModel.selectedTimeItemView as MutableLiveData<View>).postValue(view)
                viewModel.timeslot.postValue(timeslot)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.run {
            val periodsStr = getString(ARG_PERIODS)?:""

            periods = Period.fromJsonListString(gson, periodsStr)
            isFerrariService = getBoolean(IS_FERRARI_SERVICE, false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_slots, container, false)

        // Set once from the parsed arguments; an empty or missing list keeps the layout in its
        // loading state for the life of this view.
        binding.loading = periods.isNullOrEmpty()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reading the current value lets the adapter mark a slot chosen earlier when this page is
        // created again.
        val activeSlot = if(isFerrariService) ferrariViewModel.selectedSlotLiveData.value else viewModel.timeslot.value

        val adapter = PeriodAdapter(this, activeSlot)
        // When periods is null the adapter is attached with no periods.
        periods?.run { adapter.updatePeriods(this) }

        binding.recyclerView.adapter = adapter
    }
}
