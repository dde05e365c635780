/*
 * Posts pushes to the system tray through one shared instance. isEnabled reports whether App is
 * foregrounded, and any other Application type counts as not foregrounded. showNotification
 * ensures the channel, redirects the push intent to SplashActivity, wraps it in a PendingIntent
 * and posts it.
 */
package com.valdavel.motor.utils

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import com.valdavel.motor.App
import com.valdavel.motor.R
import com.valdavel.motor.ui.splash.SplashActivity

class PushNotifier private constructor() {

    /**
     * True while the app is in the foreground: the push is then shown in the app, not in the tray.
     */
    fun isEnabled(application: Application): Boolean = (application as? App)?.foregrounded == true

    /**
     * Posts a tray notification; tapping it opens the app with the push's data as extras.
     */
    fun showNotification(title: String, body: String, intent: Intent, context: Context) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Channels exist only from Android O. Creating one with an existing id keeps the
            // existing channel, so repeating this on every post does not duplicate it.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
        }
        // The caller's intent is changed in place: its target becomes SplashActivity, and it can
        // start from a non-activity context.
        intent.setClass(context, SplashActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The request code comes from the current time, so each post gets its own PendingIntent
        // rather than FLAG_UPDATE_CURRENT rewriting the extras of an earlier one.
        val pendingIntent = PendingIntent.getActivity(
            context, System.currentTimeMillis().toInt(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_toast_notif)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .build()
        // The id is the current time truncated to Int, so separate posts keep separate tray
        // entries unless two land in the same millisecond.
        manager.notify(System.currentTimeMillis().toInt(), notification)
    }

    companion object {
        private const val CHANNEL_ID = "notifications"
        val instance = PushNotifier()
    }
}
