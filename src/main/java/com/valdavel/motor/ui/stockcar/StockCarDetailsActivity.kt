/*
 * Shows the details of one stock car, loaded either from a StockCar passed in the intent or from a
 * deep-link VIN, and sends taps on its buttons and cards to the payment, appraisal, finance,
 * test-drive, gallery, web and share screens. The view model holds the shared state. Its stockCar
 * LiveData drives the preorder button layout and the image gallery. Its brand, model, isUsed,
 * carVin and openTestDrive fields carry a test-drive request from updateCarDetails to the observer
 * that calls startTestDrive. Sharing takes two steps, linked by the shareRequested flag and the
 * shareText observer.
 */
package com.valdavel.motor.ui.stockcar

import ae.branorio.common_ui.extensions.dpToPx
import ae.branorio.common_ui.adapters.CarImgsRVAdapter
import ae.branorio.common_ui.adapters.SimilarCarsAdapter
import ae.branorio.common_ui.adapters.VehicleDetailsAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.show
import ae.branorio.common_ui.viewholders.StringViewHolder2
import ae.branorio.common_ui.viewholders.SummaryItemViewHolder
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import app.finance.type.FinanceTrackingEvent
import app.model.BookingType
import app.model.Brand
import app.model.CarCondition
import app.model.CarModel
import app.model.StockCar
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.StockCarBinding
import com.valdavel.motor.ui.ImageGalleryActivity
import com.valdavel.motor.ui.apprairsalform.AppraisalFormActivity
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormActivity
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment
import com.valdavel.motor.ui.finance.FinanceActivity
import com.valdavel.motor.ui.modeldetails.ModelDetailsActivity
import com.valdavel.motor.ui.paymentform.PaymentFormActivity
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Besides the screen itself, this class answers the back-button, string-item and summary-item
 * callbacks: onEndIconClicked, onTextSelected and onItemClick.
 */
