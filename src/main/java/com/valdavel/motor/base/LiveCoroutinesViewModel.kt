/*
 * Lets subclasses build LiveData from suspend work run on the IO dispatcher in viewModelScope,
 * forwarding whatever LiveData the block returns.
 */
package com.valdavel.motor.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

open class LiveCoroutinesViewModel : ViewModel() {
    fun <T> launchOnViewModelScope(block: suspend () -> LiveData<T>): LiveData<T> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) { emitSource(block()) }
}
