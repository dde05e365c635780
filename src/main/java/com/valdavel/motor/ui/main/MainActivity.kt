/*
 * MainActivity hosts the app's main pages in a ViewPager2 switched only by the bottom navigation,
 * a side drawer of menu entries, and the routing of push-notification and deep-link extras to tabs
 * or other screens. Shared state lives in MainActivityViewModel (selected tab, support details,
 * notification target, pending car and brand ids, Medallia parameters), and observers registered
 * in onCreate react to it. Notification and deep-link extras are handled in onCreate and again in
 * onNewIntent, and screens started for a result report back through onActivityResult keyed by
 * request code. When a route needs data that is not loaded yet (support details, cars, brands), it
 * stores a pending value or starts a fetch, and an observer finishes the navigation once the data
 * arrives.
 */
package com.valdavel.motor.ui.main

import ae.branorio.common_ui.customs.CustomAlertDialog
import ae.branorio.common_ui.customs.CustomToastView
import ae.branorio.common_ui.customs.ExecutableCallback
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.rotateIcon
import ae.branorio.common_ui.extensions.startExitDrawer
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.util.EventObserver
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.RotateAnimation
import android.widget.ImageView
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.MainActivityBinding
import com.valdavel.motor.ui.aboutus.AboutUsActivity
import com.valdavel.motor.ui.apprairsalform.AppraisalFormActivity
import com.valdavel.motor.ui.booking.ServiceStatusActivity
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormActivity
import com.valdavel.motor.ui.branddetails.BrandDetailsActivity
import com.valdavel.motor.ui.brands.BrandsActivity
import com.valdavel.motor.ui.buyonlinefavourite.BuyOnlineFavouriteListingActivity
import com.valdavel.motor.ui.cardetails.CarDetailsActivity
import com.valdavel.motor.ui.coupons.CouponsActivity
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.ui.document_list.DocumentListActivity
import com.valdavel.motor.ui.events_list_activity.EventsListActivity
import com.valdavel.motor.ui.events_list_activity.event_details.EventDetailsActivity
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListActivity
import com.valdavel.motor.ui.finance.FinanceActivity
import com.valdavel.motor.ui.modeldetails.ModelDetailsActivity
import com.valdavel.motor.ui.notificationcenter.NotificationCenterActivity
import com.valdavel.motor.ui.offers.OffersActivity
import com.valdavel.motor.ui.onboarding.OnboardingActivity
import com.valdavel.motor.ui.profile.ProfileActivity
import com.valdavel.motor.ui.settings.SettingsActivity
import com.valdavel.motor.ui.stockcar.StockCarDetailsActivity
import com.valdavel.motor.ui.support.SupportActivity
import com.valdavel.motor.ui.support.SupportType
import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormActivity
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.ui.youtube_player.YouTubePlayerActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.gson.Gson
import com.medallia.digital.mobilesdk.MDExternalError
import com.medallia.digital.mobilesdk.MDResultCallback
import com.medallia.digital.mobilesdk.MedalliaDigital
import app.model.Brand
import app.model.CarCondition
import app.model.CustomToastObject
import app.model.Contact
import app.model.SupportContactType
import app.finance.type.ListingCondition
import app.finance.type.FinanceTrackingEvent
import app.api.response.UserType
import org.koin.android.ext.android.inject
import timber.log.Timber
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Also acts as an ExecutableCallback, so other code can call execute() to run the drawer's exit
 * effect and reopen the drawer.
 */
class MainActivity : BaseActivity(), ExecutableCallback {

