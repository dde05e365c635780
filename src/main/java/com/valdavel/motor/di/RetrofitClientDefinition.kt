/*
 * Assembles the app's Retrofit: the OkHttpClient comes from the scope, the base URL from
 * BuildConfig, and JSON bodies go through Gson.
 */
package com.valdavel.motor.di

import android.os.Handler
import android.os.Looper
import com.valdavel.motor.BuildConfig
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val RetrofitClientDefinition: (Scope, ParametersHolder) -> Retrofit = { scope, _ ->
    val retrofit = Retrofit.Builder()
    // Results are handed over on the main thread, where callers set LiveData values.
    retrofit.callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
    retrofit.client(scope.get<OkHttpClient>()).baseUrl(BuildConfig.BASE_URL).addConverterFactory(
        GsonConverterFactory.create()).build()
}
