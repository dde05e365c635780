/*
 * Shows one status-filtered slice of coupons as a list, or an empty state when there are none.
 * newInstance stores the list as a JSON string and a type code in the arguments. onCreate restores
 * both, onCreateView sets the empty flag, and onViewCreated fills the adapter and picks the
 * empty-state texts. Selecting text in a row triggers a copy toast through the host BaseActivity.
 */
package com.valdavel.motor.ui.coupons

import ae.branorio.common_ui.adapters.CouponsAdapter
import ae.branorio.common_ui.util.TextSelectionCallback
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.model.Coupon
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.EmptyStateBinding
import com.google.gson.Gson
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CouponsFragment : LabelPopupFragment(), TextSelectionCallback {

    companion object {
        /**
         * The type code selects the empty-state wording. CouponsPagerAdapter passes 0 for
         * available, 1 for used and 3 for expired.
         */
        fun newInstance(list: List<Coupon>, type: Int): CouponsFragment {
            val fragment = CouponsFragment()
            val bundle = Bundle()
            bundle.putString(
                "COUPONS",
                Coupon.toJsonListString(fragment.clipboard, list)
            )
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onSelected(value: String) {
        (activity as? BaseActivity)?.showToast(
            getString(R.string.my_coupons_discount_my_coupons_copied_toast_title, value),
            getString(R.string.my_coupons_copied_toast_msg), R.drawable.ic_toast_copy_code
        )
    }

    private var coupons: List<Coupon>? = null
    private val clipboard: Gson by lazy { get<Gson>() }
    /**
     * Shared view models are scoped to the host activity, so this is the same CouponsViewModel
     * instance the activity observes.
     */
    private val clipboardLazy: CouponsViewModel by sharedViewModel()
    private lateinit var binding: EmptyStateBinding
    private var couponType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing "COUPONS" entry is parsed as an empty string. Null entries in the parsed
            // list are dropped.
            coupons = Coupon.fromJsonListString(clipboard, it.getString("COUPONS") ?: "").filterNotNull()
            couponType = it.getInt("type")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<EmptyStateBinding>(inflater, R.layout.fragment_coupon, container, false).also {
            binding = it
            // The empty state shows when the list is null (no arguments) or has no items.
            it.isEmpty = coupons?.isEmpty() ?: true
        }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = CouponsAdapter(this)
        coupons?.let { adapter.updateItems(it) }
        binding.listView.adapter = adapter
        // Types 1 and 3 get the used and expired wording. Type 0 and any other value fall to the
        // generic no-coupons text.
        val (title, text) = when (couponType) {
            1 -> R.string.no_data_no_used_coupons_title to R.string.no_data_no_used_coupons_msg
            3 -> R.string.no_data_no_expired_coupons_title to R.string.no_data_no_expired_coupons_msg
            else -> R.string.no_data_no_coupons_title to R.string.no_data_no_coupons_msg
        }
        binding.emptyView.setTitle(getString(title))
        binding.emptyView.setDetails(getString(text))
    }
}
