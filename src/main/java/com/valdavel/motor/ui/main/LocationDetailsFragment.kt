/*
 * Shows one location's details as swipeable pages with one tab per point of service, plus a back
 * button. onCreateView inflates the data-bound layout. onViewCreated then reads the location held
 * by the activity-shared view model, gives it to the pager adapter and links the tab strip to the
 * pager. A selection listener swaps tab title styles, and onResume logs an analytics event and
 * clears the shared city selection.
 */
package com.valdavel.motor.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.model.Location2
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.TabbedLayoutBinding
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class LocationDetailsFragment : LabelPopupFragment() {
    companion object Factory{
        /**
         * The arguments bundle is empty, so everything shown is read from the shared view model
         * instead.
         */
        fun newInstance(): LocationDetailsFragment {
            val bundle = Bundle()
            val fragment = LocationDetailsFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
    private lateinit var binding: TabbedLayoutBinding

    private val coreService: Gson by inject()
    /**
     * Scoped to the hosting activity, so it carries the location and make chosen on other screens.
     */
    private val viewModel: MainActivityViewModel by sharedViewModel()
    private val utilsHelper: AnalyticsTracker by inject()

    /**
     * The mediator calls this once per page, and position indexes pointOfServices directly, so the
     * pager must not have more pages than the location has entries.
     */
    private fun bindTabTitle(location: Location2, ctx: Context, tab: TabLayout.Tab, position: Int) {
        tab.text = location.pointOfServices[position].type.getDisplayName(ctx)
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    /**
     * The tab strip is the TabLayout's first child, and each tab view is a LinearLayout whose
     * title TextView gets the selected or normal style. setTextAppearance(int) needs API 23, so
     * older devices keep the default look, and a child of another type makes the as? casts yield
     * null and skips the restyle.
     */
    private fun setupTabStyling() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab's title TextView sits at index 1 inside the tab view
                val vg = binding.tabLayout.getChildAt(0) as ViewGroup
                // A null tab falls back to the first position.
                val tabView = vg.getChildAt(tab?.position ?: 0) as? LinearLayout
                val tabTextView = tabView?.getChildAt(1) as? TextView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (tabTextView != null) {
                        tabTextView.setTextAppearance(R.style.CustomSelectedTabText)
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val vg = binding.tabLayout.getChildAt(0) as ViewGroup
                val tabView = vg.getChildAt(tab?.position ?: 0) as? LinearLayout
                val tabTextView = tabView?.getChildAt(1) as? TextView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (tabTextView != null) {
                        tabTextView.setTextAppearance(R.style.CustomTabText)
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_location_details, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first display, so coming back from another screen
        // logs the event again.
        utilsHelper.trackLocationDetails( viewModel.getSelectedMakeId())
        viewModel.clearSelectedCity()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets LiveData expressions in the layout update while the view lives.
        binding.lifecycleOwner = this
        // Only the current value is read, so later emissions do not rebuild the pager, and a null
        // value leaves it with no adapter and no tabs.
        binding.data = viewModel.notificationsLive.value
        binding.motionLayout.setBackgroundColor(Color.WHITE)
        val dt = binding.data
        if (dt != null) {
            val adapter = LocationPagerAdapter(this, dt)
            binding.viewPager.adapter = adapter

            val context = context
            if (context != null) {
                // The adapter is set before attach so the mediator can create one tab per page.
                TabLayoutMediator(
                    binding.tabLayout, binding.viewPager,
                    TabLayoutMediator.TabConfigurationStrategy { tab: TabLayout.Tab, position: Int ->
                        bindTabTitle(
                            dt,
                            context,
                            tab,
                            position
                        )
                    }
                ).attach()
            }
        }
        // Added after the mediator has filled the tabs, so the listener only sees later selection
        // changes, and the first tab is styled by hand below.
        setupTabStyling()
        // The first tab starts out with the selected style
        val vg = binding.tabLayout.getChildAt(0) as ViewGroup
        val tabView = vg.getChildAt(0) as? LinearLayout
        val tabTextView = tabView?.getChildAt(1) as? TextView
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (tabTextView != null) {
                tabTextView.setTextAppearance(R.style.CustomSelectedTabText)
            }
        }
        // Delegates to the activity's back handling, matching the system back button.
        binding.backButton.setOnClickListener(this::onBackClicked)
    }
}
