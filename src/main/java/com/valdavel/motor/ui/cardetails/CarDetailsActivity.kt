/*
 * The intent's car seeds the view model's car LiveData, and every later value redraws the sections
 * through showCar. Tap handlers read that LiveData at tap time, so they act on the latest loaded
 * car rather than the intent's copy, and they do nothing while it is null. When the view model
 * reports the car updated, the result is recorded and the details are fetched again.
 */
package com.valdavel.motor.ui.cardetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import ae.branorio.common_ui.adapters.VehicleDetailsAdapter
import android.view.View
import ae.branorio.common_ui.customs.CancelListener
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.model.Car
import app.model.SupportContactType
import com.google.gson.Gson
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ActivityCarDetailsBinding
import com.valdavel.motor.ui.booking.ServiceStatusActivity
import com.valdavel.motor.ui.contact.ContactActivity
import com.valdavel.motor.ui.document_list.DocumentListActivity
import com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyActivity
import com.valdavel.motor.ui.ferrari_services.FerrariServicesActivity
import com.valdavel.motor.ui.gatepass.GatePassActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Details of one of the user's cars. The car comes in the intent; its full details are loaded
 * once, and the options sheet opens the edit dialog, which shares this screen's view model, or the contact screen.
 * Its sections show the car and open the booking's status, the recall's link, the warranty extension form, the gate pass, the car's documents
 * and the concierge services.
 * RESULT_OK tells the caller the car was updated.
 */
class CarDetailsActivity : BaseActivity() {

    companion object IntentFactory {
        fun createIntent(context: Context, car: Car, openReservePart: Boolean = false): Intent =
            Intent(context, CarDetailsActivity::class.java)
                .putExtra("EXTRA_CAR", car)
                .putExtra("EXTRA_OPEN_RESERVE_PART", openReservePart)
    }

    private val viewModel: CarDetailsViewModel by viewModel()
    private lateinit var binding: ActivityCarDetailsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_car_details)
        // Without a car in the intent the screen closes before any observer or listener is set;
        // return finish() leaves onCreate at once.
        val car = intent.getParcelableExtra<Car>("EXTRA_CAR") ?: return finish()
        viewModel.car.value = car
        // The value is set before observing, and LiveData hands its current value to the observer
        // once the activity starts, so the intent's car is drawn first.
        viewModel.car.observe(this) { showCar(it) }
        binding.lifecycleOwner = this
        binding.extendWarranty.recyclerView.adapter = VehicleDetailsAdapter()
        binding.insurance.cardsRV.adapter = VehicleDetailsAdapter()
        binding.extendWarranty.cardView.setOnClickListener {
            viewModel.car.value?.let { startActivity(ExtendWarrantyActivity.createIntent(this, Car.toJsonString(it), it.brand, it.model)) }
        }
        binding.gatePass.cardView.setOnClickListener {
            viewModel.car.value?.let { startActivity(GatePassActivity.createIntent(this, it)) }
        }
        binding.viewDocuments.cardView.setOnClickListener {
            viewModel.car.value?.let { startActivity(DocumentListActivity.createIntent(this, Car.toJsonString(it))) }
        }
        // The booking section's handler opens the booking's status together with its car; nothing
        // opens when the car has no booking.
        binding.bookingStatus.setActionHandler(object : CancelListener {
            override fun onCancelled() {
                viewModel.car.value?.let { car -> car.booking?.let { startActivity(ServiceStatusActivity.createBookingWithCarIntent(this@CarDetailsActivity, it, car)) } }
            }
        })
        binding.recallStatus.setItem(object : CancelListener {
            override fun onCancelled() {
                // Opens the recall link with ACTION_VIEW; without a recall or a link, the tap does
                // nothing.
                viewModel.car.value?.recall?.link?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            }
        })
        binding.conciergeServices.setViewModel(viewModel)
        binding.conciergeServices.carCard.setOnClickListener {
            viewModel.car.value?.let {
                // The services screen gets the view model's booking, contact and drop-off flag as
                // they stand at the tap, and any of them may still be null.
                val emailType = SupportContactType.toJsonString(Gson(), SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE)
                startActivity(FerrariServicesActivity.createIntent(this, it, viewModel.ferrariBooking.value, viewModel.contact.value, emailType, viewModel.canShowDropOff.value))
            }
        }
        // setResult only records RESULT_OK, and the caller receives it when this screen finishes;
        // a false value does nothing.
        viewModel.carUpdated.observe(this) { if (it) { setResult(Activity.RESULT_OK); viewModel.getCarDetails() } }
        // Errors arrive wrapped in events, and showErrorResponse runs only when
        // getContentIfNotHandled hands back content.
        viewModel.errors.observe(this) { event -> event.getContentIfNotHandled()?.let { showErrorResponse(it) } }
        viewModel.carDetailsError.observe(this) { event -> event.getContentIfNotHandled()?.let { showErrorResponse(it) } }
        viewModel.getCarDetails()
        findViewById<View>(R.id.moreOptionsIV).setOnClickListener { showOptions() }
    }

    /** Each section shows only when the car has something for it: a booking, a recall, a gate pass, the concierge services. */
    private fun showCar(car: Car) {
        binding.carDetails.setCar(car)
        binding.bookingStatus.setBookingViewModel(car)
        binding.bookingStatus.root.isVisible = car.booking != null
        binding.recallStatus.setModel(car)
        binding.recallStatus.getRoot().isVisible = car.recall != null
        binding.extendWarranty.setViewModel(car)
        // The warranty and insurance sections follow the car's own flags rather than whether the
        // car has data for them.
        binding.extendWarranty.root.isVisible = car.showServiceAndWarrantySection
        // The gate pass section hides for a null or an empty list.
        binding.gatePass.root.isVisible = !car.gatePasses.isNullOrEmpty()
        binding.insurance.setCardList(car)
        binding.insurance.root.isVisible = car.showInsuranceDetailsSection
        binding.conciergeServices.root.isVisible = car.ferrariServiceInfo != null
    }

    private fun showOptions() {
        // The sheet is dismissed first, then the chosen option runs: edit shows the edit dialog,
        // and any other type opens the contact screen.
        CarDetailsOptionsDialog.newInstance().also { dialog ->
            dialog.getClickSubject().subscribe { type ->
                dialog.dismiss()
                if (type == CarDetailsOptionsDialog.ClickType.CLICK_TYPE_EDIT) {
                    EditCarDetailsDialog.createInstance().show(supportFragmentManager, EditCarDetailsDialog::class.java.name)
                } else {
                    // The contact screen gets the details e-mail type as JSON, which it parses
                    // back to set its title, along with the view model's current contact.
                    startActivity(ContactActivity.buildIntent(this, SupportContactType.toJsonString(Gson(), SupportContactType.SUPPORT_DETAILS_EMAIL_TITLE), viewModel.contact.value))
                }
            }
        }.show(supportFragmentManager, CarDetailsOptionsDialog::class.java.name)
    }
}
