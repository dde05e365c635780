/*
 * Resolves the shared Retrofit from the Koin scope and has it generate a BookingApi
 * implementation. Injection parameters go unused.
 */
package com.valdavel.motor.di

import app.api.BookingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiDefinitionC : (Scope, ParametersHolder) -> BookingApi {
    override fun invoke(scope: Scope, params: ParametersHolder): BookingApi {
        return scope.get<Retrofit>().create(BookingApi::class.java)
    }
}
