/*
 * Abstract holder for an image slider layout with a close button and an ExtendedViewPager, both
 * fixed at construction. The argument named imageView becomes closeBtn.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.ExtendedViewPager;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageSliderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ExtendedViewPager pager;

  protected ImageSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, ExtendedViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = imageView;
    this.pager = pager;
  }
}
