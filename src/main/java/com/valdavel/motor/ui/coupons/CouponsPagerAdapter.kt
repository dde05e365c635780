/*
 * Splits one coupon list into three fixed pages: available, used and expired. Each page's fragment
 * receives only the coupons whose promoCodeStatus matches that page. The page title and the
 * fragment's type code follow the same position order.
 */
package com.valdavel.motor.ui.coupons

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.model.Coupon
import app.model.CouponStatus
import com.valdavel.motor.R

class CouponsPagerAdapter(
    fragment: FragmentManager,
    private val coupons: List<Coupon>,
    private val context: Context
) : FragmentStatePagerAdapter(fragment) {

    /**
     * The result is a new list on every call, in the original order. An empty coupons list yields
     * an empty page.
     */
    private fun filterByStatus(status: CouponStatus) = ArrayList<Coupon>().apply {
        coupons.forEach {
            if (it.promoCodeStatus == status) add(it)
        }

    }

    // Page title
    override fun getPageTitle(position: Int): CharSequence =
        when (position) {
            0 -> context.getString(R.string.my_coupons_status_available)
            1 -> context.getString(R.string.my_coupons_status_used)
            else -> context.getString(R.string.my_coupons_status_expired)
        }

    // Fragment shown on the page
    override fun getItem(position: Int): Fragment =
        when (position) {
            // The pager calls getItem only when a page's fragment must be created, and each call
            // filters the full list again.
            0 -> CouponsFragment.newInstance(filterByStatus(CouponStatus.AVAILABLE), 0)
            1 -> CouponsFragment.newInstance(filterByStatus(CouponStatus.USED), 1)
            else -> CouponsFragment.newInstance(filterByStatus(CouponStatus.EXPIRED), 3)
        }

    // Page count
    override fun getCount() = 3

}
