/*
 * Turns the Retrofit instance found in the scope into a FavouriteApi proxy, so its endpoints use
 * that Retrofit's client and base URL.
 */
package com.valdavel.motor.di

import app.api.FavouriteApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiDefinitionD : (Scope, ParametersHolder) -> FavouriteApi {
    override fun invoke(scope: Scope, params: ParametersHolder): FavouriteApi {
        return scope.get<Retrofit>().create(FavouriteApi::class.java)
    }
}
