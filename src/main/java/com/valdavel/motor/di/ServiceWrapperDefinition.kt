/*
 * Wraps the AboutUsApi resolved from the scope in an AuthApi, so AboutUsApi must be resolvable
 * before this runs.
 */
package com.valdavel.motor.di

import app.api.AboutUsApi
import app.api.client.AuthApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinition : (Scope, ParametersHolder) -> AuthApi {
    override fun invoke(scope: Scope, params: ParametersHolder): AuthApi {
        return AuthApi(scope.get<AboutUsApi>())
    }
}
