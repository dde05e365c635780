/*
 * Shows a hint screen and hands a document URL back to the caller. Callers build the launch intent
 * with newIntent, which stores the URL and a notification-center flag as extras that the lazy
 * fields read back. Tapping submit logs one of two analytics events chosen by that flag, returns
 * the URL with RESULT_OK and finishes.
 */
package com.valdavel.motor.ui.paymentform

import ae.branorio.common_ui.customs.BackButtonListener
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ViewBindingToolbarBase
import com.valdavel.motor.utils.AnalyticsTracker
import org.koin.android.ext.android.getKoin

class DocusignHintActivity : BaseActivity(), BackButtonListener {
    /**
     * The content view is set on first access, which happens in onCreate after super.onCreate.
     */
    private val binding by lazy { DataBindingUtil.setContentView<ViewBindingToolbarBase>(this, R.layout.activity_docusign_hint) }
    private val viewModel: AnalyticsTracker by lazy { getKoin().get() }
    private val documentUrl by lazy { intent?.getStringExtra(DOCUMENT_URL) }
    /**
     * This is nullable because intent is read with a safe call, and the check in the submit
     * handler treats null the same as false.
     */
    private val isNotificationCenter by lazy { intent?.getBooleanExtra(IS_NOTIFICATION_CENTER, false) }

    companion object {
        // Extras

        private const val DOCUMENT_URL = "DOCUMENT_URL"
        private const val IS_NOTIFICATION_CENTER = "IS_NOTIFICATION_CENTER"

        /**
         * you can start this activity by using this intent builder method
         * @param context: context from the sender activity
         * */
        fun newIntent(context: Context, documentURL: String, isNotificationCenter: Boolean): Intent {
            return Intent(context, DocusignHintActivity::class.java).apply {
                putExtra(DOCUMENT_URL, documentURL)
                putExtra(IS_NOTIFICATION_CENTER, isNotificationCenter)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        overridePendingTransition(R.anim.slide_in_right, R.anim.no_animation)
        binding.backButtonListener = this
        binding.submitListener = this
        binding.submitCLB.setDebouncedClickListener {
            val intent = Intent()
            // The result uses the same key as the launch extra, so if the launch carried no URL
            // the result extra is null.
            intent.putExtra(DOCUMENT_URL, documentUrl)
            if (isNotificationCenter == true) {
                viewModel.trackPnFerrariDocusign()
            } else {
                viewModel.trackFerrariDocusign()
            }
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The back callback does nothing here, and the end icon goes back through onBackPressed
     * instead.
     */
    override fun onBackClicked() = Unit
    override fun onEndIconClicked() {
        onBackPressed()
    }

}
