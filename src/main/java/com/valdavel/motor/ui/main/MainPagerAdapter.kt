/*
 * Supplies the five pages of the main screen to a ViewPager2, building each fragment from its
 * position.
 */
package com.valdavel.motor.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 5
    /**
     * Holds the page created last; pages are built as the pager binds them, so it need not be
     * visible, and reading it before any creation throws.
     */
    lateinit var currentFragment: Fragment
    override fun createFragment(position: Int): Fragment {
         currentFragment = when (position) {
            0 -> HomeFragment.newInstance()
            1 -> CarsFragment.newInstance()
            2 -> ServiceFragment.newInstance()
            3 -> BuyOnlineFragment.create()
            4 -> FindUsContainerFragment.newInstance()
            else -> Fragment()
        }
        return currentFragment
    }


}
