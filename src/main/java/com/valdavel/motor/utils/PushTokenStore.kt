/*
 * Wraps AppPreferences for push code. A missing push token reads as empty, and setting it writes
 * straight through.
 */
package com.valdavel.motor.utils

import app.storage.AppPreferences

class PushTokenStore(private val preferences: AppPreferences) {
    var pushToken: String
        get() = preferences.getPushToken().orEmpty()
        set(value) = preferences.setPushToken(value)

    val accessToken: String?
        get() = preferences.accessToken

    val pushNotificationsStatus: Boolean
        get() = preferences.pushNotificationsStatus
}
