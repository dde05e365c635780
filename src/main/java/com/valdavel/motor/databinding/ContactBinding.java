/*
 * Base binding for a screen with a MotionLayout root, two RecyclerViews, a nested
 * ContactFormBinding2 and a footer row with a progress bar and an action button. Fourteen view
 * references are fixed at construction, and two of them, avatarImage and emailText, are @Nullable.
 * Two @Bindable variables, a title string and a ContactActivityViewModel, are set through abstract
 * setters. No getters are declared here.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.contact.ContactActivityViewModel;

public abstract class ContactBinding extends ViewDataBinding {
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final MotionLayout motionRoot;
    @NonNull
    public final RecyclerView contactList;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView titleText;
    /**
     * This is a nested binding object, not a View, so reach the form's views through it.
     */
    @NonNull
    public final ContactFormBinding2 header;
    @Nullable
    public final ImageFilterView avatarImage;
    @NonNull
    public final RecyclerView secondaryList;
    @NonNull
    public final TextView subtitleText;
    @Nullable
    public final TextView emailText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final CustomActionButton actionButton;
    @Bindable
    protected String mTitle;
    @Bindable
    protected ContactActivityViewModel mContact;

    /**
     * Each stored argument goes to the field of the same name.
     */
    protected ContactBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconImage, ImageView iconImage2, MotionLayout motionRoot, RecyclerView contactList, NestedScrollView scrollView, TextView titleText, ContactFormBinding2 header, ImageFilterView avatarImage, RecyclerView secondaryList, TextView subtitleText, TextView emailText, LinearLayout footerLayout, ProgressBar progressBar, TextView footerText, CustomActionButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.motionRoot = motionRoot;
        this.contactList = contactList;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.header = header;
        this.avatarImage = avatarImage;
        this.secondaryList = secondaryList;
        this.subtitleText = subtitleText;
        this.emailText = emailText;
        this.footerLayout = footerLayout;
        this.progressBar = progressBar;
        this.footerText = footerText;
        this.actionButton = actionButton;
    }


    /**
     * Abstract, and null is allowed; the value is exposed to layout expressions as a bindable
     * String.
     */
    public abstract void setTitle(@Nullable String title);


    public abstract void setContact(@Nullable ContactActivityViewModel contact);

}
