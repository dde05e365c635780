/*
 * Holds the web screen's loading, error, title and message state. showLoading and showError always
 * set the loading and error flags to opposite values.
 */
package com.valdavel.motor.ui.web

import androidx.lifecycle.MutableLiveData
import com.valdavel.motor.base.LiveCoroutinesViewModel

class WebViewModel : LiveCoroutinesViewModel() {

    /**
     * Null until showLoading or showError first sets it.
     */
    val isLoadingState: MutableLiveData<Boolean?> = MutableLiveData()
    val titleLiveData: MutableLiveData<String?> = MutableLiveData()
    val urlLiveData: MutableLiveData<String?> = MutableLiveData()
    val isErrorState = MutableLiveData<Boolean>()

    fun showLoading() {
        isLoadingState.value = true
        isErrorState.value = false
    }

    fun showError() {
        isErrorState.value = true
        isLoadingState.value = false
    }
}
