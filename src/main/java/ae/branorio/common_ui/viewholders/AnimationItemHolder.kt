/*
 * Shows one onboarding item whose layout holds a Lottie animation view. The data binding is
 * created lazily on first use, and it throws if the view is not the root of a data-binding layout.
 * Data of any other type is ignored, and taps do nothing.
 */
package ae.branorio.common_ui.viewholders

import ae.branorio.common_ui.binding2.LottieHeaderBinding
import android.net.Uri
import android.view.View
import androidx.databinding.DataBindingUtil
import ae.branorio.common_ui.BR
import app.model.OnboardingItem
import com.skydoves.baserecyclerviewadapter.BaseViewHolder

class AnimationItemHolder(view: View) : BaseViewHolder(view) {

    private val binding: LottieHeaderBinding by lazy {
        DataBindingUtil.bind<LottieHeaderBinding>(view)
            ?: throw IllegalAccessException("cannot find the matched view to layout.")
    }

    override fun bindData(data: Any) {
        if (data is OnboardingItem) {

            // Sets the assets folder where the animation looks up its images. This runs on every
            // bind, before the item is handed to the layout.
            binding.animationView.setImageAssetsFolder(Uri.parse("images/").toString())  // this is for lottie animations

            // Sets the item through the generated variable id, so the layout expressions read all
            // its fields themselves.
            binding.setVariable(BR.itemInfo, data)
            binding.executePendingBindings()
        }
    }

    override fun onClick(v: View) {
    }

    override fun onLongClick(v: View): Boolean = false

}
