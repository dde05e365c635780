/*
 * Wraps the scope's FileApi, as created by ApiDefinitionE, in a DocumentFacade. Injection
 * parameters go unused.
 */
package com.valdavel.motor.di

import app.api.FileApi
import app.api.client.DocumentFacade
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ServiceWrapperDefinitionF : (Scope, ParametersHolder) -> DocumentFacade {
    override fun invoke(scope: Scope, params: ParametersHolder): DocumentFacade {
        return DocumentFacade(scope.get<FileApi>())
    }
}
