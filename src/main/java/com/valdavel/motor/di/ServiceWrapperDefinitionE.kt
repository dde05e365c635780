package com.valdavel.motor.di

import app.api.FavouriteApi
import app.api.client.ServiceApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * ServiceApi wraps FavouriteApi, so ApiDefinitionD or an equivalent must be registered.
 */
object ServiceWrapperDefinitionE : (Scope, DefinitionParameters) -> ServiceApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): ServiceApi {
        return ServiceApi(scope.get<FavouriteApi>())
    }
}
