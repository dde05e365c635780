package com.valdavel.motor.di

import app.api.BrandServiceApi
import app.api.client.BrandApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Wraps the scope's BrandServiceApi in BrandApi and fails without that definition.
 */
object ServiceWrapperDefinitionD : (Scope, DefinitionParameters) -> BrandApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): BrandApi {
        return BrandApi(scope.get<BrandServiceApi>())
    }
}
