package com.valdavel.motor.di

import app.api.NotificationApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * NotificationApi proxy; Retrofit validates its methods on their first call, not at creation.
 */
object ApiDefinitionI : (Scope, DefinitionParameters) -> NotificationApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): NotificationApi {
        return scope.get<Retrofit>().create(NotificationApi::class.java)
    }
}
