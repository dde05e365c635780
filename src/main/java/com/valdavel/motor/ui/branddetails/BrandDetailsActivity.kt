/*
 * Shows one brand's detail screen. It has a horizontal list of models, a vertical list of brand
 * services and three animated action buttons, all backed by BrandDetailsViewModel. onCreate binds
 * the view model, puts the optional JSON brand list from the intent into viewModel.models, sets up
 * both lists, then asks the view model for models and services by brand id. Screens opened from
 * list taps use request code 6666, and when one returns RESULT_OK this activity passes its
 * BRAND_SERVICE_ACTION back to its own caller and finishes. Retry events from the view model
 * reopen the test-drive options dialog or the appraisal form.
 */
package com.valdavel.motor.ui.branddetails

import ae.branorio.common_ui.adapters.BrandServiceAdapter
import ae.branorio.common_ui.adapters.ModelAdapter
import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.viewholders.ImageItemViewHolder
import ae.branorio.common_ui.viewholders.ItemViewHolder2
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.Brand
import app.model.BrandService
import app.model.CarModel
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.URLUtil
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.BrandDetailsBinding
import com.valdavel.motor.ui.apprairsalform.AppraisalFormActivity
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormActivity
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment
import com.valdavel.motor.ui.brandextradetails.BrandExtraDetailsActivity
import com.valdavel.motor.ui.modeldetails.ModelDetailsActivity
import com.valdavel.motor.utils.AnalyticsTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Acts as the click listener for the list view holders, the layout's clickHandler and the back
 * button; onBackClicked does nothing, while onEndIconClicked closes the screen.
 */
class BrandDetailsActivity : BaseActivity(), ItemViewHolder2.ItemListener, ImageItemViewHolder.ImageClickListener, BackButtonListener {

    // - View Model
    private val viewModel: BrandDetailsViewModel by viewModel()

    // - Binding
    private val binding: BrandDetailsBinding by lazy { DataBindingUtil.setContentView<BrandDetailsBinding>(this, R.layout.activity_brand_details) }

    // - Extras
    val brand: Brand? by lazy { intent.getParcelableExtra("BRAND") }
    /**
     * JSON written by newIntent with Gson; a null brands list is written as the text null, which
     * decodes back to null and leaves viewModel.models untouched.
     */
    val brandsList: String? by lazy { intent?.getStringExtra("BRANDS_LIST") }
    /**
     * Falls back to false when the extra is absent; it is bound to the layout's favorite variable.
     */
    val isCloseBtn: Boolean? by lazy { intent?.getBooleanExtra("IS_CLOSE_BTN", false) }
    val brandsListWithAllOption: String? by lazy { intent?.getStringExtra("BRANDS_LIST_WITH_ALL_OPTION") }

    // - Analytics
    private val analytics: AnalyticsTracker by inject()

    /**
     * Three separate instances are needed because each button gets its own start offset.
     */
    private lateinit var firstSlideInAnimation: Animation
    private lateinit var secondSlideInAnimation: Animation
    private lateinit var thirdSlideInAnimation: Animation

    companion object Navigator {
        /**
         * The brand travels as a Parcelable, while the brand list is serialized to a JSON string
         * and decoded again in onCreate.
         */
        fun newIntent(context: Context, brand: Brand, brands: List<Brand>?, brandsListWithAllOption: String?, isCloseBtn: Boolean? = null): Intent {
            val gson = Gson()
            return Intent(context, BrandDetailsActivity::class.java).apply {
                putExtra("BRANDS_LIST", gson.toJson(brands))
                putExtra("BRANDS_LIST_WITH_ALL_OPTION", brandsListWithAllOption)
                putExtra("BRAND", brand)
                putExtra("IS_CLOSE_BTN", isCloseBtn)
            }
        }
    }

    /**
     * Each event is handled once by EventObserver, and only a true payload reopens the flow for
     * the current brand.
     */
    private fun observeRetries() {
        viewModel.modelsRetry.observe(this, EventObserver {
            if (it) {
                openTestDriveDialog(brand)
            }

        })

        viewModel.brandServicesRetry.observe(this, EventObserver {
            if (it) {
                openAppraisalForm(brand)
            }
        })
    }

    private fun openAppraisalForm(brand: Brand?) {
        val intent = AppraisalFormActivity.newIntent(this, null, null, null, brand)
        startActivity(intent)
    }

