/*
 * Loads a paged list of similar stock cars for the finance request in financeDetailsData and
 * exposes the loading and favourite state for a screen to observe. getSimilarStockCars builds a
 * cached pager from the repository and passes each PagingData to the caller's callback. The
 * combined loading flag is derived from isLoadingFirstPage and isLoadingModels through the
 * mediator sources registered in init. Favourite toggles go through the favourites repository.
 */
package com.valdavel.motor.ui.finance

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.FinanceSimilarCarsRequest
import app.model.Marker
import app.model.StockCar
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.CarsFavouriteRepository
import com.valdavel.motor.repository.FinanceRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class FinanceCarListingViewModel(
    private val financeRepository: FinanceRepository,
    private val profileRepository: ProfileRepository,
    private val carsFavouriteRepository: CarsFavouriteRepository
) : LiveCoroutinesViewModel() {

    /**
     * Written only by the two source handlers registered in init, so it reflects both flags
     * together.
     */
    val loading = MediatorLiveData<Boolean>()
    val isLoadingFirstPage = MutableLiveData(false)
    val isLoadingModels = MutableLiveData(false)
    val empty = MediatorLiveData<Boolean>()
    val financeDetailsData = MutableLiveData<FinanceSimilarCarsRequest>()
    val isLoadingSimilarCars = MutableLiveData(false)
    val failedFavouriteIndex = MutableLiveData(0)
    val selectedCarIndex = MutableLiveData(0)
    val similarCars = MutableLiveData<StockCar?>(null)

    init {
        // Example: first page true and models false gives loading true; when first page later
        // turns false while models is false, loading turns false.
        loading.addSource(isLoadingFirstPage) {
            onFirstPageLoadingChanged(it)
        }

        loading.addSource(isLoadingModels) {
            onModelsLoadingChanged(it)
        }
    }

    /**
     * Loading goes true when either source starts. It clears here when the first page finishes
     * while model loading is exactly false; a null value keeps it true.
     */
    private fun onFirstPageLoadingChanged(isLoadingFirstPageStockCars: Boolean) {
        if (isLoadingFirstPageStockCars) {
            loading.value = true
        } else if (isLoadingModels.value == false) {
            loading.value = false
        }
    }

    /**
     * When model loading finishes, this clears loading if first-page loading is exactly false.
     */
    private fun onModelsLoadingChanged(isLoadingModels: Boolean) {
        if (isLoadingModels) {
            loading.value = true
        } else if (isLoadingFirstPage.value == false) {
            loading.value = false
        }
    }

    fun favouriteToggle(index: Int) {
        // Posted before launching; both repository callbacks post false again, and only the first
        // one also records the index in failedFavouriteIndex.
        isLoadingSimilarCars.postValue(true)
        viewModelScope.launch {
            carsFavouriteRepository.favouriteToggle(
                index,
                {
                    isLoadingSimilarCars.postValue(false)
                    failedFavouriteIndex.postValue(index)
                },
                {
                    isLoadingSimilarCars.postValue(false)
                }
            )
        }
    }

    /**
     * Each call builds a new pager; cachedIn shares its loaded pages within viewModelScope so
     * re-collecting does not reload them.
     */
    private fun getSimilarCarsFlow(request: FinanceSimilarCarsRequest): Flow<PagingData<Marker>> {
        return financeRepository.getFinancePager(
            request
        ).cachedIn(viewModelScope)
    }

    fun getSimilarStockCars(onNewResult: (pagingData: PagingData<Marker>) -> Unit) {
        // Without a finance request nothing is loaded and onNewResult is never called.
        if (financeDetailsData.value == null) {
            return
        }

        val request = financeDetailsData.value!!
        isLoadingFirstPage.postValue(true)

        viewModelScope.launch {
            // collectLatest cancels work on an older PagingData once a newer one arrives; every
            // emission also posts isLoadingModels false.
            getSimilarCarsFlow(request).collectLatest {
                isLoadingModels.postValue(false)
                onNewResult(it)
            }
        }
    }

    fun isUserLoggedIn() : Boolean = profileRepository.isRegularUser()
}
