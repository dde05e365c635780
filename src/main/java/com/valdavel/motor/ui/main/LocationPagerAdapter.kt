/*
 * Pages through a location's points of service, one PosFragment per entry. Each page gets its own
 * entry together with the location's shared nearBy text as its address, the location's coordinates
 * and its app name.
 */
package com.valdavel.motor.ui.main

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.model.Location2
import com.google.android.gms.maps.model.LatLng

class LocationPagerAdapter(
    fragment: Fragment,
    private val location: Location2,
) : FragmentStateAdapter(
    fragment
) {
    override fun getItemCount(): Int {
        return location.pointOfServices.size
    }

    override fun createFragment(position: Int): Fragment {
        val pos = location.pointOfServices[position]
        val posFragment = PosFragment.newInstance(
            pos,
            location.nearBy,
            LatLng(
                location.latitude, location.longitude
            ), location.app
        )
        return posFragment
    }
}
