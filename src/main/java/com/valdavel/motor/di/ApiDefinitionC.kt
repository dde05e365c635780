package com.valdavel.motor.di

import app.data.remote.api.BookingApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Retrofit proxy for BookingApi, whose endpoint paths resolve against the Retrofit base URL.
 */
object ApiDefinitionC : (Scope, DefinitionParameters) -> BookingApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): BookingApi {
        return scope.get<Retrofit>().create(BookingApi::class.java)
    }
}
