/*
 * Supplies the AppraisalFormApi as a Retrofit-generated proxy, taking Retrofit from the scope and
 * leaving injection parameters unused.
 */
package com.valdavel.motor.di

import app.api.AppraisalFormApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

object ApiDefinitionJ : (Scope, ParametersHolder) -> AppraisalFormApi {
    override fun invoke(scope: Scope, params: ParametersHolder): AppraisalFormApi {
        return scope.get<Retrofit>().create(AppraisalFormApi::class.java)
    }
}
