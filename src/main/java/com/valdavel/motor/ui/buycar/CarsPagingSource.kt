/*
 * Feeds the paging library with stock cars fetched page by page from StockCarApi, ten per page,
 * for one fixed request and initialPage value.
 */
package com.valdavel.motor.ui.buycar

import androidx.paging.PagingSource
import app.model.StockCar
import app.model.StockCarsRequest
import app.api.StockCarApi
import retrofit2.HttpException
import java.io.IOException

class CarsPagingSource(
    private val service: StockCarApi,
    private val modelStockCarsRequest: StockCarsRequest,
    private val  initialPage: Int?) : PagingSource<Int, StockCar>() {
    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: androidx.paging.PagingState<Int, StockCar>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, StockCar> {
        return try {
            // A missing key means the first load, page 1. Page 3 with items gives prevKey 2 and
            // nextKey 4.
            val position = params.key ?: 1
            val response = service.filterStockCarsPage(initialPage,modelStockCarsRequest, position, 10)

            LoadResult.Page(
                data = response.stockCars,
                prevKey = if (position==1) null else position-1,
                nextKey = if (response.stockCars.isEmpty()) null else  position+1
            )
        } catch (exception: IOException) {
            // Only IO and HTTP failures become LoadResult.Error; any other exception propagates.
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

}
