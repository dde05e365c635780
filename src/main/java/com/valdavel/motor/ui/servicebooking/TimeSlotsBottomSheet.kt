/*
 * Bottom sheet for picking a booking time on the day held in ServiceBookingViewModel, split into
 * AM and PM tabs. onViewCreated takes the booking date, finds the matching day in the latest
 * availability result and feeds it to a TimeSlotsPagerAdapter whose pages are PeriodsFragments. If
 * the date, the day or the context is missing, the pager gets no adapter. The sheet opens
 * collapsed through the dialog's show listener. It hides once the shared timeslot LiveData holds a
 * non-null slot, which the pages post when a slot is tapped.
 */
package com.valdavel.motor.ui.servicebooking

import ae.branorio.common_ui.util.DateUtils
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
import com.valdavel.motor.databinding.ServiceTabsBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.tabs.TabLayout
import app.model.Timeslot
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel

class TimeSlotsBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: ServiceTabsBinding

    private val viewModel: ServiceBookingViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<ServiceBookingViewModel>(owner = { ViewModelOwner.from(requireActivity(), requireActivity()) })
    }

    /**
     * Looks up the Material sheet container by its id and forces the collapsed state each time the
     * dialog is shown.
     */
    private fun collapseSheetOnShow(dialogInterface: DialogInterface) {
        (dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.run {
            BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }

    /**
     * A null slot leaves the sheet as it is. Because LiveData hands its current value to a new
     * observer, a slot that is already set when observing starts also hides the sheet.
     */
    private fun hideSheetOnSlotSelected(timeslot: Timeslot?) {
        if (timeslot != null) {
            (dialog?.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.run {
                BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Apply the custom dialog window animation
        this.dialog?.window?.attributes?.windowAnimations = R.style.DialogAnimation
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View  {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_time_slots_bottom_sheet, container, false)

        return binding.root
    }

    private fun setupTabTextStyles() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The tab strip is the first child of TabLayout and holds one LinearLayout per
                // tab; the text is taken as that layout's child at index 1. Safe casts make any
                // other structure give null, so no style is applied. A null tab falls back to
                // position 0.
                val textView = ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab?.position?:0) as? LinearLayout)?.getChildAt(1) as? TextView
                // setTextAppearance(int) exists only from API 23, so older devices keep the
                // default tab text style.
                if(Build.VERSION.SDK_INT >= 23) {
                    textView?.setTextAppearance(R.style.CustomTabText)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val textView = ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab?.position?:0) as? LinearLayout)?.getChildAt(1) as? TextView
                if(Build.VERSION.SDK_INT >= 23) {
                    textView?.setTextAppearance(R.style.CustomSelectedTabText)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here because the dialog already exists by onViewCreated.
        dialog?.setOnShowListener { collapseSheetOnShow(it) }

        setupTabTextStyles()

        binding.viewModel = viewModel
        // Needed so binding expressions on the view model's LiveData refresh with this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        // Each missing input exits only this block through return@run, so pager setup is skipped
        // but the timeslot observer below is still registered.
        run {
            val bookingDate = viewModel.bookingDateLive.value?.peekContent() ?: return@run

            val availability = viewModel.availabilityResult.value?.peekContent()?.availableDays
            // Takes the first available day that DateUtils.isSameDay matches with the booking
            // date.
            val availableDay = availability?.find { DateUtils.isSameDay(it.date, bookingDate) } ?: return@run

            val context = context ?: return@run

            val adapter = TimeSlotsPagerAdapter(childFragmentManager, availableDay, context)
            binding.viewPager.adapter = adapter
            // With exactly two pages, a limit of 2 keeps both AM and PM fragments alive while
            // switching tabs.
            binding.viewPager.offscreenPageLimit = 2
            binding.tabLayout.setupWithViewPager(binding.viewPager)

            // Select the half of the day with more available slots
            if (availableDay.getAmPmList(true).size > availableDay.getAmPmList(false).size) {
                binding.viewPager.currentItem = 0
            } else {
                binding.viewPager.currentItem = 1
            }

            // Once laid out, select AM unless it has no slots
            binding.containerLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Removed first so the body runs on the first layout pass only.
                    binding.containerLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // This runs after the choice above and replaces it. For example, with 2 AM and
                    // 5 PM slots the code above picks PM, then this switches to AM because AM is
                    // not empty.
                    if (availableDay.getAmPmList(true).isEmpty()) {
                        binding.viewPager.currentItem = 1
                    } else {
                        binding.viewPager.currentItem = 0
                    }
                }
            })
        }

        viewModel.timeslot.observe(viewLifecycleOwner, Observer { hideSheetOnSlotSelected(it) })
    }
}
