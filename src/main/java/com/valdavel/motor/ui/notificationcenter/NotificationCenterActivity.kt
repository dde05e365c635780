/*
 * Shows the notification list and returns the tapped notification to the caller as an activity
 * result. Layout bindings read the view model and this activity as click listener. The activity
 * itself connects swipe-to-refresh, read-all and the long-press delete sheet to view model calls.
 * A tap packs the notification into a RESULT_OK Intent and finishes.
 */
package com.valdavel.motor.ui.notificationcenter

import ae.branorio.common_ui.adapters.NotificationsAdapter
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import ae.branorio.common_ui.viewholders.NotificationViewHolder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.NotificationCenterBinding
import app.model.NotificationObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationCenterActivity : BaseActivity(), NotificationViewHolder.NotificationClickListener {

    private val viewModel: NotificationCenterViewModel by viewModel()

    private val binding: NotificationCenterBinding by lazy {
        // setContentView runs on the first read of binding, so the first access in onCreate both
        // sets the content view and creates the binding.
        DataBindingUtil.setContentView(this, R.layout.activity_notification_center) as NotificationCenterBinding
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, NotificationCenterActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()

        binding.listener = this
        binding.viewModel = viewModel
        // Lets LiveData expressions in the layout observe and redraw as the view model's values
        // change.
        binding.lifecycleOwner = this
        binding.executePendingBindings()

        // Tapping the empty-state icon leaves the screen the same way the back button does.
        binding.emptyIcon.setOnClickListener {
            onBackPressed()
        }

        setupAdapter()
        observeViewModel()
        binding.readAllTV.setDebouncedClickListener { viewModel.readAllNotifications() }
    }

    private fun observeViewModel() {
        // Only the false case is handled: the swipe spinner is started by the gesture itself and
        // stopped here once loading ends.
        viewModel.isLoading.observe(this) { isLoading ->
            if (!isLoading) {
                binding.refreshLayout.isRefreshing = false
            }
        }

        // A pull-down reloads from the repository, and the spinner stays until isLoading turns
        // false.
        binding.refreshLayout.setOnRefreshListener {
            viewModel.loadNotifications()
        }
    }

    private fun setupAdapter() {
        binding.recyclerView.adapter = NotificationsAdapter(this)
    }

    private fun showNotificationOptions(notification: NotificationObject) {
        // Any emission from selectionSubject counts as a delete request for this notification; the
        // sheet is dismissed before the view model drops the item.
        val notificationOptionsBottomSheet = NotificationOptionsBottomSheet.newInstance()
        notificationOptionsBottomSheet.show(supportFragmentManager, NotificationOptionsBottomSheet::class.java.name)
        notificationOptionsBottomSheet.selectionSubject.subscribe {
            notificationOptionsBottomSheet.dismiss()
            viewModel.deleteNotification(notification)
        }
    }

    override fun onNotificationClick(notification: NotificationObject, view: View) {
        // Already read items skip the server call; unread ones are marked in the background while
        // the screen closes.
        if (!notification.read) {
            viewModel.readNotification(notification.id)
        }

        // emailId is sent as a string, so a receiver must read it with getStringExtra; the other
        // keys carry the notification fields as they are.
        val intent = Intent()
            .putExtra("category", notification.category)
            .putExtra("target", notification.target)
            .putExtra("targetUrl", notification.targetUrl)
            .putExtra("title", notification.title)
            .putExtra("body", notification.body)
            .putExtra("emailID", notification.emailId.toString())
            .putExtra("vin", notification.vin)
            .putExtra("brandIds", notification.brandIds)
            .putExtra("modelIds", notification.modelIds)
            .putExtra("targetCarType", notification.targetCarType)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onNotificationLongClick(notification: NotificationObject, view: View) {
        showNotificationOptions(notification)
    }
}
