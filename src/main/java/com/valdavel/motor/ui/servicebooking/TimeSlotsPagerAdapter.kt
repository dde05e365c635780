/*
 * Supplies the two pages of the time picker, AM at position 0 and PM at position 1. Each page is a
 * PeriodsFragment built from the matching half of one AvailableDay through getAmPmList. The
 * ferrari flag is passed unchanged to every page and decides which view model the pages report
 * selections to.
 */
package com.valdavel.motor.ui.servicebooking

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.model.AvailableDay
import com.valdavel.motor.R

class TimeSlotsPagerAdapter(fragment: FragmentManager, private val availableDay: AvailableDay, private val context: Context, private val ferrari: Boolean = false): FragmentPagerAdapter(fragment) {

    override fun getCount(): Int {
        // Fixed at two pages, AM and PM, matching the two titles in getPageTitle.
        return 2
    }

    override fun getPageTitle(position: Int): CharSequence {
        return if (position == 0) {
            context.getString(R.string.booking_calendar_select_time_am)
        } else {
            context.getString(R.string.booking_calendar_select_time_pm)
        }
    }

    override fun getItem(position: Int): Fragment {
        // Any position other than 0 gets the PM list, so it pairs with the PM title.
        val time = position == 0 // AM if position == 0
        return PeriodsFragment.newInstance(availableDay.getAmPmList(time), ferrari)
    }
}
