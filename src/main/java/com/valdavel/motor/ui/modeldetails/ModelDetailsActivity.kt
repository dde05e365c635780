/*
 * Shows the car-model details screen and fills its view model from the launching Intent.
 * newModelIntent carries a parceled model and newDeepLinkIntent only a model id, and either may
 * add the brands list as JSON. onCreate reads these extras lazily, posts them to the view model
 * and starts loading. It then opens a test-drive options dialog whenever the view model signals
 * it, and a choice in that dialog launches the booking form. A successful result with request code
 * 6666 is forwarded to this activity's caller.
 */
package com.valdavel.motor.ui.modeldetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import ae.branorio.common_ui.util.EventObserver
import app.model.Brand
import app.model.CarModel
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormActivity
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ModelDetailsActivity : BaseActivity() {
    private val viewModel: ModelDetailsViewModel by viewModel()

    private val model: CarModel? by lazy {
        intent.getParcelableExtra("MODEL")
    }

    private val utils: AnalyticsTracker by inject()

    /**
     * Defaults to false when the extra is absent, which covers every Intent built by
     * newModelIntent.
     */
    private val fromNotificationCenter: Boolean? by lazy {
        intent?.getBooleanExtra("EXTRA_IS_FROM_NOTIFICATION_CENTER", false)
    }
    /**
     * Defaults to true, so deep-link launches, which never set this extra, behave as if the
     * listing should open.
     */
    private val shouldOpenListing: Boolean by lazy {
        intent.getBooleanExtra("SHOULD_OPEN_LISTING", true)
    }
    private val deepLinkModelId: String? by lazy {
        intent.getStringExtra("DEEP_LINK_MODEL_ID")
    }

    private val gson: Gson by inject()
    /**
     * Decodes the JSON list put in by either factory; null when no JSON was supplied, so the view
     * model is then filled only by loadBrands.
     */
    private val brandsList: List<Brand>? by lazy {
        val json = intent.getStringExtra("EXTRA_BRANDS_LIST") ?: return@lazy null
        val type = object : TypeToken<List<Brand>>() {}.type
        gson.fromJson<List<Brand>>(json, type)
    }

    private fun showTestDriveDialog(
        brand: Brand?,
        carModel: CarModel?,
        headerVisible: Boolean?,
        title: String?,
    ) {
        val dialog = TestDriveOptionsDialogFragment.newInstance()
        dialog.show(this.supportFragmentManager, TestDriveOptionsDialogFragment::class.java.name)
        // Kept outside the click handler so the last choice carries over to later clicks.
        var isRFID = false
        // Every click, whatever the option, dismisses the dialog and launches the booking form; an
        // unmatched option reuses the previous isRFID value.
        dialog.clickSubject.subscribe { option ->
            when (option) {
                TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_RFID -> {
                    dialog.dismiss()
                    isRFID = true
                }
                TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_FULL_INFO -> {
                    dialog.dismiss()
                    isRFID = false
                }
                else -> {
                    dialog.dismiss()
                }
            }
            // isFromBuyOnline is true only when headerVisible is exactly true; null counts as
            // false.
            startActivity(
                BookTestDriveFormActivity.newIntent(
                    context = this,
                    isRfid = isRFID,
                    preSelectedBrand = brand,
                    preSelectedModel = carModel,
                    isFromBuyOnline = headerVisible == true,
                )
            )
        }
    }

    companion object {
        fun newModelIntent(
            context: Context,
            model: CarModel?,
            shouldOpenListing: Boolean,
            brandsJson: String?
        ): Intent {
            return Intent(context, ModelDetailsActivity::class.java).apply {
                putExtra("MODEL", model)
                putExtra("SHOULD_OPEN_LISTING", shouldOpenListing)
                brandsJson?.let {
                    putExtra("EXTRA_BRANDS_LIST", it)
                }
            }
        }

        fun newDeepLinkIntent(
            context: Context,
            deepLinkModelId: String? = null,
            brandsJson: String?,
            fromNotificationCenter: Boolean = false,
        ): Intent {
            return Intent(context, ModelDetailsActivity::class.java).apply {
                putExtra("DEEP_LINK_MODEL_ID", deepLinkModelId)
                brandsJson?.let {
                    putExtra("EXTRA_BRANDS_LIST", it)
                }
                putExtra("EXTRA_IS_FROM_NOTIFICATION_CENTER", fromNotificationCenter)
            }
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 6666 is handled; the BRAND_SERVICE_ACTION
        // string is passed back unchanged, possibly null, and the screen closes.
        if (resultCode == Activity.RESULT_OK && requestCode == 6666) {
            val intent = Intent().apply {
                putExtra("BRAND_SERVICE_ACTION", data?.getStringExtra("BRAND_SERVICE_ACTION"))
            }
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_model_details)

        // postValue defers each update to the main thread, so these values reach observers after
        // onCreate returns rather than at once.
        viewModel.isEmpty.postValue(fromNotificationCenter)
        if (model != null) {
            viewModel.selectedModel.postValue(model)
            viewModel.selectedBrand.postValue(model!!.brand)
            // A parceled model takes precedence over a deep-link id; its own id drives loading.
            viewModel.loadModel(model!!.id)
        } else {
            // No model passed in: fall back to the id from the deep link.
            deepLinkModelId?.let {
                // The deep-link id must be a plain decimal integer string, since toInt throws on
                // anything else.
                viewModel.loadModel(it.toInt())
            }
        }
        // Brands from the Intent are set synchronously so they show at once; the loadBrands result
        // later overwrites them.
        this.brandsList?.let { viewModel.brands.value = it }
        viewModel.loadBrands { brands ->
            runOnUiThread {
                viewModel.brands.value = brands
            }
        }

        viewModel.firstLoad.postValue(shouldOpenListing)
        // The observer is tied to this activity's lifecycle; only a true event opens the dialog,
        // using the view model's current brand filter, model and header state.
        viewModel.overviewState.observe(this, EventObserver { showDialog ->
            if (showDialog) {
                showTestDriveDialog(
                    brand = viewModel.brandFilter.value,
                    carModel = viewModel.currentModel.value,
                    headerVisible = viewModel.headerVisible.value,
                    title = viewModel.title.value,
                )
            }
        })
    }
}
