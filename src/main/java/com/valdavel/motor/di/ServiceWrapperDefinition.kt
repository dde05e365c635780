package com.valdavel.motor.di

import app.api.AboutUsApi
import app.api.client.AuthApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the AboutUsApi resolved from this scope in an AuthApi.
 */
object ServiceWrapperDefinition : (Scope, DefinitionParameters) -> AuthApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): AuthApi {
        return AuthApi(scope.get<AboutUsApi>())
    }
}
