package com.valdavel.motor.ui.booktestdriveform

internal class UploadFrontBackAction(val activity: BookTestDriveFormActivity) : (Boolean, Boolean) -> Unit {
    override fun invoke(uploadFront: Boolean, uploadBack: Boolean) {
        // Acts only when both flags are false; any true argument makes this a no-op.
        if (!uploadFront && !uploadBack) {
            // Set a flag indicating that we're uploading the front image
            activity.uploadingFront = true

            // Proceed to upload the front image
            activity.checkImagePermissions()
        }
    }
}
