/*
 * Produces a FileApi by letting the scope's Retrofit create it. Resolution fails if no Retrofit
 * definition is available.
 */
package com.valdavel.motor.di

import app.api.FileApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiDefinitionE : (Scope, ParametersHolder) -> FileApi {
    override fun invoke(scope: Scope, params: ParametersHolder): FileApi {
        return scope.get<Retrofit>().create(FileApi::class.java)
    }
}
