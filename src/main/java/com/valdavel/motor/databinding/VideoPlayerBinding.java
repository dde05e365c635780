/*
 * Abstract binding with no variables that exposes a thumbnail image, a player layout and a
 * YouTubePlayerView from an inflated video layout.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public abstract class VideoPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbIV;

  @NonNull
  public final ConstraintLayout playerLayout;

  @NonNull
  public final YouTubePlayerView youTubePlayer;

  /**
   * videoLayout and playerLayout are both ConstraintLayouts, so only argument order decides which
   * one the playerLayout field receives.
   */
  protected VideoPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView thumbIV, ProgressBar progressView, TextView progressTV, ConstraintLayout videoLayout,
      ConstraintLayout playerLayout, YouTubePlayerView youTubePlayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbIV = thumbIV;
    this.playerLayout = playerLayout;
    this.youTubePlayer = youTubePlayer;
  }
}
