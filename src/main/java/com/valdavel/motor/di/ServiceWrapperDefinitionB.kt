/*
 * Builds the BookingFacade around a FerrariBookingApi taken from the scope, which
 * RetrofitServiceDefinition can supply as a Retrofit proxy.
 */
package com.valdavel.motor.di

import app.api.FerrariBookingApi
import app.api.client.BookingFacade
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinitionB : (Scope, ParametersHolder) -> BookingFacade {
    override fun invoke(scope: Scope, params: ParametersHolder): BookingFacade {
        return BookingFacade(scope.get<FerrariBookingApi>())
    }
}
