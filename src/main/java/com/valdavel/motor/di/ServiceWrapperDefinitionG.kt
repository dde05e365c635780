/*
 * Gives CarSearchFacade the MapLocationApi resolved from the scope, which ApiDefinitionF can
 * supply as a Retrofit proxy.
 */
package com.valdavel.motor.di

import app.api.MapLocationApi
import app.api.client.CarSearchFacade
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinitionG : (Scope, ParametersHolder) -> CarSearchFacade {
    override fun invoke(scope: Scope, params: ParametersHolder): CarSearchFacade {
        return CarSearchFacade(scope.get<MapLocationApi>())
    }
}
