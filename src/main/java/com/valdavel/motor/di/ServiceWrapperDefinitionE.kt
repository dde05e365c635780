/*
 * Builds a ServiceApi around the FavouriteApi in the scope, which ApiDefinitionD can provide from
 * Retrofit.
 */
package com.valdavel.motor.di

import app.api.FavouriteApi
import app.api.client.ServiceApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinitionE : (Scope, ParametersHolder) -> ServiceApi {
    override fun invoke(scope: Scope, params: ParametersHolder): ServiceApi {
        return ServiceApi(scope.get<FavouriteApi>())
    }
}
