/*
 * Pages similar cars from the finance calculator API for one request and optional car id. It uses
 * 1-based page numbers as keys and writes the page and limit into the shared request before each
 * call.
 */
package com.valdavel.motor.ui.finance

import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import app.api.FinanceCalculatorApi
import app.model.FinanceSimilarCarsRequest
import app.model.Marker
import retrofit2.HttpException
import java.io.IOException

class FinanceSimilarCarsPagingSource(
    private val service: FinanceCalculatorApi,
    private val request: FinanceSimilarCarsRequest,
    private val carId: Int?
) : PagingSource<Int, Marker>() {
    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, Marker>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Marker> {
        val position = params.key ?: 1

        return try {
            // The request object is changed in place, so each load overwrites the values left by
            // the previous load.
            request.limit = 10
            request.page = position

            val response = service.getSimilarCars(carId, request)

            val markers = response.stockCars

            // Example: page 3 with results gives prevKey 2 and nextKey 4; an empty page ends
            // paging.
            LoadResult.Page(
                data = markers,
                prevKey = if (position == 1) null else position - 1,
                nextKey = if (markers.isEmpty()) null else position + 1
            )
        } catch (exception: IOException) {
            // Only I/O and HTTP failures become LoadResult.Error; other exceptions propagate from
            // load.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }
}
