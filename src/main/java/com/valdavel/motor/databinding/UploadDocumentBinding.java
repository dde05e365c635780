/*
 * Abstract holder for the upload-document screen. It keeps only the close image as a field and
 * leaves setViewModel to subclasses.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.valdavel.motor.ui.upload_document.UploadDocumentViewModel;

public abstract class UploadDocumentBinding extends ViewDataBinding {

  @NonNull
  public final ImageView closeIV;

  protected UploadDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIV, TextView toolbar, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIV = closeIV;
  }

  /**
   * There is no backing field for the model here, so each subclass decides how it stores and binds
   * the view model.
   */
  public abstract void setViewModel(@Nullable UploadDocumentViewModel viewModel);
}
