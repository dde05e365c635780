/*
 * Asks the Retrofit held by the scope to create the PaymentApi implementation. The parameters
 * holder is never read.
 */
package com.valdavel.motor.di

import app.api.PaymentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiDefinitionH : (Scope, ParametersHolder) -> PaymentApi {
    override fun invoke(scope: Scope, params: ParametersHolder): PaymentApi {
        return scope.get<Retrofit>().create(PaymentApi::class.java)
    }
}
