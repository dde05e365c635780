package com.valdavel.motor.utils

import com.google.firebase.messaging.FirebaseMessaging
import java.io.IOException

object FirebaseMessagingHelper {
    fun disableAutoInit(){
        FirebaseMessaging.g().H(false)

        // An IOException here is only printed, so callers of disableAutoInit never see it.
        CallbackTask(task = {
            try {
                FirebaseMessaging.g().d()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }).execute()
    }

    fun enableAutoInit(){
        FirebaseMessaging.g().H(true)
    }
}
