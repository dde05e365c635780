/*
 * Keeps the document list screen's state in LiveData and runs repository calls in viewModelScope
 * coroutines. loadDocuments reads the id from car, so car should be set before loading; if it is
 * unset, null is passed. deleteDocument removes the item from the shown list at once, then deletes
 * it on the server, and on success reloads the user and cars through ProfileRepository.
 */
package com.valdavel.motor.ui.document_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.model.Car
import app.model.Document
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.DocumentRepository
import com.valdavel.motor.repository.ProfileRepository
import kotlinx.coroutines.launch
import timber.log.Timber

class DocumentListViewModel(
        private val documentRepository: DocumentRepository,
        private val profileRepository: ProfileRepository
) : LiveCoroutinesViewModel() {

    val isLoading = MutableLiveData<Boolean>(false)
    val isEmpty = MutableLiveData<Boolean>(false)
    val documents = MutableLiveData<List<Document>>()
    val car = MutableLiveData<Car>()

    fun loadDocuments() {
        // Both flags are set synchronously before the coroutine starts, so the screen shows
        // loading and hides the empty state right away.
        isLoading.value = true
        isEmpty.value = false
        viewModelScope.launch {
            documentRepository.getDocumentList(car.value?.id, {
                isLoading.postValue(false)
                documents.postValue(it)
                // A null result and an empty list both count as empty.
                if (it == null || it.isEmpty()) {
                    isEmpty.postValue(true)
                } else {
                    isEmpty.postValue(false)
                }
            },{
                // On failure only the loading flag is cleared; documents and isEmpty keep their
                // earlier values.
                isLoading.value = false
            })
        }
    }

    fun deleteDocument(document: Document) {
        // A document without an id is left in the list and no request is made.
        if (document.id == null) return
        // Drop the document from the shown list before the server call completes
        documents.value = documents.value?.minus(document)
        // This only sets isEmpty to true; if items remain, the flag is left unchanged.
        if (documents.value.isNullOrEmpty()) {
            isEmpty.postValue(true)
        }
        viewModelScope.launch {
            documentRepository.deleteDocument(document.id!!,{
                refreshAppUser()
                refreshCars()
            }, {
                Timber.e(it.message)
            })
        }

    }

    /**
     * The empty callbacks ignore both the result and any error.
     */
    private fun refreshAppUser() = viewModelScope.launch {
        profileRepository.getAppUser({ }, { })
    }

    private fun refreshCars() = viewModelScope.launch {
        profileRepository.getCars({  }, { })
    }


}
