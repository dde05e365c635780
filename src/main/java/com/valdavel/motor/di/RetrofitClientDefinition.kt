package com.valdavel.motor.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The value of the chained build() is returned, and Retrofit rejects a base URL without a trailing
 * slash.
 */
val RetrofitClientDefinition: (Scope, DefinitionParameters) -> Retrofit = { scope, _ ->
    val retrofit = Retrofit.Builder()
    retrofit.client(scope.get<OkHttpClient>()).baseUrl("https://api.mobileapp.carshowroom.example/").addConverterFactory(
        GsonConverterFactory.create()).build()
}
