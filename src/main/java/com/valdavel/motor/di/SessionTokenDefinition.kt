/*
 * Returns a new Places autocomplete session token on every invocation, reading neither the scope
 * nor the parameters.
 */
package com.valdavel.motor.di

import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SessionTokenDefinition: (Scope, ParametersHolder) -> AutocompleteSessionToken = { _, _ ->
    AutocompleteSessionToken.newInstance()
}
