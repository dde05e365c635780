/*
 * Holds the views of a main screen built on a MotionLayout. These include a menu list, a bottom
 * list, a search list, a search field, two progress bars, an empty-state icon, a title, and
 * several icons and buttons. Two protected slots, a screen callback and the main view model, are
 * filled by concrete subclasses through the abstract setters. No getters are declared.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ae.branorio.common_ui.customs.ExecutableCallback;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valdavel.motor.ui.main.MainActivityViewModel;

public abstract class MainScreenBinding2 extends ViewDataBinding {
  public final RecyclerView menuList;

  public final ImageView closeIcon;

  public final FloatingActionButton actionButton;

  public final ImageView profileImage;

  public final View overlay;

  public final RecyclerView bottomList;

  public final MotionLayout motionLayout;

  public final RecyclerView searchList;

  public final EditText searchField;

  public final ProgressBar topProgress;

  public final ProgressBar bottomProgress;

  public final ImageView emptyIcon;

  public final TextView titleText;

  /**
   * Callback type from the shared UI module; it is held for subclasses and not invoked in this
   * class.
   */
  protected ExecutableCallback mainScreenState;

  protected MainActivityViewModel mainViewModel;

  /**
   * Fifteen view arguments arrive but only thirteen are stored. bottomCard and linearLayout9 are
   * passed in but kept in no field, so they are not reachable through this class.
   */
  protected MainScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView menuList, ImageView closeIcon, FloatingActionButton actionButton,
      ImageView profileImage, View overlay, RecyclerView bottomList, MaterialCardView bottomCard,
      MotionLayout motionLayout, RecyclerView searchList, EditText searchField,
      ProgressBar topProgress, ProgressBar bottomProgress, ImageView emptyIcon, TextView titleText,
      LinearLayout linearLayout9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuList = menuList;
    this.closeIcon = closeIcon;
    this.actionButton = actionButton;
    this.profileImage = profileImage;
    this.overlay = overlay;
    this.bottomList = bottomList;
    this.motionLayout = motionLayout;
    this.searchList = searchList;
    this.searchField = searchField;
    this.topProgress = topProgress;
    this.bottomProgress = bottomProgress;
    this.emptyIcon = emptyIcon;
    this.titleText = titleText;
  }

  public abstract void setMainScreenState(ExecutableCallback mainScreenState);

  public abstract void setMainViewModel(MainActivityViewModel mainViewModel);
}
