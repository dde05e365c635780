/*
 * Lists offers from OffersViewModel and can highlight one promotion whose id and campaign event
 * arrive as intent extras. Tapping the highlighted card or any row opens that offer's URL in an
 * external viewer after logging a promotion event. onCreate loads the animations, binds the view
 * model and observes offers. Each emission runs bindOffers, which picks the special offer, writes
 * filteredOffers, installs a fresh adapter and replays the entry animations. The lateinit
 * animations must be loaded before observation starts because bindOffers reads them.
 */
package com.valdavel.motor.ui.offers

import ae.branorio.common_ui.adapters.BigOffersAdapter
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.setLayoutAnimationAndRefresh
import ae.branorio.common_ui.viewholders.OfferViewHolder2
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LayoutAnimationController
import android.webkit.URLUtil
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.Offer
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.OffersListBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class OffersActivity : BaseActivity() {

    /**
     * The first access calls setContentView, so touching binding in onCreate is what inflates the
     * layout.
     */
    private val binding: OffersListBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_offers) as OffersListBinding
    }

    private val offersViewModel: OffersViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel<OffersViewModel>()
    }

    private val sessionManager: AnalyticsTracker by inject()

    private lateinit var slideInAnimation: LayoutAnimationController
    private lateinit var slideInViewAnimation: Animation

    /**
     * This is null when the extra was absent or was put as null.
     */
    private val promotionId by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        intent?.getStringExtra(PROMOTION_ID)
    }

    val campaignEvent by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        intent?.getStringExtra(CAMPAIGN_EVENT)
    }

    companion object {
        private const val PROMOTION_ID = "PROMOTION_ID"
        private const val CAMPAIGN_EVENT = "CAMPAIGN_EVENT"

        /**
         * Both extras are always put, even when null, and getStringExtra then returns null for
         * them.
         */
        fun createIntent(context: Context, promotionId: String? = null, campaignEvent: String? = null) =
            Intent(context, OffersActivity::class.java).apply {
                putExtra(PROMOTION_ID, promotionId)
                putExtra(CAMPAIGN_EVENT, campaignEvent)
            }
    }


    /**
     * Only URLs accepted by URLUtil.isValidUrl are tracked and opened. A null or invalid URL does
     * nothing.
     */
    private fun openSpecialOffer(specialOffer: Offer, view: View) {
        specialOffer.url?.let { it1 ->
            if(URLUtil.isValidUrl(it1))
            {
                sessionManager.trackPromotion()
                val builder = Intent(Intent.ACTION_VIEW)
                builder.data = Uri.parse(it1)
                startActivity(builder)
            }
        }
    }

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    private fun bindOffers(offers: List<Offer>?) {
        val promotionId = promotionId
        // Without a promotion id, the incoming list is passed through unchanged.
        if (promotionId.isNullOrEmpty()) {
            offersViewModel.filteredOffers.setValue(offers)
        } else {
            // The extra must be a numeric string, because toInt throws otherwise. For example,
            // "42" selects the first offer whose id equals 42.
            val specialOffer = offers?.firstOrNull { offer -> offer.id == promotionId.toInt() }

            val updatedOffers =
                specialOffer?.let { offer ->
                    offersViewModel.selectedOffer.setValue(offer)
                    binding.toolbar.cardView.setOnClickListener {
                        openSpecialOffer(offer, it)
                    }
                    // The matched offer is appended, so it shows twice: [A(1), B(2)] with id "2"
                    // becomes [A, B, B].
                    offers.orEmpty().plus(offer)
                } ?: offers

            offersViewModel.filteredOffers.setValue(updatedOffers)
        }

        // A new adapter is built on every emission. Its row listener applies the same URL check
        // and tracking as openSpecialOffer.
        val adapter = BigOffersAdapter(object : OfferViewHolder2.OfferListener {
            override fun onOfferClick(offer: Offer, view: View) {
                offer.url?.let { it1 ->
                    if(URLUtil.isValidUrl(it1))
                    {
                        sessionManager.trackPromotion()
                        val builder = Intent(Intent.ACTION_VIEW)
                        builder.data = Uri.parse(it1)
                        startActivity(builder)
                    }
                }
            }
        })

        binding.offersRV.layoutManager = LinearLayoutManager(this)
        binding.offersRV.adapter = adapter
        // The entry animations restart on every emission, including the initial empty one.
        binding.offersRV.setLayoutAnimationAndRefresh(slideInAnimation)
        binding.subtitle.startAnimation(slideInViewAnimation)
        binding.toolbar.cardView.startAnimation(slideInViewAnimation)
        binding.title.startAnimation(slideInViewAnimation)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        // The landing page is tracked on each onCreate, so recreating the activity logs it again,
        // with null when no campaign event was given.
        sessionManager.trackPromotionLandingPage(campaignEvent)

        slideInAnimation = AnimationUtils.loadLayoutAnimation(this, R.anim.recycler_items_slide_in_animation)
        slideInViewAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in)

        binding.lifecycleOwner = this
        binding.setViewModel(offersViewModel)
        // This forces the bindings to apply now rather than on the next frame.
        binding.executePendingBindings()

        binding.emptyIcon.setOnClickListener(this::onBackClicked)

        // Because offers starts as an empty list, the first callback receives [] before loading
        // finishes.
        offersViewModel.offers.observe(this) { offers ->
            bindOffers(offers)
        }
    }
}
