package com.valdavel.motor.ui.cardetails

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import app.model.Car
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ActivityCarDetailsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Details of one of the user's cars. The car comes in the intent; its full details are loaded
 * once, and the options sheet opens the edit dialog, which shares this screen's view model.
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
        binding.lifecycleOwner = this
        val car = intent.getParcelableExtra<Car>("EXTRA_CAR") ?: return finish()
        viewModel.car.value = car
        viewModel.carUpdated.observe(this) { if (it) setResult(Activity.RESULT_OK) }
        viewModel.errors.observe(this) { event -> event.getContentIfNotHandled()?.let { showErrorResponse(it) } }
        viewModel.carDetailsError.observe(this) { event -> event.getContentIfNotHandled()?.let { showErrorResponse(it) } }
        viewModel.getCarDetails()
        findViewById<View>(R.id.moreOptionsIV).setOnClickListener { showOptions() }
    }

    private fun showOptions() {
        CarDetailsOptionsDialog.newInstance().also { dialog ->
            dialog.getClickSubject().subscribe { type ->
                dialog.dismiss()
                if (type == CarDetailsOptionsDialog.ClickType.CLICK_TYPE_EDIT) {
                    EditCarDetailsDialog.createInstance().show(supportFragmentManager, EditCarDetailsDialog::class.java.name)
                }
            }
        }.show(supportFragmentManager, CarDetailsOptionsDialog::class.java.name)
    }
}
