/*
 * Pages through a list of image URLs in a ViewPager, building one full-size ImageView per page and
 * loading it with Glide. The ImageView is both the page view and the key object returned by
 * instantiateItem. That is why isViewFromObject compares the two directly and destroyItem casts
 * the key back to a View to remove it.
 */
package ae.branorio.common_ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.widget.ImageView

class PhotoPagerAdapter(private val photoList: List<String>) : PagerAdapter() {
    override fun getCount(): Int {
        return photoList.size
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val imageView = ImageView(container.context)
        // position comes from the pager within 0 until getCount, so the index stays inside
        // photoList.
        val url = photoList[position]
        // Loading into a CustomTarget, not the ImageView, means only onResourceReady touches the
        // view; the request is tied to the container's context.
        Glide.with(container.context).load(url).into(PhotoTarget(imageView))

        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return imageView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView((obj as View))
    }

    private class PhotoTarget(private val imageView: ImageView) : CustomTarget<Drawable>() {

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            imageView.setImageDrawable(resource)
        }

        /**
         * Left empty, so the drawable already set stays on the ImageView when the request is
         * cleared.
         */
        override fun onLoadCleared(placeholder: Drawable?) {

        }
    }
}
