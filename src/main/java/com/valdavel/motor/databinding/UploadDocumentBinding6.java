/*
 * Abstract base for a binding that holds a submit button, a document RecyclerView, an included
 * CardInfoBinding and a root ConstraintLayout, plus a bindable UploadDocumentViewModel. Subclasses
 * supply setViewModel, and getViewModel reads the same field back.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.binding2.CardInfoBinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.upload_document.UploadDocumentViewModel;

public abstract class UploadDocumentBinding6 extends ViewDataBinding {
  @NonNull
  public final CustomLoadingButton applyBTN;

  @NonNull
  public final RecyclerView documentList;

  @NonNull
  public final CardInfoBinding generalDocumentOption;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected UploadDocumentViewModel mViewModel;

  /**
   * Eight views are passed in and four are stored: submitButton as applyBTN, inputLayout as
   * generalDocumentOption, and rootLayout and documentList under their own names.
   */
  protected UploadDocumentBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLoadingButton submitButton, LinearLayout contentLayout, TextView errorDescriptionTxtView,
      CardInfoBinding inputLayout, TextView instructionView, ConstraintLayout rootLayout, View separatorView,
      RecyclerView documentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applyBTN = submitButton;
    this.generalDocumentOption = inputLayout;
    this.rootLayout = rootLayout;
    this.documentList = documentList;
  }

  public abstract void setViewModel(@Nullable UploadDocumentViewModel viewModel);

    /**
     * Returns the field as it was last written, which is null until some code assigns it.
     */
    public UploadDocumentViewModel getViewModel() {
        return mViewModel;
    }
}
