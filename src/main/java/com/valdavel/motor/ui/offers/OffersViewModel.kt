/*
 * Starts loading offers from OfferRepository when constructed and exposes them as LiveData;
 * filteredOffers and selectedOffer are written by the observing activity.
 */
package com.valdavel.motor.ui.offers

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Offer
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.OfferRepository
import kotlinx.coroutines.launch

class OffersViewModel(private val offerRepository: OfferRepository) : LiveCoroutinesViewModel() {
    /**
     * The empty initial list means observers receive [] before any load completes.
     */
    val offers = MutableLiveData<List<Offer>>(ArrayList())

    val filteredOffers =  MutableLiveData<List<Offer>>()

    /**
     * Keep a reference to the selected special offer
     */
    val selectedOffer = MutableLiveData<Offer>()

    init {
        getOffersList()
    }

    private fun getOffersList() {
        viewModelScope.launch {
            // postValue allows the callback to run off the main thread. onError does nothing, so a
            // failed load leaves offers at its previous value.
            offerRepository.loadOffers(onSuccess = { newOffers ->
                offers.postValue(newOffers)
            }, onError = { error ->

            })
        }
    }
}
