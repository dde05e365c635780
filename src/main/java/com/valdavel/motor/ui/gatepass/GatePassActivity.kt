/*
 * Shows a gate pass screen for one car, which arrives as a JSON string extra that createIntent
 * writes under "CAR_INFO". onCreate reads the extra, decodes it to a Car and stores it in the view
 * model's carData. It then fills the binding with the car plate view, the check-in date and plate
 * from the first gate pass, and the driver name. If the extra is missing or decodes to null, the
 * layout stays unfilled and the close button gets no listener.
 */
package com.valdavel.motor.ui.gatepass

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.customs.CarPlateView
import ae.branorio.common_ui.util.DateUtils
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.model.Car
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.GatePassBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class GatePassActivity : BaseActivity(), BackButtonListener {

    var car: Car? = null

    private val appUtils by inject<AnalyticsTracker>()

    /**
     * Lazy, so the extra is read on first use inside onCreate, when the launching intent is
     * already set.
     */
    private val carInfo: String? by lazy {
        intent?.getStringExtra("CAR_INFO")
    }

    private val gatePassViewModel: GatePassViewModel by viewModel()

    /**
     * setContentView runs on the first read of binding, which is the background call in onCreate,
     * so binding must not be touched before onCreate.
     */
    private val binding: GatePassBinding by lazy { DataBindingUtil.setContentView(this, R.layout.activity_gate_pass) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentStatusBar()
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white))

        binding.lifecycleOwner = this
        binding.listener = this

        carInfo?.let { json ->
            car = Car.fromJsonString(json)
            // The car is put into carData before binding.viewModel is assigned, so the layout
            // finds it on its first bind.
            gatePassViewModel.carData.value = car
            binding.viewModel = gatePassViewModel

            // Add car view
            car?.let { car ->
                addCarView(car)

                val gatePass = car.gatePasses

                if (!gatePass.isNullOrEmpty()) {
                    // Only the first gate pass in the list is shown; a null or empty list leaves
                    // the date and plate unset.
                    val g = gatePass[0]
                    binding.checkInDate = DateUtils.formatDateTimeSlash(DateUtils.parseIsoDate(g.checkInDateTime))

                    // The plate is the last dash-separated part, e.g. "AB-12-345" gives "345"; a
                    // value without a dash is used whole, and a null wipNumber leaves the plate
                    // unset.
                    val wipPlates = g.wipNumber?.split("-")
                    wipPlates?.let { wipNumber ->
                        if (wipNumber.isNotEmpty()) {
                            binding.plateNumber = wipNumber.last()
                        }
                    }
                }

                binding.driverName = gatePassViewModel.getDriverName()

                binding.closeButton.setOnClickListener(this::onCloseClicked)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        finish()
    }

    private fun addCarView(car: Car) {
        val carPlateView = CarPlateView(this, car)

        // Add the CarPlateView to the container
        binding.gatePassContainer.addView(carPlateView)
    }

    /**
     * Intentionally empty, so this callback does nothing here; only the close button and the end
     * icon finish the screen.
     */
    override fun onBackClicked() {

    }

    override fun onEndIconClicked() {
        finish()
    }

    companion object {
        fun createIntent(context: Context, car: Car): Intent = Intent(context, GatePassActivity::class.java).apply {
            // The key must match the one carInfo reads, or the screen opens with no car.
            putExtra("CAR_INFO", Car.toJsonString(car))
        }
    }
}
