/*
 * Wraps a finance client and a finance service for callers, with one call that runs a finance
 * calculation and one that builds a paged stream of similar cars. The calculation runs on the IO
 * dispatcher and reports its result through error and success callbacks, chosen by the response
 * type. The pager reads the stored app user each time it creates a paging source.
 */
package com.valdavel.motor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.response2.ApiResponse
import app.api.response2.ExceptionFailure
import app.api.response2.HttpFailure
import app.api.client.FinanceFacade
import app.api.FinanceCalculatorApi
import app.model.FinanceCalculatorRequest
import app.model.FinanceSimilarCarsRequest
import app.model.Marker
import app.api.response.ErrorResponse
import app.api.response.FinanceCalculatorResponse
import app.storage.AppPreferences
import com.valdavel.motor.ui.finance.FinanceSimilarCarsPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

class FinanceRepository(
    private val financeClient: FinanceFacade,
    private val financeService: FinanceCalculatorApi,
    private val prefsHelper: AppPreferences
) {
    suspend fun getFinanceCalculator(
        request: FinanceCalculatorRequest,
        onError: (error: ErrorResponse) -> Unit,
        onSuccess: (response: FinanceCalculatorResponse) -> Unit
    ) {
        withContext(Dispatchers.IO) {
            financeClient.calculateFinance(request) { response ->
                setLoading(false)


                when (response) {
                    is ApiResponse.Success -> {
                        // A success with null data leaves the callback without calling onSuccess
                        // or onError, so the caller gets no reply in that case.
                        response.data ?: return@calculateFinance
                        onSuccess(response.data)
                    }


                    is HttpFailure -> {
                        onError(response.errorResponse)
                    }


                    is ExceptionFailure -> {
                        onError(response.error)
                    }
                }
            }
        }
    }

    fun setLoading(loading: Boolean) {

    }

    fun getFinancePager(request: FinanceSimilarCarsRequest): Flow<PagingData<Marker>> {
        return Pager(
            config = PagingConfig(pageSize = 10),
            pagingSourceFactory = {
                FinanceSimilarCarsPagingSource(
                    financeService,
                    request,
                    prefsHelper.getAppUser()?.id
                )
            }
        ).flow
    }


}
