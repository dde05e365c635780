/*
 * Yields a StockCarApi generated by the scope's Retrofit, so its requests go through that
 * Retrofit's client, base URL and converters.
 */
package com.valdavel.motor.di

import app.api.StockCarApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiDefinitionG : (Scope, ParametersHolder) -> StockCarApi {
    override fun invoke(scope: Scope, params: ParametersHolder): StockCarApi {
        return scope.get<Retrofit>().create(StockCarApi::class.java)
    }
}
