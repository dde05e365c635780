/*
 * Wraps the PaymentApi from the scope, as ApiDefinitionH creates it, in a TripFacade.
 */
package com.valdavel.motor.di

import app.api.PaymentApi
import app.api.client.TripFacade
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinitionI : (Scope, ParametersHolder) -> TripFacade {
    override fun invoke(scope: Scope, params: ParametersHolder): TripFacade {
        return TripFacade(scope.get<PaymentApi>())
    }
}
