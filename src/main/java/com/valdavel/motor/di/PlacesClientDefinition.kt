/*
 * Builds a Places client from the Context in the scope. Places must already be initialized, or
 * createClient throws.
 */
package com.valdavel.motor.di

import android.content.Context
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.net.PlacesClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val PlacesClientDefinition: (Scope, ParametersHolder) -> PlacesClient = { scope, _ ->
    Places.createClient(scope.get<Context>())
}
