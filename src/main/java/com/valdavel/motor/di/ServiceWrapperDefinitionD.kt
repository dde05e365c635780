/*
 * Constructs the client BrandApi over a BrandServiceApi resolved from the scope. The parameters
 * holder is ignored.
 */
package com.valdavel.motor.di

import app.api.BrandServiceApi
import app.api.client.BrandApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinitionD : (Scope, ParametersHolder) -> BrandApi {
    override fun invoke(scope: Scope, params: ParametersHolder): BrandApi {
        return BrandApi(scope.get<BrandServiceApi>())
    }
}
