/*
 * Shows a brand's extra service details, taking a Brand and an optional BrandService from the
 * launch intent and handing them to BrandExtraDetailsViewModel, which fetches the service by brand
 * id when none was passed. Two vertical lists show contacts and enquiries, and this activity
 * implements both click interfaces. Enquiry clicks are routed by action to the contact screen, the
 * finance screen, an external browser, or a RESULT_OK result carrying OPEN_SUPPORT. A WebView in
 * the layout writes the view model's empty flag from its load progress, and the activity forwards
 * back presses and pause/resume to it.
 */
package com.valdavel.motor.ui.brandextradetails

import androidx.core.content.ContextCompat
import ae.branorio.common_ui.adapters.ContactAdapter
import ae.branorio.common_ui.adapters.EnquiriesAdapter
import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.viewholders.ContactViewHolder2
import ae.branorio.common_ui.viewholders.EnquiryHolder
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.finance.type.FinanceTrackingEvent
import app.model.Brand
import app.model.BrandServiceAction
import app.model.BrandServiceAction2
import app.model.BrandServiceContact
import app.model.BrandService
import app.model.SupportContactType
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.BrandExtraDetailsBinding
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.ui.finance.FinanceActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.gson.Gson
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BrandExtraDetailsActivity : BaseActivity(), ContactViewHolder2.ContactDelegate,
    EnquiryHolder.EnquiryListener {
    /**
     * The first access, in onCreate, inflates the layout and sets it as the content view; every
     * later use reuses that same binding.
     */
    private val binding: BrandExtraDetailsBinding by lazy {
        DataBindingUtil.setContentView<BrandExtraDetailsBinding>(
            this,
            R.layout.activity_brand_extra_details
        )
    }
    private val viewModel: BrandExtraDetailsViewModel by viewModel()
    private lateinit var firstFadeInAnimation: Animation
    private lateinit var secondFadeInAnimation: Animation
    private lateinit var thirdFadeInAnimation: Animation
    private lateinit var fourthFadeInAnimation: Animation
    /**
     * Gson instance injected by Koin, used only in callSupport to serialize the support contact
     * type.
     */
    private val preferences: Gson by inject()
    private val utilsHelper: AnalyticsTracker by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        setupRecyclerViews()
        startFadeInAnimations()
        // If the BRAND extra is missing, nothing is loaded and the screen keeps the view model's
        // defaults. A passed service is posted as is; otherwise it is fetched with the id as text,
        // so id 42 is sent as "42".
        intent.getParcelableExtra<Brand>(BRAND)?.let { brand ->
            viewModel.brandLiveData.value = brand
            intent.getParcelableExtra<BrandService>(SERVICE)?.let { brandService ->
                viewModel.serviceLiveData.postValue(brandService)
            } ?: fetchBrandService(brand.id.toString())
        }
        binding.brandLogo.setOnClickListener {
            onBackPressed()
        }
        utilsHelper.trackBrandsBrandServices()
        // JavaScript and DOM storage are on, HTTP content is blocked on HTTPS pages, and the
        // page's viewport meta tag is honoured.
        with(binding.webView.settings) {
            mixedContentMode =
                WebSettings.MIXED_CONTENT_NEVER_ALLOW
            javaScriptEnabled = true
            domStorageEnabled = true
            useWideViewPort = true
        }

        binding.rootLayout.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        // While a page loads, the empty flag is true (progress 60 gives true, 100 gives false);
        // this is the same flag fetchBrandService sets.
        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                viewModel.isEmptyLiveData.value = newProgress != 100
            }
        }
    }

    // Define the fading animation
    private fun startFadeInAnimations() {
        // All four come from the same resource and differ only by start offset; only the first and
        // fourth are started, so the banner fades in after 100 ms and the header after 400 ms.
        firstFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_slow)
        secondFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_slow)
        thirdFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_slow)
        fourthFadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in_slow)

        // Set start delay
        firstFadeInAnimation.startOffset = 100
        secondFadeInAnimation.startOffset = 200
        thirdFadeInAnimation.startOffset = 300
        fourthFadeInAnimation.startOffset = 400

        binding.brandBanner.startAnimation(firstFadeInAnimation)
        binding.headerLayout.startAnimation(fourthFadeInAnimation)
    }

    /**
     * Both lists are vertical and not reversed; each adapter is given this activity, which
     * implements the contact and enquiry click interfaces.
     */
    private fun setupRecyclerViews() {
        binding.modelsList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.modelsList.adapter = ContactAdapter(this)
        binding.extraList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.extraList.adapter = EnquiriesAdapter(this)
    }


    private fun fetchBrandService(brandId: String) {
        viewModel.fetchBrandService(brandId)
    }

    companion object {
        const val BRAND = "BRAND"
        const val SERVICE = "SERVICE"
        const val BRAND_SERVICE_ACTION = "BRAND_SERVICE_ACTION"
        const val OPEN_SUPPORT = "OPEN_SUPPORT"
        /**
         * SERVICE is put even when null; onCreate then reads null and falls back to fetching the
         * service.
         */
        fun createIntent(
            context: Context,
            brand: Brand,
            service: BrandService? = null
        ) =
            Intent(
                context,
                BrandExtraDetailsActivity::class.java
            ).apply {
                putExtra(BRAND, brand)
                putExtra(SERVICE, service)
            }
    }

    /**
     * pnCategory comes from an email enquiry's numeric target; the contacts value may still be
     * null if loadContacts has not delivered yet, and an empty brands list is passed.
     */
    private fun callSupport(pnCategory: Int) {
        startActivity(
            ContactActivity.buildIntent(
                this, SupportContactType.toJsonString(preferences,
                    SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE
                ), viewModel.contactsLiveData.value, pnCategory, brands = arrayListOf()
            )
        )
    }

    /**
     * The only caller passes just the finance calculator event, so cta and both event names stay
     * null.
     */
    private fun openFinance(
        event: FinanceTrackingEvent,
        cta: String? = null,
        trackingEventName: String? = null,
        campaignEventName: String? = null,
    ) {
        startActivity(
            FinanceActivity.createIntent(
                this,
                event,
                null,
                cta,
                trackingEventName,
                campaignEventName,
                false
            )
        )
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, e.g. tel:800123, without placing the
     * call; contacts with no number are ignored.
     */
    override fun onContactClick(contact: BrandServiceContact, view: View) {
        contact.number?.let {
            startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")))
        }
    }

    /**
     * EMAIL needs an integer target ("3" calls callSupport(3), "abc" does nothing); WEB is always
     * tracked but opened only for a valid URL; unknown actions do nothing.
     */
    override fun onEnquiryClick(enquiry: BrandServiceAction, view: View) {
        when (enquiry.action) {
            BrandServiceAction2.BRAND_SERVICE_ACTION_EMAIL -> enquiry.target?.toIntOrNull()?.let {
                callSupport(it)
            }

            BrandServiceAction2.BRAND_SERVICE_ACTION_WEB -> {
                utilsHelper.trackBrandsFinanceWebview()
                enquiry.let {
                    val i = Intent(Intent.ACTION_VIEW)
                    if (URLUtil.isValidUrl(it.target)) {
                        i.data = Uri.parse(it.target)
                        startActivity(i)
                    }
                }
            }

            // The result reaches the caller only if this screen was started for a result, and the
            // extra tells it to open support.
            BrandServiceAction2.BRAND_SERVICE_ACTION_SUPPORT -> {
                val intent = Intent()
                intent.putExtra(BRAND_SERVICE_ACTION, OPEN_SUPPORT)
                setResult(RESULT_OK, intent)
                finish()
            }

            BrandServiceAction2.BRAND_SERVICE_ACTION_FINANCE_CALCULATOR -> openFinance(
                event = FinanceTrackingEvent.FINANCE_CALCULATOR
            )
            else -> Unit
        }
    }

    /**
     * Back first walks the WebView's history and closes the screen only when none is left; the
     * brand logo uses this same path.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack())
            binding.webView.goBack()
        else
            finish()
    }

    /**
     * Pausing and resuming the WebView together with the activity stops its page work while the
     * screen is hidden.
     */
    override fun onPause() {
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }
}
