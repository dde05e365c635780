/*
 * Shows an about-us page in a WebView and ties it to AboutUsViewModel, which supplies the loading
 * flag, the content and error events. onCreate logs an analytics event, builds the layout, sets up
 * the WebView and its clients, then starts observing errors. Back presses move back through the
 * WebView's history before closing the screen. onPause and onResume pass the lifecycle on to the
 * WebView.
 */
package com.valdavel.motor.ui.aboutus

import ae.branorio.common_ui.util.Event
import ae.branorio.common_ui.extensions.getColor
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.api.response.ErrorResponse
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.AboutUsBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AboutUsActivity : BaseActivity() {

  private val viewModel: AboutUsViewModel by viewModel()
  private val utils: AnalyticsTracker by inject()
  /**
   * setContentView runs on first access, which happens in onCreate after super.onCreate; onPause,
   * onResume and onBackPressed all rely on the layout already being set by then.
   */
  private val binding by lazy {
    DataBindingUtil.setContentView<AboutUsBinding>(this, R.layout.activity_about_us)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    utils.trackAboutUs()
    setTransparentStatusBar()
    binding.run {
      lifecycleOwner = this@AboutUsActivity
      viewModel = this@AboutUsActivity.viewModel
      // Read once rather than observed, so content that arrives after this line is not pushed into
      // details here.
      details = this@AboutUsActivity.viewModel.aboutUs.value
      webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
      webView.settings.javaScriptEnabled = true
      webView.settings.domStorageEnabled = true
      mainContainer.setBackgroundColor(this@AboutUsActivity.getColor(R.color.white))
      webView.webChromeClient = WebChromeClient()
      webView.webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
          super.onPageStarted(view, url, favicon)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
          // Clears the same loading flag the view model sets during its fetch, so a finished page
          // load hides the loading state.
          this@AboutUsActivity.viewModel.loading.value = false
          super.onPageFinished(view, url)
        }
      }
    }
    viewModel.apply {
      // Routed through onBackPressed, so the logo also steps back through web history before it
      // closes the screen.
      binding.logoImage.setOnClickListener { onBackPressed() }
      error.observe(this@AboutUsActivity, Observer(::onAboutUsResult))
    }
  }

  private fun onAboutUsResult(errorResponse: Event<ErrorResponse?>?) {
    // Only a non-null result from getContentIfNotHandled is shown; a null event or null content
    // shows nothing.
    errorResponse?.getContentIfNotHandled()?.let { showErrorResponse(it) }
  }

  override fun onPause() {
    binding.webView.onPause()
    super.onPause()
  }

  override fun onBackPressed() {
    // While the WebView has history, back only navigates the page; the activity closes only once
    // there is nothing to go back to.
    if (binding.webView.canGoBack())
      binding.webView.goBack()
    else
      super.onBackPressed()
  }



  override fun onResume() {
    binding.webView.onResume()
    super.onResume()
  }

  companion object {

    fun createIntent(context: Context) = Intent(context, AboutUsActivity::class.java)

  }

}