class StockCarDetailsActivity : BaseActivity(), BackButtonListener, StringViewHolder2.Listener,
    SummaryItemViewHolder.SummaryItemClickListener {

    private val viewModel: StockCarDetailsViewModel by viewModel()
    private val utils: AnalyticsTracker by inject()

    /**
     * Being lazy, setContentView runs on the first read of binding, which in onCreate is
     * binding.viewModel, so loadCar runs before the layout is inflated.
     */
    private val binding: StockCarBinding by lazy {
        DataBindingUtil.setContentView<StockCarBinding>(this, R.layout.activity_stock_car_details)
    }

    /**
     * Both extras are read once from the launching intent; newCarIntent fills EXTRA_CAR and
     * newDeepLinkIntent fills EXTRA_DEEP_LINK_VIN.
     */
    private val deepLinkVin: String? by lazy { intent.getStringExtra(EXTRA_DEEP_LINK_VIN) }
    private val car: StockCar? by lazy { intent.getParcelableExtra<StockCar>(EXTRA_CAR) }

    /**
     * Set by a share tap that has to wait for a link, and cleared by the shareText observer after
     * one share, so later shareText emissions do not open the chooser again.
     */
    private var shareRequested = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        // The same call is the retry path from the no-internet empty view further down.
        loadCar()

        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        binding.backButtonListener = this

        utils.trackBrandsStockCar()

        setupImageGallery()
        setupSimilarCars()

        binding.details.headerView.card.setOnClickListener {
            updateCarDetails()
        }

        binding.details.avatarImage.setOnClickListener {
            // The scale goes from 1 to 1.1 in 100 ms, and REVERSE with repeatCount 1 plays it back
            // to 1, so the pulse lasts about 200 ms; toggleFavorite runs at once, not after the
            // animation.
            val scaleUpAnimation = ValueAnimator.ofFloat(1f, 1.1f)
            scaleUpAnimation.duration = 100

            scaleUpAnimation.addUpdateListener { animation ->
                binding.details.avatarImage.scaleX = animation.animatedValue as Float
                binding.details.avatarImage.scaleY = animation.animatedValue as Float
            }

            scaleUpAnimation.repeatCount = 1
            scaleUpAnimation.repeatMode = ValueAnimator.REVERSE
            scaleUpAnimation.start()

            toggleFavorite()
        }

        binding.stockCarAvailableFor.setOnClickListener {
            updateCarDetails()
        }

        // EventObserver handles each Event once, and the four view-model values are read at the
        // moment updateCarDetails fires the event.
        viewModel.openTestDrive.observe(this, EventObserver { result ->
            if (result) {
                startTestDrive(
                    viewModel.brand.value,
                    viewModel.model.value,
                    viewModel.isUsed.value,
                    viewModel.carVin.value
                )
            }
        })

        viewModel.stockCar.observe(this) { car ->
            car?.let {
                // A null isPreorder counts as false. For a preorder car the apply button is
                // retitled and disabled, and the button list is given a height of 210 dp,
                // converted to pixels.
                val isPreorder = it.isPreorder == true
                if (isPreorder) {
                    binding.applyBTN.setTitle(getString(R.string.models_car_details_preorder_action))
                    binding.applyBTN.showDisabledState()

                    val layoutParams = binding.vButtonsList.layoutParams
                    layoutParams.height = dpToPxInt(210)
                    binding.vButtonsList.layoutParams = layoutParams
                }
            }
        }

        binding.checkPreOrderIV.setDebouncedClickListener { toggleLoading() }
        binding.preorderTV.setDebouncedClickListener { toggleLoading() }

        binding.details.apprisalPayment.container.setOnClickListener {
            openAppraisalForm()
        }

        binding.details.financePayment.cardView.setOnClickListener {
            openFinanceCalculator()
        }

        binding.details.actionView.rootLayout.setOnClickListener {
            openPaymentForm(BookingType.LEASE)
        }

        binding.details.actionView.valueView.setOnClickListener {
            val title = getString(R.string.models_car_details_leasing_terms_conditions)
            val url =
                "https://api.mobileapp.dealer.example/" + getString(R.string.web_terms_lease_url)
            // Opens the lease terms page in WebActivity with the localized title.
            startActivity(
                WebActivity.createIntent(this, title, url, false)
            )
        }

        binding.applyBTN.setDebouncedClickListener {
            // For example, isPreorder true gives PRE_ORDER, while false or null gives PAY_FULL;
            // openPaymentForm does nothing if no car has loaded.
            val bookingType = if (viewModel.stockCar.value?.isPreorder == true) {
                BookingType.PRE_ORDER
            } else {
                BookingType.PAY_FULL
            }
            openPaymentForm(bookingType)
        }

        binding.reserve.root.setDebouncedClickListener { openPaymentForm(BookingType.RESERVE) }
        binding.reserveTopBtn.setDebouncedClickListener { openPaymentForm(BookingType.RESERVE) }

        binding.toolbar.favoriteIcon.setDebouncedClickListener {
            // If shareText already holds a value, it is shared at once. Otherwise a share link
            // is requested, and the observer below shares when shareText changes.
            if (viewModel.shareText.value != null)
                shareCar()
            else
                viewModel.stockCar.value?.let { car ->
                    shareRequested = true
                    viewModel.loadShareLink(car.id)
                }
        }

        // This runs on every emission, but only shares a non-null value once after a tap has
        // requested a share link.
        viewModel.shareText.observe(this) { shareText ->
            if (shareRequested && shareText != null) {
                shareRequested = false
                shareCar()
            }
        }

        // Flags whether the page has scrolled past the car header
        binding.svStockCarDetailContainer.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                viewModel.linkLoading.value = scrollY.toFloat() >= binding.details.root.y - dpToPxInt(68)
            })

        // If no car has loaded, a null model is passed to ModelDetailsActivity.
        binding.toolbar.logoImage.setDebouncedClickListener {
            val car = viewModel.stockCar.value
            startActivity(
                ModelDetailsActivity.newModelIntent(this, car?.model, false, null))
        }

        binding.noInternetConnectionEmptyView.setDebouncedClickListener {
            loadCar()
        }
    }

    private fun openPaymentForm(bookingType: BookingType) {
        // Returns without navigating while stockCar is still null.
        val car = viewModel.stockCar.value ?: return

        // FLAG_ACTIVITY_SINGLE_TOP reuses a PaymentFormActivity that is already on top instead of
        // stacking a second one.
        val intent = PaymentFormActivity.createIntent(
            context = this,
            car = car,
            payFullAmount = bookingType
        ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

        startActivity(intent)
    }

    /**
     * The parcelled car is used first, with its own vin. The deep-link VIN, with a null car, is
     * tried only when car is null. When neither extra is present, nothing is loaded.
     */
    private fun loadCar() {
        car?.let { viewModel.loadStockCar(it, it.vin) }
            ?: deepLinkVin?.let { viewModel.loadStockCar(null, it) }
    }

    private fun openAppraisalForm() {
        val car = viewModel.stockCar.value

        // usedCar is false both when no car has loaded and when its type is not USED.
        val usedCar = car?.type == CarCondition.USED

        val intent = AppraisalFormActivity.newIntent(
            this,
            null,
            null,
            null,
            car?.brand,
            usedCar,
            car?.vin,
            isOpenFromStockCarDetails = true
        )
        startActivity(intent)
    }

    private fun toggleFavorite() {
        val car = viewModel.stockCar.value
        car?.let {
            // The toggle is keyed by the car id and only runs once a car has loaded.
            viewModel.favouriteToggle(it.id)
        }
    }

    private fun openFinanceCalculator() {
        // car may still be null here and is passed to FinanceActivity as it is.
        val car = viewModel.stockCar.value

        startActivity(
            FinanceActivity.createIntent(
                context = this,
                trackingEventName = FinanceTrackingEvent.FINANCE_CALCULATOR,
                stockCar = car,
                isOpenFromStockCarDetails = true
            )
        )
    }

    /**
     * All four fields are set before openTestDrive, because LiveData setValue notifies the active
     * observer at once, and that observer reads the fields straight away.
     */
    private fun updateCarDetails() {
        val car = viewModel.stockCar.value ?: return
        val carStatus = car.type

        // When type is null, isUsed and carVin are cleared. startTestDrive later turns a null
        // isUsed into false.
        if (carStatus != null) {
            viewModel.brand.value = car.brand
            viewModel.model.value = car.model
            viewModel.isUsed.value = car.type == CarCondition.USED
            viewModel.carVin.value = car.vin
            viewModel.openTestDrive.value = Event(true)
        } else {
            viewModel.brand.value = car.brand
            viewModel.model.value = car.model
            viewModel.isUsed.value = null
            viewModel.carVin.value = null
            viewModel.openTestDrive.value = Event(true)
        }
    }

    private fun startTestDrive(
        brandModel: Brand?,
        model: CarModel?,
        isUsed: Boolean?,
        vin: String?
    ) {
        // A new dialog, with its own clickSubject subscription, is created on each test-drive
        // request.
        val fragment = TestDriveOptionsDialogFragment.newInstance()
        fragment.show(supportFragmentManager, TestDriveOptionsDialogFragment::class.java.name)

        // Shared by all clicks of this dialog
        var newCar = false
        // Every click type dismisses the dialog and opens BookTestDriveFormActivity. FULL_INFO
        // sets isRfid to false, RFID sets it to true, and any other type keeps the value from the
        // previous click.
        fragment.clickSubject.subscribe { clickType ->
            when (clickType) {
                TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_FULL_INFO -> {
                    fragment.dismiss()
                    newCar = false
                }

                TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_RFID -> {
                    fragment.dismiss()
                    newCar = true
                }

                else -> {
                    fragment.dismiss()
                }
            }

            startActivity(
                BookTestDriveFormActivity.newIntent(
                    context = this,
                    isRfid = newCar,
                    preSelectedBrand = brandModel,
                    preSelectedModel = model,
                    vin = vin,
                    isPreOwned = isUsed ?: false,
                    isFromBuyOnline = true
                )
            )
        }
    }

    /**
     * PagerSnapHelper snaps the gallery to one image per swipe, and the circle indicator uses the
     * same helper to follow the current page.
     */
    private fun setupImageGallery() {
        val adapter = CarImgsRVAdapter(this)
        binding.rvGalleryImgs.adapter = adapter

        val pagerSnapHelper = PagerSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.rvGalleryImgs)

        binding.circleIndicator.attachToRecyclerView(binding.rvGalleryImgs, pagerSnapHelper)

        viewModel.stockCar.observe(this) { stockCar ->
            stockCar?.let { car ->
                car.images?.let { images ->
                    val circleIndicator = binding.circleIndicator
                    val imgsSize = images.size

                    // With 0 or 1 images the indicator is hidden; with 2 or more it is shown. It
                    // is rebuilt with one dot per image, starting at index 0. A null image list
                    // leaves it untouched.
                    if (imgsSize < 2) {
                        circleIndicator.hide()
                    } else {
                        circleIndicator.show()
                    }

                    // onTextSelected reads these images through peekContent.
                    viewModel.shareLink.value = Event(images)

                    circleIndicator.createIndicators(images.size, 0)
                }
            }
        }
    }

    /**
     * The similar-cars list scrolls horizontally; neither adapter is given data here.
     */
    private fun setupSimilarCars() {
        val similarCarsAdapter = SimilarCarsAdapter(this)
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSimilarCars.layoutManager = mLayoutManager
        binding.rvSimilarCars.adapter = similarCarsAdapter

        val adapter = VehicleDetailsAdapter()
        binding.details.rvBrandModel.adapter = adapter
    }

    /**
     * Does nothing, so this callback neither finishes the screen nor sets a result.
     */
    override fun onBackClicked() {
    }

    override fun onEndIconClicked() {
        // RESULT_OK is only set when toggled is true. Otherwise the activity finishes
        // with the default result.
        if (viewModel.toggled) {
            val intent = Intent()
            setResult(Activity.RESULT_OK, intent)
        }

        finish()
    }

    override fun onTextSelected(url: String) {
        // The gallery opens only when shareLink holds an Event; peekContent leaves its images
        // for the next tap.
        viewModel.shareLink.value?.peekContent()?.let {
            startActivity(
                ImageGalleryActivity.createIntent(this, url, ArrayList(it))
            )
        }
    }

    private fun shareCar() {
        val txtShare = Intent()
        txtShare.action = Intent.ACTION_SEND
        // The text shared is the current shareText value, which can be null.
        txtShare.putExtra(Intent.EXTRA_TEXT, viewModel.shareText.value)
        txtShare.type = "text/plain"
        startActivity(
            Intent.createChooser(
                txtShare,
                getString(R.string.share)
            )
        )
    }

    /**
     * A null detailsLoading counts as false, so the first tap posts true and enables the apply
     * button, and the next tap posts false and disables it. postValue updates the LiveData later
     * on the main thread, while the button changes at once.
     */
    private fun toggleLoading() {
        if (viewModel.detailsLoading.value == true) {
            viewModel.detailsLoading.postValue(false)
            binding.applyBTN.showDisabledState()
        } else {
            viewModel.detailsLoading.postValue(true)
            binding.applyBTN.showEnabledState()
        }
    }

    /**
     * Opens another instance of this screen for the tapped car through newCarIntent.
     */
    override fun onItemClick(car: StockCar, view: View) {
        startActivity(newCarIntent(this, car))
    }

    companion object {
        /**
         * Intent extra keys, which are read back by the lazy car and deepLinkVin properties.
         */
        private const val EXTRA_CAR = "CAR"
        private const val EXTRA_DEEP_LINK_VIN = "DEEP_LINK_VIN"

        /**
         * A null car is stored as a null extra, so car reads back as null and loadCar falls back
         * to the deep-link VIN.
         */
        fun newCarIntent(context: Context, car: StockCar?): Intent {
            val intent = Intent(context, StockCarDetailsActivity::class.java)
            intent.putExtra(EXTRA_CAR, car)

            return intent
        }

        /**
         * Used for deep links: car stays null, so loadCar loads by this VIN.
         */
        fun newDeepLinkIntent(context: Context, deepLinkVin: String?): Intent {
            val intent = Intent(context, StockCarDetailsActivity::class.java)
            intent.putExtra(EXTRA_DEEP_LINK_VIN, deepLinkVin)

            return intent
        }
    }
}
