/*
 * Hosts the profile navigation graph and picks its starting screen from three intent extras
 * written by createIntent. Non-edit mode jumps to profile editing and invite mode to the invite
 * flow, and the same flags drive back handling and the result sent to the caller.
 */
package com.valdavel.motor.ui.profile

import ae.branorio.common_ui.extensions.setTopMargin
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ProfileRootBinding
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileActivity : BaseActivity() {

    private val viewModel: ProfileViewModel by viewModel()

    /**
     * Inflated on first access, which happens at the start of onCreate; that access must come
     * before any use of navController, whose nav host lives in this layout.
     */
    private val binding: ProfileRootBinding by lazy {
        DataBindingUtil.setContentView<ProfileRootBinding>(
            this,
            R.layout.activity_profile
        )
    }

    private val navController: NavController by lazy {
        Navigation.findNavController(
            this,
            R.id.profileNnavHostFragment
        )
    }

    private val tracker: AnalyticsTracker by inject()

    val campaignEvent: String? by lazy {
        intent?.getStringExtra("CAMPAIGN_EVENT")
    }

    val isEditMode: Boolean by lazy {
        // Defaults to true when the extra is missing, and is false only when there is no intent at
        // all.
        intent?.getBooleanExtra("IS_EDIT_MODE", true) ?: false
    }

    val isInviteMode: Boolean by lazy {
        intent?.getBooleanExtra("IS_INVITE_MODE", false) ?: false
    }

    companion object {
        /**
         * The extra keys written here must match the strings read by the lazy properties above.
         */
        fun createIntent(context: Context, isEditMode: Boolean = true, campaignEvent: String? = null, isInviteMode:Boolean = false): Intent {
            return Intent(context, ProfileActivity::class.java).apply {
                putExtra("IS_EDIT_MODE", isEditMode)
                putExtra("IS_INVITE_MODE", isInviteMode)
                putExtra("CAMPAIGN_EVENT", campaignEvent)
            }
        }
    }

    /**
     * Non-edit mode always returns RESULT_OK; in edit mode back pops the navigation stack and
     * finishes once nothing is left to pop. In invite mode finish() is requested first and the
     * checks below still run.
     */
    override fun onBackPressed() {
        if(isInviteMode){
            finish()
        }
        if (!isEditMode) {
            finishWithResult(RESULT_OK)
        } else if (!navController.popBackStack()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.profileViewModel = viewModel
        binding.lifecycleOwner = this
        setTransparentStatusBar()
        tracker.trackProfile(campaignEvent)

        viewModel.isCarsLoading.value = isEditMode

        if (!isEditMode) {
            navController.navigate(R.id.fragment_edit_profile)
        }

        if (isInviteMode) {
            navController.navigate(R.id.next_action_invite_animation_up)
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.parent) { view: View, insets: WindowInsetsCompat ->
            binding.parent.setTopMargin(insets.systemWindowInsetTop)
            return@setOnApplyWindowInsetsListener insets.consumeSystemWindowInsets()
        }
    }

    private fun finishWithResult(resultCode: Int) {
        setResult(resultCode, Intent())
        finish()
    }
}
