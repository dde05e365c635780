/*
 * Shows the coupons screen as three status tabs over one loaded list. The activity binds the
 * layout and observes CouponsViewModel.coupons. Each emitted list goes into a new
 * CouponsPagerAdapter, and the tabs are rebuilt from it. A tab-selection listener then swaps the
 * text style of the tab being selected or unselected.
 */
package com.valdavel.motor.ui.coupons

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.TabbedPagerBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

class CouponsActivity : BaseActivity(), BackButtonListener {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, CouponsActivity::class.java)
    }

    /**
     * The first access calls setContentView, and that first access is in onCreate. Code that needs
     * the inflated layout must therefore touch binding first or run after it.
     */
    private val binding: TabbedPagerBinding by lazy {
        DataBindingUtil.setContentView<TabbedPagerBinding>(this, R.layout.activity_coupons)
    }

    /**
     * The non-thread-safe lazy is enough because viewModel is only read from lifecycle callbacks
     * on the main thread.
     */
    private val viewModel: CouponsViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<CouponsViewModel>()
    }

    private val utils: AnalyticsTracker by lazy { get<AnalyticsTracker>() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        utils.trackCouponsList()
        // The layout is inflated here, after the status bar setup and the analytics call.
        binding.container.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        with(binding) {
            lifecycleOwner = this@CouponsActivity
            viewModel = this@CouponsActivity.viewModel
            callback = this@CouponsActivity
            executePendingBindings()
        }
        // Each emitted list replaces the whole adapter. Its fragments are rebuilt from the new
        // list rather than updated in place.
        viewModel.coupons.observe(this, Observer { commands ->
            val adapter = CouponsPagerAdapter(supportFragmentManager, commands, this)
            binding.pager.adapter = adapter
            // With three pages, a limit of 2 keeps all three fragments alive whichever page is
            // current.
            binding.pager.offscreenPageLimit = 2
            // Tab labels come from the adapter's getPageTitle, so they are recreated whenever a
            // new adapter is set.
            binding.tabLayout.setupWithViewPager(binding.pager)
        })
        setupTabStyles()
    }

    private fun setupTabStyles() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // The code walks the TabLayout's first child to reach the tab view at the tab's
                // position, then takes that view's second child as the label. A null tab falls
                // back to position 0, and any cast mismatch leaves the style unchanged.
                val tabLayout = ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab?.position
                        ?: 0) as? LinearLayout)?.getChildAt(1) as? TextView
                // setTextAppearance(int) needs API 23, so older devices keep the default tab text
                // style.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabLayout?.setTextAppearance(R.style.CustomCouponTabText)
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabLayout = ((binding.tabLayout.getChildAt(0) as ViewGroup).getChildAt(tab?.position
                        ?: 0) as? LinearLayout)?.getChildAt(1) as? TextView
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    tabLayout?.setTextAppearance(R.style.CustomSelectedCouponTabText)
                }
            }

        })
    }

    override fun onBackClicked() {
    }

    /**
     * The end icon is the only path here that closes the screen.
     */
    override fun onEndIconClicked() {
        finish()
    }
}
