/*
 * Abstract binding for a single image view: it exposes imageIV and declares setImageItem so a
 * subclass can receive a ModelDetails, whose protected slot is mImageModel.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.ModelDetails;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageIV;

  protected ModelDetails mImageModel;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageIV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageIV = imageIV;
  }

  public abstract void setImageItem(@Nullable ModelDetails imageItem);
}
