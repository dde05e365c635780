/*
 * Resolves Retrofit from the scope and returns its generated NotificationApi, which inherits that
 * Retrofit's callback executor and converter.
 */
package com.valdavel.motor.di

import app.api.NotificationApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiDefinitionI : (Scope, ParametersHolder) -> NotificationApi {
    override fun invoke(scope: Scope, params: ParametersHolder): NotificationApi {
        return scope.get<Retrofit>().create(NotificationApi::class.java)
    }
}
