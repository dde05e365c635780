/*
 * Base binding for a screen with a MotionLayout root, a nested scroll area, a nested form binding
 * and a send row. The constructor fixes ten view references once, and five @Bindable fields hold
 * the screen's data. The setters are abstract, while the getters here read the protected fields
 * directly. A getter therefore reflects only what an implementation has stored, and returns null,
 * or 0 for the int, before that.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BitmapListener;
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

import app.model.AppUser;

import com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel;
import com.valdavel.motor.ui.upload.UploadImgViewModel;

public abstract class AppraisalFormBinding extends ViewDataBinding {
    @NonNull
    public final MotionLayout appraisalParentML;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final TextView toolbar;
    @NonNull
    public final ImageView backButton;
    /**
     * This is a nested binding object, not a View, so reach its views through it.
     */
    @NonNull
    public final AppraisalFormBinding3 formFieldsLayout;
    @NonNull
    public final ImageFilterView toolbarShadow;
    @NonNull
    public final ProgressBar sendPB;
    @NonNull
    public final TextView sendButton;
    @NonNull
    public final LinearLayout sendTestDriveLL;
    @NonNull
    public final CustomActionButton titleCard;
    @Bindable
    protected AppraisalFormViewModel mAppraisalForm;
    @Bindable
    protected UploadImgViewModel mAdapter;
    @Bindable
    protected AppUser mViewModel;
    /**
     * A primitive int, so it defaults to 0 and can never be null, unlike the other bindable
     * variables.
     */
    @Bindable
    protected int mPosition;
    @Bindable
    protected BitmapListener mPageState;

    /**
     * Each argument is stored by position. titleText fills toolbar, iconImage fills backButton,
     * header fills formFieldsLayout, avatarImage fills toolbarShadow, progressBar fills sendPB,
     * footerText fills sendButton, footerLayout fills sendTestDriveLL and actionButton fills
     * titleCard.
     */
    protected AppraisalFormBinding(Object _bindingComponent, View _root, int _localFieldCount, MotionLayout motionRoot, NestedScrollView scrollView, TextView titleText, ImageView iconImage, AppraisalFormBinding3 header, ImageFilterView avatarImage, ProgressBar progressBar, TextView footerText, LinearLayout footerLayout, CustomActionButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appraisalParentML = motionRoot;
        this.scrollView = scrollView;
        this.toolbar = titleText;
        this.backButton = iconImage;
        this.formFieldsLayout = header;
        this.toolbarShadow = avatarImage;
        this.sendPB = progressBar;
        this.sendButton = footerText;
        this.sendTestDriveLL = footerLayout;
        this.titleCard = actionButton;
    }


    /**
     * Abstract: the concrete binding decides how the value reaches mViewModel and the views, and
     * null is allowed.
     */
    public abstract void setViewModel(@Nullable AppUser viewModel);


    public abstract void setAdapter(@Nullable UploadImgViewModel adapter);


    public abstract void setPosition(int position);


    public abstract void setPageState(@Nullable BitmapListener pageState);


    public abstract void setAppraisalForm(@Nullable AppraisalFormViewModel appraisalForm);

    /**
     * Returns mAppraisalForm as it stands, which is null until something assigns it.
     */
    public AppraisalFormViewModel getAppraisalForm() {
        return mAppraisalForm;
    }

    public UploadImgViewModel getAdapter() {
        return mAdapter;
    }

    public BitmapListener getPageState() {
        return mPageState;
    }

    public int getPosition() {
        return mPosition;
    }

    public AppUser getViewModel() {
        return mViewModel;
    }
}
