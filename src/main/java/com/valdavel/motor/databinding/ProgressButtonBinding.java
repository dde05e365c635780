/*
 * Abstract holder for a button with a loading overlay and a progress bar. Of the eight views
 * passed to the constructor, four are kept as fields.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {

  @NonNull
  public final Button primaryButton;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The argument named secondaryButton is exposed as positiveBtn. primaryButton, loadingOverlay
   * and progressBar keep their own names.
   */
  protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView caption, ConstraintLayout customLayout, TextView title,
      Button primaryButton, FrameLayout loadingOverlay, Button secondaryButton,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryButton = primaryButton;
    this.loadingOverlay = loadingOverlay;
    this.positiveBtn = secondaryButton;
    this.progressBar = progressBar;
  }
}
