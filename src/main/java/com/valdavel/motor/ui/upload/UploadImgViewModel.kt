/*
 * Runs uploads in viewModelScope, so an upload still in flight is cancelled when the ViewModel is
 * cleared. Results go to the FinishListener, and the returned Job lets callers cancel or wait.
 */
package com.valdavel.motor.ui.upload

import ae.branorio.common_ui.viewholders.ImageUploader
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.valdavel.motor.base.LiveCoroutinesViewModel
import com.valdavel.motor.repository.UploadFileRepository
import com.valdavel.motor.utils.FinishListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.io.File

class UploadImgViewModel(private val uploadFileRepository: UploadFileRepository) : LiveCoroutinesViewModel() {

    val images = MutableLiveData<ArrayList<ImageUploader>>()

    fun uploadImage(file: File, fileUploaderCallback: FinishListener): Job = viewModelScope.launch {
        uploadFileRepository.uploadFile(file, fileUploaderCallback)
    }

}
