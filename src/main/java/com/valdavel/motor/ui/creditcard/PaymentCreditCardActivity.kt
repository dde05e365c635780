/*
 * Hosts a payment page in a WebView and turns the URLs that page navigates to into activity
 * results, analytics events and view-model state. Callers build the launch intent with newIntent,
 * and the extras are read lazily and decoded into flow in onCreate. onPageStarted checks each URL.
 * A success URL under a flow sets RESULT_OK with reference extras and finishes. A success URL
 * without a flow sets loading, which changes the toolbar and back handling. A failed URL records
 * the error and sets refreshing. File-chooser requests from the page go through launchFilePicker
 * and are answered in onActivityResult through the stored fileChooserCallback.
 */
package com.valdavel.motor.ui.creditcard

import ae.branorio.common_ui.extensions.letAll3
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.extensions.letAll2
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.model.StockCar
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.CreditCardBinding
import com.valdavel.motor.ui.main.MainActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

class PaymentCreditCardActivity : BaseActivity(), BackButtonListener {

    /**
     * Assigned by createCaptureIntent only when a camera app resolves and the temp file is
     * created, so onActivityResult checks isInitialized before using it as the fallback result.
     */
    lateinit var compressedFile: File
    /**
     * FileProvider content Uri for the same temp file, handed to the camera as EXTRA_OUTPUT.
     */
    var uri: Uri? = null
    /**
     * Pending WebView callback, kept from onShowFileChooser until onActivityResult answers it with
     * Uris or null.
     */
    var fileChooserCallback: ValueCallback<Array<Uri>>? = null

    private val viewModel: CreditCardViewModel by viewModel()
    /**
     * Lazy, so the first access in onCreate is what calls setContentView and inflates the layout.
     */
    private val binding: CreditCardBinding by lazy {
        DataBindingUtil.setContentView<CreditCardBinding>(
            this,
            R.layout.activity_payment_credit_card
        )
    }
    private val utilsManager: AnalyticsTracker by inject()

    /**
     * These extra keys must match the ones written in newIntent.
     */
    private val paymentUrl: String? by lazy { intent?.getStringExtra("PAYMENT_URL") }
    private val car: StockCar? by lazy { intent?.getParcelableExtra<StockCar>("CAR") }
    /**
     * getDoubleExtra returns 0.0 when the extra is missing, so an absent amount reads as 0.0
     * rather than null.
     */
    private val paidAmount: Double? by lazy { intent?.getDoubleExtra("PAID_AMOUNT", 0.0) }
    private val paymentProvider: String? by lazy { intent?.getStringExtra("PAYMENT_PROVIDER") }
    /**
     * Holds the JSON string from PaymentFlow.toJson, which onCreate decodes into flow.
     */
    private val ferrariPayment: String? by lazy { intent?.getStringExtra("FERRARI_PAYMENT") }
    /**
     * Stays null for the generic purchase path, which uses the broader "success" URL match in
     * onPageStarted.
     */
    private var flow: PaymentFlow? = null

    companion object IntentFactory {
        fun newIntent(
            context: Context,
            url: String,
            car: StockCar?,
            paidAmount: Double?,
            paymentProvider: String?,
            ferrariPayment: PaymentFlow? = null
        ): Intent {
            val intent = Intent(context, PaymentCreditCardActivity::class.java)
            intent.putExtra("PAYMENT_URL", url)
            intent.putExtra("CAR", car)
            intent.putExtra("PAID_AMOUNT", paidAmount)
            intent.putExtra("PAYMENT_PROVIDER", paymentProvider)
            // Gson writes a null flow as the text null, and fromJson reads that back as a null
            // flow, so the generic path survives the round trip.
            intent.putExtra("FERRARI_PAYMENT", PaymentFlow.toJson(ferrariPayment))
            return intent
        }
    }

    @Suppress("DEPRECATION")
    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.run {
            lifecycleOwner = this@PaymentCreditCardActivity
            creditCardViewModel = viewModel
            dialogModel = this@PaymentCreditCardActivity
        }
        setTransparentStatusBar()
        // Must run before the WebView clients are set, because onPageStarted branches on flow.
        flow = ferrariPayment?.let { PaymentFlow.fromJson(it) }
        val webSettings: WebSettings = binding.termsWebView.settings
        // Blocks plain http resources inside an https page. File and content access stay on, but
        // file URLs get no cross-origin access (the two flags below).
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess = true
        webSettings.builtInZoomControls = false

