package com.valdavel.motor.di

import app.api.FerrariBookingApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Builds FerrariBookingApi as a Retrofit proxy and fails when the scope has no Retrofit.
 */
object RetrofitServiceDefinition : (Scope, DefinitionParameters) -> FerrariBookingApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): FerrariBookingApi {
        return scope.get<Retrofit>().create(FerrariBookingApi::class.java)
    }
}
