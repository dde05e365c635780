/*
 * Runs a finance calculator screen in which the user sets a car price, a down payment and a loan
 * term, and can then open a contact enquiry or a list of similar cars. Launch extras built by
 * createIntent are read lazily and parsed in onCreate: the tracking origin, an optional stock car
 * whose price seeds the calculator, and campaign data. Text fields, the seek bar and the term
 * buttons write into FinanceViewModel. Its LiveData observers feed back into the down payment
 * limits, the recalculation and the term row. Two one-shot flags make only the first enquiry and
 * the first similar-cars launch carry the campaign extras.
 */
package com.valdavel.motor.ui.finance

import ae.branorio.common_ui.extensions.pxToDp
import ae.branorio.common_ui.customs.KeyboardEventListener
import timber.log.Timber
import ae.branorio.common_ui.extensions.formatNumber
import ae.branorio.common_ui.adapters.VehicleDetailsAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.binding2.TextItemBinding
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.util.CommonUtils
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.FinanceFragmentBinding
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.utils.AnalyticsTracker
import app.model.Brand
import app.model.FinanceCalculator
import app.model.FinanceEmailCarRequest
import app.model.FinanceEmailRequest
import app.model.FinanceSimilarCarsRequest
import app.model.StockCar
import app.model.SupportContactType
import app.api.response.ErrorResponse
import app.finance.type.FinanceTrackingEvent
import app.finance.type.LoanType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.math.roundToInt

