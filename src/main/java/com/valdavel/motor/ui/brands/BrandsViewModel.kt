/*
 * Holds the brand list and the chosen brand service action that the brands sheet and its host
 * share. The three event fields carry one-shot Event wrappers that start false and are set to true
 * by their methods.
 */
package com.valdavel.motor.ui.brands

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MutableLiveData
import com.valdavel.motor.base.LiveCoroutinesViewModel
import app.model.Brand

class BrandsViewModel : LiveCoroutinesViewModel() {

    val brands: MutableLiveData<List<Brand>> = MutableLiveData()

    val carFinanceEvent: MutableLiveData<Event<Boolean>> = MutableLiveData(Event(false))

    val buyOnlineEvent: MutableLiveData<Event<Boolean>> = MutableLiveData(Event(false))
    val exploreEvent: MutableLiveData<Event<Boolean>> = MutableLiveData(Event(false))
    /**
     * This stays null until selectCarFinance runs; while it is null, brand taps in the sheet route
     * nowhere.
     */
    val selectedType: MutableLiveData<BrandServiceAction?> = MutableLiveData(null)

    fun selectCarFinance() {
        selectedType.value = BrandServiceAction.CAR_FINANCE
        carFinanceEvent.value = Event(true)
    }

    fun buyOnline() {
        buyOnlineEvent.value = Event(true)
    }

    fun explore() {
        exploreEvent.value = Event(true)
    }
}
