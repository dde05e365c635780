package com.valdavel.motor.ui.booktestdriveform

internal class UploadValidationAction(val activity: BookTestDriveFormActivity) : (Boolean, Boolean) -> Unit {
    override fun invoke(uploadFront: Boolean, uploadBack: Boolean) {
        if (!uploadFront && !uploadBack) {
            // The back upload starts only when primaryText holds a non-empty value; null or empty
            // text changes nothing.
            val frontImageSuccess = activity.viewModel.primaryText.value?.isNotEmpty() == true
            if (frontImageSuccess) {
                // Update the flag indicating that we're proceeding to upload the back image
                activity.uploadingFront = false

                // Trigger permission checks and image upload for the back
                activity.checkImagePermissions()
            }
        }
    }
}
