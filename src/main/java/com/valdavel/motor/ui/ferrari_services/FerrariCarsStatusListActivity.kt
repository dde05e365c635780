/*
 * Hosts a car-status screen with a navigation host, a data-bound layout and a shared view model.
 * createIntent packs a contact, serialized to JSON, and an insurance-type string into extras,
 * which onCreate reads lazily and pushes into the view model. The view model's listType drives
 * back presses and resume reloads. An OK result for request code 999 opens document signing under
 * request code 303, and an OK result for 303 reloads the cars.
 */
package com.valdavel.motor.ui.ferrari_services

import ae.branorio.common_ui.util.PaymentStep
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.model.Contact
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.FerrariServicesBinding4
import com.valdavel.motor.ui.creditcard.PaymentCreditCardActivity
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class FerrariCarsStatusListActivity : BaseActivity() {

    companion object Launcher {
        fun createIntent(
            context: Context, contact: Contact?, contactEmailInsuranceType: String?
        ): Intent {
            return Intent(context, FerrariCarsStatusListActivity::class.java).apply {
                // A null contact stores a null extra, so onCreate skips parsing.
                putExtra(CONTACT_INFO, contact?.let { Contact.toJsonString(it) })
                putExtra(
                    CONTACT_CONTACT_EMAIL_INSURANCE_TYPE, contactEmailInsuranceType
                )

            }
        }

        const val CONTACT_INFO = "CONTACT_INFO"
        const val CONTACT_CONTACT_EMAIL_INSURANCE_TYPE = "CONTACT_CONTACT_EMAIL_INSURANCE_TYPE"
    }

    private val viewModel: FerrariCarsStatusListViewModel by viewModel()
    private val utilsManager: AnalyticsTracker by inject()
    /**
     * The first access, in onCreate, calls setContentView, which must run before findFragmentById
     * or the nav host fragment would not be found.
     */
    private val binding: FerrariServicesBinding4 by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_ferrari_cars_status_list)
    }

    lateinit var navController: NavController
    private val contactInfo: String? by lazy { intent?.getStringExtra(CONTACT_INFO) }
    private val contactEmailInsuranceType: String? by lazy {
        intent?.getStringExtra(
            CONTACT_CONTACT_EMAIL_INSURANCE_TYPE
        )
    }


    private fun launchDocumentSigning(documentUrl: String?) {
        documentUrl?.let {
            utilsManager.trackFerrariDocusignOpen()
            // Request code 303 ties this launch to the reload branch in onActivityResult.
            startActivityForResult(
                PaymentCreditCardActivity.newIntent(
                    this,
                    it,
                    null,
                    null,
                    null,
                    PaymentCreditCardActivity.PaymentFlow.DOCUSIGN
                ).setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
                ),
                303
            )
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                // A missing DOCUMENT_URL extra yields null, so launchDocumentSigning does nothing.
                999 -> launchDocumentSigning(data?.getStringExtra("DOCUMENT_URL"))
                303 -> viewModel.loadCars()
            }
        }
    }

    override fun onBackPressed() {
        overridePendingTransition(
            R.anim.no_animation,
            R.anim.slide_out_right
        )
        // A null or other listType falls into the empty branch, so the back press only sets the
        // transition.
        when (viewModel.listType.value) {
            PaymentStep.CAR_LIST -> finish()
            PaymentStep.NEED_TO_PAY, PaymentStep.NEED_TO_SING -> {
                // postValue applies later on the main thread, while navigateUp runs at once.
                viewModel.listType.postValue(PaymentStep.CAR_LIST)
                navController.navigateUp()
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        overridePendingTransition(
            R.anim.slide_in_right,
            R.anim.no_animation
        )
        binding.lifecycleOwner = this
        binding.viewModel = viewModel

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.serviceBookingNavHost) as NavHostFragment
        navController = navHostFragment.navController
        setTransparentStatusBar()
        contactInfo?.let {
            // The parsed contact goes into statusMessage, and the insurance type goes into
            // errorMessage.
            viewModel.statusMessage.value = Contact.fromJsonString(it)
        }
        contactEmailInsuranceType?.let {
            viewModel.errorMessage.value = it
        }
    }

    override fun onResume() {
        super.onResume()
        // Cars reload for CAR_LIST or an unset listType, but not during the payment or signing
        // steps.
        if (viewModel.listType.value != PaymentStep.NEED_TO_PAY && viewModel.listType.value != PaymentStep.NEED_TO_SING)
            viewModel.loadCars()
    }
}
