/*
 * Shows a hint screen for one car, taking the car and the booking type from the launching intent.
 * On apply it starts PaymentFormActivity for a result and closes itself once that screen reports
 * RESULT_OK. The binding is lazy, so the layout is set as the content view the first time onCreate
 * reads it. That read happens only when the CAR extra is present.
 */
package com.valdavel.motor.ui.paymentform

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.formatDoublePrice
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.model.BookingType
import app.model.StockCar
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ButtonBarBinding

class PaymentHintActivity : BaseActivity() {

    /**
     * Reading this the first time sets activity_payment_hint as the content view. The result is
     * then cast to ButtonBarBinding.
     */
    private val binding: ButtonBarBinding by lazy {
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_payment_hint) as ButtonBarBinding
    }

    val car: StockCar? by lazy {
        intent?.getParcelableExtra("CAR")
    }
    private val paymentType: BookingType? by lazy {
        // A missing PAYMENT_TYPE extra passes an empty string to fromJsonString. If the result is
        // null, the apply button does nothing.
        BookingType.fromJsonString(intent?.getStringExtra("PAYMENT_TYPE") ?: "")
    }

    /**
     * This is registered as a property initializer, so it exists before the activity starts, as
     * the Activity Result API requires.
     */
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { onPaymentResult(it) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentStatusBar()

        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)

        car?.let { car ->

            binding.titleText.text = if (car.modelYear != null)
                String.format("%s %s %s", car.modelYear, car.brand?.name, car.model?.name)
            else String.format("%s %s", car.brand?.name, car.model?.name)

            binding.subtitleText.text = formatDoublePrice(car.priceWithVatAndDiscount, this)

            binding.iconStartIV.setDebouncedClickListener { onBackPressed() }
            binding.applyBTN.setDebouncedClickListener {
                paymentType?.let { startPaymentForm(car, it) }
            }
        }
    }

    private fun startPaymentForm(car: StockCar, paymentType: BookingType) {
        // FLAG_ACTIVITY_SINGLE_TOP reuses the payment form if it is already on top instead of
        // stacking a second copy.
        PaymentFormActivity.createIntent(this, car, paymentType).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .run(resultLauncher::launch)
    }

    private fun onPaymentResult(result: ActivityResult) {
        // A cancelled or failed payment leaves this hint screen open so the user can retry.
        if (result.resultCode == Activity.RESULT_OK) finish()
    }

}