    private fun openTestDriveDialog(brand: Brand?) {

        val testDriveOptionsDialog = TestDriveOptionsDialogFragment.newInstance()

        testDriveOptionsDialog.show(supportFragmentManager, TestDriveOptionsDialogFragment::class.java.name)

        // Captured by the subscription below; the else branch leaves it false, so any other click
        // type books the full-info form.
        var isRFID = false

        // Every emission dismisses the dialog and then starts BookTestDriveFormActivity, whichever
        // option was chosen.
        testDriveOptionsDialog.clickSubject.subscribe {
            when (it) {
                TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_RFID -> {
                    isRFID = true
                    testDriveOptionsDialog.dismissAllowingStateLoss()
                }
                TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_FULL_INFO -> {
                    isRFID = false
                    testDriveOptionsDialog.dismissAllowingStateLoss()
                }
                else -> testDriveOptionsDialog.dismissAllowingStateLoss()
            }

            val intent = BookTestDriveFormActivity.newIntent(this, isRFID, brand)
            startActivity(intent)
        }


    }

    private fun setupListeners() {

        binding.actionButtonTwo.setOnClickListener {
            analytics.trackBrandsBrandLocations()
            // The first apply fills in the result extras and the second sets them as this
            // activity's result, so the caller receives OPEN_MAP together with the brand as a
            // pre-selected filter.
            Intent().apply {
                putExtra("BRAND_SERVICE_ACTION", "OPEN_MAP")
                putExtra("PRE_SELECTED_BRAND_FILTER", brand)
            }.apply {
                setResult(RESULT_OK, this)
            }
            finish()
        }
    }

    private fun loadModelsFor() {
        viewModel.getModelsFor(brand?.id)
    }

    private fun loadBrandServices() {
        // The id goes through a string template, so if brand is null the view model receives the
        // text null.
        viewModel.fetchBrandServices("${brand?.id}")
    }

    override fun onBackClicked() {
    }

    override fun onItemClick(service: Any, view: View) {

        // Resolves to an intent or to null; a BrandService can only open extra details when brand
        // is non-null.
        val intent = when (service) {
            is BrandService -> brand?.let { br ->
                BrandExtraDetailsActivity.createIntent(this, br, service).apply {
                    flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                }
            }
            is CarModel -> {
                // Only an explicit false takes this path; a null flag still opens model details.
                // The brochure opens in an outside viewer only when it is a valid URL, and the
                // return skips startActivityForResult.
                if (brand?.canPurchaseByApp == false) {
                    val url = service.brochure
                    url?.let {
                        val url = Intent(Intent.ACTION_VIEW)
                        if (URLUtil.isValidUrl(it)) {
                            url.data = Uri.parse(it)
                            startActivity(url)
                        }
                    }
                    return
                } else
                    ModelDetailsActivity.newModelIntent(this, service, true, brandsListWithAllOption)
            }
            else -> null
        }

        // Request code 6666 is the one onActivityResult checks for before forwarding the result.
        intent?.let { startActivityForResult(it, 6666) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both checks must match; any other result is ignored and this screen stays open.
        if (resultCode == RESULT_OK && requestCode == 6666) {
            val intent = Intent()
            intent.putExtra("BRAND_SERVICE_ACTION", data?.getStringExtra("BRAND_SERVICE_ACTION"))
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    override fun onBackPressed() {
        finish()
        // Called after finish so that the exit slides out to the right, mirroring the slide-in
        // from onCreate.
        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
    }


    override fun onEndIconClicked() {
        onBackPressed()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)

        // Observing is set up before the loads below start, so retry events are handled from the
        // first fetch on.
        observeRetries()

        binding.apply {
            lifecycleOwner = this@BrandDetailsActivity
            brandDetails = viewModel
            modelName = brand?.name
            modelYear = brand?.image
            clickHandler = this@BrandDetailsActivity

            modelName = brand?.name
            modelYear = brand?.image
            favorite = isCloseBtn
        }


        // Decodes the JSON back into a List<Brand> through a TypeToken, because generic types are
        // erased at runtime.
        brandsList?.also {
            val gson = Gson()

            val objectType = object : TypeToken<List<Brand>>() {
            }.type
            val bs: List<Brand>? = gson.fromJson(it, objectType)
            bs?.let { list -> viewModel.models.value = list }
        }

        // brandList shows models horizontally and modelList shows brand services vertically; both
        // adapters receive this activity.
        binding.brandList.adapter = ModelAdapter(this)
        binding.brandList.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.modelList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.modelList.adapter = BrandServiceAdapter(this)

        loadModelsFor()
        loadBrandServices()

        setupListeners()


        firstSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        secondSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        thirdSlideInAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_left)
        // Start offsets of 0, 100 and 200 ms make the three buttons slide in one after another.
        secondSlideInAnimation.startOffset = 100
        thirdSlideInAnimation.startOffset = 200
        binding.actionButtonTwo.startAnimation(firstSlideInAnimation)
        binding.actionButtonOne.startAnimation(secondSlideInAnimation)
        binding.actionButtonThree.startAnimation(thirdSlideInAnimation)

        analytics.trackBrandsBrandDetails()

        // The name is followed by a space inside the format argument; a null brand puts "null " in
        // the title.
        binding.emptyTitleText.text = getString(R.string.models_controller_models, "${brand?.name} ")
    }
}
