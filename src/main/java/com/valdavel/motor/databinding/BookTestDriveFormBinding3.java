/*
 * Holds typed references to the views of a test-drive booking form layout and declares the five
 * variables a concrete data-binding subclass must accept. The constructor passes the binding
 * component, root and local field count to ViewDataBinding. It then stores eleven of the sixteen
 * views it receives in public final fields. The barrier, the guideline and three subtitle texts
 * are not kept. The five protected m-fields are the state behind the abstract setters.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CompletionListener;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledCheckbox;
import ae.branorio.common_ui.customs.CustomUploadImage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormViewModel;

public abstract class BookTestDriveFormBinding3 extends ViewDataBinding {
  public final CustomUploadImage backCV;

  public final CustomLabeledCheckbox checkBoxEmail;

  public final CustomUploadImage frontCV;

  public final BookTestDriveFormBinding4 fullInfoLayout;

  public final EditText messageET;

  public final CustomLabeledCheckbox checkBoxPhone;

  public final CustomFloatingLabel rfidET;

  public final CustomLabeledCheckbox checkBoxSms;

  public final ImageView ivCheckbox;

  public final TextView tvConditions;

  public final TextView subtitleView;

  protected BookTestDriveFormViewModel mFormViewModel;

  protected AppUser mDataModel;

  protected Boolean mEnabled;

  protected CompletionListener mStateViewModel;

  /**
   * Unlike the other m-fields, this is a primitive int, so it reads 0 rather than null until a
   * position is stored.
   */
  protected int mPosition;

  /**
   * Fields are filled by argument position, not by matching names: checkBoxEmail takes
   * termsCheckbox, checkBoxPhone takes agreeCheckbox and checkBoxSms takes newsCheckbox. Callers
   * must pass the views in exactly this order, or a checkbox field will hold the wrong widget.
   */
  protected BookTestDriveFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      CustomUploadImage backCV, Barrier guidelineBottom,
      CustomLabeledCheckbox termsCheckbox, CustomUploadImage frontCV,
      BookTestDriveFormBinding4 fullInfoLayout, TextView subtitle3Text, TextView subtitle4Text,
      EditText messageET, TextView subtitle2Text, CustomLabeledCheckbox agreeCheckbox,
      CustomFloatingLabel rfidET, CustomLabeledCheckbox newsCheckbox, ImageView ivCheckbox,
      TextView tvConditions, TextView subtitleView, Guideline guideline) {
    // ViewDataBinding has to be initialised first; the local field count tells it how many
    // observable slots this binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backCV = backCV;
    this.checkBoxEmail = termsCheckbox;
    this.frontCV = frontCV;
    this.fullInfoLayout = fullInfoLayout;
    this.messageET = messageET;
    this.checkBoxPhone = agreeCheckbox;
    this.rfidET = rfidET;
    this.checkBoxSms = newsCheckbox;
    this.ivCheckbox = ivCheckbox;
    this.tvConditions = tvConditions;
    this.subtitleView = subtitleView;
  }

  public abstract void setFormViewModel(BookTestDriveFormViewModel formViewModel);

  public abstract void setDataModel(AppUser dataModel);

  public abstract void setEnabled(Boolean enabled);

  public abstract void setStateViewModel(CompletionListener stateViewModel);

  public abstract void setPosition(int position);
}
