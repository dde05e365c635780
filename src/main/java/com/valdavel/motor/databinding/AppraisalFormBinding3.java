/*
 * Abstract data-binding holder for an appraisal form. It keeps seven views of the inflated layout
 * in public final fields, one of them a nested AppraisalFormBinding4. It declares five setters
 * that a concrete subclass implements to receive a section index, a BitmapListener, two view
 * models and an AppUser. The protected m-prefixed fields are the slots of those types.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BitmapListener;
import ae.branorio.common_ui.customs.CustomLabeledCheckbox;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel;
import com.valdavel.motor.ui.upload.UploadImgViewModel;

public abstract class AppraisalFormBinding3 extends ViewDataBinding {
  @NonNull
  public final CustomLabeledCheckbox emailETC;

  @NonNull
  public final AppraisalFormBinding4 fullInfoLayout;

  @NonNull
  public final EditText messageET;

  @NonNull
  public final CustomLabeledCheckbox callETC;

  @NonNull
  public final CustomLabeledCheckbox smsETC;

  @NonNull
  public final ImageView agreementsButton;

  @NonNull
  public final TextView signUpAgreements;

  /**
   * A primitive int, so it reads 0 rather than null until a subclass assigns it.
   */
  protected int mSectionIndex;

  protected BitmapListener mCheckboxItem;

  protected AppraisalFormViewModel mAppraisalFormModel;

  protected AppUser mAppraisalItem;

  protected UploadImgViewModel mFormViewModel;

  /**
   * Views are stored by position, not by name. exteriorDamageCheck fills emailETC, header fills
   * fullInfoLayout, exteriorCommentsET fills messageET, pictureCheckbox fills callETC,
   * exteriorDamagePhotoCheckbox fills smsETC, photoIV fills agreementsButton and labelTV fills
   * signUpAgreements. Reordering arguments of the same type therefore rewires fields without a
   * compile error.
   */
  protected AppraisalFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLabeledCheckbox exteriorDamageCheck, AppraisalFormBinding4 header,
      TextView checkDamagesTV, TextView interiorTV, EditText exteriorCommentsET,
      TextView exteriorTV, CustomLabeledCheckbox pictureCheckbox,
      CustomLabeledCheckbox exteriorDamagePhotoCheckbox, ImageView photoIV,
      TextView labelTV) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailETC = exteriorDamageCheck;
    this.fullInfoLayout = header;
    this.messageET = exteriorCommentsET;
    this.callETC = pictureCheckbox;
    this.smsETC = exteriorDamagePhotoCheckbox;
    this.agreementsButton = photoIV;
    this.signUpAgreements = labelTV;
  }

  public abstract void setSectionIndex(int sectionIndex);

  public abstract void setCheckboxItem(@Nullable BitmapListener checkboxItem);

  public abstract void setAppraisalFormModel(@Nullable AppraisalFormViewModel appraisalFormModel);

  public abstract void setAppraisalItem(@Nullable AppUser appraisalItem);

  public abstract void setFormViewModel(@Nullable UploadImgViewModel formViewModel);
}
