package com.valdavel.motor.di

import app.api.AppraisalFormApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * AppraisalFormApi proxy; bad method annotations surface on the first call, not at creation.
 */
object ApiDefinitionJ : (Scope, DefinitionParameters) -> AppraisalFormApi {
    override fun invoke(scope: Scope, params: DefinitionParameters): AppraisalFormApi {
        return scope.get<Retrofit>().create(AppraisalFormApi::class.java)
    }
}
