/*
 * Runs a four-step car purchase flow (car info, personal details, billing address, review order)
 * on a pager the user cannot swipe, with one footer button that moves between steps. The launching
 * Intent carries the car and booking type, and onCreate pushes both into the view model. From then
 * on, view-model LiveData drives the footer state, the page changes and, once a merchant reference
 * arrives, the start of the credit card screen. The show*Step functions keep currentStep, the
 * pager page and payNowEnabled in step with each other, and both the footer click handler and
 * onBackPressed branch on currentStep. A result from the card screen either finishes this screen
 * with RESULT_OK or returns the user to the review step.
 */
package com.valdavel.motor.ui.paymentform

import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.util.BookingStep
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.formatDoublePrice
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.show
import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.BookingType
import app.model.PreScoringPaymentProvider
import app.model.RoutingOption
import app.model.StockCar
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.PaymentFormBinding2
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PaymentFormActivity : BaseActivity() {

    private val viewModel: PaymentFormViewModel by viewModel()
    /**
     * The first access to binding is what calls setContentView, so onCreate must touch binding
     * before any view lookup; every later access returns the same binding.
     */
    private val binding: PaymentFormBinding2 by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_payment_form)
    }

    private val paymentService: com.google.gson.Gson by inject()
    private val utilsHelper: AnalyticsTracker by inject()

    /**
     * Read back with getParcelableExtra under the key that createIntent fills. It is null if the
     * screen was started without a car, and then bindCarDetails and the selectedProduct post do
     * nothing.
     */
    private val car: StockCar? by lazy {
        intent?.getParcelableExtra(INTENT_KEY_CAR)
    }

    private val payFullAmountFlag by lazy {
        intent.getBooleanExtra(INTENT_KEY_PAY_FULL_AMOUNT, false)
    }
    /**
     * Holds the JSON form of a BookingType, written by createIntent with BookingType.toJsonString.
     */
    private val payFullAmountJson: String? by lazy {
        intent?.getStringExtra(INTENT_KEY_PAY_FULL_AMOUNT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)

        // A lifecycle owner is set so that LiveData bound in the layout updates the views while
        // this activity is active.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        viewModel.refreshSession()

        bindCarDetails()
        setupTermsText()
        setupTermsCheckbox()
        setupPager()
        setupPurchaseListeners()
        observeViewModel()
        setupCloseButton()

        // If the JSON does not parse to a BookingType, paymentType keeps whatever value the view
        // model already had.
        payFullAmountJson?.let { json ->
            val bookingType = BookingType.fromJsonString(json)
            if (bookingType != null) {
                viewModel.paymentType.postValue(bookingType)
            }
        }
        // These posts come after observeViewModel and setupPurchaseListeners, so the observers
        // registered there are already attached when the values land.
        car?.let {
            viewModel.selectedProduct.postValue(it)
        }

        binding.headerLayout.setBackgroundColor(Color.WHITE)

    }

    private fun setupCloseButton() {
        // Reports RESULT_OK with an empty Intent. This is the same result that onActivityResult
        // forwards after a successful payment.
        binding.iconHomeIV.setDebouncedClickListener {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // This is the two-argument extension in PaymentFormPermissions, not a recursive call into this override.
        onRequestPermissionsResult(requestCode, grantResults)
    }

    // Submits the purchase only when camera and storage permissions are granted
    fun submitPurchaseWithPermissions() {
        if (hasPermissions(
                this,
                "android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            viewModel.submitPurchaseForm()
        }
    }

    /**
     * Returns false at the first permission that is not granted. With no permissions passed, the
     * loop does not run and the result is true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false
            }
        }
        return true
    }

    private fun observeViewModel() {
        // Each merchant reference clears the footer spinner and logs an analytics event. It then
        // works out the amount to charge and opens the credit card screen.
        viewModel.merchantReference.observe(this) { merchantReference ->
            binding.purchaseFooter.goToPaymentCB.hideLoading()
            utilsHelper.trackBrandsPaymentCreditCard()
            // The block receives the selected product and payment type as non-null values. Nothing
            // is launched unless the car also has a VAT-and-discount price.
            letAll2(
                viewModel.selectedProduct.value,
                viewModel.paymentType.value
            ) { car, bookingType ->
                car.priceWithVatAndDiscount?.let { carPrice ->
                    val amount = when (bookingType) {
                        // Only PAY_FULL charges the car price itself; the other types charge the
                        // provider amount for that type. For example, RESERVE with a null
                        // reserveAmount hits the elvis return, so no card screen opens even though
                        // the spinner is already hidden.
                        BookingType.PAY_FULL -> carPrice.toDouble()
                        BookingType.RESERVE -> car.paymentProviders?.reserveAmount
                        BookingType.PRE_ORDER -> car.paymentProviders?.preOrderAmount
                        BookingType.LEASE -> car.paymentProviders?.finalLeaseAmount
                        else -> null
                    } ?: return@let
                    // paymentResult is passed through a string template, so a null routing option
                    // arrives as the text "null".
                    val intent = PaymentCreditCardActivity.newIntent(
                        this, merchantReference, car, amount, "${viewModel.paymentResult.value}"
                    ).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    startActivityForResult(intent, REQUEST_CODE_FOR_CREDIT_CARD_ACTIVITY)
                }
            }
        }

        // Only non-null event content is shown. The footer spinner is cleared first so the button
        // is usable again after the error.
        viewModel.paymentError.observe(this) { event ->
            event?.getContentIfNotHandled()?.let {
                binding.purchaseFooter.goToPaymentCB.hideLoading()
                showErrorResponse(it)
            }
        }

        // Fires after loadPreScoringProviders on the Tabby path of the billing-address step, and
        // only a true value moves the user on to review.
        viewModel.providersLoaded.observe(this) { isLoaded ->
            if (isLoaded == true) {
                binding.purchaseFooter.goToPaymentCB.hideLoading()
                showReviewOrderStep()
            }
        }
    }

    /**
     * Toggled only by the checkbox click. Its state is mirrored into cardDetailsValid, which gates
     * both payNowEnabled and the submit in the review step.
     */
    private var termsAccepted = false

    private fun setupTermsCheckbox() {
        binding.termsCheckbox.setOnClickListener {
            termsAccepted = !termsAccepted
            if (termsAccepted) {
                binding.termsCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checkbox_filled))
                viewModel.cardDetailsValid.value = true
            } else {
                binding.termsCheckbox.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_round_checkbox_empty))
                viewModel.cardDetailsValid.value = false
            }
        }
    }

    private fun setupTermsText() {
        // Builds a plain prefix, a space, and a bold orange clickable link that opens the purchase
        // terms page in WebActivity.
        val termsText = SpanBuilder()
            .append(
                getString(R.string.book_test_drive_terms_agree), StyleSpan(Typeface.NORMAL)
            )
            .append(" ")
            .append(
                getString(R.string.book_test_drive_terms_conditions),
                StyleSpan(Typeface.BOLD),
                ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange)),
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(
                            WebActivity.createIntent(
                                this@PaymentFormActivity,
                                "",
                                "https://api.mobileapp.example/" + getString(R.string.web_terms_purchase_url),
                                false,
                            )
                        )
                    }

                    // Turns off the underline that ClickableSpan draws by default, leaving only
                    // the bold and colour styling.
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }
            )

        // Without LinkMovementMethod the ClickableSpan would never receive taps. The transparent
        // highlight removes the tinted background shown while the link is pressed.
        binding.termsTV.movementMethod = LinkMovementMethod.getInstance()
        binding.termsTV.highlightColor = Color.TRANSPARENT
        binding.termsTV.text = termsText.build()
    }

    private fun setupPurchaseListeners() {
        // An empty listener still makes the divider clickable, so taps on it are consumed and do
        // not reach views underneath.
        binding.divider.setOnClickListener { }

        viewModel.payNowVisible.observe(this) { isVisible ->
            if (isVisible == true) binding.bottomLayout.show() else binding.bottomLayout.hide()
        }

        // Each validity stream updates payNowEnabled only while its own step is showing. A change
        // made on another step is picked up when the show*Step function reads the stored value.
        viewModel.formValid.observe(this) { isValid ->
            if (viewModel.currentStep.value == BookingStep.PERSONAL_DETAILS) {
                viewModel.payNowEnabled.value = isValid
            }
        }

        viewModel.addressValid.observe(this) { isValid ->
            if (viewModel.currentStep.value == BookingStep.BILLING_ADDRESS) {
                viewModel.payNowEnabled.value = isValid
            }
        }

        viewModel.cardDetailsValid.observe(this) { isValid ->
            if (viewModel.currentStep.value == BookingStep.REVIEW_ORDER) {
                viewModel.payNowEnabled.value = isValid
            }
        }

        // payNowEnabled changes only the text colour and never disables the button. The click
        // handler therefore re-checks validity itself before moving on.
        viewModel.payNowEnabled.observe(this) { isEnabled ->
            val textColor = if (isEnabled == true) R.color.white else R.color.whiteAlpha33
            binding.purchaseFooter.goToPaymentCB.setTextColor(ContextCompat.getColor(this, textColor))
        }

        binding.purchaseFooter.goToPaymentCB.setDebouncedClickListener {
            window.decorView.hideKeyboard()
            // CAR_INFO always moves forward. PERSONAL_DETAILS and BILLING_ADDRESS move forward
            // only when their form is valid and otherwise show an error toast. REVIEW_ORDER
            // submits silently or does nothing.
            when (viewModel.currentStep.value) {
                BookingStep.CAR_INFO -> showPersonalDetailsStep()
                BookingStep.PERSONAL_DETAILS -> {
                    if (viewModel.formValid.value == true) {
                        showBillingAddressStep()
                    } else {
                        showToast(
                            R.string.payment_personal_details,
                            R.string.payment_details_error_info,
                            R.drawable.ic_toast_wrong,
                        )
                    }
                }
                BookingStep.BILLING_ADDRESS -> {
                    if (viewModel.addressValid.value == true) {
                        val bookingType = viewModel.paymentType.value
                        val selectedCar = viewModel.selectedProduct.value
                        // Tabby is offered for pay full, reserve, lease and pre-order when the car supports it
                        if (bookingType == BookingType.PAY_FULL && selectedCar?.paymentProviders?.fullPayment?.contains(RoutingOption.TABBY) == true) {
                            binding.purchaseFooter.goToPaymentCB.showLoading()
                            viewModel.loadPreScoringProviders()
                        } else if (bookingType == BookingType.RESERVE && selectedCar?.paymentProviders?.reserve?.contains(RoutingOption.TABBY) == true) {
                            binding.purchaseFooter.goToPaymentCB.showLoading()
                            viewModel.loadPreScoringProviders()
                        } else if (bookingType == BookingType.LEASE && selectedCar?.paymentProviders?.lease?.contains(RoutingOption.TABBY) == true) {
                            binding.purchaseFooter.goToPaymentCB.showLoading()
                            viewModel.loadPreScoringProviders()
                        } else if (bookingType == BookingType.PRE_ORDER && selectedCar?.paymentProviders?.preOrder?.contains(RoutingOption.TABBY) == true) {
                            binding.purchaseFooter.goToPaymentCB.showLoading()
                            viewModel.loadPreScoringProviders()
                        }
                        else {
                            // default payment
                            val paymentList = when (bookingType) {
                                BookingType.PAY_FULL -> selectedCar?.paymentProviders?.fullPayment
                                BookingType.RESERVE -> selectedCar?.paymentProviders?.reserve
                                BookingType.LEASE -> selectedCar?.paymentProviders?.lease
                                BookingType.PRE_ORDER -> selectedCar?.paymentProviders?.preOrder
                                else -> null
                            }
                            // Without Tabby, the car's own provider list is wrapped as if it came
                            // from pre-scoring, so the review page reads preScoringProviders the
                            // same way on both paths.
                            val mockProviders = PreScoringPaymentProvider(
                                paymentProviders = paymentList
                            )
                            viewModel.preScoringProviders.postValue(mockProviders)
                            showReviewOrderStep()
                        }
                    } else {
                        showToast(
                            R.string.payment_billing_address,
                            R.string.payment_details_error_info,
                            R.drawable.ic_toast_wrong,
                        )
                    }
                }

                BookingStep.REVIEW_ORDER -> {
                    // Both the terms checkbox (cardDetailsValid) and a chosen routing option are
                    // required; otherwise the tap does nothing and shows no message.
                    if (viewModel.cardDetailsValid.value == true && viewModel.paymentResult.value != null) {
                        // Tabby goes through the permission request, and
                        // submitPurchaseWithPermissions submits only if camera and storage access
                        // are granted. Other options submit straight away behind the spinner.
                        if (viewModel.paymentResult.value == RoutingOption.TABBY) {
                            requestPermissions()
                        } else {
                            binding.purchaseFooter.goToPaymentCB.showLoading()
                            viewModel.submitPurchaseForm()
                        }
                    }
                }

                else -> {}
            }
        }
    }

    private fun setupPager() {
        // With swiping off, only the show*Step functions change pages. A limit of 4 keeps all four
        // pages (indexes 0 to 3) alive, so form input survives moving between steps.
        binding.pager.isUserInputEnabled = false
        binding.pager.adapter = PaymentPagerAdapter(this)
        binding.pager.offscreenPageLimit = 4
        binding.pager.setCurrentItem(0)
        // Each view-model event jumps to a fixed step, and only a true value triggers the jump.
        viewModel.paymentRequest.observe(this, EventObserver<Boolean> {
            if (it) showCarInfoStep()
        })
        viewModel.preScoringRequest.observe(this, EventObserver<Boolean> {
            if (it) showBillingAddressStep()
        })
        viewModel.sessionRequest.observe(this, EventObserver<Boolean> {
            if (it) showReviewOrderStep()
        })
        viewModel.submitRequest.observe(this, EventObserver<Boolean> {
            if (it) showPersonalDetailsStep()
        })
    }

    private fun bindCarDetails() {
        car?.let {
            // The title puts the model year before brand and model when the year is present, and
            // shows only brand and model otherwise. A missing brand or model name prints as "null"
            // through String.format.
            binding.titleView.text = it.modelYear?.let { year ->
                String.format("%s %s %s", year, it.brand?.name, it.model?.name)
            } ?: String.format("%s %s", it.brand?.name, it.model?.name)
            binding.subtitleView.text = formatDoublePrice(it.priceWithVatAndDiscount?.toDouble(), this)
            // The back icon is wired only when a car was passed in.
            binding.iconStartIV.setDebouncedClickListener {
                onBackPressed()
            }
        }
    }

    private fun showCarInfoStep() {
        binding.termsCheckbox.hide()
        binding.termsTV.hide()
        binding.purchaseFooter.vatTV.show()
        binding.purchaseFooter.priceTV.show()
        binding.purchaseFooter.titleTV.show()
        // Width 0 replaces the MATCH_PARENT (-1) width that updateVatVisibility sets for Tabby
        // reviews, so the button sits beside the price texts again.
        binding.purchaseFooter.goToPaymentCB.layoutParams.width = 0
        binding.purchaseFooter.goToPaymentCB.invalidate()
        // currentStep is set with postValue, so it changes later on the main thread.
        // payNowEnabled, by contrast, is posted here but set directly in the other three steps.
        viewModel.currentStep.postValue(BookingStep.CAR_INFO)
        binding.pager.setCurrentItem(0)
        viewModel.payNowEnabled.postValue(true)
    }

    private fun showPersonalDetailsStep() {
        binding.termsCheckbox.hide()
        binding.termsTV.hide()
        binding.purchaseFooter.vatTV.show()
        binding.purchaseFooter.priceTV.show()
        binding.purchaseFooter.titleTV.show()
        binding.purchaseFooter.goToPaymentCB.layoutParams.width = 0
        viewModel.currentStep.postValue(BookingStep.PERSONAL_DETAILS)
        binding.pager.setCurrentItem(1)
        // The button state is taken from the stored validity, because the formValid observer only
        // reacts to later changes.
        viewModel.payNowEnabled.value = viewModel.formValid.value == true
    }

    private fun showBillingAddressStep() {
        binding.termsCheckbox.hide()
        binding.termsTV.hide()
        binding.purchaseFooter.vatTV.show()
        binding.purchaseFooter.priceTV.show()
        binding.purchaseFooter.titleTV.show()
        binding.purchaseFooter.goToPaymentCB.layoutParams.width = 0
        viewModel.currentStep.postValue(BookingStep.BILLING_ADDRESS)
        binding.pager.setCurrentItem(2)
        viewModel.payNowEnabled.value = viewModel.addressValid.value == true
    }

    /**
     * This is the only step that shows the terms checkbox and link. The footer layout here depends
     * on whether Tabby is among the pre-scoring providers.
     */
    private fun showReviewOrderStep() {
        binding.termsCheckbox.show()
        binding.termsTV.show()

        updateVatVisibility()

        viewModel.currentStep.postValue(BookingStep.REVIEW_ORDER)
        binding.pager.setCurrentItem(3)
        viewModel.payNowEnabled.value = viewModel.cardDetailsValid.value == true
    }

    override fun onBackPressed() {
        window.decorView.hideKeyboard()
        // Back is ignored entirely while the view model reports loading, so the user cannot leave
        // mid-request.
        if (viewModel.loading.value == true) return
        // Each step goes back one page. Only CAR_INFO closes the screen, using the slide-out
        // animation, and a null step does nothing.
        when (viewModel.currentStep.value) {
            BookingStep.CAR_INFO -> {
                finish()
                overridePendingTransition(
                    R.anim.no_animation,
                    R.anim.slide_out_right
                )
            }

            BookingStep.PERSONAL_DETAILS -> showCarInfoStep()
            BookingStep.BILLING_ADDRESS -> showPersonalDetailsStep()
            BookingStep.REVIEW_ORDER -> showBillingAddressStep()
            else -> {}
        }
    }

    private fun updateVatVisibility() {
        val preScoringProviders = viewModel.preScoringProviders.value
        // Checks the provider list stored in preScoringProviders, which the billing-address step
        // either fills from the car or gets from loadPreScoringProviders.
        val isTabby = preScoringProviders?.paymentProviders?.contains(RoutingOption.TABBY) == true

        if (isTabby) {
            binding.purchaseFooter.vatTV.hide()
            binding.purchaseFooter.priceTV.hide()
            binding.purchaseFooter.titleTV.hide()

            // The button is widened to MATCH_PARENT only after the footer's layout transition for
            // the hidden texts ends. The listener then removes itself so that it acts once per
            // call.
            val transition = binding.purchaseFooter.footerContentCL.layoutTransition
            transition.addTransitionListener(object : LayoutTransition.TransitionListener {
                override fun startTransition(
                    transition: LayoutTransition?,
                    container: ViewGroup?,
                    view: View,
                    transitionType: Int,
                ) {
                }

                override fun endTransition(
                    arg0: LayoutTransition?, arg1: ViewGroup?, arg2: View, arg3: Int,
                ) {
                    binding.purchaseFooter.goToPaymentCB.layoutParams.width = -1
                    transition.removeTransitionListener(this)
                }
            })
        } else {
            binding.purchaseFooter.vatTV.show()
            binding.purchaseFooter.priceTV.show()
            binding.purchaseFooter.titleTV.show()
            binding.purchaseFooter.goToPaymentCB.layoutParams.width = 0
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any RESULT_OK, whatever the request code, closes this screen with RESULT_OK for its
        // caller.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            // A cancelled card screen may return an error message under "paymentFailedError". It
            // is posted into tokenId, and null is posted if the extra is absent.
            if (requestCode == REQUEST_CODE_FOR_CREDIT_CARD_ACTIVITY && resultCode == Activity.RESULT_CANCELED) {
                viewModel.tokenId.postValue(data?.getStringExtra("paymentFailedError"))
            }
            // Every non-OK result lands the user back on the review step with the footer rebuilt
            // for the current providers.
            showReviewOrderStep()
        }
    }

    companion object {

        private const val INTENT_KEY_CAR = "CAR"
        private const val INTENT_KEY_PAY_FULL_AMOUNT = "PAY_FULL_AMOUNT"
        private const val REQUEST_CODE_FOR_CREDIT_CARD_ACTIVITY = 303

        fun createIntent(
            context: Context,
            car: StockCar,
            payFullAmount: BookingType,
        ): Intent {
            return Intent(
                context,
                PaymentFormActivity::class.java
            ).also {
                // The booking type is stored as a JSON string under this key, and onCreate parses
                // it back with BookingType.fromJsonString.
                it.putExtra(INTENT_KEY_PAY_FULL_AMOUNT, BookingType.toJsonString(payFullAmount))
                it.putExtra(INTENT_KEY_CAR, car)
            }
        }
    }

}
