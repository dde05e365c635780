/*
 * Starts loading about-us content as soon as the view model is created, and exposes the result
 * through loading, empty, content and error LiveData.
 */
package com.valdavel.motor.ui.aboutus

import ae.branorio.common_ui.util.Event
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.response.ErrorResponse
import app.model.AboutUs
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.AboutUsRepository
import kotlinx.coroutines.launch

class AboutUsViewModel(private val aboutUsRepository: AboutUsRepository) : LiveCoroutinesViewModel() {

  val aboutUs: MutableLiveData<AboutUs> = MutableLiveData()
  val loading: MutableLiveData<Boolean> = MutableLiveData()
  val empty: MutableLiveData<Boolean> = MutableLiveData()
  val error: MutableLiveData<Event<ErrorResponse?>> = MutableLiveData()

  init {
    fetchAboutUs()
  }

  fun fetchAboutUs() {
    viewModelScope.launch {
      loading.value = true
      empty.value = false
      // On error, empty becomes true only if no earlier content is held, so a failed refresh keeps
      // showing the previous content; on success both flags clear and the content is published.
      aboutUsRepository.fetchAboutUs({ error ->
        loading.value = false
        this@AboutUsViewModel.error.value = Event(error)
        empty.value = aboutUs.value == null
      }) { aboutUs ->
        loading.value = false
        empty.value = false
        this@AboutUsViewModel.aboutUs.value = aboutUs
      }
    }
  }

}
