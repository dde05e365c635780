/*
 * Abstract binding for a profile screen that holds its views in public final fields and has two
 * bound variables, a back-button listener and a profile view model. The constructor fills the view
 * fields once. A subclass implements the two setters that store the variables, and the getters
 * return whatever was last stored.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.ProfileFooter;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class ProfileBinding extends ViewDataBinding {
  /**
   * Holds the value set through a subclass's setListener; getListener reads it back.
   */
  protected ae.branorio.common_ui.customs.BackButtonListener listener;

  /**
   * Holds the value set through a subclass's setProfileViewModel; getProfileViewModel reads it
   * back.
   */
  protected com.valdavel.motor.ui.profile.ProfileViewModel profileViewModel;

  public final ImageView avatarImage;

  public final TextView subtitleText;

  public final ImageView badgeImage;

  public final LottieAnimationView lottieView;

  public final TextView titleText;

  public final TextView emailText;

  public final CustomEmptyView loadingEmptyView;

  public final CustomEmptyView errorEmptyView;

  public final LinearLayout contentLayout;

  public final ProfileFooter firstFooter;

  public final TextView nameText;

  public final ProfileFooter secondFooter;

  public final RecyclerView itemsRecycler;

  public final ProfileFooter thirdFooter;

  public final TextualCustomToolbar toolbar;

  public final ProfileFooter fourthFooter;

  public final TextView versionText;

  /**
   * Arguments come in the layout's order, which differs from the field order above, so each is
   * assigned by name; scrollView and spareImage are accepted but not assigned to any field.
   */
  protected ProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView, ImageView avatarImage, TextView nameText,
      RecyclerView itemsRecycler, TextView subtitleText, TextView emailText,
      CustomEmptyView loadingEmptyView, CustomEmptyView errorEmptyView,
      LinearLayout contentLayout, TextView titleText, TextualCustomToolbar toolbar,
      ProfileFooter firstFooter, ProfileFooter secondFooter, ProfileFooter thirdFooter,
      ProfileFooter fourthFooter, NestedScrollView scrollView, ImageView badgeImage,
      ImageView spareImage, TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.itemsRecycler = itemsRecycler;
    this.subtitleText = subtitleText;
    this.emailText = emailText;
    this.loadingEmptyView = loadingEmptyView;
    this.errorEmptyView = errorEmptyView;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.toolbar = toolbar;
    this.firstFooter = firstFooter;
    this.secondFooter = secondFooter;
    this.thirdFooter = thirdFooter;
    this.fourthFooter = fourthFooter;
    this.badgeImage = badgeImage;
    this.versionText = versionText;
  }

  /**
   * getListener returns only what an implementation stores in the protected listener field.
   */
  public abstract void setListener(ae.branorio.common_ui.customs.BackButtonListener listener);

  public abstract void setProfileViewModel(
      com.valdavel.motor.ui.profile.ProfileViewModel profileViewModel);

    /**
     * Returns null until a subclass setter assigns the field.
     */
    public ae.branorio.common_ui.customs.BackButtonListener getListener() {
        return listener;
    }

    /**
     * Like getListener, this returns null until a subclass stores a view model.
     */
    public com.valdavel.motor.ui.profile.ProfileViewModel getProfileViewModel() {
        return profileViewModel;
    }
}
