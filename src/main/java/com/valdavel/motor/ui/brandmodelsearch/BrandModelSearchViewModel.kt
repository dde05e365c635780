/*
 * Holds the query, results list and loading flag that the search screen binds to, and runs a
 * repository search when the query changes. queryListener posts into query, and the mediator's
 * source observer calls search for qualifying texts. Each search runs in viewModelScope and writes
 * only when its query is still the current one.
 */
package com.valdavel.motor.ui.brandmodelsearch

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.BrandModelSearchResult
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BuyCarRepository
import kotlinx.coroutines.launch

class BrandModelSearchViewModel(private val buyCarRepository: BuyCarRepository) : LiveCoroutinesViewModel() {
    val searchResults = MediatorLiveData<List<BrandModelSearchResult>>()
    /**
     * Becomes true after a failed request or an empty result, and false when a new query arrives
     * or results come back non-empty.
     */
    val loading: MutableLiveData<Boolean> = MutableLiveData(false)

    val query = MutableLiveData<String>()
    val queryListener: (String) -> Unit = { query.postValue(it) }

    init {
        // MediatorLiveData observes query only while searchResults has an active observer, so
        // posts made meanwhile are handled later, with only the latest value.
        searchResults.addSource(query) { query ->
            loading.value = false
            // "a" or blank text starts no search, and searchResults keeps its last value.
            if (!query.isNullOrBlank() && query.length >= 2) {
                search(query)
            }
        }
    }

    fun search(query: String) {
        // Earlier launches are not cancelled, so several requests can be in flight at once.
        viewModelScope.launch {
            buyCarRepository.searchBrandsModels(
                query,
                onError = {
                    print(it)
                    // A reply to an older query arrives after the request's coroutine has ended,
                    // so it is dropped here rather than cancelled.
                    if (query != this@BrandModelSearchViewModel.query.value) return@searchBrandsModels
                    searchResults.value = emptyList()
                    loading.value = true
                },
                onSuccess = {
                    print(it)
                    if (query != this@BrandModelSearchViewModel.query.value) return@searchBrandsModels
                    searchResults.value = it.searchResults
                    loading.value = searchResults.value.isNullOrEmpty()
                },
            )
        }
    }
}
