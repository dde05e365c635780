package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CompletionListener;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledCheckbox;
import ae.branorio.common_ui.customs.CustomUploadImage;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.ui.events_list_activity.event_details.EventDetailsViewModel;
import com.hbb20.CountryCodePicker;

/**
 * Event details screen views plus three bindable variables: list position, state listener and
 * event view model.
 */
public abstract class EventDetailsBinding extends ViewDataBinding {
  public final LottieAnimationView loadingAnimation;

  public final CustomUploadImage coverUpload;

  public final ImageView backIcon;

  public final CountryCodePicker countryPicker;

  public final ImageView clearIcon;

  public final ConstraintLayout inputContainer;

  public final EditText phoneInput;

  public final CustomFloatingLabel phoneLabel;

  public final CustomLabeledCheckbox termsCheckbox;

  public final LinearLayout detailsSection;

  public final ConstraintLayout footerContainer;

  public final ScrollView contentScroll;

  public final CustomUploadImage galleryUpload;

  public final EditText nameInput;

  public final CustomFloatingLabel nameLabel;

  public final CustomLabeledCheckbox newsCheckbox;

  public final ProgressBar progressBar;

  public final TextView priceText;

  public final ImageView shareIcon;

  public final LinearLayout actionsSection;

  public final ProgressBar loadingSpinner;

  public final TextView statusText;

  public final CustomLabeledCheckbox agreeCheckbox;

  public final ImageView favoriteIcon;

  public final TextView dateText;

  public final TextView timeText;

  /**
   * Primitive int, so it reads 0 until setPosition is called.
   */
  protected int mPosition;

  protected CompletionListener mStateViewModel;

  protected EventDetailsViewModel mEventViewModel;

  /**
   * favoriteText, img00 to img4, nameLabelText, txt, txt3 and guideline2 are accepted but not
   * stored, so they cannot be reached through this binding.
   */
  protected EventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView loadingAnimation, CustomUploadImage coverUpload, ImageView backIcon,
      CountryCodePicker countryPicker, ImageView clearIcon, ConstraintLayout inputContainer,
      EditText phoneInput, CustomFloatingLabel phoneLabel, CustomLabeledCheckbox termsCheckbox,
      LinearLayout detailsSection, ConstraintLayout footerContainer, ScrollView contentScroll,
      TextView favoriteText, CustomUploadImage galleryUpload, ImageView img00, TextView img1,
      TextView img2, ImageView img3, ImageView img4, EditText nameInput, TextView nameLabelText,
      CustomFloatingLabel nameLabel, CustomLabeledCheckbox newsCheckbox, ProgressBar progressBar,
      TextView priceText, ImageView shareIcon, LinearLayout actionsSection, ProgressBar frame,
      TextView mOffersText, CustomLabeledCheckbox agreeCheckbox, ImageView favoriteIcon,
      TextView loadingText, TextClock txt, TextView txt2, TextView txt3, Guideline guideline2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingAnimation = loadingAnimation;
    this.coverUpload = coverUpload;
    this.backIcon = backIcon;
    this.countryPicker = countryPicker;
    this.clearIcon = clearIcon;
    this.inputContainer = inputContainer;
    this.phoneInput = phoneInput;
    this.phoneLabel = phoneLabel;
    this.termsCheckbox = termsCheckbox;
    this.detailsSection = detailsSection;
    this.footerContainer = footerContainer;
    this.contentScroll = contentScroll;
    this.galleryUpload = galleryUpload;
    this.nameInput = nameInput;
    this.nameLabel = nameLabel;
    this.newsCheckbox = newsCheckbox;
    this.progressBar = progressBar;
    this.priceText = priceText;
    this.shareIcon = shareIcon;
    this.actionsSection = actionsSection;
    // Some fields take arguments of other names: loadingSpinner holds frame, statusText holds
    // mOffersText, dateText holds loadingText and timeText holds txt2. Changing the argument order
    // silently repoints these fields.
    this.loadingSpinner = frame;
    this.statusText = mOffersText;
    this.agreeCheckbox = agreeCheckbox;
    this.favoriteIcon = favoriteIcon;
    this.dateText = loadingText;
    this.timeText = txt2;
  }

  public abstract void setPosition(int position);

  public abstract void setStateViewModel(CompletionListener stateViewModel);

  public abstract void setEventViewModel(EventDetailsViewModel eventViewModel);
}
