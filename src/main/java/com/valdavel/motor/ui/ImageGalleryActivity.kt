/*
 * Shows a full-screen, swipeable gallery of the image strings passed in the launch intent. It
 * opens at the page matching the chosen url, and the close button is debounced and acts as back.
 */
package com.valdavel.motor.ui

import ae.branorio.common_ui.adapters.PhotoPagerAdapter
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import ae.branorio.common_ui.extensions.setDebouncedClickListener
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.valdavel.motor.R
import com.valdavel.motor.base.BaseActivity
import com.valdavel.motor.databinding.ImageSliderBinding

class ImageGalleryActivity : BaseActivity() {
    private val url by lazy { intent.getStringExtra(URL) }
    private val images by lazy { intent.getStringArrayListExtra(IMAGES) }
    /**
     * Reading this lazy binding also sets the content view, so its first read belongs in onCreate
     * after super.onCreate.
     */
    private val binding: ImageSliderBinding by lazy {
        DataBindingUtil.setContentView<ImageSliderBinding>(
            this,
            R.layout.activity_image_gallery
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        binding.closeBtn.setDebouncedClickListener {
            onBackPressed()
        }
        val adapter = PhotoPagerAdapter(images?.toList() ?: listOf())
        binding.pager.adapter = adapter
        // A page limit equal to the list size keeps every page alive once it has been created.
        binding.pager.offscreenPageLimit = images?.size ?: 0
        // Starts on the index of url in the list, so url b in [a, b, c] gives page 1; a missing
        // list gives page 0.
        binding.pager.setCurrentItem(images?.indexOf(url) ?: 0, false)
    }

    companion object {
        private const val URL = "URL"
        private const val IMAGES = "IMAGES"

        fun createIntent(context: Context, url: String, images: ArrayList<String>) =
            Intent(context, ImageGalleryActivity::class.java).apply {
                putExtra(URL, url)
                putExtra(IMAGES, images)
            }
    }

}
