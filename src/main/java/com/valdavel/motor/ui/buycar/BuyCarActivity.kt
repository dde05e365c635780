/*
 * Hosts the buy-car navigation graph and picks its first screen from intent extras that are read
 * lazily: a passed brand, a Gson-encoded brand list, an optional model and two deep-link keys.
 * onCreate seeds BuyCarViewModel with these and forwards its model and brand list into
 * ModelDetailsViewModel, which the model screen uses. A passed model or a deep-link model id opens
 * car_model_dest, and a deep-link VIN opens car_details_dest. onBackPressed finishes instead of
 * popping when a screen was entered that way, and results from children started with code 6666 are
 * passed on to this activity's caller.
 */
package com.valdavel.motor.ui.buycar

import ae.branorio.common_ui.util.EventObserver
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Brand
import app.model.CarModel
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormActivity
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_FULL_INFO
import com.valdavel.motor.ui.booktestdriveform.TestDriveOptionsDialogFragment.ClickType.CLICK_TYPE_RFID
import com.valdavel.motor.ui.modeldetails.ModelDetailsViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.koin.androidx.viewmodel.ext.android.viewModel

class BuyCarActivity : BaseActivity() {

    private val viewModel by viewModel<BuyCarViewModel>()
    private val modelDetailsViewModel by viewModel<ModelDetailsViewModel>()

    /**
     * On the model screen, loadingStockLiveData is checked first, so an entry with a passed model
     * finishes with the slide-out even when a deep-link id is also set.
     */
    override fun onBackPressed() {
        when (navController.currentDestination?.id) {
            R.id.car_model_dest -> when {
                viewModel.loadingStockLiveData.value == true -> {
                    finish()
                    overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
                }
                deepLinkModelId != null -> {
                    finish()
                }
                else -> navController.popBackStack()
            }
            // On the details screen, Back finishes only when a deep-link VIN opened it.
            R.id.car_details_dest -> {
                when (deepLinkVin) {
                    null -> navController.popBackStack()
                    else -> {
                        finish()
                    }
                }
            }
            else -> super.onBackPressed()
        }
    }

    private fun onSelectedBrandChanged(brand: Brand?) {

    }

    /**
     * Every dialog click dismisses the dialog and starts the test-drive form. An RFID click passes
     * true, a full-info click passes false, and a null isRFIDOption counts as false.
     */
    private fun showTestDriveOptions(
        brand: Brand?, model: CarModel?, isRFIDOption: Boolean?, vin: String?
    ) {
        val dialog = TestDriveOptionsDialogFragment.newInstance()
        dialog.show(supportFragmentManager, TestDriveOptionsDialogFragment::class.java.name)
        // The click lambda captures this; the else branch leaves it as it was, which is false
        // unless an earlier click set it.
        var isRFID = false
        dialog.clickSubject
            .subscribe {
                when (it) {
                    CLICK_TYPE_RFID -> {
                        dialog.dismiss()
                        isRFID = true
                    }
                    CLICK_TYPE_FULL_INFO -> {
                        dialog.dismiss()
                        isRFID = false
                    }
                    else -> {
                        dialog.dismiss()
                    }
                }
                startActivity(
                    BookTestDriveFormActivity.newIntent(
                        this, isRFID, brand, model, vin, isRFIDOption == true
                    )
                )
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This matches the 6666 code that BrandsBottomSheet uses. An OK result from a child copies
        // the two extras into this activity's result and finishes, so the outcome travels on to
        // whoever started this activity. The extras are null when data is null, and other results
        // are ignored.
        if(resultCode== Activity.RESULT_OK && requestCode== 6666) {
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra("BRAND_SERVICE_ACTION", data?.getStringExtra("BRAND_SERVICE_ACTION"))
                putExtra("PRE_SELECTED_BRAND_FILTER", data?.getParcelableExtra<Brand>("PRE_SELECTED_BRAND_FILTER"))
            })
            finish()
        }
    }

    /**
     * createIntent sets neither deep-link key, so both stay null unless another caller adds them.
     */
    private val deepLinkModelId: String? by lazy {
        intent.getStringExtra("DEEP_LINK_MODEL_ID")
    }

    private val deepLinkVin: String? by lazy {
        intent.getStringExtra("DEEP_LINK_VIN")
    }

    private val brand: Brand? by lazy {
        intent.getParcelableExtra("BRAND")
    }

    private val model: CarModel? by lazy {
        intent.getParcelableExtra("MODEL")
    }

    /**
     * This holds the JSON written by createIntent and is decoded once in onCreate.
     */
    val brandsListJson: String? by lazy {
        intent?.getStringExtra("BRANDS_LIST")
    }

    companion object {

        fun createIntent(
            context: Context,
            selectedBrand: Brand,
            brandsList: List<Brand>,
            model: CarModel? = null
        ): Intent {
            val intent = Intent(context, BuyCarActivity::class.java)
            intent.putExtra("BRAND", selectedBrand)
            // The list travels as a Gson JSON string, not as parcelables.
            intent.putExtra("BRANDS_LIST", Gson().toJson(brandsList))
            intent.putExtra("MODEL", model)
            return intent
        }
    }

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buy_car)
        setTransparentStatusBar()
        val host = supportFragmentManager
            .findFragmentById(R.id.userActivityNavHostFragment) as NavHostFragment
        navController = host.navController
        // The passed brand is flagged as selected and posted as a one-item stock list.
        brand?.also {
            it.isSelected = true
            viewModel.getStockCarsLiveData().postValue(listOf(it))
        }
        brandsListJson?.let {
            // A TypeToken keeps the List<Brand> element type, which erasure would otherwise drop.
            val type = object : TypeToken<List<Brand>?>() {}.type
            val brandsList = Gson().fromJson<List<Brand>>(it, type)
            viewModel.selectedBrandsLiveData.postValue(brandsList)
        }
        viewModel.cityOptions.observe(this, this::onSelectedBrandChanged)
        // car_model_dest (BuyCarModelDetailsFragment) shows the model and brands of ModelDetailsViewModel.
        viewModel.modelLiveData.observe(this) { it?.let { model -> modelDetailsViewModel.loadModel(model.id) } }
        viewModel.selectedBrandsLiveData.observe(this) { modelDetailsViewModel.brands.value = it }

        // A passed model opens the model screen directly. loadingStockLiveData then makes Back finish
        // the activity with a slide-out.
        if (model != null) {
            // postValue applies both values on a later main-thread pass, after navigate has
            // already run.
            viewModel.loadingStockLiveData.postValue(true)
            viewModel.modelLiveData.postValue(model)
            navController.navigate(R.id.car_model_dest)
        }

        // EventObserver handles each event once; only a true value opens the test-drive options
        // with the current brand, model, flag and VIN.
        viewModel.resultEventLiveData.observe(this,
            EventObserver { error ->
                if (error) {
                    showTestDriveOptions(
                        viewModel.selectedBrandLiveData.value,
                        viewModel.selectedModelLiveData.value,
                        viewModel.selectedFlagLiveData.value,
                        viewModel.vinText.value
                    )
                }
            }
        )

        deepLinkModelId?.let {
            // The id must be a decimal integer string, because toInt throws otherwise.
            viewModel.getModel(it.toInt())
            navController.navigate(R.id.car_model_dest)
        }
        // If both deep-link keys are set, both navigations run, the model screen first and then
        // details.
        deepLinkVin?.let {
            viewModel.getStockCar(it)
            navController.navigate(R.id.car_details_dest)
        }
    }

}
