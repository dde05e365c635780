/*
 * Plays one YouTube video in an embedded player view and logs the view with an analytics tracker.
 * Callers build the launch intent with Launcher.newIntent, which stores the video id and an
 * optional campaign name as extras. The lazy properties read those extras back. In onCreate the
 * player view is tied to the activity lifecycle, and a listener waits for the player. When the
 * player is ready the video is cued and played; on error a failure toast appears at the top of the
 * screen.
 */
package com.valdavel.motor.ui.youtube_player

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import ae.branorio.common_ui.customs.CustomToastView
import ae.branorio.common_ui.extensions.dpToPxInt
import ae.branorio.common_ui.extensions.setTransparentStatusBar
import androidx.databinding.DataBindingUtil
import app.model.CustomToastObject
import com.valdavel.motor.R
import com.valdavel.motor.databinding.VideoPlayerBinding
import com.valdavel.motor.utils.AnalyticsTracker
import androidx.appcompat.app.AppCompatActivity
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import org.koin.android.ext.android.inject

class YouTubePlayerActivity : AppCompatActivity() {

    // ====================================================
    // region View Properties
    // ====================================================

    private val binding by lazy<VideoPlayerBinding> {
        DataBindingUtil.setContentView(this, R.layout.activity_youtube_player)
    }

    /**
     * Null when the activity was started without the extra, in which case no video is cued before
     * play is called.
     */
    private val videoId by lazy {
        this.intent?.getStringExtra(EXTRA_YOUTUBE_VIDEO_ID)
    }

    private val campaignName by lazy {
        this.intent?.getStringExtra(EXTRA_CAMPAIGN_NAME)
    }

    private val playerUtils: AnalyticsTracker by inject()

    // endregion View Properties

    private fun onBackClicked(view: View) {
        onBackPressed()
    }

    // ====================================================
    // region Custom Toasts
    // ====================================================

    private fun showFailureToast() {

        val messageBody = getString(R.string.youtube_player_failed_message)
        val wentWrongMessage = getString(R.string.error_unknown)
        val toastObject = CustomToastObject(messageBody,wentWrongMessage, R.drawable.ic_payment_failed)
        val customToastView = CustomToastView(this, toastObject)
        Toast(this).apply {
            // Pins the toast across the full width at the top edge, 56 dp down.
            setGravity(Gravity.TOP or Gravity.FILL_HORIZONTAL, 0, dpToPxInt(56))
            duration = Toast.LENGTH_LONG
            view = customToastView.mBinding.root
            show()
        }
    }

    // endregion Custom Toasts

    private fun onInitializationSuccess(player: YouTubePlayer?) {
        // cueVideo loads the video at 0 seconds without starting it, so play is called next to
        // begin playback.
        videoId?.let { player?.cueVideo(it, 0f) }
        player?.play()
    }

    /**
     * The error code is not inspected, so every player error shows the same toast.
     */
    private fun onInitializationFailure(result: PlayerConstants.PlayerError?) = showFailureToast()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTransparentStatusBar()
        lifecycle.addObserver(binding.youTubePlayer)
        binding.youTubePlayer.addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) = onInitializationSuccess(youTubePlayer)
            override fun onError(youTubePlayer: YouTubePlayer, error: PlayerConstants.PlayerError) = onInitializationFailure(error)
        })
        // The unused View parameter of onBackClicked lets it serve as the click listener by method
        // reference.
        binding.thumbIV.setOnClickListener(this::onBackClicked)
        playerUtils.trackVideo(campaignName)
    }

    companion object Launcher {

        private const val EXTRA_YOUTUBE_VIDEO_ID = "EXTRA_YOUTUBE_VIDEO_ID"
        private const val EXTRA_CAMPAIGN_NAME = "EXTRA_CAMPAIGN_NAME"

        fun newIntent(context: Activity, videoId: String, campaignName: String?): Intent {
            val intent = Intent(context, YouTubePlayerActivity::class.java)
            intent.putExtra(EXTRA_YOUTUBE_VIDEO_ID, videoId)
            intent.putExtra(EXTRA_CAMPAIGN_NAME, campaignName)
            return intent
        }
    }
}
