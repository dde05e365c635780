/*
 * Shows the user's cars either as a vertical list or as a horizontal carousel that snaps one card
 * at a time. In carousel mode a thin bar in sliderFrame and the header text track the scroll
 * position. Car lists arrive from the shared MainActivityViewModel and set the bar's width, while
 * isLoadingLive selects the layout mode and is observed to rebuild the recycler. The search and
 * menu icons play exit animations whose end callbacks flip isLoadingLive, so each mode switch runs
 * through that observer. onViewCreated must create carAdapter and load every animation before the
 * mode observer delivers a value, because applyLayoutMode uses them all.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.adapters.CarsAdapter
import ae.branorio.common_ui.adapters.FilterBrandAdapter
import ae.branorio.common_ui.adapters.VehicleCardType
import ae.branorio.common_ui.customs.ExecutableCallback
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.setOnControllerAnimationEnd
import ae.branorio.common_ui.extensions.setLayoutAnimationAndRefresh
import ae.branorio.common_ui.util.BuildFlavor
import ae.branorio.common_ui.util.ItemActionListener
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.viewholders.BrandViewHolder3
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import androidx.recyclerview.widget.PagerSnapHelper
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.HomeBinding
import com.valdavel.motor.ui.cardetails.CarDetailsActivity
import com.valdavel.motor.ui.profile.ProfileActivity
import androidx.core.view.children
import app.model.Brand
import app.model.Car
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CarsFragment : LabelPopupFragment(),
    ItemActionListener,
    BrandViewHolder3.BrandClickListener {
    lateinit var carAdapter : CarsAdapter
    private lateinit var binding: HomeBinding

    private val viewModel: MainActivityViewModel by sharedViewModel()
    /**
     * Width in pixels of the slider bar, computed as frameWidth / itemCount. The scroll listener
     * also uses this width to find the bar among sliderFrame's children.
     */
    var itemWidth: Int = 0
    /**
     * Cached width of sliderFrame. It stays 0 until it is read after the frame has been laid out.
     */
    var frameWidth: Int = 0
    var itemCount: Int = 0
    /**
     * Layout animations for the cars recycler. Only the two "out" controllers get end callbacks,
     * and those callbacks switch the layout mode.
     */
    private lateinit var slideInAnimation: LayoutAnimationController
    private lateinit var slideOutAnimation: LayoutAnimationController
    private lateinit var fadeInAnimation: LayoutAnimationController
    private lateinit var fadeOutAnimation: LayoutAnimationController

    private lateinit var fadeOutViewAnimation: Animation
    private lateinit var fadeInViewAnimation: Animation
    companion object {
        fun newInstance() = CarsFragment().apply {
            arguments = Bundle()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cars, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // On each resume, shows the notification dialog again, but only when car details exist and
        // the coupons trigger is exactly true.
        if(viewModel.getCarDetails()!=null && viewModel.couponsTriggerLive.value == true){
            viewModel.showNotificationDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The frame width reads 0 before layout, so onCarsPageLoaded reads it again when it is
        // still 0.
        if (frameWidth == 0) frameWidth = binding.sliderFrame.width
        activity?.let {
            // The layout gets the activity as its state handler only when the activity implements
            // ExecutableCallback; otherwise it gets null.
            binding.stateViewModel = if (it is ExecutableCallback) it else null
        }
        binding.mainViewModel = viewModel
        binding.lifecycleOwner = this
        context?.let {
            fadeOutViewAnimation = AnimationUtils.loadAnimation(it, R.anim.fade_out)
            fadeInViewAnimation = AnimationUtils.loadAnimation(it, R.anim.fade_in)
            slideInAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.recycler_items_slide_in_animation)
            slideOutAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.recycler_items_slide_out_animation)
            fadeInAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.recycler_items_fade_in_animation)
            fadeOutAnimation = AnimationUtils.loadLayoutAnimation(it, R.anim.recycler_items_fade_out_animation)
            // When the slide-out ends, isLoadingLive becomes false and the observer switches to
            // the horizontal carousel. When the fade-out ends, it becomes true and the observer
            // switches to the vertical list.
            slideOutAnimation.setOnControllerAnimationEnd {
                viewModel.isLoadingLive.value = false;
            }
            fadeOutAnimation.setOnControllerAnimationEnd {
                viewModel.isLoadingLive.value = true;
            }
        }
        // applyLayoutMode uses carAdapter and the animation fields, which are lateinit and throw
        // if read unset, so they are created before the mode observer is registered.
        setupCarsRecycler()
        observeLayoutMode()
        binding.searchIcon.setOnClickListener { onFadeOutClick(it) }
        binding.menuIcon.setOnClickListener { onSlideOutClick(it) }
        viewModel.selectedTab.observe(viewLifecycleOwner, Observer { onSelectedIndexChanged(it) })

        binding.carsRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        // After scrolling stops, the bar is found among sliderFrame's children by
                        // matching its width to itemWidth, and it is slid to the current card.
                        binding.sliderFrame.children.forEach { child ->
                            val isSliderView = (child.width == itemWidth)
                            if(isSliderView){
                                // Example: itemWidth 75 and the third item as the last fully
                                // visible one give a visible count of 3, so remained is 2 and the
                                // bar moves 150 px.
                                val remained = computeVisibleCount() - 1
                                val translationX = (itemWidth * remained).toFloat()
                                // In an Arabic locale the layout runs right to left, so the offset
                                // is negated.
                                val slider = if (CommonUtils.isArabicLocale()) {
                                    ObjectAnimator.ofFloat(
                                        child,
                                        View.TRANSLATION_X,
                                        -translationX
                                    )
                                } else {
                                    ObjectAnimator.ofFloat(child, View.TRANSLATION_X, translationX)
                                }
                                // remained is -1 when no item is fully visible; the bar and header
                                // are then left unchanged.
                                if (remained > -1) {
                                    slider.start()
                                    binding.headerText.text = getString(R.string.progress, computeVisibleCount().toString(), carAdapter.getCount().toString())
                                }
                            }
                        }
                    }
                }
            }
        })

        // A list from brandsFilterLive builds a new bar through showProgress. A list from
        // couponsSuccessLive resizes and repositions the existing bar through
        // updateSliderPosition.
        viewModel.brandsFilterLive.observe(viewLifecycleOwner, Observer { onCarsPageLoaded(it) })
        viewModel.couponsSuccessLive.observe(viewLifecycleOwner, Observer { onCarsUpdated(it) })

        binding.logoIcon.setOnClickListener { onProfileClick(it) }
        binding.loginEmptyView.setOnClickListener { onLoginClick(it) }
        context?.let {
            // The empty-state illustration depends on the build flavor, and a null drawable leaves
            // the view's icon unchanged.
            val drawable = ContextCompat.getDrawable(
                it,
                if (BuildFlavor.isAltayer()) R.drawable.illustration_car_empty else R.drawable.illustration_car_empty_pm
            )
            if (drawable != null) {
                binding.loginEmptyView.setIcon(drawable)
            }
        }
        setupBrandFilter()

    }

    /**
     * A null list is ignored. If the list is empty or the frame width is still 0, itemWidth keeps
     * its previous value but the slider is still updated.
     */
    private fun onCarsUpdated(data: List<Car>?) {
        data?.let {
            itemCount = it.size;
            if (itemCount > 0 && frameWidth > 0) {
                itemWidth = frameWidth / itemCount;
            }
            updateSliderPosition()
        }
    }

    private fun onProfileClick(view: View) {
        openProfile()
    }

    private fun onLoginClick(view: View) {
        (activity as? MainActivity)?.openOnboarding(3333)
    }

    private fun onFadeOutClick(view: View) {
        // Runs only in carousel mode; the check against false also skips a null value.
        if(viewModel.isLoadingLive.value == false){
            binding.carsRecyclerView.setLayoutAnimationAndRefresh(fadeOutAnimation)
            binding.sliderFrame.startAnimation(fadeOutViewAnimation)
            binding.headerText.startAnimation(fadeOutViewAnimation)
        }
    }

    private fun onSlideOutClick(view: View) {
        // Runs only in list mode. The slide-out's end callback then switches to the carousel.
        if(viewModel.isLoadingLive.value == true){
            binding.carsRecyclerView.setLayoutAnimationAndRefresh(slideOutAnimation)
        }
    }

    private fun onSelectedIndexChanged(selectedIndex: Int?) {
        // Tab index 1 keeps its scroll state. Any other index, including null, scrolls back to the
        // top and resets the header motion to its start.
        if(selectedIndex == 1) return
        binding.scrollView.fullScroll(View.FOCUS_UP)
        binding.motionLayout.transitionToStart()
    }

    private fun onCarsPageLoaded(data: List<Car>?) {
        data?.let {
            itemCount = data.size;
            // Retries reading the frame width, which may have been 0 in onViewCreated. The bar is
            // built only when both the count and the width are positive.
            if (frameWidth == 0) frameWidth = binding.sliderFrame.width;
            if (itemCount > 0 && frameWidth > 0) {
                itemWidth = frameWidth / itemCount;
                showProgress()
            }
        }
    }

    private fun observeLayoutMode(){
        viewModel.isLoadingLive.observe(viewLifecycleOwner){ isVerticalMode ->
            applyLayoutMode(isVerticalMode)
        }
    }
    /**
     * true gives a vertical list that wraps its content, is pinned to the top and has no height
     * cap, and whose header collapses on scroll. false gives a horizontal carousel. In that mode,
     * height 0 makes the recycler fill its constraints, it is centred, its height is capped at
     * 430dp and the header stays expanded.
     */
    private fun applyLayoutMode(isList: Boolean) {
        when (isList) {
            true -> {
                binding.scrollView.isNestedScrollingEnabled = true;
                (binding.carsRecyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    this.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    this.verticalBias = 0.0f
                    this.matchConstraintMaxHeight = -1
                    binding.carsRecyclerView.setPaddingRelative(
                        binding.carsRecyclerView.paddingStart,
                        dpToPxInt(0),
                        binding.carsRecyclerView.paddingEnd,
                        dpToPxInt(16)
                    )
                    // The parameters are assigned back so that the recycler picks up the new size
                    // and bias.
                    binding.carsRecyclerView.layoutParams = this
                    binding.carsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    carAdapter.setCellType(VehicleCardType.MY_CAR_VERTICAL)
                    binding.carsRecyclerView.setLayoutAnimationAndRefresh(slideInAnimation)
                    binding.motionLayout.setTransition(R.id.expandedHeader, R.id.collapsedHeader);
                }

            }
            else -> {
                binding.scrollView.isNestedScrollingEnabled = false;
                (binding.carsRecyclerView.layoutParams as ConstraintLayout.LayoutParams).apply {
                    this.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    this.height = 0
                    this.verticalBias = 0.5f
                    this.matchConstraintMaxHeight = dpToPxInt(430)
                    binding.carsRecyclerView.setPaddingRelative(
                        binding.carsRecyclerView.paddingStart,
                        binding.carsRecyclerView.paddingTop,
                        binding.carsRecyclerView.paddingEnd,
                        dpToPxInt(40)
                    )
                    binding.carsRecyclerView.layoutParams = this
                    binding.carsRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    carAdapter.setCellType(VehicleCardType.MY_CAR_HORIZONTAL)
                    binding.carsRecyclerView.setLayoutAnimationAndRefresh(fadeInAnimation)
                    binding.sliderFrame.startAnimation(fadeInViewAnimation)
                    binding.headerText.startAnimation(fadeInViewAnimation)
                    // The start and end states are the same, so scrolling in carousel mode never
                    // collapses the header.
                    binding.motionLayout.setTransition(R.id.expandedHeader, R.id.expandedHeader);
                    // The bar is rebuilt on entering carousel mode because the list mode does not
                    // show it.
                    if (itemCount > 0 && frameWidth > 0) {
                        itemWidth = frameWidth / itemCount
                        showProgress()
                    }
                }
            }
        }
    }



    private fun setupBrandFilter() {
        binding.cardsList.adapter = FilterBrandAdapter(this, false)
    }

    private fun setupCarsRecycler() {
        carAdapter = CarsAdapter(VehicleCardType.MY_CAR_VERTICAL, this@CarsFragment)
        binding.carsRecyclerView.adapter = carAdapter
        // The snap helper is attached once and stays on in both orientations, so scrolling always
        // settles on a single card.
        val snapHelper: SnapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(binding.carsRecyclerView);
    }


    private fun showProgress(){
        // Rebuilds the bar only when at most one card is fully visible, that is, at the start of
        // the list. A refresh in the middle of a scroll therefore does not reset the position.
        if (computeVisibleCount() == 1 || computeVisibleCount() == 0) {
            val view = View(context)
            context?.let {
                view.setBackgroundColor(ContextCompat.getColor(it,R.color.darkBlack))
            }
            // Removing all children first leaves exactly one bar, 2dp tall and itemWidth wide.
            binding.sliderFrame.removeAllViews()
            binding.sliderFrame.addView(view, itemWidth, dpToPxInt(2))
            binding.headerText.text = getString(R.string.progress, "1", itemCount.toString())
        }
    }

    private fun updateSliderPosition() {
        val sliderFrame = binding.sliderFrame
        if (sliderFrame.childCount > 0) {
            val child = sliderFrame.getChildAt(0)
            child.layoutParams = child.layoutParams.apply {
                this.width = itemWidth
            }
            // The count shown is clamped to itemCount and is raised to at least 1 when cars exist.
            // Example: with 3 cars and none fully visible, the header shows 1 and 3.
            val count = if ((computeVisibleCount() < itemCount)) computeVisibleCount() else itemCount
            binding.headerText.text =  getString(R.string.progress, (if(count < 1 && itemCount > 0) 1 else count).toString(), itemCount.toString())
            // The step index is clamped to itemCount - 1, so the bar never moves past the last
            // slot. A value of -1, meaning nothing is fully visible, skips the animation.
            val remainedItem = if(computeVisibleCount() - 1 < itemCount){
                computeVisibleCount() - 1
            }else {
                itemCount -1
            }
            val translationX = (itemWidth * remainedItem).toFloat()
            val slider = if (CommonUtils.isArabicLocale()) {
                ObjectAnimator.ofFloat(
                    child,
                    View.TRANSLATION_X,
                    -translationX
                )
            } else {
                ObjectAnimator.ofFloat(child, View.TRANSLATION_X, translationX)
            }
            if (remainedItem > -1) {
                slider.start()
            }
        }
    }


    private fun computeVisibleCount(): Int {
        // findLastCompletelyVisibleItemPosition returns -1 when no item is fully visible, so the
        // result is 0 in that case. Otherwise it is the number of items up to and including the
        // last fully visible one.
        val mLayoutManager = binding.carsRecyclerView.layoutManager as LinearLayoutManager
        return mLayoutManager.findLastCompletelyVisibleItemPosition() + 1
    }


    private fun openProfile() {
        // The profile screen is started with SINGLE_TOP, so a copy already on top of the stack is
        // reused instead of a second one being started.
        startActivity(
            context?.let {
                ProfileActivity.createIntent(it)
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        )

    }

    override fun onItemAction(car: Car, view: View) {
        // The car details screen is started with request code 2222, which onActivityResult checks.
        startActivityForResult(context?.let { CarDetailsActivity.createIntent(it, car) }, 2222)
    }

    override fun onBrandClick(brand: Brand?, view: View?) {
        // A null brand is ignored. The callback refreshes the brand filter adapter with the brand
        // list returned by the view model.
        brand ?: return
        viewModel.filterCarsByBrand(brand) { brands: List<Brand> ->
            (binding.cardsList.adapter as? FilterBrandAdapter)?.updateBrands(brands)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The notification dialog is shown only after the car details screen returns RESULT_OK.
        if(requestCode==2222 && resultCode == Activity.RESULT_OK){
            viewModel.showNotificationDialog()
        }
    }


}
