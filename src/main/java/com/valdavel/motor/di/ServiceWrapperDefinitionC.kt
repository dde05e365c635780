/*
 * Wraps the Retrofit-backed BookingApi from the scope in the client-layer BookingApi. That class
 * is imported under an alias because both share one simple name.
 */
package com.valdavel.motor.di

import app.api.BookingApi
import app.api.client.BookingApi as BookingClientApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinitionC : (Scope, ParametersHolder) -> BookingClientApi {
    override fun invoke(scope: Scope, params: ParametersHolder): BookingClientApi {
        return BookingClientApi(scope.get<BookingApi>())
    }
}
