/*
 * Hosts the document upload flow: it inflates a data-bound layout and attaches
 * UploadDocumentViewModel to it. When a car is passed as JSON, the car is preselected in the view
 * model and navigation jumps straight to the submit screen. The activity observes the user and the
 * selected car and turns their current and maximum document counts into formatted strings; for the
 * user it also sets a can-upload flag. The close icon routes through onBackPressed, which hides
 * the keyboard and flags the view model as closing.
 */
package com.valdavel.motor.ui.upload_document

import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.hideKeyboard
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.letAll2
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.model.Car
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.UploadDocumentBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadDocumentActivity : BaseActivity() {

    //region local variables
    private val binding by lazy {
        // Reading binding for the first time calls setContentView, and onCreate does this when it
        // binds the lifecycle owner.
        DataBindingUtil.setContentView<UploadDocumentBinding>(this, R.layout.activity_upload_document)
    }
    private val viewModel by viewModel<UploadDocumentViewModel>()
    private var preSelectedCar: Car? = null
    //endregion

    override fun onBackPressed() {
        binding.closeIV.hideKeyboard()
        // Set before super.onBackPressed, so the flag is already true when the activity starts
        // leaving.
        viewModel.setClosing(true)
        super.onBackPressed()
    }

    //region override methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setTransparentStatusBar()

        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)

        // createIntent always writes this key, but a null value skips the whole block, and a null
        // result from Car.fromJsonString skips both selection and navigation.
        intent?.getStringExtra("EXTRA_PRE_SELECTED_CAR")
            ?.let{
                preSelectedCar = Car.fromJsonString(it)
                preSelectedCar?.let { car ->
                    viewModel.selectCar(car)

                    val navHost =
                        supportFragmentManager.findFragmentById(R.id.uploadNavHost) as NavHostFragment

                    // An inclusive pop removes the options screen from the back stack, so going
                    // back from the submit screen does not return to it.
                    val navOptions = NavOptions.Builder()
                        .setPopUpTo(R.id.uploadDocumentOptionsFragment, true)
                        .build()

                    // This runs only on a fresh start, because after recreation the NavController
                    // restores its own stack and navigating again would push a second submit
                    // screen; selectCar still runs each time.
                    if (savedInstanceState == null) navHost.getNavController().navigate(
                        R.id.submitDocumentFragment,
                        null,
                        navOptions
                    )
                }
            }

        binding.closeIV.setDebouncedClickListener {
            onBackPressed()
        }

        // documents count
        viewModel.appUser.observe(this) { appUser ->
            appUser?.let {
                // With current 3 and max 5, canUploadMore becomes true and the text is built from
                // "3" and "5"; at 5 of 5 it becomes false.
                letAll2(
                    it.currentDocumentsCount,
                    it.maxDocumentsCount
                ) { current, max ->
                    viewModel.canUploadMore.setValue(current < max)
                    viewModel.userDocumentCount.setValue(
                        getString(
                            R.string.document_count,
                            current.toString(),
                            max.toString()
                        )
                    )
                }
            }
        }
        // The car's counts only update the count text and do not affect canUploadMore.
        viewModel.selectedCar.observe(this) { car ->
            car?.let {
                letAll2(
                    it.currentDocumentsCount,
                    it.maxDocumentsCount
                ) { current, max ->
                    viewModel.carDocumentCount.setValue(
                        getString(
                            R.string.document_count,
                            current.toString(),
                            max.toString()
                        )
                    )
                }
            }
        }
    }
    //endregion override methods

    companion object {
        fun createIntent(context: Context, carJson: String?): Intent =
            Intent(context, UploadDocumentActivity::class.java).apply {
                putExtra("EXTRA_PRE_SELECTED_CAR",carJson)
            }
    }
}
