/*
 * Shows one image-upload item with its bitmap and a loading or failure state, and forwards taps to
 * the item's own callback. bindData first resets the expanded and active flags. It then sets them
 * from isImage and the load status, so each bind starts from a known state.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.extensions.setDebouncedClickListener
import android.view.View
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.binding2.AbstractToggleBinding
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class ImageItemViewHolder2(private val view: View): BaseViewHolder(view){

    private val binding: AbstractToggleBinding by lazy {
        DataBindingUtil.bind<AbstractToggleBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    private lateinit var item : ImageUploader

    override fun bindData(data: Any) {
        if (data is ImageUploader){
            item = data
            binding.expanded = false
            binding.active = false
            binding.user = data
            binding.selected = item.isImage
            // The bitmap is shown when the item holds one.
            // Otherwise the image is cleared, so a recycled row drops its old bitmap.
            if (data.image != null){
                data.image?.let { binding.avatarView.setImageBitmap(it) }
            }else{
                binding.avatarView.setImageBitmap(null)
            }
            // With no bitmap, a tap calls onCancel. With a bitmap, it calls onImageSelected only
            // when the load failed and does nothing otherwise. The let block yields Unit whenever
            // the bitmap exists, so the elvis branch runs only for a null image.
            binding.avatarView.setDebouncedClickListener {
                data.image?.let {
                    if (data.status == LoadState.FAILED){
                        data.callback?.onImageSelected(bitmap = it)
                    }
                }?:data.callback?.onCancel()
            }
            // Tapping the status icon reports the whole item through onImageError.
            binding.statusIcon.setDebouncedClickListener {
                data.callback?.onImageError(item)
            }
            // FAILED sets active and LOADING sets expanded. SUCCESS, non-image items and any other
            // status leave both false.
            if (item.isImage && item.status != LoadState.SUCCESS){
                if (item.status == LoadState.FAILED){
                    binding.active = true
                    binding.expanded = false
                }else if (item.status == LoadState.LOADING){
                    binding.expanded = true
                    binding.active = false
                }
            }else{
                binding.expanded = false
                binding.active = false
            }
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View?) {

    }

    override fun onLongClick(v: View?): Boolean {
        return false
    }
}
