/*
 * Holds the brand extra details screen's state as LiveData: brand, service, support contacts, and
 * loading, empty and error flags. Contacts load once when the view model is created; the service
 * is fetched only on request by brand id, and each outcome sets all three flags.
 */
package com.valdavel.motor.ui.brandextradetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Brand
import app.model.BrandService
import app.model.Contact
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.BrandRepository
import com.valdavel.motor.repository.ContactRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class BrandExtraDetailsViewModel(private val brandRepository: BrandRepository,
                                 private val contactRepository: ContactRepository) :
    LiveCoroutinesViewModel() {
    val brandLiveData = MutableLiveData<Brand>()
    val serviceLiveData = MutableLiveData<BrandService>()
    val isLoadingLiveData = MutableLiveData(false)
    /**
     * Starts true, and the activity also writes it from WebView load progress.
     */
    val isEmptyLiveData = MutableLiveData(true)
    val hasErrorLiveData = MutableLiveData(false)
    val contactsLiveData = MutableLiveData<Contact>()

    /**
     * Loading starts at construction so contacts are usually ready before callSupport reads them.
     */
    init {
        loadContacts()
    }

    private fun loadContacts() {
        viewModelScope.launch {
            contactRepository.loadContact(onContact = {
                contactsLiveData.value = it
            }, onError = {
                print(it)
            })
        }
    }

    /**
     * Loading goes true first; a non-empty service is posted with error false, while a null or
     * empty result or the error callback sets error true, and empty ends false in every outcome.
     */
    fun fetchBrandService(brandId: String) {
        viewModelScope.launch {
            isLoadingLiveData.postValue(true)
            brandRepository.loadBrandFinanceService(brandId, {
                isLoadingLiveData.postValue(false)
                if (it == null || it.isServiceEmpty()) {
                    isEmptyLiveData.postValue(false)
                    hasErrorLiveData.postValue(true)
                } else {
                    serviceLiveData.postValue(it)
                    isEmptyLiveData.postValue(false)
                    hasErrorLiveData.postValue(false)
                }
            }, {
                isEmptyLiveData.value = false
                isLoadingLiveData.postValue(false)
                hasErrorLiveData.postValue(true)
                Timber.e(it)
                print(it)
            })
        }
    }
}
