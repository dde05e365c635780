package com.valdavel.motor.di

import app.data.remote.api.BookingApi
import app.data.remote.client.BookingClientApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * BookingClientApi depends on a BookingApi definition, such as ApiDefinitionC, being resolvable.
 */
object ServiceWrapperDefinitionC : (Scope, DefinitionParameters) -> BookingClientApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): BookingClientApi {
        return BookingClientApi(scope.get<BookingApi>())
    }
}
