/*
 * Creates the FerrariBookingApi proxy from the scope's Retrofit. ServiceWrapperDefinitionB
 * resolves this type to build its BookingFacade.
 */
package com.valdavel.motor.di

import app.api.FerrariBookingApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object RetrofitServiceDefinition : (Scope, ParametersHolder) -> FerrariBookingApi {
    override fun invoke(scope: Scope, params: ParametersHolder): FerrariBookingApi {
        return scope.get<Retrofit>().create(FerrariBookingApi::class.java)
    }
}
