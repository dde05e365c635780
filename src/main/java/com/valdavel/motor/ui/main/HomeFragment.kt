/*
 * Runs the app's home screen: a column of action buttons that slide in one after another, two
 * horizontal lists of offers and cars, and shortcuts that open other screens. onViewCreated moves
 * the slide views off-screen and wires buttons, observers and adapters, then one second later
 * startEntranceAnimation shows the scroll view and plays the staggered slides, a fade of the
 * content and finally the data refresh. Navigation is driven by one-shot events on the view model
 * shared with the activity, and each event is mapped to one opener method. The contentHidden flag
 * and the homeData contact are state shared between the animation methods and the support-call
 * methods.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.adapters.HomeCarAdapter
import ae.branorio.common_ui.adapters.OfferAdapter
import ae.branorio.common_ui.customs.ExecutableCallback
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.ItemActionListener
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.setOnAnimationEnd
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.extensions.scrollToOffset
import ae.branorio.common_ui.viewholders.OfferViewHolder
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Car
import app.model.Contact
import app.model.ContactDetail
import app.model.Offer
import app.model.SupportContactType
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.MainBinding
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormActivity
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment
import com.valdavel.motor.ui.brands.BrandsActivity
import com.valdavel.motor.ui.buycar.BuyCarActivity
import com.valdavel.motor.ui.cardetails.CarDetailsActivity
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListActivity
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Acts as the click delegate for both list adapters: offers come through onOfferClick and cars
 * through onItemAction.
 */
class HomeFragment : LabelPopupFragment(), OfferViewHolder.OfferDelegate, ItemActionListener {

    private lateinit var binding: MainBinding
    /**
     * The analytics tracker, used to record promotion, roadside, brands and car-renting actions
     * before the matching screen opens.
     */
    private val utils: AnalyticsTracker by inject();
    /**
     * The Gson instance, handed to SupportContactType.toJsonString to build the contact screen
     * titles.
     */
    private val strings: com.google.gson.Gson by inject()
    /**
     * Shared with the hosting activity, so events it raises reach this fragment's observers.
     */
    private val viewModel by sharedViewModel<MainActivityViewModel>()
    /**
     * Last Contact from couponDetailLive, set only in updateActionsVisibility; null until the
     * first value arrives, which makes callRoadAssistance fall through to the contact screen.
     */
    private var homeData: Contact? = null

    /**
     * True once hideSlideViews has run and cleared again by runSlideAnimations; it keeps the slide
     * animation from replaying while the views are already on screen.
     */
    private var contentHidden = false

    /**
     * Loaded again on every entrance run; each slide gets its own Animation instance because each
     * one needs its own startOffset.
     */
    private lateinit var fadeInAnimation: Animation
    private lateinit var firstSlideInAnimation: Animation
    private lateinit var secondSlideInAnimation: Animation
    private lateinit var thirdSlideInAnimation: Animation
    private lateinit var fourthSlideInAnimation: Animation
    private lateinit var fifthSlideInAnimation: Animation
    private lateinit var sixthSlideInAnimation: Animation
    private lateinit var seventhSlideInAnimation: Animation
    private lateinit var eighthSlideInAnimation: Animation

