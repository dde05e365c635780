package ae.branorio.common_ui.viewholders

/**
 * Upload state of an [ImageUploader].
 */
enum class ImageStatus {
    LOADING,
    SUCCESS,
    FAILED
}
