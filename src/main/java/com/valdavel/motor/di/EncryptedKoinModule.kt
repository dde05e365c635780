/*
 * Registers one PushTokenStore singleton, built from whatever the Koin graph provides for its
 * single constructor argument.
 */
package com.valdavel.motor.di

import com.valdavel.motor.utils.PushTokenStore
import org.koin.dsl.module

// Push token, access token and push status as kept in AppPreferences (its secure file holds the token).
val encryptedKoinModule = module {
    single { PushTokenStore(get()) }
}