class FinanceActivity : BaseActivity(), BackButtonListener,
    View.OnClickListener {
    /**
     * Holds the screen width in dp once onCreate has finished; renderTerms compares it against a
     * 275 dp threshold.
     */
    private var screenWidth = 0
    private var stockCar: StockCar? = null

    fun getScreenWidth(): Int {
        return screenWidth
    }

    fun getStockCar(): StockCar? {
        return stockCar
    }

    fun setStockCar(stockCar: StockCar?) {
        this.stockCar = stockCar
    }

    private val analyticsTracker: AnalyticsTracker by inject()
    private val viewModel: FinanceViewModel by viewModel()

    private val binding: FinanceFragmentBinding by lazy {
        DataBindingUtil.setContentView(
            this, R.layout.activity_finance
        )
    }

    /**
     * Defaults to the plain calculator origin and is replaced in onCreate only when the tracking
     * extra parses to a known event; all tracking names sent from this screen derive from it.
     */
    private var calculatorTrackingEvent: FinanceTrackingEvent =
        FinanceTrackingEvent.FINANCE_CALCULATOR
    /**
     * Each flag is cleared on its first use, so later launches from the same activity instance
     * pass null campaign data.
     */
    private var similarCarsTrackingPending: Boolean = true
    private var calculatorTrackingPending: Boolean = true

    /**
     * These lazy extras are read once from the launching intent; onNewIntent does not refresh
     * them.
     */
    private val stockCarExtra: String? by lazy {
        intent?.getStringExtra(
            EXTRA_STOCK_CAR
        )
    }
    private val openedFromStockCarDetails by lazy {
        intent?.getBooleanExtra(
            EXTRA_OPENED_FROM_STOCK_CAR_DETAILS, false
        )
    }
    private val trackingEventNameExtra by lazy {
        intent?.getStringExtra(
            EXTRA_TRACKING_EVENT_NAME
        )
    }
    private val dynamicLinkExtra by lazy { intent?.getStringExtra(EXTRA_DYNAMIC_LINK) }
    private val campaignEventNameExtra by lazy {
        intent?.getStringExtra(
            EXTRA_CAMPAIGN_EVENT_NAME
        )
    }
    private val pnCategoryExtra by lazy {
        intent?.getStringExtra(
            EXTRA_PN_CATEGORY
        )
    }

    private val gson: Gson by inject()
    /**
     * The JSON list is decoded with a TypeToken so Gson keeps the Brand element type; createIntent
     * never puts this extra, so it is null for intents built there.
     */
    val brandsList: List<Brand>? by lazy {
        val brands = intent.getStringExtra(EXTRA_BRANDS_LIST)
        if (brands != null)
            gson.fromJson<List<Brand>>(brands, object : TypeToken<List<Brand>>() {}.type)
        else
            null
    }

    companion object {
        private const val EXTRA_STOCK_CAR = "STOCK_CAR"
        private const val EXTRA_OPENED_FROM_STOCK_CAR_DETAILS =
            "isOpenFromStockCarDetails"
        private const val EXTRA_TRACKING_EVENT_NAME = "trackingEventName"
        private const val EXTRA_BRANDS_LIST = "EXTRA_BRANDS_LIST"
        private const val EXTRA_DYNAMIC_LINK = "dynamicLink"
        private const val EXTRA_CAMPAIGN_EVENT_NAME = "campaignEventName"
        private const val EXTRA_PN_CATEGORY = "pnCategory"

        /**
         * Optional extras are added only when non-null, so the lazy readers above return null for
         * them; the stock car travels as its JSON string form.
         */
        fun createIntent(
            context: Context,
            trackingEventName: FinanceTrackingEvent,
            stockCar: StockCar?,
            dynamicLink: String? = null,
            campaignEventName: String? = null,
            pnCategory: String? = null,
            isOpenFromStockCarDetails: Boolean
        ): Intent {
            return Intent(context, FinanceActivity::class.java).apply {
                putExtra(
                    EXTRA_TRACKING_EVENT_NAME,
                    FinanceTrackingEvent.toJsonString(trackingEventName)
                )
                dynamicLink?.let { putExtra(EXTRA_DYNAMIC_LINK, it) }
                campaignEventName?.let { putExtra(EXTRA_CAMPAIGN_EVENT_NAME, it) }
                pnCategory?.let { putExtra(EXTRA_PN_CATEGORY, it) }
                stockCar?.let { putExtra(EXTRA_STOCK_CAR, StockCar.toJsonString(it)) }
                putExtra(
                    EXTRA_OPENED_FROM_STOCK_CAR_DETAILS,
                    isOpenFromStockCarDetails
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Campaign data is applied before tracking so the selected contact is already set when the
        // calculator event is reported.
        applyCampaign(intent?.extras)

        trackingEventNameExtra?.let {
            FinanceTrackingEvent.fromJsonString(it)?.let { origin ->
                calculatorTrackingEvent = origin
            }
        }
        // Sent once per creation with the parsed origin; a missing extra counts as not opened from
        // stock car details.
        analyticsTracker.trackFinanceCalculatorEvent(
            calculatorTrackingEvent.getFinanceCalculatorTrackingName(),
            viewModel.selectedContactValue,
            openedFromStockCarDetails == true
        )

        viewModel.loadContacts()

        setTransparentStatusBar()

        // This is the first access to the lazy binding, which calls setContentView here.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        binding.backButtonListener = this

        bindObservers()

        // A stock car fixes the quote, shows the result area and seeds the price with its
        // VAT-and-discount price rounded to an Int; without one the view model default price is
        // used.
        stockCarExtra?.let {
            setStockCar(StockCar.fromJsonString(it))
            viewModel.quote.value = getStockCar()
            viewModel.resultVisible.value = true
            viewModel.setPrice(getStockCar()?.priceWithVatAndDiscount?.roundToInt())
        }
        if (stockCarExtra == null) {
            viewModel.setPrice(viewModel.defaultCarPrice)
        }

        setupListeners()
        setupVehicleDetails()

        // The term row starts empty; renderTerms refills it when the items observer fires.
        binding.contentLayout.removeAllViews()
        screenWidth = resources.displayMetrics.widthPixels
        // Converts the screen width from pixels before comparing it with dp thresholds
        screenWidth = pxToDp(screenWidth).toInt()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // Only the campaign is re-applied from the new intent.
        applyCampaign(intent?.extras)
    }

    override fun onBackClicked() {
    }

    override fun onEndIconClicked() {
        finish()
    }

    /**
     * Builds the enquiry from the current view model values and hands it to ContactActivity; the
     * car section is filled only when a stock car was passed in.
     */
    private fun openContact(title: String) {
        val financeEmailCarRequest = stockCar?.let { stockCar ->
            FinanceEmailCarRequest(
                stockCar.brand?.name,
                stockCar.model?.name,
                stockCar.type?.getKey(),
                stockCar.vin,
                stockCar.modelYear
            )
        }
        val emailRequest = FinanceEmailRequest(
            viewModel.propertyPrice.value?.toDouble(),
            viewModel.downPayment.value?.toDouble(),
            viewModel.calculatorType.value?.getString(),
            viewModel.selectedTerm.value,
            financeEmailCarRequest
        )

        // The pending flag is read before it is cleared below, so the first enquiry gets the
        // pending-flavoured tracking name.
        val trackingEventName = calculatorTrackingEvent
            .getFinanceCalculatorSubmitEnquiryTrackingName(
                calculatorTrackingPending
            )

        var campaignEventName: String? = null
        var pnCategory: String? = null
        var dynamicLink: String? = null

        if (calculatorTrackingPending) {
            calculatorTrackingPending = false
            campaignEventName = campaignEventNameExtra
            pnCategory = pnCategoryExtra
            dynamicLink = dynamicLinkExtra
        }

        startActivity(
            ContactActivity.buildIntent(
                this,
                title,
                viewModel.financeResult.value,
                viewModel.financeEmailIdValue,
                brandsList,
                campaignEventName,
                emailRequest,
                trackingEventName,
                dynamicLink,
                pnCategory
            )
        )
    }

    private fun observeErrors() {
        // Errors with code -1 are hidden once the view model reports ready; every other error, and
        // any error before ready, is shown.
        viewModel.errorEvent.observe(this, EventObserver { errorResponse: ErrorResponse ->
            if (errorResponse.code != -1 || viewModel.ready.value != true) {
                showErrorResponse(errorResponse)
            }
        })
    }

    private fun submitEnquiry() {
        val title = SupportContactType.toJsonString(
            gson,
            SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE
        )

        openContact(title)
    }

    /**
     * Sends the stock car id, price and down payment to the similar-cars listing, using the same
     * one-shot campaign handling as openContact.
     */
    private fun openSimilarCars() {
        val similarCarDetailsFinanceRequest = FinanceSimilarCarsRequest(
            stockCar?.id,
            viewModel.propertyPrice.value,
            viewModel.downPayment.value,
            null,
            null
        )

        val trackingEventName = calculatorTrackingEvent
            .getFinanceSimilarCarsTrackingName(
                similarCarsTrackingPending
            )

        var campaignEventName: String? = null
        var pnCategory: String? = null
        var dynamicLink: String? = null

        if (similarCarsTrackingPending) {
            similarCarsTrackingPending = false
            campaignEventName = campaignEventNameExtra
            pnCategory = pnCategoryExtra
            dynamicLink = dynamicLinkExtra
        }

        startActivity(
            FinanceCarListingActivity.createIntent(
                this,
                trackingEventName,
                similarCarDetailsFinanceRequest,
                dynamicLink,
                campaignEventName,
                pnCategory
            )
        )

    }

    /**
     * Called only for a null or out-of-range value, so the dialog is always shown first. The value
     * is then clamped: above maxAmount snaps to maxAmount, and null or below minAmount snaps to
     * minAmount. The seek bar and text field are kept in step with the clamp.
     */
    private fun validateDownPayment(downPayment: Int?) {
        // Fills the {max} placeholder of the error text according to the loan type; any other type
        // leaves it empty.
        val downpaymentText = when (viewModel.calculatorType.value) {
            LoanType.FIXED_RATE -> "80"
            LoanType.BALLOON -> "25"
            else -> ""
        }
        val maxDownpaymentString =
            resources.getString(R.string.finance_down_payment_invalid).replace(
                "{max}",
                downpaymentText
            )
        val title = resources.getString(R.string.finance_down_payment)
        showErrorDialog(title, maxDownpaymentString)
        if (downPayment != null && viewModel.minAmount <= downPayment) {
            if (viewModel.maxAmount >= downPayment)
                return
            else {
                viewModel.setDownPaymentInput(viewModel.maxAmount)
                // Seek bar progress is an offset from minAmount, so the maximum value maps to
                // maxAmount - minAmount.
                binding.seekBar.progress = viewModel.maxAmount - viewModel.minAmount
                binding.phoneInput.setText(viewModel.maxAmount.toString())
            }
        } else {
            viewModel.setDownPaymentInput(viewModel.minAmount)
            binding.seekBar.progress = 0
            binding.phoneInput.setText(viewModel.minAmount.toString())
        }
    }

    /**
     * Rebuilds one text view per term and auto-selects a term through the same click handler a
     * user would trigger.
     */
    private fun renderTerms(it: ArrayList<FinanceCalculator>?) {
        if (it == null) return
        binding.contentLayout.removeAllViews()
        // On screens narrower than 275 dp the side margin shrinks by a tenth of a pixel per
        // missing dp; for example, 255 dp gives a diff of 20, which removes 2 px from the dp_18
        // dimension.
        var miniScreenFactor = resources.getDimension(R.dimen.dp_18)
        if (275 > screenWidth) {
            val diff = 275 - screenWidth
            miniScreenFactor -= diff.toFloat() / 10
        }
        var index = 0
        var firstEnabledPosition = -1
        it.forEach { term ->
            val itemBinding = TextItemBinding.inflate(LayoutInflater.from(this), null, false)
            val params = itemBinding.textView.layoutParams as LinearLayout.LayoutParams
            params.setMargins(miniScreenFactor.toInt(), 0, miniScreenFactor.toInt(), 0)
            itemBinding.textView.layoutParams = params
            itemBinding.textView.text = term.term.toString()

            // A term whose first detail has a null or empty key is shown greyed and gets no click
            // listener.
            if (term.termDetails?.firstOrNull()?.key.isNullOrEmpty()) {
                itemBinding.textView.isEnabled = false
                itemBinding.textView.setTextColor(ContextCompat.getColor(this, R.color.neutralGrayWithOpacity))
            } else {
                // The first enabled term becomes the fallback selection below.
                if (firstEnabledPosition == -1) firstEnabledPosition = index
                itemBinding.textView.isEnabled = true
                itemBinding.textView.setTextColor(ContextCompat.getColor(this, R.color.neutralGray))
                // Clears the background of every term in the row before highlighting this one, so
                // only one term looks selected.
                itemBinding.textView.setOnClickListener {
                    binding.contentLayout.children.forEach { item ->
                        val tv = item.findViewById<TextView>(R.id.termTV)
                        tv.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent))
                    }
                    term.term?.let {
                        viewModel.setSelectedTerm(it.toInt())
                    }
                    itemBinding.textView.setBackgroundResource(R.drawable.bg_selected_finance_term_case_circle)
                }
            }
            binding.contentLayout.addView(itemBinding.root)
            index++
        }

        // With more than three terms whose third entry has details, the third term is preselected;
        // otherwise the first enabled term is, and nothing is selected when none is enabled.
        if (it.size > 3 && !it[2].termDetails.isNullOrEmpty()) {
            binding.contentLayout[2]
                .findViewById<TextView>(R.id.termTV)
                .callOnClick()
        } else if (firstEnabledPosition != -1) {
            binding.contentLayout[firstEnabledPosition]
                .findViewById<TextView>(R.id.termTV)
                .callOnClick()
        }
    }

    /**
     * The parameter is a nullable Boolean compared with == false, so both true and null take the
     * midpoint branch.
     */
    private fun recalculateDownPayment(calculateMinDepositFromStart: Boolean? = false) {
        // Clearing focus first commits any pending edit and keeps the focus listener from seeing
        // stale text.
        binding.phoneInput.clearFocus()

        val downPayment = binding.phoneInput.text.toString().toIntOrNull()

        if (viewModel.propertyPrice.value == null) {
            // A missing price is replaced by Int.MAX_VALUE before the down payment is checked.
            viewModel.propertyPrice.value = Int.MAX_VALUE
        }
        if (calculateMinDepositFromStart == false) {

            if (downPayment == null) {
                validateDownPayment(downPayment)
            }

            downPayment?.let {
                // A value inside [minAmount, maxAmount] is stored and recalculated, and the seek
                // bar moves to its offset; anything else is clamped by validateDownPayment.
                if (downPayment <= viewModel.maxAmount
                    && viewModel.minAmount <= downPayment
                ) {
                    viewModel.setDownPaymentInput(downPayment)
                    viewModel.calculate()
                    binding.seekBar.progress =
                        downPayment - viewModel.minAmount
                } else {
                    validateDownPayment(downPayment)
                }
            }
        } else {
            viewModel.updateLimits()
            // Takes the midpoint between minDeposit and maxLoanAmount and rounds it down to a
            // hundred by integer division; for example, minDeposit 20000 and maxLoanAmount 85050
            // give 32525 + 20000 = 52525, which becomes 52500.
            val percentage: Int =
                (((viewModel.maxLoanAmount - viewModel.minDeposit) / 2) + viewModel.minDeposit) / 100 * 100
            viewModel.setDownPaymentInput(percentage)
        }
    }

    /**
     * Accepts the typed price when it is at least minAmount. Empty, non-numeric or lower input
     * shows a dialog naming the formatted minimum, and both the field and the price are reset to
     * minAmount.
     */
    private fun validateMaxCarPrice() {
        val maxCarPrice =
            binding.nameInput.text.toString().toIntOrNull()

        if (maxCarPrice != null && maxCarPrice >= viewModel.minAmount) {
            viewModel.setPrice(maxCarPrice)
        } else {
            val aedPriceString = resources.getString(R.string.price_aed_string)
            val minCarPrice = String.format(
                aedPriceString,
                formatNumber(viewModel.minAmount.toDouble()).toString()
            )
            val maxCarPriceString =
                resources.getString(R.string.finance_max_car_price_invalid, minCarPrice)
            val title = resources.getString(R.string.finance_max_car_price)
            showErrorDialog(title, maxCarPriceString)
            binding.nameInput.setText(viewModel.minAmount.toString())
            viewModel.setPrice(viewModel.minAmount)
        }
    }

    private fun setupListeners() {
        // Hiding the keyboard clears focus from both inputs, which fires their focus listeners and
        // so validates them.
        KeyboardEventListener(this) { isVisible: Boolean ->
            if (!isVisible) {
                binding.nameInput.clearFocus()
                binding.phoneInput.clearFocus()
            }
        }

        // The editor listeners return false so the IME's default handling for the action still
        // runs after validation.
        binding.phoneInput.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                recalculateDownPayment()
            }
            false
        }
        binding.nameInput.setOnEditorActionListener { _, actionId: Int, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                binding.nameInput.clearFocus()
                validateMaxCarPrice()
            }
            false
        }

        // Validation on focus loss runs only when the text differs from the stored value, so
        // leaving an unchanged field shows no dialog.
        binding.nameInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.nameInput.text.toString()
                    .toIntOrNull() != viewModel.propertyPrice.value
            ) {
                validateMaxCarPrice()
            }
        }

        binding.phoneInput.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus && binding.phoneInput.text.toString()
                    .toIntOrNull() != viewModel.downPayment.value
            ) {
                recalculateDownPayment()
            }
        }


        binding.submitButton.setOnClickListener(this)
        binding.retryButton.setOnClickListener(this)

        // The second panel's click listener below pulls focus away from the inputs, which triggers
        // the same focus-loss validation.
        setupUIForKeyboardBehavior(binding.secondPanel)

        binding.secondPanel.setOnClickListener {
            binding.nameInput.clearFocus()
            binding.phoneInput.clearFocus()
            binding.secondPanel.requestFocus()
        }
    }

    private fun bindObservers() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // Changes made by code are ignored; while the user drags, only the text field shows
            // the snapped value.
            override fun onProgressChanged(seek: SeekBar, progress: Int, fromUser: Boolean) {
                if (!fromUser) {
                    return
                }
                val newValue = viewModel.snapToStep(progress)

                binding.phoneInput.setText(newValue.toString())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            // The snapped value is committed to the view model when the drag ends, and the thumb
            // is moved to its offset; for example, minAmount 10000 and a snapped 35000 give
            // progress 25000.
            override fun onStopTrackingTouch(seekBar: SeekBar) {

                val newValue = viewModel.snapToStep(seekBar.progress)

                viewModel.setDownPaymentInput(newValue)
                viewModel.calculate()
                seekBar.progress = newValue - viewModel.minAmount
                binding.phoneInput.setText(newValue.toString())
            }
        })
        // A price of 0 is skipped. Any other value, null included, resets the down payment to the
        // midpoint and recalculates; only a non-null price is written back to the input.
        viewModel.propertyPrice.observe(this) { maxAmount: Int? ->
            if (maxAmount != 0) {
                recalculateDownPayment(true)
                viewModel.calculate()
                maxAmount?.let {
                    binding.nameInput.setText(maxAmount.toString())
                }
            }
        }

        // Each new down payment refreshes the view model limits that the range checks above read.
        viewModel.downPayment.observe(this) {
            viewModel.updateLimits()
        }

        // Changing the loan type resets the down payment to the midpoint of the new limits before
        // recalculating.
        viewModel.calculatorType.observe(this) {
            recalculateDownPayment(true)
            viewModel.calculate()
        }

        viewModel.items.observe(this) { calculatorList: ArrayList<FinanceCalculator>? ->
            renderTerms(calculatorList)
        }

        observeErrors()
    }

    private fun setupVehicleDetails() {
        val vehicleDetailsAdapter = VehicleDetailsAdapter()

        binding.resultsList.adapter = vehicleDetailsAdapter
    }

    /**
     * Acts only when the extras carry a non-empty category; the campaign value then goes to both
     * the view model's selected contact and the analytics tracker.
     */
    private fun applyCampaign(extras: Bundle?) {
        extras?.let {
            val category = extras.getString("category")
            if (!category.isNullOrEmpty()) {
                viewModel.setSelectedContact(extras.getString("campaign"))
                val currentCampaign = extras.getString("campaign")
                analyticsTracker.setCampaign(extras.getString("campaign"))
                Timber.d("analytics set current campaign $currentCampaign")
            }
        }
    }

    /**
     * Dispatches by view id; clicks from any other id are ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.continueBtn -> {
                submitEnquiry()
            }
            R.id.similarCarsBTN -> {
                openSimilarCars()
            }
        }
    }
}