        webSettings.pluginState = WebSettings.PluginState.ON
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        webSettings.useWideViewPort = false
        webSettings.setGeolocationEnabled(true)
        val userAgent = webSettings.userAgentString

        // Enable database
        webSettings.databaseEnabled = true
        webSettings.saveFormData = false
        webSettings.savePassword = false
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL)
        webSettings.lightTouchEnabled = true
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false

        binding.termsWebView.setScrollbarFadingEnabled(true)
        binding.termsWebView.setVerticalScrollBarEnabled(false)
        binding.termsWebView.setHorizontalScrollBarEnabled(false)

        binding.termsWebView.setFocusable(true)
        binding.termsWebView.setFocusableInTouchMode(true)

        binding.termsWebView.webChromeClient = object : WebChromeClient() {
            override fun onConsoleMessage(
                consoleMessage: String?,
                lineNumber: Int,
                sourceID: String?
            ) {
                super.onConsoleMessage(consoleMessage, lineNumber, sourceID)
                Timber.d(" onConsoleMessage $consoleMessage")
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Timber.d(" onConsoleMessage " + consoleMessage?.message())
                return super.onConsoleMessage(consoleMessage)
            }
        }

        binding.termsWebView.webChromeClient = object : WebChromeClient() {

            // Returning true tells the WebView that the app now owns filePathCallback and must
            // answer it once, even with null.
            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: WebChromeClient.FileChooserParams?
            ): Boolean {
                fileChooserCallback = filePathCallback
                launchFilePicker()
                return true
            }
        }

        binding.termsWebView.webViewClient = object : WebViewClient() {
            // Undoes the dismissed = true set when the payment URL is first loaded.
            override fun onPageFinished(view: WebView?, url: String?) {
                viewModel.dismissed.value = false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                val uri = Uri.parse(url)
                // The page passes its result in query parameters: "reference" is stored as carId
                // and "carId" as recId, and both are later returned as result extras.
                val transactionId = uri.getQueryParameter("transactionId")
                val carId = uri.getQueryParameter("reference")
                val recId = uri.getQueryParameter("carId")
                val createdAt = uri.getQueryParameter("createdAt")
                if (createdAt != null) {
                    // The view model's carId field receives the formatted creation time, not an
                    // id.
                    viewModel.carId.value = DateUtils.parseAndFormatDubai(createdAt)
                }
                viewModel.carTitle.value = transactionId
                // Without a flow, any URL containing "success" matches. With a flow, only
                // "checkout/success" or the third pattern match. The failure branch is reached
                // only when no success pattern matched, so a URL containing both "success" and
                // "failed" counts as success.
                if ((url?.contains("success") == true && flow == null)
                    || (url?.contains("checkout/success") == true && flow != null)
                    || (url?.contains("docusign/success") == true && flow != null)
                ) {
                    // Every flow branch puts the same three extras on this activity's own intent,
                    // returns it as RESULT_OK and exits onPageStarted early, so the generic
                    // purchase tracking below never runs for a flow.
                    flow?.let {
                        when (it) {
                            PaymentFlow.SERVICES_PAYMENT -> {
                                utilsManager.trackFerrariServicesPaySuccess()
                                intent.putExtra("FERRARI_RECOVERY_PAYMENT_STATUS", true)
                                intent.putExtra("FERRARI_RECOVERY_PAYMENT_REFERENCE", carId)
                                intent.putExtra("CAR_ID", recId)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                                return
                            }
                            PaymentFlow.RECOVERY_PAYMENT -> {
                                utilsManager.trackFerrariPickupRecoveryPaySuccess()
                                intent.putExtra("FERRARI_RECOVERY_PAYMENT_STATUS", true)
                                intent.putExtra("FERRARI_RECOVERY_PAYMENT_REFERENCE", carId)
                                intent.putExtra("CAR_ID", recId)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                                return
                            }
                            PaymentFlow.DOCUSIGN -> {
                                utilsManager.trackFerrariDocusignSuccess()
                                intent.putExtra("FERRARI_RECOVERY_PAYMENT_STATUS", true)
                                intent.putExtra("FERRARI_RECOVERY_PAYMENT_REFERENCE", carId)
                                intent.putExtra("CAR_ID", recId)
                                setResult(Activity.RESULT_OK, intent)
                                finish()
                                return
                            }
                            else -> {
                            }
                        }
                    }
                    // Setting loading hides the toolbar start icon, and onBackPressed then sends
                    // the user to a fresh main task instead of the previous screen.
                    utilsManager.trackBrandsPurchaseSuccess(paymentProvider)
                    viewModel.loading.value = true
                } else if (url?.contains("failed") == true) {
                    // Under a flow, a failure is only tracked and the return skips the error
                    // message and refreshing state, so the page stays as it is.
                    flow?.let {
                        when (it) {
                            PaymentFlow.SERVICES_PAYMENT -> utilsManager.trackFerrariServicesPayFailure()
                            PaymentFlow.RECOVERY_PAYMENT -> utilsManager.trackFerrariPickupRecoveryPayFailure()
                            PaymentFlow.DOCUSIGN -> utilsManager.trackFerrariDocusignFailure()
                            else -> {
                            }
                        }
                        return
                    }
                    utilsManager.trackBrandsPurchaseFailure(paymentProvider)
                    // Stored so that onCloseClicked can return it to the caller as
                    // paymentFailedError.
                    viewModel.errorMessage.value = uri.getQueryParameter("error")
                    viewModel.refreshing.value = true
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
            }

        }

        if (flow == PaymentFlow.DOCUSIGN)
            binding.toolbar.setToolbarTitle(getString(R.string.docusing_sign_contract))

        // loading and refreshing drive both the toolbar icon here and the branches taken in
        // onBackPressed.
        viewModel.loading.observe(this) {
            onLoadingChanged(it)
        }
        viewModel.refreshing.observe(this) {
            onErrorChanged(it)
        }

        // For a flow launch the payment URL is loaded here, whatever the car and amount extras
        // hold.
        flow?.let {
            when (it) {
                PaymentFlow.SERVICES_PAYMENT -> utilsManager.trackFerrariServicesPay()
                PaymentFlow.RECOVERY_PAYMENT -> utilsManager.trackFerrariPickupRecoveryPay()
                else -> {

                }
            }

            paymentUrl?.let {
                binding.termsWebView.loadUrl(it)
            }
        }
        // The lambda loads the URL, marks dismissed true until onPageFinished and copies the car
        // and amount into the view model.
        letAll3(paymentUrl, car, paidAmount) { url, car, amount ->
            binding.termsWebView.loadUrl(url)
            viewModel.dismissed.value = true
            viewModel.selectedDocument.value = car
            viewModel.totalAmount.value = amount
        }

        // payButton leaves for the main screen, while submitButton returns a cancelled result to
        // the caller.
        binding.payButton.setOnClickListener {
            onHomeClicked(it)
        }

        binding.submitButton.setOnClickListener {
            onCloseClicked(it)
        }
    }

    private fun onLoadingChanged(it: Boolean) {
        if (it) {
            binding.toolbar.setIconStartVisibility(false)
        }
    }

    private fun onErrorChanged(it: Boolean) {
        if (it) {
            binding.toolbar.setIconStartVisibility(false)
        }
    }

    /**
     * Intentionally left empty; onBackPressed below decides what the system back key does.
     */
    override fun onBackClicked() {
    }

    override fun onEndIconClicked() {
        finish()
    }

    /**
     * CLEAR_TASK together with NEW_TASK removes every activity in the task, so the main screen
     * becomes the only one and no result goes back to the caller.
     */
    private fun onHomeClicked(view: View) {
        val mainActivity =
            Intent(MainActivity.createIntent(this@PaymentCreditCardActivity))
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(mainActivity)
    }

    private fun onCloseClicked(view: View) {
        // The caller receives RESULT_CANCELED plus the error recorded from the last failed URL,
        // which may be null.
        intent.putExtra("paymentFailedError", viewModel.errorMessage.value)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }

    /**
     * Opens a chooser for gallery images with camera capture added as an extra option, so either
     * app can satisfy the page's file input.
     */
    private fun launchFilePicker() {
        val photoPickerIntent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        val captureIntent = createCaptureIntent()
        // The gallery picker is offered together with the camera capture intent
        val chooserIntent = Intent.createChooser(photoPickerIntent, "gallery")
        chooserIntent.putExtra(
            Intent.EXTRA_INITIAL_INTENTS,
            arrayOf<Intent>(captureIntent)
        )
        // The request code must match the one checked in onActivityResult.
        startActivityForResult(chooserIntent, 9900)
    }

    private fun createCaptureIntent(): Intent {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // With no camera app, or if the file cannot be created, the capture intent is still
        // returned but without EXTRA_OUTPUT.
        if (packageManager?.let { intent.resolveActivity(it) } != null) {
            val photoFile = try {
                createImageFile()
            } catch (e: IOException) {
                null
            }
            if (photoFile != null) {

                uri =
                    FileProvider.getUriForFile(
                        this,
                        "com.valdavel.motor.provider",
                        photoFile
                    )

                compressedFile = photoFile
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri)

            }
        }
        return intent
    }

    @Throws(IOException::class)
    private fun createImageFile(): File {
        // The timestamp plus the random suffix that createTempFile adds keeps each capture file
        // name unique.
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        // getExternalFilesDir may return null, in which case createTempFile uses the system temp
        // directory.
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val imageFile = File.createTempFile(
            "JPEG_${timeStamp}_",
            ".jpg",
            storageDir
        )
        val savePath = imageFile.absolutePath
        setAbsolutePath(savePath)
        return imageFile
    }

    fun setAbsolutePath(absolutePath: String) {

    }

    /**
     * A gallery pick returns its Uri in data. A camera capture written to EXTRA_OUTPUT usually
     * returns no data, so the temp file's Uri is used instead.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 9900) {
            if (Activity.RESULT_OK == resultCode) {
                var result: Uri? = null
                data?.let {
                    result = data.data
                }
                // Example: a gallery pick gives arrayOf(data.data), while a camera shot with no
                // data gives arrayOf(Uri.fromFile(compressedFile)). If neither exists the value is
                // null.
                val uris = (result ?: if (::compressedFile.isInitialized) Uri.fromFile(compressedFile) else null)
                    ?.let { arrayOf(it) }
                fileChooserCallback?.onReceiveValue(uris)
            } else {
                // The WebView needs the null answer on cancel, or the page cannot open the chooser
                // again.
                fileChooserCallback?.onReceiveValue(null)
            }
        }
    }

    override fun onBackPressed() {
        // Once loading (generic success) is set, back resets to the main screen. Once refreshing
        // (generic failure) is set, back only finishes, with no result set. Otherwise the default
        // back behaviour applies.
        if (viewModel.loading.value == true) {
            val mainActivity =
                Intent(MainActivity.createIntent(this@PaymentCreditCardActivity))
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            mainActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(mainActivity)
        } else if (viewModel.refreshing.value == true) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Pausing the WebView stops its JavaScript and timers while the activity is hidden, and
     * onResume restarts them.
     */
    override fun onPause() {
        binding.termsWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        binding.termsWebView.onResume()
        super.onResume()
    }

    /**
     * Picks which URL patterns count as success in onPageStarted and which tracker events fire. A
     * null value means the generic purchase path.
     */
    enum class PaymentFlow {
        SERVICES_PAYMENT,
        RECOVERY_PAYMENT,
        DOCUSIGN;

        companion object {
            fun fromJson(value: String): PaymentFlow? {
                // Gson stores an enum as its quoted name, so toJson(RECOVERY_PAYMENT) gives
                // "RECOVERY_PAYMENT" in quotes and fromJson of that text gives the constant back.
                val type = object : TypeToken<PaymentFlow>() {}.type
                return Gson().fromJson<PaymentFlow>(value, type)
            }

            fun toJson(item: PaymentFlow?): String {
                return Gson().toJson(item)
            }
        }
    }
}
