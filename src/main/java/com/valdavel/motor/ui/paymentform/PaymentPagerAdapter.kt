/*
 * Supplies the payment form pages to a ViewPager2 by position, in the order car info, personal
 * details, billing address and review order.
 */
package com.valdavel.motor.ui.paymentform

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Adapter for the multi-paged payment form
 */
class PaymentPagerAdapter(fragmentActivity: FragmentActivity) :
    FragmentStateAdapter(fragmentActivity) {

    /**
     * Holds the page createFragment built last, not necessarily the visible one; reading it before
     * any page is created throws.
     */
    lateinit var currentFragment: Fragment

    override fun getItemCount(): Int = 4

    override fun createFragment(position: Int): Fragment {

        currentFragment = when (position) {
            0 -> PaymentCarInfoFragment.FACTORY.newInstance()
            1 -> PaymentPersonalDetailsFragment.newInstance()
            2 -> PaymentBillingAddressFragment.newInstance()
            3 -> PaymentReviewOrderFragment.Factory.newInstance()
            // default create empty fragment
            else -> Fragment()
        }

        return currentFragment
    }
}
