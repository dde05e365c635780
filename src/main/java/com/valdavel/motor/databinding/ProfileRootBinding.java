/*
 * Holds the root ConstraintLayout, stored as parent, and a profile view model that subclasses set
 * through setProfileViewModel. getProfileViewModel returns it, or null until a subclass stores
 * one.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.profile.ProfileViewModel;

public abstract class ProfileRootBinding extends ViewDataBinding {
  public final ConstraintLayout parent;

  protected ProfileViewModel mProfileViewModel;

  protected ProfileRootBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parent = rootLayout;
  }

  public abstract void setProfileViewModel(ProfileViewModel profileViewModel);

  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }
}
