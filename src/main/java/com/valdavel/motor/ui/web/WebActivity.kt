/*
 * Shows a web page whose URL and title arrive as intent extras, in a WebView with JavaScript and
 * DOM storage enabled. onCreate styles the window, fills the WebViewModel, and calls showLoading.
 * An isLoadingState observer then loads the URL while that state is true. PageLoadClient clears
 * the loading state when a page finishes; for the chat bot this happens after an 8 second timer.
 * It switches the screen to the error state when the main frame fails. Back steps through WebView
 * history before closing.
 */
package com.valdavel.motor.ui.web

import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.WebViewBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Timer
import java.util.TimerTask

class WebActivity : BaseActivity() {

    private val utilsManager: AnalyticsTracker by inject()
    private val webViewModel: WebViewModel by viewModel()
    /**
     * setContentView runs on first access, which is in onCreate after super.onCreate; later users
     * such as onPause find it already built.
     */
    private val binding: WebViewBinding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_web)
    }
    /**
     * These extras are read lazily on first use; a null intent or an absent extra gives null.
     */
    private val webTitle by lazy {
        intent?.getStringExtra(EXTRA_WEB_VIEW_TITLE)
    }
    val campaignEvent by lazy {
        intent?.getStringExtra(CAMPAIGN_EVENT)
    }
    private val webUrl by lazy {
        intent?.getStringExtra(EXTRA_WEB_VIEW_URL)
    }
    private val isChatBot by lazy {
        // Both a null intent and an absent extra give false.
        intent?.getBooleanExtra(EXTRA_WEB_VIEW_IS_CHAT_BOT, false) ?: false
    }

    companion object {
        const val EXTRA_WEB_VIEW_TITLE = "EXTRA_WEB_VIEW_TITLE"
        const val EXTRA_WEB_VIEW_URL = "EXTRA_WEB_VIEW_URL"
        const val EXTRA_WEB_VIEW_IS_CHAT_BOT = "EXTRA_WEB_VIEW_IS_CHAT_BOT"
        const val CAMPAIGN_EVENT = "CAMPAIGN_EVENT"

        /**
         * Writes the extras under the same keys the lazy properties read; a null campaignEvent is
         * stored and read back as null.
         */
        fun createIntent(
            context: Context,
            title: String,
            url: String,
            isChatBot: Boolean = false,
            campaignEvent: String? = null,
        ): Intent {
            return Intent(context, WebActivity::class.java).also {
                it.putExtra(EXTRA_WEB_VIEW_TITLE, title)
                it.putExtra(EXTRA_WEB_VIEW_URL, url)
                it.putExtra(EXTRA_WEB_VIEW_IS_CHAT_BOT, isChatBot)
                it.putExtra(CAMPAIGN_EVENT, campaignEvent)
            }
        }
    }

    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The local window and getWindow() refer to the same Window.
        val window = window
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
        window.statusBarColor = Color.BLACK
        // Pairs the slide-up entry with the slide-down exit set in onDestroy.
        overridePendingTransition(R.anim.anim_slide_up, R.anim.no_animation)
        setTransparentStatusBar()
        binding.lifecycleOwner = this
        binding.webViewModel = webViewModel

        val webSettings: WebSettings = binding.webView.settings
        // Compatibility mode lets a secure page load some insecure subresources instead of
        // blocking them all.
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true

        // The chat bot path records the live chat event, passing campaignEvent even when null, and
        // swaps the loading animation. Otherwise urlLiveData gets the loading message text, not
        // the URL.
        if (isChatBot) {
            utilsManager.trackSupportLiveChat(campaignEvent)
            binding.loadingAnimation.setAnimation(R.raw.lottie_chatbot)
        } else {
            webViewModel.urlLiveData.value = getString(R.string.web_loading_msg)
        }

        // A missing or blank title leaves titleLiveData unset.
        if (!webTitle.isNullOrBlank()) {
            webViewModel.titleLiveData.value = webTitle
        }
        // Show loading progress
        webViewModel.showLoading()

        // Load the url once the loading state is on
        webViewModel.isLoadingState.observe(this, { isLoading ->
            loadUrlOnReady(isLoading)
        })

        // Set listeners
        binding.webView.webViewClient = PageLoadClient()
        binding.backIcon.setOnClickListener { onCloseClicked(it) }
        binding.contentLayout.setBackgroundColor(Color.WHITE)
    }

    /**
     * LiveData hands a newly registered observer the current value once the activity starts, so
     * the true set by showLoading triggers one load. Later changes to false do nothing. The elvis
     * return only re-reads the lazy value so it can be used as non-null.
     */
    private fun loadUrlOnReady(isLoading: Boolean?) {
        if (isLoading == true && !webUrl.isNullOrBlank()) {
            val url = webUrl ?: return
            binding.webView.loadUrl(url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        overridePendingTransition(R.anim.no_animation, R.anim.anim_slide_down)
    }

    override fun onPause() {
        // The WebView is paused before the activity's own pause and resumed before the activity's
        // own resume.
        binding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.webView.onResume()
        super.onResume()
    }

    private fun onCloseClicked(v: View) {
        finish()
    }

    private inner class PageLoadClient : WebViewClient() {

        override fun onPageFinished(view: WebView, url: String) {
            // The chat bot keeps the loading state for 8 seconds after the page has finished
            if (isChatBot)
                // A new Timer is scheduled on every finished page, so each redirect or navigation
                // in the chat bot starts its own 8000 ms delay.
                Timer().schedule(PageFinishedDelayTask(view, url), 8000)
            else {
                // This callback runs on the main thread, so setting the value directly is allowed
                // here, unlike in the timer task.
                webViewModel.isLoadingState.value = false
                super.onPageFinished(view, url)
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?,
        ) {
            super.onReceivedError(view, request, error)
            // On API 23 and later this callback also fires for failed subresources, so only a
            // main frame failure switches the whole screen to the error state.
            if (request?.isForMainFrame == true) {
                // showError also sets the loading state to false.
                webViewModel.showError()
            }
        }

        /**
         * The nested task cannot call WebViewClient's onPageFinished through super, so this method
         * does it on the task's behalf.
         */
        fun callSuperOnPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
        }

        private inner class PageFinishedDelayTask(val view: WebView, val url: String) :
            TimerTask() {
            override fun run() {
                // Runs on the timer thread
                webViewModel.isLoadingState.postValue(false)
                callSuperOnPageFinished(view, url)
            }
        }
    }
}
