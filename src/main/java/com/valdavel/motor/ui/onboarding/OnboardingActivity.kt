/*
 * Hosts the onboarding navigation graph and drives the PIN flow state held in a shared view model.
 * createIntent stores a result flag and a phone number as extras. On create, a non-empty number
 * sets the reset-profile state, copies the number into the view model and jumps to the OTP screen.
 * On back press, confirm and reset states are mapped to an earlier PIN step before the back stack
 * is popped.
 */
package com.valdavel.motor.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import ae.branorio.common_ui.util.PinFlowStatus
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingActivity : BaseActivity() {

    private val viewModel : OnBoardingViewModel by viewModel()

    /**
     * Null only when the activity was started without createIntent, which always puts this extra
     * and defaults it to an empty string.
     */
    private val openRestPin by lazy {
        this.intent?.getStringExtra("OPEN_REST_PIN")
    }

    val isActivityForResult by lazy {
        this.intent?.getBooleanExtra("IS_ACTIVITY_FOR_RESULT", false)
    }

    lateinit var navController: NavController

    companion object Navigator {
        fun createIntent(context: Context, isActivityForResult: Boolean = false,phoneNumber: String = "" ): Intent {
            return Intent(context, OnboardingActivity::class.java).apply {
                putExtra("IS_ACTIVITY_FOR_RESULT", isActivityForResult)
                putExtra("OPEN_REST_PIN",phoneNumber)
            }
        }
    }

    override fun onBackPressed() {
        // In RESET_PIN_PROFILE every step below is skipped and the activity finishes directly.
        if (viewModel.screenState.value != PinFlowStatus.RESET_PIN_PROFILE){
            if (viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_PROFILE){
                // postValue applies later, so the checks below still see CONFIRM_PIN_PROFILE and
                // none of them match.
                viewModel.screenState.postValue(PinFlowStatus.RESET_PIN_PROFILE)
            }

            if (viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_REGISTER) {
                viewModel.screenState.postValue(PinFlowStatus.RESET_PIN_REGISTER)
            } else if (viewModel.screenState.value == PinFlowStatus.CONFIRM_PIN_LOGIN) {
                viewModel.screenState.postValue(PinFlowStatus.RESET_PIN_LOGIN)
            } else if (viewModel.screenState.value == PinFlowStatus.RESET_PIN_LOGIN) {
                // A null and an empty extra both return to entering the login PIN; only a
                // non-empty number goes back to the profile reset.
                if (openRestPin == null)
                    viewModel.screenState.postValue(PinFlowStatus.ENTER_PIN_LOGIN)
                else if (openRestPin?.isNotEmpty() == true){
                    viewModel.screenState.postValue(PinFlowStatus.RESET_PIN_PROFILE)
                }else{
                    viewModel.screenState.postValue(PinFlowStatus.ENTER_PIN_LOGIN)
                }

            }
            // popBackStack returns false when nothing is left to pop, so control falls through to
            // finish().
            if (navController.popBackStack()) {
                return
            }
        }


        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)
        viewModel.markNotFirstLogin()
        setTransparentStatusBar()
        val host = supportFragmentManager.findFragmentById(R.id.userActivityNavHostFragment) as NavHostFragment
        navController = host.navController
        if (openRestPin != null) {
            if (openRestPin!!.isNotEmpty()) {
                viewModel.screenState.postValue(PinFlowStatus.RESET_PIN_PROFILE)
                // Set synchronously with value, unlike the posted state, so the OTP screen can
                // read the number immediately.
                viewModel.phoneNumber.value = openRestPin!!

                navController.navigate(R.id.otp_dest)
            }
        }
    }
}