    /**
     * Request codes for startActivityForResult. Each value is distinct, so onActivityResult can
     * tell which child screen returned.
     */
    companion object Companion {
        private const val REQUEST_ONBOARDING = 1111
        private const val REQUEST_SUPPORT = 888
        private const val REQUEST_NOTIFICATION_CENTER = 77
        private const val REQUEST_MAKE_FIRST_PAYMENT = 303
        private const val REQUEST_NOTIFICATION_FALLBACK = 5555
        private const val REQUEST_BUY_ONLINE_FALLBACK = 3333
        private const val REQUEST_SERVICE_TAB = 2222
        private const val REQUEST_BRANDS_ON_CLICK = 6666

        /**
         * Builds a plain intent with no extras. An activity started this way shows no toast, and
         * handleNotificationData and handleDeepLink have nothing to act on.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    /**
     * Obtained through Koin's viewModel delegate, so the same instance survives configuration
     * changes.
     */
    private val viewModel: MainActivityViewModel by viewModel()
    /**
     * Lazy: the first access calls setContentView and inflates the layout. onCreate touches it
     * first in setMainViewModel, so nothing may read binding before super.onCreate has run.
     */
    private val binding: MainActivityBinding by lazy {
        DataBindingUtil.setContentView<MainActivityBinding>(this, R.layout.activity_main)
    }
    /**
     * Analytics tracker, injected through Koin. Every tracking call in this class goes through it.
     */
    private val utils: AnalyticsTracker by inject()
    /**
     * Injected Gson, used to serialise the brand list and the support contact type into intent
     * extras for child screens.
     */
    private val gson: Gson by inject()

    /**
     * Connects the bottom navigation to the pager. The listener is the single place where a menu
     * item is turned into a page index and the view model's selected tab.
     */
    private fun setupViewPager() {
        val adapter = MainPagerAdapter(this)
        // Swiping is turned off, so the page only changes through the bottom navigation or the
        // show*Tab helpers, and the selected tab in the view model stays consistent with the
        // visible page.
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.adapter = adapter
        // Keeps up to five pages on each side of the current one attached, so switching tabs does
        // not tear down the page fragments.
        binding.viewPager.offscreenPageLimit = 5
        binding.bottomNavigation.setOnNavigationItemSelectedListener { item ->
            val id = item.itemId
            // Menu item to page index: home 0, cars 1, service 2, buy online 3, find us 4. Unknown
            // ids fall back to page 0.
            val position = when (id) {
                R.id.buy_online_dest -> 3

                // Cars and home send a tracking event with the current source and reset the main
                // menu. Every branch except buy online also closes the filter sheet through
                // setShowFilters(false).
                R.id.cars_dest -> {
                    utils.trackCars(viewModel.getSource())
                    viewModel.goToMainMenu()
                    viewModel.setShowFilters(false)
                    1
                }

                R.id.findus_dest -> {
                    viewModel.setShowFilters(false)
                    4
                }

                R.id.home_dest -> {
                    utils.trackHome(viewModel.getSource())
                    viewModel.goToMainMenu()
                    viewModel.setShowFilters(false)
                    0
                }

                R.id.service_dest -> {
                    viewModel.setShowFilters(false)
                    2
                }

                else -> 0
            }
            // The drawer is locked closed while the buy-online page is shown and unlocked on every
            // other page.
            binding.drawerLayout.setDrawerLockMode(
                if (item.itemId == R.id.buy_online_dest) DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                else DrawerLayout.LOCK_MODE_UNLOCKED
            )
            // Assigning bottomNavigation.selectedItemId elsewhere goes through this listener as
            // well, so the tracking and filter calls above also run for programmatic tab changes.
            viewModel.selectedTab.setValue(position)
            binding.viewPager.setCurrentItem(position)
            // Returning true tells the bottom navigation to show the item as selected.
            true
        }
    }

    /**
     * Sets the drawer to 85% of the screen width. For example, a 1080 px screen gives an offset of
     * 162 and a drawer 918 px wide.
     */
    private fun setupDrawerWidth() {
        val width = resources.displayMetrics.widthPixels
        val offset = width * 0.15f
        val newWidth = width - offset
        // The cast requires navigationDrawer to be a direct child of the DrawerLayout; otherwise
        // it throws ClassCastException.
        val layoutParams = (binding.navigationDrawer.layoutParams) as DrawerLayout.LayoutParams
        layoutParams.width = newWidth.toInt()
        binding.navigationDrawer.layoutParams = layoutParams
    }

    /**
     * Runs the startExitDrawer extension on the drawer layout, then opens the drawer on the start
     * side, which is the right edge in RTL layouts.
     */
    override fun execute() {
        binding.drawerLayout.startExitDrawer()
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Only RESULT_OK results are handled; cancelled results change nothing. Notification-center
     * results are replayed as notification data, and every other code shares a common refresh
     * followed by a per-code action.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // Passing opened = true skips the push-open analytics and makes the email branches
                // read the "emailID" key instead of the push-specific keys.
                REQUEST_NOTIFICATION_CENTER -> handleNotificationData(data?.extras, true)
                else -> {
                    // A child screen can return a toast object under EXTRA_KEY_TOAST, which is
                    // shown here before any per-code navigation.
                    data?.getParcelableExtra<CustomToastObject>("EXTRA_KEY_TOAST")?.let { customToast ->
                        showCustomToast(CustomToastView(this, customToast))
                    }
                    // After any successful child screen, the user info is reloaded from the stored
                    // user and all four drawer sections are collapsed.
                    viewModel.userInfo.value = viewModel.getUser()
                    binding.navView.userInfoLL.visibility = View.GONE
                    binding.navView.brandsAndModelsLL.visibility = View.GONE
                    binding.navView.vehicleInfoLL.visibility = View.GONE
                    binding.navView.generalInfoLL.visibility = View.GONE
                    when (requestCode) {
                        // A successful first payment returns CAR_ID. That car's details open, or
                        // the cars tab opens when the car is not in the loaded list.
                        REQUEST_MAKE_FIRST_PAYMENT -> data?.getStringExtra("CAR_ID")?.let { carId ->
                            openCarDetails(carId)
                        }
                        REQUEST_SUPPORT -> viewModel.goToMainMenu()
                        // Code 999 is matched literally. It opens the payment flow with the
                        // returned DOCUMENT_URL, and a null URL does nothing.
                        999 -> openDocusignPayment(data?.getStringExtra("DOCUMENT_URL"))
                        REQUEST_ONBOARDING -> showHomeTab()
                        REQUEST_SERVICE_TAB -> showServiceTab()
                        // The buy-online fallback result switches to the cars tab, but only for a
                        // logged-in user.
                        REQUEST_BUY_ONLINE_FALLBACK -> openCarsIfLoggedIn()
                        // REQUEST_NOTIFICATION_FALLBACK is the code openProfileForResult uses, so
                        // a successful return from the profile opens the support screen.
                        REQUEST_NOTIFICATION_FALLBACK -> openSupport()
                        REQUEST_BRANDS_ON_CLICK -> {
                            // The brands screen returns one of three action strings. Any other
                            // value, including a missing extra, falls through to the find-us path
                            // below.
                            when (data?.getStringExtra("BRAND_SERVICE_ACTION")) {
                                "OPEN_BUY_ONLINE" -> {
                                    viewModel.setShowFilters(false)
                                    openBuyOnline()
                                }
                                "OPEN_FINANCE_CALCULATOR" -> openFinanceCalculator(FinanceTrackingEvent.FINANCE_CALCULATOR)
                                "OPEN_SUPPORT" -> openSupport()
                                else -> {
                                    // A preselected brand is marked selected and becomes the only
                                    // brand filter; the locations are filtered by it with an empty
                                    // completion callback.
                                    data?.getParcelableExtra<Brand>("PRE_SELECTED_BRAND_FILTER")?.let { brand ->
                                        brand.isSelected = true
                                        viewModel.filterLocationsByBrand(brand) { }
                                        viewModel.selectedBrandFilters.setValue(listOf(brand))
                                        viewModel.isBrandFilterApplied.setValue(true)
                                    }

                                    // Switches to find us (page 4) even when no brand was
                                    // returned. The steps match showFindUsTab.
                                    viewModel.selectedTab.setValue(4)
                                    binding.viewPager.setCurrentItem(4)
                                    binding.bottomNavigation.selectedItemId = R.id.findus_dest
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On the find-us page with the brand check active, back clears the notifications value and
     * resets the brand check instead of leaving the activity.
     */
    override fun onBackPressed() {
        if (binding.viewPager.currentItem == 4 && viewModel.brandsCheckedLive
                .value == true
        ) {
            viewModel.notificationsLive.value = null
            viewModel.brandsCheckedLive.value = false
        } else {
            super.onBackPressed()
        }
    }


    /**
     * Order matters: the first binding access inflates the layout, the pager and drawer are
     * configured next, observers are registered, and only then are the launch notification and
     * deep link handled, so their navigation finds a ready UI.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.setMainViewModel(viewModel)
        // A lifecycle owner is needed for LiveData expressions in the layout to update.
        binding.lifecycleOwner = this
        // A toast passed in the launch intent is shown once, when the activity is created.
        toastExtra?.let { customToast ->
            showCustomToast(CustomToastView(this, customToast))
        }

        setupViewPager()
        setupDrawerWidth()
        // Assumes the drawer's background is a MaterialShapeDrawable. The edge facing the content
        // gets 16 dp rounded corners: the left corners in an Arabic locale, the right corners
        // otherwise.
        val drawer = (binding.navigationDrawer.background as MaterialShapeDrawable)
        val builder = drawer.shapeAppearanceModel.toBuilder()

        if (CommonUtils.isArabicLocale()) {
            builder.setTopLeftCorner(CornerFamily.ROUNDED, dpToPxInt(16).toFloat())
            builder.setBottomLeftCorner(CornerFamily.ROUNDED, dpToPxInt(16).toFloat())
        } else {
            builder.setTopRightCorner(CornerFamily.ROUNDED, dpToPxInt(16).toFloat())
            builder.setBottomRightCorner(CornerFamily.ROUNDED, dpToPxInt(16).toFloat())
        }

        val shapeModel = builder.build()
        // The modified drawable is assigned back as the background so the new shape model is
        // applied.
        drawer.setShapeAppearanceModel(shapeModel)
        binding.navigationDrawer.background = drawer

        // true shows a new filter sheet tagged with its class name. false looks the sheet up by
        // that same tag and dismisses it; when no sheet is showing, nothing happens.
        viewModel.showFilters.observe(this, EventObserver { show ->
            if (show) {
                val filter = FiltersBottomSheetFragment()
                filter.show(supportFragmentManager, FiltersBottomSheetFragment::class.java.name)
            } else {
                val fragment =
                    supportFragmentManager.findFragmentByTag(FiltersBottomSheetFragment::class.java.name) as FiltersBottomSheetFragment?
                fragment?.dismiss()
            }
        })
        // true shows the Medallia survey. false or null tracks the expiry with the stored dealer,
        // center, location, survey type and vehicle brand, then shows the expired-notification
        // error dialog.
        viewModel.isMedalliaSurveyValid.observe(this) { valid ->
            if (valid == true) {
                showMedalliaSurvey()
            } else {
                utils.trackPnMedalliaSurveyExpired(
                    viewModel.dealerBrandEn.value,
                    viewModel.centerNameEn.value,
                    viewModel.locationEn.value,
                    viewModel.surveyType.value,
                    viewModel.vehicleBrandEn.value
                )

                showErrorDialog(
                    getString(R.string.medallia_error_push_notification_expired_title),
                    getString(R.string.medallia_error_push_notification_expired_msg)
                )
            }
        }

        viewModel.error.observe(this) { error ->
            showErrorResponse(error)
        }

        bindNavigationListeners()

        setTransparentStatusBar()
        // Launch extras are treated as a freshly opened push notification (opened = false), so
        // analytics are sent.
        handleNotificationData(intent?.extras)

        // The deep link is handled after the notification data, so when both are present the deep
        // link's navigation runs second.
        handleDeepLink(intent)
        if (CommonUtils.isArabicLocale()) {
            // In an Arabic locale the arrow icon on this drawer entry is rotated.
            binding.navView.askFordTV.rotateIcon()
        }
        // Registers the observer that completes the support routes which had to fetch support
        // details first.
        observeSupportSelection()

        viewModel.showNewCoupon.observe(this) { show ->
            if (show == true) {
                showCouponDialog()
            }
        }
        // Resolves a car id stored by openCarById before the cars were loaded. The id is cleared
        // right after opening, so later car refreshes do not reopen it.
        viewModel.cars.observe(this) { cars ->
            if (cars != null) {
                viewModel.getPendingCarId()?.let { carId ->
                    openCarById(carId)
                    viewModel.setPendingCarId(null)
                }
            }
        }
    }

    /**
     * The app-close event is tracked before the superclass tears the activity down.
     */
    override fun onDestroy() {
        utils.trackAppClose()
        super.onDestroy()
    }

    /**
     * setIntent is not called, so getIntent still returns the launch intent; toastExtra, for
     * example, keeps reading the original intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleNotificationData(intent?.extras)
        handleDeepLink(intent)
    }

    /**
     * Runs on every resume: notifications and coupons always refresh, and user and cars refresh
     * only for a logged-in user. Refreshed coupons can fire the showNewCoupon observer.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshNotifications()
        // Keeps the soft keyboard hidden whenever the activity comes to the front.
        adjustInputMode()
        viewModel.refreshCoupons()
        if (viewModel.isLoggedIn()) {
            viewModel.refreshUser()
            viewModel.refreshCars()
        }
    }

    /**
     * Handle notification data from intent extras
     * @param extras Bundle containing intent extras with notification data
     * @param opened true when the data comes back from the notification center
     */
    private fun handleNotificationData(extras: Bundle?, opened: Boolean = false) {
        // A numeric notificationId is marked read and takes precedence. broadcastMessageId is used
        // only when notificationId is missing or not numeric. For example, notificationId "abc"
        // with broadcastMessageId "7" marks broadcast message 7 as read.
        extras?.also { notificationData ->
            val broadcastMessageId = notificationData.getString("broadcastMessageId")
            val notificationId = notificationData.getString("notificationId")
            val notificationIdInt = notificationId?.toIntOrNull()
            if (notificationIdInt != null) {
                viewModel.markNotificationAsRead(notificationIdInt)
            } else if (broadcastMessageId != null) {
                val messageId = broadcastMessageId.toIntOrNull()
                if (messageId != null) {
                    viewModel.markBroadcastMessageAsRead(messageId)
                }
            }

            // With no category, or an empty one, handling stops here after the read marking;
            // return@also leaves only this block, which is the end of the method.
            notificationData.getString("category")?.takeIf { it.isNotEmpty() } ?: return@also

            // Category, campaign and target are stored in the view model. openSupport and the
            // support observer later read the target to pick the support channel.
            viewModel.setNotificationCategory(notificationData.getString("category"))
            viewModel.setNotificationCampaign(notificationData.getString("campaign"))
            viewModel.setNotificationTarget(notificationData.getString("target"))

            // Push-open analytics are sent only for a fresh notification, not when the
            // notification center replays one.
            if (!opened) {
                notificationData.getString("campaign").also {
                    var category : String? = notificationData.getString("category")
                    // For support notifications that name a channel, the channel is reported as
                    // the category. For example, category "support" with target "whatsApp" becomes
                    // trackPnOpen("whatsApp", campaign).
                    if (category == "support" && listOf("callUs", "whatsApp", "liveChat", "roadside", "email").contains(notificationData.getString("target"))) {
                        category = notificationData.getString("target")
                    }
                    utils.trackPnOpen(category, it)
                    Timber.d("analytics send event with campaign $it and category $category")
                }
                utils.setCategory(notificationData.getString("category"))
                Timber.d("analytics set is from push notification to true")
                utils.setCampaign(notificationData.getString("campaign"))
                Timber.d("analytics set current campaign ${notificationData.getString("campaign")}")
            }

            // Dispatches on the category string. A category not listed here does nothing beyond
            // the read marking and stored values above.
            when (notificationData.getString("category") ?: return) {
                "appraisal" -> openAppraisalForm()

                // Without loaded support details they are fetched first; the support observer opens the target then
                "support" -> when (notificationData.getString("target")) {
                    "callUs" -> {
                        viewModel.supportDetails.value?.peekContent()?.let {
                            openCallSupport(it)
                        } ?: runPendingAction()
                    }

                    "roadside" -> {
                        viewModel.supportDetails.value?.peekContent()?.let {
                            openRoadsideSupport(it)
                        } ?: runPendingAction()
                    }

                    "email" -> {
                        // The VIN and email id are stored for openSupport to pass on. The email id
                        // key is "emailID" for notification-center replays and "insuranceEmailId"
                        // for fresh pushes; a non-numeric id is stored as null.
                        viewModel.supportVin.setValue(notificationData.getString("vin"))
                        val emailId = if (opened) {
                            notificationData.getString("emailID")
                        } else {
                            notificationData.getString("insuranceEmailId")
                        }
                        emailId?.also {
                            viewModel.supportEmailId.setValue(it.toIntOrNull())
                        }
                        viewModel.supportDetails.value?.peekContent()?.let {
                            openEmailSupport(it)
                        } ?: runPendingAction()
                    }

                    "liveChat" -> openSupport(SupportType.SUPPORT_CHAT)

                    "whatsApp" -> {
                        viewModel.supportDetails.value?.peekContent()?.let {
                            openWhatsAppSupport(it)
                        } ?: runPendingAction()
                    }

                    else -> {
                        viewModel.supportDetails.value?.peekContent()?.let { support ->
                            openSupportCenter(support)
                        } ?: runPendingAction()
                    }
                }

                "testDrive" -> {
                    // Opens the test-drive form with the notification's model and brand ids, no
                    // VIN, and autoOpen set to true.
                    openTestDrive(
                        notificationData.getString("modelIds"),
                        notificationData.getString("brandIds"),
                        null,
                        true
                    )
                }

                "discoveryModel" -> {
                    // Only a brand id opens brand details; any model id opens model details
                    // instead. When both are empty, nothing opens.
                    val brandId = notificationData.getString("brandIds")
                    val modelId = notificationData.getString("modelIds")
                    if (!brandId.isNullOrEmpty() && modelId.isNullOrEmpty())
                        openBrandDetails(brandId)
                    else if (!modelId.isNullOrEmpty())
                        openModelDetails(modelId)
                }

                "reserve-part" -> openCarById(notificationData.getString("target"))

                "medallia" -> {
                    // Each Medallia value falls back to an empty string when its key is missing;
                    // surveyType falls back to null. Nothing here opens the survey:
                    // showMedalliaSurvey runs from the isMedalliaSurveyValid observer and reads
                    // these parameters.
                    viewModel.medalliaParameters["FORM_ID"] =
                        notificationData.getString("formIDAndroid", "")
                    viewModel.medalliaParameters["AL_TAYER_MOTORS_BRAND"] =
                        notificationData.getString("alTayerMotorsBrand", "")
                    viewModel.medalliaParameters["CENTER_NAME"] =
                        notificationData.getString("centerName", "")
                    viewModel.medalliaParameters["LOCATION"] =
                        notificationData.getString("location", "")
                    viewModel.medalliaParameters["CHASSIS_NO"] =
                        notificationData.getString("chassisNo", "")
                    viewModel.medalliaParameters["CUSTOMER_ID"] =
                        notificationData.getString("customerId", "")
                    viewModel.medalliaParameters["TRAN_ID"] =
                        notificationData.getString("tranId", "")
                    viewModel.medalliaParameters["VEHICLE_BRAND"] =
                        notificationData.getString("vehicleBrand", "")
                    viewModel.medalliaParameters["TRANS_DTTM"] =
                        notificationData.getString("transDttm", "")
                    viewModel.surveyType.setValue(
                        notificationData.getString("surveyType", null))
                    viewModel.vehicleBrandEn
                        .setValue(notificationData.getString("vehicleBrandEn", ""))
                    viewModel.locationEn
                        .setValue(notificationData.getString("locationEn", ""))
                    viewModel.dealerBrandEn
                        .setValue(notificationData.getString("alTayerMotorsBrandEn", ""))
                    viewModel.centerNameEn.setValue(
                        notificationData.getString("centerNameEn", ""))

                    // The Medallia notification id is recorded only when notificationId was
                    // numeric.
                    notificationIdInt?.run(viewModel::setMedalliaNotificationId)
                    utils.trackPnOpenMedallia(
                        notificationData.getString("category"),
                        notificationData.getString("campaign"),
                        viewModel.dealerBrandEn.value,
                        viewModel.centerNameEn.value,
                        viewModel.locationEn.value,
                        viewModel.surveyType.value,
                        viewModel.vehicleBrandEn.value
                    )
                }

                "buyOnline" -> {
                    // Closes any open filter sheet, then opens the buy-online page filtered by the
                    // notification's brand ids and car type.
                    viewModel.setShowFilters(false)
                    openBuyOnline(
                        notificationData.getString(
                            "brandIds"
                        ),
                        notificationData.getString("targetCarType")
                    )
                }

                "promotion" -> {
                    // Opens offers for the target, passing the current source, and resets the main
                    // menu.
                    startActivity(
                        OffersActivity.createIntent(
                            this,
                            notificationData.getString(
                                "target"
                            ), viewModel.getSource()
                        )
                    )
                    viewModel.goToMainMenu()
                }

                "storageFacility" -> {
                    // The target is forced to "email", so when support details have to be fetched
                    // first, the support observer routes to email support. Fresh pushes read the
                    // email id from storageFacilityEmailId.
                    viewModel.setNotificationTarget("email")
                    val emailId = if (opened) {
                        notificationData.getString("emailID")
                    } else {
                        notificationData.getString("storageFacilityEmailId")
                    }
                    emailId?.also {
                        viewModel.supportEmailId.setValue(it.toIntOrNull())
                    }
                    viewModel.supportDetails.value?.peekContent()?.let {
                        openEmailSupport(it)
                    } ?: runPendingAction()
                }

                "profile" -> {
                    // openProfile does nothing for a logged-out user; the main menu is reset
                    // either way.
                    openProfile(viewModel.getSource(), false)
                    viewModel.goToMainMenu()
                }

                "docusign-hide" -> openDocusignStatus()

                "generic" -> {
                    showHomeTab()
                    viewModel.goToMainMenu()
                }

                "car" -> {
                    // Looks the car up in the loaded list. When the target is blank, the cars are
                    // not loaded or the id is absent, the cars tab opens instead; no pending id is
                    // stored, unlike openCarById.
                    val carId = notificationData.getString("target")
                    if (!carId.isNullOrBlank()) {
                        viewModel.cars.value?.find { it.id == carId.toInt() }?.also { car ->
                            val intent =
                                CarDetailsActivity.createIntent(this, car)
                            startActivity(intent)
                        } ?: openCarsIfLoggedIn()
                    } else {
                        openCarsIfLoggedIn()
                    }
                }

                "booking" -> {
                    // The booking id is stored only when a user exists. The service tab is shown
                    // in every case.
                    if (!notificationData.getString("target").isNullOrEmpty()) {
                        val bookingId = notificationData.getString("target")?.toInt()
                        if (viewModel.getUser() != null) {
                            viewModel.setSelectedBookingId(bookingId)
                        }
                    }
                    showServiceTab()
                }

                "event" -> notificationData.getString("target")?.takeIf { it.isNotEmpty() }
                    ?.also {
                        // An event target is parsed as an integer id and opened with the current
                        // source.
                        notificationData.getString("target")?.toInt()?.also {
                            openEventDetails(
                                it,
                                viewModel.getSource()
                            )
                        }
                    }

                "video" -> notificationData.getString("target")
                    .takeIf { !it.isNullOrEmpty() }
                    ?.also { videoUrl ->
                        startActivity(YouTubePlayerActivity.newIntent(this, videoUrl, viewModel.getSource()))
                    }

                "voucher" -> openCoupons()

                "document" -> {
                    // A document without a target ends the handling; otherwise the target URI
                    // opens in whatever app handles ACTION_VIEW.
                    val pdfUrl =
                        notificationData.getString("target") ?: return@also
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(pdfUrl)
                    startActivity(intent)
                }

                "financeCalculator" -> {
                    // Opens the finance calculator with the push tracking event, no CTA, and the
                    // notification's campaign and category.
                    openFinanceCalculator(
                        FinanceTrackingEvent.PN_FINANCE_CALCULATOR,
                        null,
                        notificationData.getString("campaign"),
                        notificationData.getString("category")
                    )
                }

                "location" -> {
                    // Selects the target country, then switches to the find-us page.
                    viewModel.setSelectedCountry(notificationData.getString("target"))
                    showFindUsTab()
                }

                "service" -> {
                    // With a booking id, the booking's status screen opens. Without one, the
                    // scheduling dialog appears only when both title and body are present.
                    val bookingId = notificationData.getString("target")
                    if (!bookingId.isNullOrBlank()) {
                        startActivity(
                            ServiceStatusActivity.createBookingIdIntent(
                                this,
                                bookingId
                            )
                        )
                        viewModel.goToMainMenu()
                    } else {
                        notificationData.getString("title")?.also { title ->
                            notificationData.getString("body")?.also { body ->
                                utils.trackService(viewModel.getSource())
                                showServiceNotification(title, body)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Selects the contact and asks the view model for roadside assistance; no support screen is
     * opened here.
     */
    private fun openRoadsideSupport(support: Contact) {
        viewModel.selectedSupport.setValue(support)
        viewModel.requestRoadsideAssistance()
    }

    /**
     * Blank target goes straight to the cars tab. A target not yet in the loaded cars is kept as a
     * pending id and the cars tab opens, so the cars observer can open it later. For example,
     * target "42" before the cars load stores pending id "42", and the details open once the cars
     * arrive.
     */
    private fun openCarById(target: String?) {
        if (!target.isNullOrBlank()) {
            val car = viewModel.cars.value?.find { it.id == target.toInt() }
            if (car == null) {
                viewModel.setPendingCarId(target)
            } else {
                // A found car opens its details with the extra flag set to true, and the method
                // returns so the cars tab is not opened as well.
                startActivity(CarDetailsActivity.createIntent(this, car, true))
                return
            }
        }
        openCarsIfLoggedIn()
    }

    /**
     * Used for payment results. It stores no pending id, so a car that is not loaded leads
     * straight to the cars tab.
     */
    private fun openCarDetails(carId: String) {
        viewModel.cars.value?.find { it.id == carId.toInt() }?.also { car ->
            startActivity(CarDetailsActivity.createIntent(this, car))
        } ?: openCarsIfLoggedIn()
    }

    /**
     * Does nothing for a logged-out user.
     */
    private fun openCarsIfLoggedIn() {
        if (viewModel.isLoggedIn()) {
            binding.viewPager.setCurrentItem(1)
            binding.bottomNavigation.selectedItemId = R.id.cars_dest
            viewModel.selectedTab.setValue(1)
        }
    }

    private fun openCoupons() {
        startActivity(CouponsActivity.newIntent(this))
    }

    fun openOffers() {
        startActivity(OffersActivity.createIntent(this))
    }

    /**
     * Opens the appraisal form with no preset values and the current source as campaign name, then
     * resets the main menu.
     */
    private fun openAppraisalForm() {
        startActivity(
            AppraisalFormActivity.newIntent(
                this,
                null,
                null,
                null,
                campaignName = viewModel.getSource()
            )
        )
        viewModel.goToMainMenu()
    }

    /**
     * Tries the Instagram app's scheme first. When no app handles it, startActivity throws, and
     * the catch opens the profile on the web instead.
     */
    private fun openInstagramPage() {
        utils.trackFollowUsInstagram()
        val instagramUsername = getString(R.string.instagram_username)
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("instagram://user?username=$instagramUsername"))
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/$instagramUsername"))
            startActivity(intent)
        }
    }

    /**
     * Tries the Facebook app's page scheme first, and falls back to the page URL from resources
     * when that launch throws.
     */
    private fun openFacebookPage() {
        utils.trackFollowUsFacebook()
        try {
            val facebookPageId = getString(R.string.facebook_page_id)
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/$facebookPageId"))
            startActivity(intent)
        } catch (e: Exception) {
            val facebookUrl = getString(R.string.facebook_page_url)
            val uri = Uri.parse(facebookUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }
    }

    /**
     * Started for a result, so a notification opened in the center comes back through
     * onActivityResult and is replayed with opened = true.
     */
    private fun openNotificationCenter() {
        utils.trackNotificationCenter()
        startActivityForResult(
            NotificationCenterActivity.createIntent(this),
            REQUEST_NOTIFICATION_CENTER
        )
    }

    /**
     * A null id opens nothing.
     */
    private fun openStockCar(id: String?) {
        id?.also {
            startActivity(StockCarDetailsActivity.newDeepLinkIntent(this, id))
        }
    }

    /**
     * The loaded brands are passed as JSON; when brands are not loaded, Gson serialises the null
     * list as "null". SINGLE_TOP reuses the model screen if it is already on top.
     */
    private fun openModelDetails(id: String?) {
        id?.also {
            val intent =
                ModelDetailsActivity.newDeepLinkIntent(this, it, gson.toJson(viewModel.brands.value))
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * The boolean after false is true exactly when a non-empty VIN is given.
     */
    private fun openTestDrive(
        models: String?,
        brands: String?,
        vin: String?,
        autoOpen: Boolean
    ) {
        startActivity(
            BookTestDriveFormActivity.newDeepLinkIntent(
                this,
                false,
                vin.isNullOrEmpty().not(),
                brands,
                models,
                vin,
                autoOpen
            )
        )
    }

    /**
     * Started with REQUEST_MAKE_FIRST_PAYMENT, so a successful payment returns CAR_ID and opens
     * that car's details. A null URL starts nothing and tracks nothing.
     */
    private fun openDocusignPayment(url: String?) {
        if (url != null) {
            utils.trackFerrariDocusign()
            startActivityForResult(
                PaymentCreditCardActivity.newIntent(
                    this,
                    url,
                    null,
                    null,
                    null,
                    PaymentCreditCardActivity.PaymentFlow.DOCUSIGN
                ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), REQUEST_MAKE_FIRST_PAYMENT
            )
        }
    }

    /**
     * The tracking event is sent first. When brands are not loaded yet, the return inside the
     * argument list leaves before anything starts.
     */
    private fun openBrands() {
        utils.trackBrandsExplore()
        startActivityForResult(
            BrandsActivity.createIntent(
                this,
                viewModel.brands.value ?: return,
                viewModel.brandFilters.value
            ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), REQUEST_BRANDS_ON_CLICK
        )
    }

    /**
     * With brands loaded, the brand opens right away. Otherwise an observer opens it on the first
     * brand list delivered, and isOpened stops later emissions from opening it again. The observer
     * stays registered for the activity's lifetime.
     */
    private fun openBrandDetails(brandId: String?) {
        var isOpened = false
        if (brandId != null) {
            viewModel.brands.value?.let { brandList ->
                openBrandDetailsFromList(brandList, brandId)
            } ?: viewModel.brands.observe(this) { brandList ->
                // Opens the brand only once, when the brands arrive
                if (!isOpened) {
                    isOpened = true
                    openBrandDetailsFromList(brandList, brandId)
                }
            }
        }
    }

    /**
     * Brand ids are compared as integers. An id not in the list opens nothing. The brands screen's
     * result returns through REQUEST_BRANDS_ON_CLICK.
     */
    private fun openBrandDetailsFromList(brands: List<Brand>, brandId: String) {
        val brand = brands.find { it.id == brandId.toInt() }
        brand?.also {
            startActivityForResult(
                BrandDetailsActivity.newIntent(
                    this,
                    it,
                    brands, Gson().toJson(viewModel.brandFilters.value), true
                )
                    .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                REQUEST_BRANDS_ON_CLICK
            )
        }
    }

    private fun openSettings() {
        startActivity(SettingsActivity.createIntent(this))
    }

    private fun openVehicleCustomization() {
        startActivity(VehicleCustomizationFormActivity.createIntent(this))
    }

    private fun openBuyOnlineFavourites() {
        startActivity(BuyOnlineFavouriteListingActivity.createIntent(this))
    }

    private fun openEventDetails(event: Int, source: String) {
        startActivity(
            EventDetailsActivity.createIntent(this, event, source)
        )
    }

    /**
     * Opens the consumer-rights page in an external viewer; the path comes from a string resource
     * appended to the API host.
     */
    private fun openConsumerRights() {
        utils.trackConsumerRights()
        val url = "https://api.mobile-app.example/${getString(R.string.web_consumer_rights_url)}"
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * Unlike consumer rights, this page opens inside the app's WebActivity, titled with the
     * side-menu label.
     */
    private fun openAskFord() {
        utils.trackAskFord()
        startActivity(
            WebActivity.createIntent(
                this,
                getString(R.string.sidemenu_ask_ford),
                "https://api.mobile-app.example/${getString(R.string.web_ask_ford)}",
                false
            )
        )
    }

    private fun openAboutUs() {
        startActivity(AboutUsActivity.createIntent(this))
    }

    /**
     * Only EXTRA_DEEP_LINK is parsed. EXTRA_DYNAMIC_LINK is used only as the analytics link id and
     * as the finance calculator's CTA. An empty or missing deep link does nothing.
     */
    private fun handleDeepLink(intent: Intent?) {
        val deepLink = intent?.getStringExtra("EXTRA_DEEP_LINK")
        val dynamicLink = intent?.getStringExtra("EXTRA_DYNAMIC_LINK")
        if (!deepLink.isNullOrEmpty()) {
            val uri = Uri.parse(deepLink)
            val category = uri.getQueryParameter("category")
            val target = uri.getQueryParameter("target")

            utils.trackDynamicLinkOpen(category, target)
            utils.setLinkType(category)
            utils.setLinkId(dynamicLink)

            // Categories are numeric strings, and "event" is an alias of "10". An unlisted
            // category is tracked but opens nothing.
            when (category) {
                "1" -> showHomeTab()
                "2" -> openBrandDetails(target)
                "3" -> openModelDetails(target)
                "4" -> startActivity(OffersActivity.createIntent(this, target, null))
                "5" -> {
                    viewModel.setSelectedCountry(target)
                    showFindUsTab()
                }
                "6" -> {
                    showServiceTab()
                    // Unlike the service notification path, the deep-link service tracking passes
                    // no source.
                    utils.trackService()
                }
                "7" -> openStockCar(target)
                "8" -> openTestDrive(
                    uri.getQueryParameter(
                        "modelId"
                    ), uri.getQueryParameter("brandId"),
                    uri.getQueryParameter("vin"), false
                )
                "9" -> openAppraisalForm()
                "10", "event" -> target?.also { openEventDetails(it.toInt(), "") }
                "11" -> {
                    viewModel.setShowFilters(false)
                    openBuyOnline(
                        uri.getQueryParameter("brandIds"),
                        uri.getQueryParameter("targetCarType")
                    )
                }
                "12" -> openFinanceCalculator(
                    FinanceTrackingEvent.DL_FINANCE_CALCULATOR,
                    dynamicLink
                )
            }
        }
    }

    /**
     * Only starts the support-details fetch; the navigation itself happens in
     * observeSupportSelection when the details arrive.
     */
    private fun runPendingAction() {
        viewModel.fetchSupportDetails()
    }

    /**
     * Bind listeners to navigation entries
     */
    private fun bindNavigationListeners() {
        // Each entry runs its action and then closes the drawer without animation.
        binding.navView.aboutUsTV.setOnClickListener {
            openAboutUs()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.brandsTV.setOnClickListener {
            openBrands()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.offersTV.setOnClickListener {
            openOffers()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.supportTV.setOnClickListener {
            openSupport()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.settingsTV.setOnClickListener {
            openSettings()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.rateAppTV.setOnClickListener {
            CommonUtils.openAppStore(this)
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.favouritesTV.setOnClickListener {
            openBuyOnlineFavourites()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.instagramTV.setOnClickListener {
            openInstagramPage()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.facebookTV.setOnClickListener {
            openFacebookPage()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.couponsTV.setOnClickListener {
            openCoupons()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.consumerRightsTV.setOnClickListener {
            openConsumerRights()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.askFordTV.setOnClickListener {
            openAskFord()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.notificationsTV.setOnClickListener {
            openNotificationCenter()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.appraisalTV.setOnClickListener {
            openAppraisalForm()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.eventsTV.setOnClickListener {
            openEventsList()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.vehicleCustomizationTV.setOnClickListener {
            openVehicleCustomization()
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        binding.navView.profileTV.setOnClickListener {
            openProfile(null, true)
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        // Logout leaves the drawer open and only shows the confirmation dialog.
        binding.navView.logoutTV.setOnClickListener {
            showLogoutDialog()
        }
        binding.navView.documentsTV.setOnClickListener {
            startActivity(DocumentListActivity.createIntent(this))
            binding.drawerLayout.closeDrawer(GravityCompat.START, false)
        }
        // The finance entry leaves closing the drawer to openFinanceCalculator.
        binding.navView.financeCalculatorTV.setOnClickListener {
            openFinanceCalculator(FinanceTrackingEvent.FINANCE_CALCULATOR)
        }
        // Set up again on every user-type change. INVITEE disables the profile header. USER opens
        // the profile for a result, and GUEST opens onboarding. Any other non-null type keeps the
        // header enabled with the listener it already had.
        viewModel.userType.observe(this) { role ->
            role?.run {
                binding.navView.userHeader.profileLayout.isEnabled = this != UserType.INVITEE
                if (this == UserType.USER)
                    binding.navView.userHeader.profileLayout.setOnClickListener {
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                        openProfileForResult()
                    }
                if (this == UserType.GUEST)
                    binding.navView.userHeader.profileLayout.setOnClickListener {
                        binding.drawerLayout.closeDrawer(GravityCompat.START)
                        openOnboarding(REQUEST_ONBOARDING)
                    }
            }
        }
        // Each section header toggles its body between VISIBLE and GONE and animates its arrow to
        // match. The other three headers repeat this pattern.
        binding.navView.userInfoTitleLL.setOnClickListener {
            when (binding.navView.userInfoLL.visibility == View.VISIBLE) {
                false -> {
                    animateArrowUp(binding.navView.userInfoArrowIV)
                    binding.navView.userInfoLL.visibility = View.VISIBLE
                }
                true -> {
                    animateArrowDown(binding.navView.userInfoArrowIV)
                    binding.navView.userInfoLL.visibility = View.GONE
                }
            }
        }
        binding.navView.brandsAndModelsTitleLL.setOnClickListener {
            when (binding.navView.brandsAndModelsLL.visibility == View.VISIBLE) {
                false -> {
                    animateArrowUp(binding.navView.brandsArrowIV)
                    binding.navView.brandsAndModelsLL.visibility = View.VISIBLE
                }
                true -> {
                    binding.navView.brandsAndModelsLL.visibility = View.GONE
                    animateArrowDown(binding.navView.brandsArrowIV)
                }
            }
        }
        binding.navView.vehicleInfoTitleLL.setOnClickListener {
            when (binding.navView.vehicleInfoLL.visibility == View.VISIBLE) {
                false -> {
                    animateArrowUp(binding.navView.vehicleInfoArrowIV)
                    binding.navView.vehicleInfoLL.visibility = View.VISIBLE
                }
                true -> {
                    binding.navView.vehicleInfoLL.visibility = View.GONE
                    animateArrowDown(binding.navView.vehicleInfoArrowIV)
                }
            }
        }
        binding.navView.generalInfoTitleLL.setOnClickListener {
            when (binding.navView.generalInfoLL.visibility == View.VISIBLE) {
                false -> {
                    animateArrowUp(binding.navView.generalInfoArrowIV)
                    binding.navView.generalInfoLL.visibility = View.VISIBLE
                }
                true -> {
                    animateArrowDown(binding.navView.generalInfoArrowIV)
                    binding.navView.generalInfoLL.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Rotates from -180° back to 0° about the view's centre over 500 ms; fillAfter keeps the final
     * angle after the animation ends.
     */
    private fun animateArrowDown(image: ImageView) {
        val anim = RotateAnimation(-180f, 0f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 500
        anim.fillAfter = true
        anim.isFillEnabled = true
        image.startAnimation(anim)
    }

    /**
     * image.rotation is the view property, which RotateAnimation does not change, so the animation
     * starts from the view's static rotation (0 unless it is set elsewhere) and ends at -180°.
     */
    private fun animateArrowUp(image: ImageView) {
        val anim = RotateAnimation(image.rotation, -180f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f)
        anim.duration = 500
        anim.fillAfter = true
        anim.isFillEnabled = true
        image.startAnimation(anim)
    }

    /**
     * Closes the drawer without animation after starting the calculator, so callers from the
     * drawer don't need to close it themselves.
     */
    private fun openFinanceCalculator(
        trackingEvent: FinanceTrackingEvent,
        cta: String? = null,
        campaign: String? = null,
        category: String? = null
    ) {
        // The calculator opens with no preset listing, and its last flag is false.
        val intent = FinanceActivity.createIntent(this, trackingEvent, null, cta, campaign, category, false)
        startActivity(intent)
        binding.drawerLayout.closeDrawer(GravityCompat.START, false)
    }

    /**
     * The request code is chosen by the caller. With REQUEST_ONBOARDING, a successful return shows
     * the home tab.
     */
    fun openOnboarding(requestOnboarding: Int) {
        val intent = OnboardingActivity.createIntent(this, true).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivityForResult(intent, requestOnboarding)
    }

    private fun openDocusignStatus() {
        // Passes the currently selected support contact and the email title type, serialised with
        // the injected Gson.
        val intent = FerrariCarsStatusListActivity.createIntent(this,
            viewModel.selectedSupport.value,
            SupportContactType.toJsonString(gson, SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE)
        ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
    }

    /**
     * Not cancelable by tapping outside. Confirming clears all of this app's notifications, then
     * calls logout.
     */
    private fun showLogoutDialog() {
        val dialog = CustomAlertDialog.CustomAlertDialogBuilder(this)
            .setCancelable(false)
            .setIconId(R.drawable.ic_log_out)
            .setTitle(getString(R.string.logout))
            .setMessage(getString(R.string.account_logout_alert_body))
            .setPositiveButton(getString(R.string.logout)) { dialog, _ ->
                val notificationManager =
                    this@MainActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancelAll()
                dialog.dismiss()
                logout()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * The view model is told first that the dialog was shown. The only button leads to the coupon
     * list.
     */
    private fun showCouponDialog() {
        viewModel.onCouponDialogShown()
        val dialog = CustomAlertDialog.CustomAlertDialogBuilder(this)
            .setCancelable(false)
            .setIconId(R.drawable.ic_coupon_dialog)
            .setTitle(getString(R.string.new_coupon_title))
            .setMessage(getString(R.string.new_coupon_msg))
            .setNeutralButton(getString(R.string.new_coupon_coupons_list)) { dialog, _ ->
                dialog.dismiss()
                openCoupons()
            }
        dialog.show()
    }

    /**
     * The schedule button switches to the service tab; cancel only dismisses.
     */
    private fun showServiceNotification(title: String, body: String) {
        val dialog = CustomAlertDialog.CustomAlertDialogBuilder(this)
            .setCancelable(false)
            .setIconId(R.drawable.ic_notification_service)
            .setTitle(title)
            .setMessage(body)
            .setPositiveButton(getString(R.string.schedule)) { dialog, _ ->
                dialog.dismiss()
                showServiceTab()
            }
            .setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.dismiss() }
        dialog.show()
    }

    /**
     * The show*Tab helpers set the view model tab, the pager page and the bottom-navigation item
     * together, using the same indexes as setupViewPager.
     */
    private fun showFindUsTab() {
        viewModel.selectedTab.setValue(4)
        binding.viewPager.setCurrentItem(4)
        binding.bottomNavigation.selectedItemId = R.id.findus_dest
    }

    fun showCarsTab() {
        viewModel.selectedTab.setValue(1)
        binding.viewPager.setCurrentItem(1)
        binding.bottomNavigation.selectedItemId = R.id.cars_dest
    }

    fun showServiceTab() {
        viewModel.selectedTab.setValue(2)
        binding.viewPager.setCurrentItem(2)
        binding.bottomNavigation.selectedItemId = R.id.service_dest
    }

    fun showHomeTab() {
        viewModel.selectedTab.setValue(0)
        binding.viewPager.setCurrentItem(0)
        binding.bottomNavigation.selectedItemId = R.id.home_dest
    }

    private fun adjustInputMode() {
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * The stored parameters are sent to Medallia first. When FORM_ID is missing or not a String,
     * the cast throws and is swallowed, and the initial value is passed on unchanged.
     */
    private fun showMedalliaSurvey() {
        MedalliaDigital.setCustomParameters(viewModel.medalliaParameters)
        var medalliaFormId: String = ""
        try {
            medalliaFormId = viewModel.medalliaParameters["FORM_ID"] as String
        } catch (e: Exception) {
        }
        // The result callback tracks success or failure with the stored survey details. On failure
        // it also shows the survey-couldn't-open dialog.
        MedalliaDigital.handleNotification(
            medalliaFormId,
            object : MDResultCallback {

                // called with error in case of failure
                override fun onError(error: MDExternalError) {
                    utils.trackPnMedalliaSurveyError(
                        viewModel.dealerBrandEn.value,
                        viewModel.centerNameEn.value,
                        viewModel.locationEn.value,
                        viewModel.surveyType.value,
                        viewModel.vehicleBrandEn.value
                    )
                    showErrorDialog(
                        getString(R.string.medallia_error_survey_couldnt_open_title),
                        getString(R.string.medallia_error_survey_couldnt_open_msg)
                    )
                }

                override fun onSuccess() {
                    utils.trackPnMedalliaSurveyOpen(
                        viewModel.dealerBrandEn.value,
                        viewModel.centerNameEn.value,
                        viewModel.locationEn.value,
                        viewModel.surveyType.value,
                        viewModel.vehicleBrandEn.value
                    )
                }
            })
    }

    /**
     * The four open*Support helpers store the contact as the selected support before launching,
     * because openSupport passes selectedSupport to the support screen.
     */
    private fun openCallSupport(support: Contact) {
        viewModel.selectedSupport.setValue(support)
        openSupport(SupportType.SUPPORT_CALL)
    }

    private fun openSupportCenter(support: Contact) {
        viewModel.selectedSupport.setValue(support)
        openSupport()
    }

    private fun openEmailSupport(support: Contact) {
        viewModel.selectedSupport.setValue(support)
        openSupport(SupportType.SUPPORT_MAIL)
    }

    private fun openWhatsAppSupport(support: Contact) {
        viewModel.selectedSupport.setValue(support)
        openSupport(SupportType.WHATSAPP)
    }

    /**
     * The car type matches CarCondition names case-insensitively. For example, "used" maps to
     * PRE_OWNED and "New" to NEW; an unknown or null type gives ALL.
     */
    fun openBuyOnline(
        brands: String? = null,
        carType: String? = null
    ) {
        var listingCondition = ListingCondition.ALL
        if (carType != null) {
            val type = CarCondition.values().find { it.name.lowercase() == carType.lowercase() }
            listingCondition = when (type) {
                CarCondition.NEW -> ListingCondition.NEW
                CarCondition.USED -> ListingCondition.PRE_OWNED
                else -> ListingCondition.ALL
            }
        }
        // The second argument is true when no brand ids are given.
        viewModel.setListingFilter(listingCondition, brands.isNullOrEmpty())
        // When brand filters are not loaded, the ids are kept as pending for the view model to
        // apply later; otherwise they are selected now.
        if (brands != null) {
            if (viewModel.brandFilters.value == null) {
                viewModel.setPendingBrandIds(brands)
            } else {
                viewModel.selectBrands(brands)
            }
        }
        viewModel.selectedTab.setValue(3)
        binding.viewPager.setCurrentItem(3)
        binding.bottomNavigation.selectedItemId = R.id.buy_online_dest
    }

    /**
     * Completes the support routes that fetched details through runPendingAction. It picks the
     * channel from the stored notification target, and any other target opens the support center.
     */
    private fun observeSupportSelection() {
        viewModel.supportDetails.observe(this) { event ->
            event?.peekContent()?.let { support ->
                when (viewModel.getNotificationTarget()) {
                    "callUs" -> openCallSupport(support)
                    "roadside" -> openRoadsideSupport(support)
                    "email" -> openEmailSupport(support)
                    "whatsApp" -> openWhatsAppSupport(support)
                    else -> openSupportCenter(support)
                }
            }
        }
    }

    /**
     * Passes the selected contact, source, notification target, brands JSON, email id and VIN to
     * the support screen. The email id is cleared after launch so later opens do not reuse it; a
     * successful return resets the main menu.
     */
    fun openSupport(supportType: SupportType? = null) {
        startActivityForResult(SupportActivity.createIntent(this,
            supportType,
            viewModel.selectedSupport.value,
            viewModel.getSource(),
            viewModel.getNotificationTarget(),
            gson.toJson(viewModel.brands.value),
            viewModel.supportEmailId.value,
            viewModel.supportVin.value
        ),
            REQUEST_SUPPORT)
        viewModel.supportEmailId.setValue(null)
    }

    /**
     * Called by the service tab after a booking is sent; the user's cars carry their bookings.
     */
    fun refreshBookings() {
        // Refreshes the cars only for a logged-in user.
        if (viewModel.isLoggedIn()) viewModel.refreshCars()
    }

    private fun openEventsList() {
        utils.trackEventsList()
        startActivity(EventsListActivity.createIntent(this))
    }

    /**
     * Opens nothing for a logged-out user. SINGLE_TOP reuses an existing profile screen on top.
     */
    private fun openProfile(userId: String? = null, from2FA: Boolean = false) {
        if (viewModel.isLoggedIn()) {
            val intent = ProfileActivity.createIntent(this, true, userId, from2FA)
                .setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
        }
    }

    /**
     * Only when user info is loaded. The result uses REQUEST_NOTIFICATION_FALLBACK, so a
     * successful return opens support.
     */
    private fun openProfileForResult() {
        if (viewModel.userInfo.value != null) {
            startActivityForResult(
                ProfileActivity.createIntent(this).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP),
                REQUEST_NOTIFICATION_FALLBACK
            )
        }
    }

    /**
     * Read once from the launch intent on first use in onCreate; intents delivered later through
     * onNewIntent do not change it.
     */
    private val toastExtra: CustomToastObject? by lazy {
        intent?.getParcelableExtra<CustomToastObject>("EXTRA_KEY_TOAST")
    }

}
