/*
 * Switches Firebase Messaging auto-init off or on. Turning it off also deletes the current
 * registration token inside a CallbackTask, printing an IOException's stack trace instead of
 * passing it on.
 */
package com.valdavel.motor.utils

import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException

object FirebaseMessagingHelper {
    fun disableAutoInit(){
        FirebaseMessaging.getInstance().isAutoInitEnabled = false

        CallbackTask(task = {
            try {
                FirebaseMessaging.getInstance().deleteToken()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }).execute()
    }

    fun enableAutoInit(){
        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }
}
