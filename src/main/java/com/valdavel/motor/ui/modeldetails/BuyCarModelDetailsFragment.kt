/*
 * Shows a car model's details in a top pager and a bottom pager, with a tab strip bound to the
 * bottom pager, all fed by a view model shared with the host activity. When the model list
 * arrives, both pagers get adapters over the same details. Each pager's listener then copies the
 * other's drag offset and settled page, so the two move together. A new selected model triggers a
 * delayed detail load, and picking a tab writes the matching list entry back as the selected car.
 * Footer buttons open the brochure link, or either start the listing screen or close the activity,
 * depending on the first-load flag.
 */
package com.valdavel.motor.ui.modeldetails

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.ModelDetailsBinding3
import com.valdavel.motor.ui.carslisting.CarsListingActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.android.material.tabs.TabLayout
import app.model.Brand
import app.model.CarModel
import app.model.ModelDetails
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class BuyCarModelDetailsFragment : LabelPopupFragment(), BackButtonListener {

    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the activity and shares state
     * with other fragments there.
     */
    private val viewModel: ModelDetailsViewModel by sharedViewModel()
    private val utils by inject<AnalyticsTracker>()
    private lateinit var binding: ModelDetailsBinding3

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // postValue queues the change on the main thread, so the loading flag is set before the
        // view and its observers exist.
        viewModel.loading.postValue(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_buy_car_model_details,
                container,
                false
            )
        binding.viewModel = viewModel
        // Without a lifecycle owner, the layout's LiveData-bound expressions would not refresh.
        binding.lifecycleOwner = this
        binding.backListener = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
        // Chooses between two analytics events; a null isEmpty counts as not empty.
        if (viewModel.isEmpty.value == true) {
            utils.trackPnBrandsModelDetails()
        } else {
            utils.trackBrandsModelDetails()
        }
        setupTabListener()
        observeViewModel()
        // Reaches into the TabLayout's child views: first the strip, then the first tab, and its
        // second child is taken as the label. The as? casts turn a missing or differently typed
        // view into null, and styling is then skipped.
        val slideTabLayoutInReviewTabLayout: LinearLayout? =
            (binding.slideTabLayout.getChildAt(0) as ViewGroup).getChildAt(0) as? LinearLayout
        val tabTextViewSelectedTab: TextView? =
            slideTabLayoutInReviewTabLayout?.getChildAt(1) as? TextView
        // setTextAppearance with a single style argument exists from API 23 only, so older devices
        // keep the default tab text style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && tabTextViewSelectedTab != null) {
            tabTextViewSelectedTab.setTextAppearance(R.style.CustomSelectedTabTextBlack)
        }

        binding.modelDetailsFooter.seeBrochureCB.setDebouncedClickListener {
            // With no selected model or no brochure, the click does nothing.
            viewModel.selectedModel.value?.brochure?.let {
                openUrl(it)
            }
        }

        binding.modelDetailsFooter.buyOnlineCB.setDebouncedClickListener {
            // On first load, a listing intent is built, and a null result from createModelInfo
            // means nothing happens. Otherwise the activity closes with the slide-out animation.
            if (viewModel.firstLoad.value == true) {
                val modelIntent = viewModel.createModelInfo()
                if (modelIntent != null) {
                    startActivity(CarsListingActivity.createIntent(requireContext(), modelIntent))
                }
            } else {
                activity?.finish()
                activity?.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.modelList.observe(viewLifecycleOwner) { details ->
            setupModelAdapters(details)
            // Runs after the adapters are set, so the tabs are rebuilt from the bottom pager's
            // adapter each time the list changes.
            binding.slideTabLayout.setupWithViewPager(binding.bottomPager)
        }
        viewModel.selectedModel.observe(viewLifecycleOwner) { model ->
            Handler().postDelayed({
                viewModel.loadModelDetails(model.id, getString(R.string.overview))
            }, 10)
        }
    }

    private fun setupModelAdapters(detailsList: ArrayList<ModelDetails>) {
        // Both pagers get separate adapters over the same list, flagged true for the bottom and
        // false for the top. setupPagerSync then links them.
        letAll2(
            viewModel.selectedModel.value,
            viewModel.selectedBrand.value
        ) { model: CarModel, brand: Brand ->
            val adapter = ModelDetailsPagerAdapter(childFragmentManager, detailsList, model, brand, true)
            binding.bottomPager.adapter = adapter
            val paremeterAdapter = ModelDetailsPagerAdapter(childFragmentManager, detailsList, model, brand, false)
            binding.topPager.adapter = paremeterAdapter
            setupPagerSync()
        }
    }

    /**
     * Back presses from the binding are ignored; only the end icon closes the screen.
     */
    override fun onBackClicked() {
    }

    override fun onEndIconClicked() {
        activity?.finish()
        activity?.overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
    }

    private fun openUrl(url: String) {
        utils.trackBrandsModelBrochure()
        val builder = Intent(Intent.ACTION_VIEW)
        // An invalid URL opens nothing, but the brochure event has already been tracked.
        val isValidUrl = URLUtil.isValidUrl(url)
        if (isValidUrl) {
            val uri: Uri? = Uri.parse(url)
            builder.data = uri
            startActivity(builder)
        }
    }

    private fun setupTabListener() {
        binding.slideTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val slideTabLayoutInTabLayout: LinearLayout? =
                    (binding.slideTabLayout.getChildAt(0) as ViewGroup).getChildAt(tab?.position ?: 0) as? LinearLayout
                val tabTextViewSelectedTab: TextView? = slideTabLayoutInTabLayout?.getChildAt(1) as? TextView
                // The tab position indexes the model list directly. This relies on the tab count
                // matching the list size, since both come from the same list.
                viewModel.modelList.value?.let { details ->
                    tab?.let { viewModel.selectedCar.value = details[it.position] }
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && tabTextViewSelectedTab != null) {
                    tabTextViewSelectedTab.setTextAppearance(R.style.CustomSelectedTabTextBlack)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Restores the plain tab text style on the tab that lost selection, using the same
                // child lookup as for the selected tab.
                val slideTabLayoutOutTabLayout: LinearLayout? =
                    (binding.slideTabLayout.getChildAt(0) as ViewGroup).getChildAt(tab?.position ?: 0) as? LinearLayout
                val tabTextViewUnSelectedTab: TextView? = slideTabLayoutOutTabLayout?.getChildAt(1) as? TextView
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && tabTextViewUnSelectedTab != null) {
                    tabTextViewUnSelectedTab.setTextAppearance(R.style.CustomTabText)
                }
            }

            override fun onTabReselected(p0: TabLayout.Tab?) {

            }

        })
    }

    // Mirrors scrolling and the settled page between the two pagers
    private fun setupPagerSync() {
        binding.bottomPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // Holds this pager's last scroll state, where 0 is idle. Offsets are copied only while
            // this pager is dragging or settling, so an idle pager never pushes its offset to the
            // other.
            private var mPosition: Int = 0

            override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (mPosition == 0) return
                binding.topPager.scrollTo(binding.bottomPager.scrollX, binding.topPager.scrollY)
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(position: Int) {
                mPosition = position
                // When the bottom pager settles to idle, the top pager jumps to the same page
                // without animation. For example, if the bottom settles on page 2, the top is set
                // to page 2.
                if(position == 0){
                    binding.topPager.setCurrentItem(binding.bottomPager.currentItem, false)
                }
            }
        })
        binding.topPager.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            // The mirror of the bottom pager's listener: the top pager's drags and settled page
            // drive the bottom pager by the same rules.
            private var mPosition: Int = 0

            override fun onPageScrolled(page: Int, positionOffset: Float, positionOffsetPixels: Int) {
                if (mPosition == 0) return
                binding.bottomPager.scrollTo(binding.topPager.scrollX, binding.bottomPager.scrollY)
            }

            override fun onPageSelected(position: Int) {}

            override fun onPageScrollStateChanged(position: Int) {
                mPosition = position
                if(position == 0){
                    binding.bottomPager.setCurrentItem(binding.topPager.currentItem, false)
                }
            }
        })
    }

}
