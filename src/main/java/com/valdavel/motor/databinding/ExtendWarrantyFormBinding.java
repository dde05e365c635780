/*
 * Holds the warranty form's views, including a nested PhoneInputFormBinding for the phone fields.
 * It declares setters, implemented by subclasses, for a view model, a warranty plan typed as
 * AppUser, and a position.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLabeledCheckbox;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel;

public abstract class ExtendWarrantyFormBinding extends ViewDataBinding {

  @NonNull
  public final CustomLabeledCheckbox emailToggle;

  @NonNull
  public final PhoneInputFormBinding fullInfoLayout;

  @NonNull
  public final EditText messageET;

  @NonNull
  public final CustomLabeledCheckbox phoneToggle;

  @NonNull
  public final CustomLabeledCheckbox smsToggle;

  @NonNull
  public final ImageView termsCheckbox;

  @NonNull
  public final TextView termsText;

  /**
   * Both bindable fields start null. Here they change only through the abstract setters that
   * subclasses implement.
   */
  @Bindable
  protected ExtendWarrantyViewModel mViewModel;

  @Bindable
  protected AppUser mWarrantyPlan;

  /**
   * Arguments map by position, so their names do not tell which field they fill. includedCheckbox
   * becomes emailToggle, emailInput becomes messageET, termsCheckbox becomes phoneToggle,
   * privacyCheckbox becomes smsToggle and logoImage becomes termsCheckbox.
   */
  protected ExtendWarrantyFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomLabeledCheckbox includedCheckbox, PhoneInputFormBinding includedLayout, TextView phoneHint,
      TextView phoneLabel, EditText emailInput, TextView emailLabel, CustomLabeledCheckbox termsCheckbox,
      CustomLabeledCheckbox privacyCheckbox, ImageView logoImage, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailToggle = includedCheckbox;
    this.fullInfoLayout = includedLayout;
    this.messageET = emailInput;
    this.phoneToggle = termsCheckbox;
    this.smsToggle = privacyCheckbox;
    this.termsCheckbox = logoImage;
    this.termsText = titleText;
  }

  public abstract void setViewModel(@Nullable ExtendWarrantyViewModel viewModel);

  public abstract void setWarrantyPlan(@Nullable AppUser warrantyPlan);

  public abstract void setPosition(int position);
}
