package com.valdavel.motor.ui.brandextradetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.data.model.Brand
import app.core.data.model.BrandServiceItem
import app.model.Contact
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.ContactRepository
import kotlinx.coroutines.launch
import v.a.a

class BrandExtraDetailsViewModel(private val brandRepository: BrandRepository,
                                 private val contactRepository: ContactRepository) :
    LiveCoroutinesViewModel() {
    val brandLiveData = MutableLiveData<Brand>()
    val serviceLiveData = MutableLiveData<BrandServiceItem>()
    val isLoadingLiveData = MutableLiveData(false)
    val isEmptyLiveData = MutableLiveData(true)
    val hasErrorLiveData = MutableLiveData(false)
    val contactsLiveData = MutableLiveData<Contact>()

    /**
     * Contacts load once when the view model is created, not on each onCreate, so a recreated
     * activity reuses them.
     */
    init {
        loadContacts()
    }

    private fun loadContacts() {
        // On failure the error is only printed and contactsLiveData stays unset.
        viewModelScope.launch {
            contactRepository.loadContact(success = {
                contactsLiveData.value = it
            }, error = {
                print(it)
            })
        }
    }

    fun fetchBrandService(brandId: String) {
        viewModelScope.launch {
            isLoadingLiveData.postValue(true)
            brandRepository.loadBrandFinanceService(brandId, {
                isLoadingLiveData.postValue(false)
                // A null or empty service counts as an error. isEmpty is cleared so the error
                // state shows instead of the empty state.
                if (it == null || it.isServiceEmpty()) {
                    isEmptyLiveData.postValue(false)
                    hasErrorLiveData.postValue(true)
                } else {
                    serviceLiveData.postValue(it)
                    hasErrorLiveData.postValue(false)
                }
            }, {
                // A failed request also clears isEmpty, so the error state shows.
                isEmptyLiveData.value = false
                isLoadingLiveData.postValue(false)
                hasErrorLiveData.postValue(true)
                a.e(it)
                print(it)
            })
        }
    }
}
