/*
 * Shows the time slots of the day picked in a view model shared with the host screen, split across
 * two tabs of a view pager. When the view is created it arranges for the sheet to open collapsed,
 * restyles tab text on selection changes, finds the available day matching the selected date and
 * builds the pager for it. It then picks a starting tab and, after the first layout pass, picks
 * again. It hides the sheet once the view model reports a non-null selected slot.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.util.Event
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.valdavel.motor.R
import com.valdavel.motor.databinding.FragmentFerrariTimeSlotsBottomSheetBinding
import com.valdavel.motor.ui.servicebooking.TimeSlotsPagerAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import app.model.Timeslot
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Bottom sheet listing the available time slots of the selected day
 */
class FerrariTimeSlotsBottomSheet : BottomSheetDialogFragment() {

    /**
     * Obtained with Koin's sharedViewModel, so this is the host activity's instance; the selected
     * date, available times and selected slot are read from it rather than passed in.
     */
    private val viewModel : FerrariServicesViewModel by sharedViewModel()

    /**
     * Assigned in onCreateView; the tab listener and layout listener also read it later.
     */
    private lateinit var binding: FragmentFerrariTimeSlotsBottomSheetBinding

    /**
     * Finds the sheet container through the fragment's dialog by the material design_bottom_sheet
     * id; if it is missing or not a FrameLayout, nothing changes.
     */
    private fun collapseSheetOnShow(di: DialogInterface) {
        val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * A null slot leaves the sheet as it is; only a real selection moves it to the hidden state.
     */
    private fun hideSheetOnResult(slot: Timeslot?) {
        slot?.let {
            val bottomSheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout

            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    /**
     * Depends on TabLayout's view tree: the first child holds the tab views, each a LinearLayout
     * whose second child is the label. A null tab falls back to position 0, and the styling only
     * runs on API 23 and above.
     */
    private fun setupTabTextStyles() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val t = binding.tabLayout.getChildAt(0) as ViewGroup
                val tabView = t.getChildAt(tab?.position ?: 0) as? LinearLayout
                val tab_txt = tabView?.getChildAt(1) as? TextView

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tab_txt?.setTextAppearance(R.style.CustomSelectedTabText)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val t = binding.tabLayout.getChildAt(0) as ViewGroup
                val tabView = t.getChildAt(tab?.position ?: 0) as? LinearLayout
                val tab_txt = tabView?.getChildAt(1) as? TextView

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tab_txt?.setTextAppearance(R.style.CustomTabText)
                }
            }
        })
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        // Applied once the activity exists, so the dialog and its window are available.
        dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ferrari_time_slots_bottom_sheet, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here, before the dialog is shown, so the listener runs on the first show.
        dialog?.setOnShowListener {
            collapseSheetOnShow(it)
        }

        setupTabTextStyles()

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // peekContent reads the Event without consuming it. If there is no date, no matching day
        // or no context, the pager gets no adapter.
        viewModel.selectedDateLiveData.value?.peekContent()?.let { selectedDate ->
            viewModel.availableTimesLiveData.value?.peekContent()?.availableDays?.firstOrNull { DateUtils.isSameDay(it.date, selectedDate) }?.let { availableDay ->
                context?.let {
                    val adapter = TimeSlotsPagerAdapter(childFragmentManager, availableDay, it, true)

                    // Set the adapter onto the view pager
                    binding.pager.adapter = adapter
                    binding.pager.offscreenPageLimit = 2
                    val tabs = binding.tabLayout
                    tabs.setupWithViewPager(binding.pager)


                    // Choose best tab by default. Morning = 0 Evening = 1, Shows tab having higher number of items
                    if (availableDay.getAmPmList(true).size > availableDay.getAmPmList(false).size) {
                        binding.pager.currentItem = 0
                    } else {
                        binding.pager.currentItem = 1
                    }

                    // Runs once after the first layout pass, since it removes itself, and
                    // overrides the earlier choice: morning whenever it has any slots. With 3
                    // morning and 5 evening slots, tab 1 becomes tab 0.
                    binding.rootLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.rootLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            if (availableDay.getAmPmList(true).isEmpty()) {
                                binding.pager.currentItem = 1
                            } else {
                                binding.pager.currentItem = 0
                            }
                        }
                    })
                }
            }
        }

        // Tied to the view lifecycle, so updates stop once the view is destroyed.
        viewModel.selectedSlotLiveData.observe(viewLifecycleOwner, Observer {
            hideSheetOnResult(it)
        })
    }
}
