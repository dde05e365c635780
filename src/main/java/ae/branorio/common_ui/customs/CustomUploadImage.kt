/*
 * Inflates an image-upload card and passes each setter's value to one binding variable, leaving
 * the layout to decide how the image, title, progress, retry listener and the three state flags
 * are shown.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.R
import ae.branorio.common_ui.binding2.ProgressCardBindingBase
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

class CustomUploadImage @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding = DataBindingUtil.inflate<ProgressCardBindingBase>(
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
        R.layout.custom_upload_image, this, true
    )

    /**
     * Writes the same pixel height into the layout params of both the card and the image; no
     * layout is requested here, so the change shows on the next layout pass.
     */
    fun setCardMinHeight(height: Int) {
        binding.cardView.layoutParams.height = height
        binding.iconView.layoutParams.height = height
    }

    fun setImageBitmap(bitmap: Bitmap) {
        binding.iconView.setImageBitmap(bitmap)
    }

    /**
     * This flag goes to the binding's loading variable; setIsError goes to enabled and
     * setIsUploading goes to selected.
     */
    fun setIsEmptyError(isEmptyError: Boolean) {
        binding.loading = isEmptyError
    }

    fun setIsError(isError: Boolean) {
        binding.enabled = isError
    }

    fun setIsUploading(isUploadingImage: Boolean) {
        binding.selected = isUploadingImage
    }

    fun setRetryListener(retryListener: CompletionListener) {
        binding.state = retryListener
    }

    fun setTitle(title: String) {
        binding.caption = title
    }

    fun setUploadProgress(uploadImageProgress: Int) {
        binding.progress = uploadImageProgress
    }
}
