/*
 * Callback contract for finishing an operation, either with a title and optional message or with
 * an ErrorResponse.
 */
package com.valdavel.motor.utils

import app.api.response.ErrorResponse

interface FinishListener {
    fun onFinish(title: String, message: String? = null)
    fun onResponse(operationResponse: ErrorResponse)
}
