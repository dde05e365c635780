/*
 * Builds a CatalogApi over the StockCarApi in the scope, the type ApiDefinitionG creates through
 * Retrofit.
 */
package com.valdavel.motor.di

import app.api.StockCarApi
import app.api.client.CatalogApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinitionH : (Scope, ParametersHolder) -> CatalogApi {
    override fun invoke(scope: Scope, params: ParametersHolder): CatalogApi {
        return CatalogApi(scope.get<StockCarApi>())
    }
}
