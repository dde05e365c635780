/*
 * Shows the review-order step of the payment flow and lets the user pick the Tabby route or the
 * smart route, writing the choice to the shared PaymentFormViewModel. Pre-scoring provider data
 * decides whether the options panel is shown. If TABBY is not offered, the fragment posts
 * SMART_ROUTE itself. The two radio buttons uncheck each other in their listeners. An "order
 * amount too high" value in tokenId forces the smart route and blocks picking Tabby. onViewCreated
 * binds the listeners before it starts observing, so radio changes made by observers also run the
 * toggle handlers.
 */
package com.valdavel.motor.ui.paymentform

import ae.branorio.common_ui.customs.SpanBuilder
import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.util.TabbyErrorCode
import ae.branorio.common_ui.extensions.hide
import ae.branorio.common_ui.extensions.show
import android.animation.LayoutTransition
import android.graphics.Typeface.BOLD
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.BookingType
import app.model.PreScoringPaymentProvider
import app.model.RoutingOption
import com.valdavel.motor.R
import com.valdavel.motor.base.LabelPopupFragment
import com.valdavel.motor.databinding.PaymentFormBinding4
import com.valdavel.motor.ui.web.WebActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class PaymentReviewOrderFragment : LabelPopupFragment() {

    /**
     * Assigned in onCreateView. Any use before that throws.
     */
    private lateinit var binding: PaymentFormBinding4

    /**
     * sharedViewModel scopes this to the host activity, so the fragment and PaymentFormActivity
     * see the same LiveData.
     */
    private val viewModel: PaymentFormViewModel by sharedViewModel()
    private val tracker: AnalyticsTracker by inject()

    companion object Factory {

        /**
         * Create a new fragment instance.
         * @return A new instance of fragment PaymentReviewOrderFragment.
         */
        fun newInstance() = PaymentReviewOrderFragment().apply { arguments = Bundle().apply { } }
    }

    private fun observeViewModel() {
        // The observers are tied to viewLifecycleOwner, so they stop when the fragment's view is
        // destroyed.
        viewModel.tokenId.observe(viewLifecycleOwner) {
            handleTabbyError(it)
        }
        viewModel.preScoringProviders.observe(viewLifecycleOwner) {
            handleOrderData(it)
        }
    }

    private fun handleOrderData(preScoringProviderDetails: PreScoringPaymentProvider?) {
        // A null provider object is ignored. A null paymentProviders list fails the == true check
        // and is handled as "no Tabby".
        preScoringProviderDetails?.let { data ->
            if (data.paymentProviders?.contains(RoutingOption.TABBY) == true) {
                binding.paymentOptionsConstLay.show()
            } else {
                // postValue delivers the value later on the main thread, not during this call.
                viewModel.paymentResult.postValue(RoutingOption.SMART_ROUTE)
                binding.paymentOptionsConstLay.hide()
            }
        }
    }

    private fun handleTabbyError(value: String?) {

        value?.let {

            // Only TABBY_ORDER_AMOUNT_TOO_HIGH is acted on. Every other value, including other
            // error codes, is ignored.
            when (value) {
                TabbyErrorCode.TABBY_ORDER_AMOUNT_TOO_HIGH.toSting() -> {
                    // Checking radioFirst fires onSmartRouteToggled, which posts SMART_ROUTE and
                    // unchecks radioSecond.
                    binding.radioFirst.isChecked = true
                }
            }
        }
    }

    private fun showPaymentOptionsTitle() {
        // The title is the bold payment-options label, two spaces, then the VAT note in bold
        // blackAlpha33. If the fragment has no context, the VAT note is left out.
        val builder = SpanBuilder()

        val small = context?.run { ForegroundColorSpan(ContextCompat.getColor(this, R.color.blackAlpha33)) }
        builder.append(getString(R.string.payment_options), StyleSpan(BOLD))
        builder
            .append("  ") // space between the title and the VAT note
        small?.let {
            builder.append(getString(R.string.model_footer_including_vat2), StyleSpan(BOLD), it)
        }
        binding.priceText.text = builder.build()
    }

    private fun bindClickListeners() {

        binding.emptyText.setOnClickListener { onTermsClick(it) }
        binding.confirmButton.setOnClickListener { onHelpClick(it) }
        binding.filterPanel.setOnClickListener { onTabbyTabClick(it) }
        binding.iconImage.setOnClickListener { onTabbyInfoClick(it) }
        binding.summaryPanel.setOnClickListener { onTabbyCheckClick(it) }
        // Runs after each animated layout change in the options panel, for example when
        // tabbyInstallmentLL appears. It scrolls so the content just revealed is in view.
        binding.paymentOptionsConstLay.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View,
                transitionType: Int
            ) {
            }

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View,
                transitionType: Int
            ) {

                fun scrollToBottom() {
                    val scrollView = binding.resultsScroll
                    scrollView.smoothScrollTo(0, scrollView.getBottom())
                }

                // post waits until the pending layout pass finishes, so getBottom reflects the new
                // size.
                binding.resultsScroll.post { scrollToBottom() }
            }
        })
        // The two radios do not rely on a group to stay exclusive. Each listener clears the other
        // button when it becomes checked.
        binding.radioSecond.setOnCheckedChangeListener { buttonView, isChecked -> onTabbyToggled(buttonView, isChecked) }
        binding.radioFirst.setOnCheckedChangeListener { buttonView, isChecked ->
            onSmartRouteToggled(
                buttonView,
                isChecked
            )
        }
    }

    private fun onTermsClick(view: View) {
        // Posts a one-shot Event(true) to submitRequest for the view model's observers to act on.
        viewModel.submitRequest.postValue(Event(true))
    }

    private fun onHelpClick(view: View) {
        viewModel.preScoringRequest.postValue(Event(true))
    }

    private fun onTabbyTabClick(view: View) {

        // Tabby can be selected only while tokenId is not the amount-too-high code. Otherwise a
        // toast is shown through the host, and the cast throws ClassCastException if the host is
        // not PaymentFormActivity.
        if (viewModel.tokenId.value != TabbyErrorCode.TABBY_ORDER_AMOUNT_TOO_HIGH.toSting()) {
            binding.radioSecond.isChecked = true
        } else {
            (context as PaymentFormActivity)
                .showToast(
                    R.string.payment_failed_tabby_amount_title,
                    R.string.payment_failed_tabby_amount,
                    R.drawable.ic_toast_wrong
                )
        }
    }

    private fun onTabbyInfoClick(view: View) {

        // PAY_FULL uses the full price with VAT and discount, while other booking types use the
        // reserve amount. For example, a reserve of 5000.0 turns "{price}" into "5000.0", and a
        // null price becomes "null".
        val price =
            if (viewModel.paymentType.value == BookingType.PAY_FULL)
                viewModel.selectedProduct.value?.priceWithVatAndDiscount
            else
                viewModel.selectedProduct.value?.paymentProviders?.reserveAmount

        val url = getString(R.string.payment_tabby_info_url)
            .replace("{price}", price.toString())

        startActivity(
            context?.let {
                WebActivity.createIntent(it, "", url, false)
            }
        )
    }

    private fun onTabbyCheckClick(view: View) {

        binding.radioFirst.isChecked = true
    }

    private fun onTabbyToggled(buttonView: CompoundButton, isChecked: Boolean) {
        // buttonView.isChecked holds the same value as isChecked.
        if (buttonView.isChecked) {
            viewModel.paymentResult.postValue(RoutingOption.TABBY)
            // Unchecking radioFirst calls onSmartRouteToggled with false, which does nothing, so
            // SMART_ROUTE is not posted.
            binding.radioFirst.isChecked = false
            binding.tabbyInstallmentLL.show()
        } else {
            // The installment details are visible only while Tabby is checked.
            binding.tabbyInstallmentLL.hide()
        }
    }

    private fun onSmartRouteToggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isChecked) {
            viewModel.paymentResult.postValue(RoutingOption.SMART_ROUTE)
            binding.radioSecond.isChecked = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_payment_review_order, container, false)
        binding.setViewModel(viewModel)
        // Lets the layout's binding expressions observe the view model's LiveData.
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Sent on every resume, so coming back to this step records the event again.
        tracker.trackBrandsPaymentReviewOrder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners must exist before the observers run, so that handleTabbyError checking
        // radioFirst posts SMART_ROUTE.
        bindClickListeners()

        observeViewModel()

        showPaymentOptionsTitle()

    }
}
