/*
 * Declares the abstract base that holds references to the profile form's views: avatar, name
 * field, phone entry with country picker, title card and submit button. It also keeps a protected
 * ProfileViewModel. A subclass passes views to the constructor in a fixed positional order and
 * must implement setViewModel, which is expected to fill the field that getViewModel returns.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.profile.ProfileViewModel;
import com.hbb20.CountryCodePicker;

/**
 * Contains no dirty tracking or executeBindings; all binding work belongs to a subclass.
 */
public abstract class ProfileLayoutBinding extends ViewDataBinding {

    public final CustomActionButton titleCard;
    public final ImageFilterView avatarImage;
    public final CustomLoadingButton submitButton;
    public final CountryCodePicker countryCodePicker;
    public final ImageView flagImage;
    public final CustomFloatingLabel nameET;
    public final MotionLayout rootMotionLayout;
    public final EditText editTextCarrierNumber;
    public final NestedScrollView scrollView;

    public final TextView provideRegisteredPhoneNumberTv;
    public final TextView titleText;
    protected ProfileViewModel viewModel;

    /**
     * i goes to ViewDataBinding as the count of observable slots. Arguments are matched by
     * position: titleText takes the first TextView and provideRegisteredPhoneNumberTv the third.
     * Swapping same-typed arguments would bind the wrong views.
     */
    protected ProfileLayoutBinding(Object bindingComponent, View view, int i,
                                   CustomLoadingButton customLoadingButton,
                                   Barrier barrier, ImageView imageView, ImageView imageView2, MotionLayout motionLayout,
                                   NestedScrollView nestedScrollView, TextView textView, CountryCodePicker countryCodePicker,
                                   ConstraintLayout constraintLayout, EditText editText, TextView textView2, ImageFilterView imageFilterView,
                                   CustomFloatingLabel customFloatingLabel, LinearLayout linearLayout, TextView textView3, TextView textView4,
                                   TextView textView5, CustomActionButton customActionButton) {
        super(bindingComponent, view, i);

        this.submitButton = customLoadingButton;

        this.flagImage = imageView;
        this.rootMotionLayout = motionLayout;
        this.scrollView = nestedScrollView;
        this.titleText = textView;
        this.countryCodePicker = countryCodePicker;
        this.editTextCarrierNumber = editText;
        this.avatarImage = imageFilterView;
        this.nameET = customFloatingLabel;

        this.provideRegisteredPhoneNumberTv = textView3;
        this.titleCard = customActionButton;

    }

    /**
     * A subclass implementation decides how the view model is stored and when a rebind is
     * requested.
     */
    public abstract void setViewModel(ProfileViewModel profileViewModel);

    /**
     * Returns null until a subclass assigns viewModel.
     */
    public ProfileViewModel getViewModel() {
        return viewModel;
    }
}
