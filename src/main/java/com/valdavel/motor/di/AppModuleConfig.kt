package com.valdavel.motor.di

import com.valdavel.motor.utils.AnalyticsTracker
import com.valdavel.motor.utils.FirebaseMessagingService
import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * Application-level dependency module
 * Provides app-specific services and utilities
 */
val AppModuleConfig = module {
    // Firebase services
    single<FirebaseAnalytics> { FirebaseAnalytics.getInstance(androidContext()).apply { setAnalyticsCollectionEnabled(true) } }

    // Analytics tracking
    single<AnalyticsTracker> { AnalyticsTracker(get()) }

    // Messaging
    single { FirebaseMessagingService() }
}