    companion object {

        /**
         * Arguments are an empty Bundle; the fragment reads nothing from them.
         */
        fun newInstance(): HomeFragment {
            val args = Bundle()
            val fragment = HomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onOfferClick(offer: Offer, view: View) {
        // An offer with id -1 opens the offers screen instead of a link.
        if (offer.id == -1) {
            openMainMenu()
        } else {
            offer.url?.let {
                val intent = Intent(Intent.ACTION_VIEW)
                // A null or invalid URL does nothing, and the promotion is tracked only when the
                // link really opens.
                if (URLUtil.isValidUrl(it)) {
                    utils.trackPromotion()
                    intent.data = Uri.parse(it)
                    startActivity(intent)
                }
            }
        }

    }

    override fun onItemAction(car: Car, view: View) {
        // Request code 2222 is matched in onActivityResult to show the notification dialog after a
        // successful return.
        startActivityForResult(
            context?.let {
                CarDetailsActivity.createIntent(
                    it,
                    car
                )
            }, 2222
        )
    }

    private fun openMainMenu() {
        (activity as? MainActivity)?.openOffers()
    }

    /**
     * Dials directly only when exactly one number exists across both lists; for example one
     * warranty contact and an empty no-warranty list dials that number, while one in each list, or
     * two in one list, opens the contact screen instead.
     */
    private fun callRoadAssistance() {
        val withWarranty: List<ContactDetail>? = homeData?.roadAssistantsWithWarranty
        val withoutWarranty: List<ContactDetail>? = homeData?.roadAssistantsWithoutWarranty
        if (withWarranty?.size == 1 && withoutWarranty.isNullOrEmpty()) {
            // A contact without a value leaves the method without dialing or tracking.
            val phoneNumber = withWarranty[0].value ?: return
            utils.trackSupportRoadside(viewModel.getSelectedMakeId())
            // The selected city is cleared both here and in openContact, so every roadside path
            // resets it.
            viewModel.clearSelectedCity()
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$phoneNumber")
                )
            )
        } else if (withoutWarranty?.size == 1 && withWarranty.isNullOrEmpty()) {
            val phoneNumber = withoutWarranty[0].value ?: return
            utils.trackSupportRoadside(viewModel.getSelectedMakeId())
            viewModel.clearSelectedCity()
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:$phoneNumber")
                )
            )
        } else {
            openContact(
                SupportContactType.toJsonString(
                    strings,
                    SupportContactType.SUPPORT_DETAILS_ROADSIDE_TITLE
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The scroll view stays hidden until startEntranceAnimation shows it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.scrollView.hide()

        return binding.root
    }

    /**
     * Parks five action views to the left of the screen: x = -100 - width, so a 300 px view goes
     * to -400; if the view has not been measured yet its width reads 0, giving x = -100.
     */
    private fun hideSlideViews() {
        contentHidden = true

        binding.actionsView.secondSlideLayout.x = (-100 - binding.actionsView.secondSlideLayout.width).toFloat()
        binding.actionsView.fourthSlideLayout.x = (-100 - binding.actionsView.fourthSlideLayout.width).toFloat()
        binding.actionsView.buyOnlineActionBtn.x = (-100 - binding.actionsView.buyOnlineActionBtn.width).toFloat()
        binding.actionsView.ncrBtn.x = (-100 - binding.actionsView.ncrBtn.width).toFloat()
        binding.actionsView.brandsBtn.x = (-100 - binding.actionsView.brandsBtn.width).toFloat()

        // The content stays hidden until the fade animation ends in startSlideInAnimations.
        binding.content.hide()
    }

    private fun setupAdapters() {
        // secondary list
        binding.secondaryList.adapter = OfferAdapter(this)
        // Both lists scroll horizontally; without a context no layout manager is set.
        context?.run {
            binding.secondaryList.layoutManager = LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        }

        // primary list
        binding.recyclerView.adapter = HomeCarAdapter(this)
        context?.run {
            binding.recyclerView.layoutManager = LinearLayoutManager(
                this,
                RecyclerView.HORIZONTAL,
                false
            )
        }
    }

    /**
     * The title is a serialized SupportContactType; the current homeData and the brand list are
     * passed along so the contact screen works on the same contacts this screen used.
     */
    private fun openContact(title: String) {
        activity?.let { fragmentActivity ->
            val intent = ContactActivity.launcher.buildIntent(
                fragmentActivity,
                title,
                homeData,
                null,
                viewModel.brands.value,
                viewModel.getSelectedMakeId()
            )
            startActivity(intent)

            viewModel.clearSelectedCity()
        }
    }

    private fun observeViewModel() {

        // Covers the case where no contact has arrived yet, so the roadside button starts
        // disabled.
        if (viewModel.couponDetailLive.value == null) {
            binding.actionsView.fourthSlideLayout.disable()
        }

        // Every contact update passes through here, which keeps homeData and the roadside button
        // state in step.
        viewModel.couponDetailLive.observe(viewLifecycleOwner) {
            updateActionsVisibility(it)
        }

        // Each event below maps one view model flag to one opener; a false value is ignored.
        viewModel.brandListenerLive.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                openHome()
            }
        })

        viewModel.bodyDialogLive.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                openBuyCar()
            }
        })

        viewModel.buyCarLive.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                openBuyCar()
            }
        })

        viewModel.flagEventLive.observe(viewLifecycleOwner, EventObserver {
            if (it) {
                openMenu()
            }
        })

        viewModel.dialogLive.observe(viewLifecycleOwner, EventObserver {
            if (it) openMainMenu()
        })

        // This event carries an error response, shown by the activity when it is a BaseActivity.
        viewModel.buyOnlineStateLive.observe(viewLifecycleOwner, EventObserver {
            (activity as? BaseActivity)?.showErrorResponse(it)
        })

        viewModel.loadingStateLive.observe(viewLifecycleOwner, EventObserver {
            // This event, not a button in this fragment, starts the roadside call flow.
            if (it) callRoadAssistance()
        })

        viewModel.flagAlertLive.observe(viewLifecycleOwner, EventObserver {
            if (it) openBrands()
        })

        viewModel.successLive.observe(viewLifecycleOwner, EventObserver {
            if (it) openEmailSupport()
        })

        viewModel.favouriteStateLive.observe(viewLifecycleOwner, EventObserver {
            if (it) openTestDriveDialog()
        })
    }

    private fun updateActionsVisibility(contact: Contact?) {
        homeData = contact
        // The roadside button is enabled only when at least one of the two assistant lists has
        // entries; a null contact or two empty lists disable it.
        if (contact == null) {
            binding.actionsView.fourthSlideLayout.disable()
        } else {
            if (!contact.roadAssistantsWithoutWarranty.isNullOrEmpty()
                || !contact.roadAssistantsWithWarranty.isNullOrEmpty()
            ) {
                binding.actionsView.fourthSlideLayout.enable()
            } else {
                binding.actionsView.fourthSlideLayout.disable()
            }
        }
    }

    private fun startEntranceAnimation() {
        // The first run has contentHidden set by onViewCreated, so the slides play and refreshData
        // runs when the fade ends.
        binding.scrollView.show()
        runSlideAnimations {
            refreshData()
        }
        try {
            // A value already set is delivered on registration; tab 0 replays the slides only if
            // they were hidden, since runSlideAnimations checks contentHidden.
            viewModel.selectedTab.observe(viewLifecycleOwner) {
                // Any other tab, or none, hides the slides again, scrolls to offset 33 and moves
                // the motion layout to its end state; switching to tab 2 and back to 0 therefore
                // replays the entrance.
                if (it == null || it != 0) {
                    hideSlideViews()
                    binding.scrollView.scrollToOffset(33)

                    binding.motionLayout.transitionToEnd()

                } else {
                    runSlideAnimations()
                }
            }
        } catch (e: Exception) {

        }
    }

    private fun openTestDriveDialog() {
        TestDriveOptionsDialogFragment.newInstance().let { testDriveOptionsDialogFragment ->
            testDriveOptionsDialogFragment.apply {
                // The dialog is shown on the child fragment manager, so it is tied to this
                // fragment.
                show(
                    this@HomeFragment.childFragmentManager,
                    TestDriveOptionsDialogFragment::class.java.name
                )

                // kept across clicks; an unknown click type leaves the last choice
                var isRFID = false

                // Each click closes the dialog and opens the test drive form: RFID passes true,
                // full info passes false.
                clickSubject.subscribe {
                    dismiss()

                    when (it) {
                        TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_RFID -> isRFID = true
                        TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_FULL_INFO -> isRFID =
                            false
                        else -> Unit
                    }

                    this@HomeFragment.activity?.let { fragmentActivity ->
                        this@HomeFragment.startActivity(BookTestDriveFormActivity.newIntent(fragmentActivity, isRFID, null))
                    }

                }
            }
        }
    }

    private fun openBrands() {
        utils.trackBrandsExplore()
        // Brands open through the activity with request code 6666, so the result goes to the
        // activity, not to this fragment.
        letAll2(
            context,
            viewModel.brands.value
        ) { currentContext, brands ->
            activity?.startActivityForResult(
                BrandsActivity.createIntent(
                    currentContext,
                    brands,
                    viewModel.brandFilters.value
                )
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                6666
            )
        }

    }

    private fun openBuyCar() {
        // An empty brand list stops here; otherwise the first brand becomes the only selected one,
        // a change made directly on the list objects held by the view model.
        viewModel.brands.value?.let { brands ->
            if(brands.isNullOrEmpty()) return
            val firstBrand = brands[0]
            brands.forEach {
                it.isSelected = it.id == firstBrand.id
            }

            // Only an explicit false sends the user to the brand's purchase URL; true or null
            // opens the in-app buy screen.
            if (firstBrand.canPurchaseByApp == false) {
                firstBrand.purchaseURL?.let {
                    val intent = Intent(Intent.ACTION_VIEW)
                    // An invalid or missing purchase URL does nothing.
                    if (URLUtil.isValidUrl(it)) {
                        intent.setData(Uri.parse(it))
                        startActivity(intent)
                    }
                }
            } else {
                context?.let { currentContext ->
                    activity?.startActivityForResult(
                        BuyCarActivity.createIntent(
                            currentContext,
                            firstBrand,
                            brands
                        ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                        6666
                    )
                }
            }
        }
    }

    private fun openBuyOnline() {
        (activity as? MainActivity)?.let {
            // The filter is marked expanded before the activity switches, so the buy online screen
            // opens with it expanded.
            viewModel.setFilterExpanded(true)
            it.openBuyOnline()
        }
    }

    private fun openEmailSupport() {
        // Opens the status-list activity with the current contact and the email support title;
        // with no context the intent passed is null.
        activity?.let {
            it.startActivity(
                context?.run {
                    FerrariCarsStatusListActivity.createIntent(
                        this,
                        viewModel.couponDetailLive.value,
                        SupportContactType.toJsonString(
                            strings,
                            SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE
                        )
                    )
                        .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }
            )
        }
    }

    private fun openNcr() {
        utils.trackNcrCarRenting()
        // The builder only holds query parameters, so build() gives a query string such as
        // "?language=en&givenName=…" that is appended after the page path from R.string.web_ncr.
        val builder = Uri.Builder()
            .appendQueryParameter(
                "language",
                if (CommonUtils.isArabicLocale()) "ar" else "en"
            )

        // Name, phone and email are added only when the view model returns a profile; otherwise
        // only the language is sent.
        viewModel.getCarDetails()?.let { userProfile ->
            builder
                .appendQueryParameter(
                    "givenName",
                    userProfile.firstName
                )
                .appendQueryParameter(
                    "surname",
                    userProfile.lastName
                )
                .appendQueryParameter(
                    "phone",
                    userProfile.phoneNumber
                )
                .appendQueryParameter(
                    "email",
                    userProfile.email
                )
        }
        val url = "https://api.mobileapp.carportal.example/" + getString(R.string.web_ncr) + builder.build()
        startActivity(
            context?.let {
                WebActivity.createIntent(
                    it,
                    getString(R.string.sidemenu_ncr),
                    url,
                    false
                )
            }
        )
    }

    private fun openHome() {
        (activity as? MainActivity)?.showServiceTab()
    }

    private fun openDrawer() {
        (activity as? MainActivity)?.openSupport()
    }

    private fun openMenu() {
        (activity as? MainActivity)?.showCarsTab()
    }

    private fun onMenuButtonClick(view: View) {
        (activity as? MainActivity)?.openOnboarding(1111)
    }

    /**
     * Runs after the entrance fade ends, so offers load and body type changes are observed only
     * once the screen is visible.
     */
    private fun refreshData() {
        viewModel.loadOffers()
        viewModel.observeBodyTypeChanges()
    }

    /**
     * Create & start slide animations
     * @param callback work after animations finished
     */
    private fun startSlideInAnimations(callback: () -> Unit) {
        // With no context no animation starts and the callback never runs, so refreshData is
        // skipped for that entrance.
        context?.let {
            fadeInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.fade_in_slow
            )
            // slide animation
            firstSlideInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_left
            )
            secondSlideInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_left
            )
            thirdSlideInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_left
            )
            fourthSlideInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_left
            )
            fifthSlideInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_left
            )

            sixthSlideInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_left
            )
            seventhSlideInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_left
            )
            eighthSlideInAnimation = AnimationUtils.loadAnimation(
                context,
                R.anim.slide_in_left
            )

            // chain animations
            secondSlideInAnimation.startOffset = 100
            // Offsets grow in 100 ms steps: the first slide starts at once and the eighth, on the
            // contact support button, starts 700 ms later.
            thirdSlideInAnimation.startOffset = 200
            fourthSlideInAnimation.startOffset = 300
            fifthSlideInAnimation.startOffset = 400
            sixthSlideInAnimation.startOffset = 500
            seventhSlideInAnimation.startOffset = 600
            eighthSlideInAnimation.startOffset = 700

            // run callbacks
            eighthSlideInAnimation.setOnAnimationEnd { binding.content.startAnimation(fadeInAnimation) }

            // fade animation
            fadeInAnimation.fillAfter = false

            // The callback runs before the content is shown; with fillAfter false the fade leaves
            // no transform, and show() keeps the content visible.
            fadeInAnimation.setOnAnimationEnd {
                callback()
                binding.content.show()
            }

            // Order of start: first slide, second slide, buy online, fourth slide, fifth slide,
            // brands, car renting, then contact support.
            binding.actionsView.firstSlideLayout.apply {
                startAnimation(firstSlideInAnimation)
            }

            binding.actionsView.secondSlideLayout.apply {
                startAnimation(secondSlideInAnimation)
            }

            binding.actionsView.buyOnlineActionBtn.apply {
                startAnimation(thirdSlideInAnimation)
            }

            binding.actionsView.fourthSlideLayout.apply {
                startAnimation(fourthSlideInAnimation)
            }

            binding.actionsView.fifthSlideLayout.apply {
                startAnimation(fifthSlideInAnimation)
            }

            binding.actionsView.brandsBtn.apply {
                startAnimation(sixthSlideInAnimation)
            }

            binding.actionsView.ncrBtn.apply {
                startAnimation(seventhSlideInAnimation)
            }

            binding.actionsView.contactSupportBTN.apply {
                startAnimation(eighthSlideInAnimation)
            }
        }

    }

    /**
     * The default callback does nothing, so tab replays refresh no data.
     */
    private fun runSlideAnimations(callback: () -> Unit = {}) {
        // show first
        if (contentHidden) {
            contentHidden = false
            // x goes back to 0 right after the animations start, undoing hideSlideViews' offset so
            // the views rest at their laid-out place and the Animation draws the slide.
            binding.actionsView.secondSlideLayout.x = 100F
            binding.actionsView.fourthSlideLayout.x = 100F
            binding.actionsView.buyOnlineActionBtn.x = 100F
            binding.actionsView.ncrBtn.x = 100F
            binding.actionsView.brandsBtn.x = 100F

            // start animating
            startSlideInAnimations {
                callback()
            }

            binding.actionsView.secondSlideLayout.x = 0F
            binding.actionsView.fourthSlideLayout.x = 0F
            binding.actionsView.buyOnlineActionBtn.x = 0F
            binding.actionsView.ncrBtn.x = 0F
            binding.actionsView.brandsBtn.x = 0F
        }
    }


    private fun setupActionButtons() {
        // Action buttons use debounced listeners; the bottom menu and drawer buttons use plain
        // ones.
        binding.actionsView.buyOnlineActionBtn.setDebouncedClickListener { openBuyOnline() }
        // The brands button only raises a sales notice in the view model; the brands screen opens
        // through the flagAlertLive event.
        binding.actionsView.brandsBtn.setDebouncedClickListener { viewModel.showSalesNotice() }
        binding.actionsView.ncrBtn.setDebouncedClickListener { openNcr() }
        binding.bottomSection.menuBtn.setOnClickListener { onMenuButtonClick(it) }
        binding.bottomSection.drawerBtn.setOnClickListener { openDrawer() }
        binding.actionsView.contactSupportBTN.setDebouncedClickListener { openDrawer() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activity?.let {
            // The listener is null when the activity does not implement ExecutableCallback.
            binding.listener = it as? ExecutableCallback
        }
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Must run before the delayed animation so contentHidden is true and the first entrance
        // plays.
        hideSlideViews()
        setupActionButtons()
        observeViewModel()
        setupAdapters()

        // The one-second delay runs on the current thread's looper.
        Handler().postDelayed({ startEntranceAnimation() }, 1000)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from car details (request 2222) shows the notification dialog.
        if (requestCode == 2222 && resultCode == Activity.RESULT_OK) {
            viewModel.showNotificationDialog()
        }
    }
}
