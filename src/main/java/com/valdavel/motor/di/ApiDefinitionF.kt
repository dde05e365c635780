/*
 * Creates the MapLocationApi through the Retrofit resolved from the scope, ignoring injection
 * parameters. Each invocation builds a new proxy.
 */
package com.valdavel.motor.di

import app.api.MapLocationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiDefinitionF : (Scope, ParametersHolder) -> MapLocationApi {
    override fun invoke(scope: Scope, params: ParametersHolder): MapLocationApi {
        return scope.get<Retrofit>().create(MapLocationApi::class.java)
    }
}
