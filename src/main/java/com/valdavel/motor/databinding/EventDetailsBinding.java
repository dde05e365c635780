/*
 * Gives typed access to the views of an event details screen that carries a contact form, and
 * holds three binding variables. The form has a phone input with a country picker, name fields, a
 * message, consent checkboxes, a send button and progress indicators. The constructor stores 27 of
 * its 36 view arguments by position, often into fields whose names differ from the parameters. The
 * getters return the protected fields as they are, so these read null, or 0 for mPosition, until a
 * subclass assigns them.
 */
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

public abstract class EventDetailsBinding extends ViewDataBinding {
  public final LottieAnimationView loadingAnimation;

  public final CustomUploadImage backCV;

  public final ImageView backIcon;

  public final ImageView mapIcon;

  public final CountryCodePicker countryCodePicker;

  public final ImageView clearIcon;

  public final ConstraintLayout inputContainer;

  public final EditText phoneInput;

  public final CustomFloatingLabel lastNameInput;

  public final CustomLabeledCheckbox emailCheckbox;

  public final LinearLayout detailsSection;

  public final ConstraintLayout eventDetailsParentCL;

  public final ScrollView nestedScroll;

  public final CustomUploadImage frontCV;

  public final EditText messageInput;

  public final CustomFloatingLabel nameInput;

  public final CustomLabeledCheckbox phoneCheckbox;

  public final ProgressBar progressBar;

  public final TextView phoneInfoText;

  public final ImageView shareIcon;

  public final LinearLayout sendEventDetailsLL;

  public final ProgressBar sendPB;

  public final TextView sendButton;

  public final CustomLabeledCheckbox smsCheckbox;

  public final ImageView termsCheckbox;

  public final TextView termsText;

  public final TextView timeText;

  protected int mPosition;

  protected CompletionListener mStateViewModel;

  protected EventDetailsViewModel mEventViewModel;

  /**
   * Assignment is by position, and the names do not line up. mapIcon takes img00, lastNameInput
   * takes phoneLabel, emailCheckbox takes termsCheckbox, and the termsCheckbox field is the
   * ImageView favoriteIcon. Nine arguments are not stored, among them the TextClock txt and img1
   * to img4.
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
    // backCV comes from coverUpload, and frontCV below comes from galleryUpload.
    this.backCV = coverUpload;
    this.backIcon = backIcon;
    this.mapIcon = img00;
    this.countryCodePicker = countryPicker;
    this.clearIcon = clearIcon;
    this.inputContainer = inputContainer;
    this.phoneInput = phoneInput;
    this.lastNameInput = phoneLabel;
    this.emailCheckbox = termsCheckbox;
    this.detailsSection = detailsSection;
    this.eventDetailsParentCL = footerContainer;
    this.nestedScroll = contentScroll;
    this.frontCV = galleryUpload;
    // The EditText parameter named nameInput becomes messageInput, while the next line puts the
    // CustomFloatingLabel nameLabel into the field called nameInput.
    this.messageInput = nameInput;
    this.nameInput = nameLabel;
    this.phoneCheckbox = newsCheckbox;
    this.progressBar = progressBar;
    this.phoneInfoText = priceText;
    this.shareIcon = shareIcon;
    this.sendEventDetailsLL = actionsSection;
    // sendPB is the ProgressBar passed as frame, separate from progressBar above. sendButton below
    // is a TextView taken from mOffersText.
    this.sendPB = frame;
    this.sendButton = mOffersText;
    this.smsCheckbox = agreeCheckbox;
    this.termsCheckbox = favoriteIcon;
    this.termsText = loadingText;
    // timeText takes txt2; the TextClock txt and txt3 are not kept.
    this.timeText = txt2;
  }

  public abstract void setPosition(int position);

  public abstract void setStateViewModel(CompletionListener stateViewModel);

  public abstract void setEventViewModel(EventDetailsViewModel eventViewModel);

    /**
     * Returns 0 until a position has been stored, since mPosition is a primitive int.
     */
    public int getPosition() {
        return mPosition;
    }

    /**
     * Returns null until a listener has been assigned to mStateViewModel.
     */
    public CompletionListener getStateViewModel() {
        return mStateViewModel;
    }

    /**
     * Returns null until a view model has been assigned, so callers must check before use.
     */
    public EventDetailsViewModel getEventViewModel() {
        return mEventViewModel;
    }
}
