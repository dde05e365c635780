/*
 * Binds a help and support screen whose five action buttons receive fixed texts and icons and
 * whose image view forwards a click to an ExecutableCallback. No LiveData is observed, so
 * executeBindings does work only on the full-rebind bit that invalidateAll sets. Setting a view
 * model only stores it, and the click handler reads it when a click arrives. The click listener is
 * created once in the constructor and attached to the image view during the first full rebind.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;
import ae.branorio.common_ui.customs.CustomNestedScrollView;
import ae.branorio.common_ui.customs.ExecutableCallback;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;

public class HelpSupportBinding extends ServiceBookingBinding8 implements BindingClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts SUPPORT_IDS_UNUSED = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    /**
     * 0x1 marks a new view model and 0x4 a full rebind; the initial -1 leaves every bit set until
     * the first pass.
     */
    private long mDirtyFlags = -1L;

    static {
        // Maps four view ids to slots 7 to 10 so that mapBindings can fill those slots without
        // binding tags.
        VIEW_ID_MAP.put(R.id.supportLogoIV, 7);
        VIEW_ID_MAP.put(R.id.supportTitleTV, 8);
        VIEW_ID_MAP.put(R.id.supportScrollView, 9);
        VIEW_ID_MAP.put(R.id.buttonsLL, 10);
    }

    private final View.OnClickListener mCallback;

    public HelpSupportBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: 0 to 6 come from tagged views and 7 to 10 from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, SUPPORT_IDS_UNUSED, VIEW_ID_MAP));
    }
    private HelpSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (CustomActionButton) bindings[2]
            , (CustomActionButton) bindings[6]
            , (MotionLayout) bindings[0]
            , (CustomActionButton) bindings[5]
            , (CustomActionButton) bindings[4]
            , (ImageView) bindings[7]
            , (CustomNestedScrollView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (CustomActionButton) bindings[3]
            );
        // Clears the binding tags on the seven tagged views; slots 7 to 10 were found by id and
        // are left as they are.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.motionLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.imageView.setTag(null);
        this.continueButton.setTag(null);
        setRootTag(root);
        // onClick receives source id 1 but does not check it. The listener is assigned before
        // invalidateAll so that it already exists when a rebind attaches it to imageView.
        mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 drives any view update, so assigning it alone triggers the whole
                // setup.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a field change to handle.
        return false;
    }

    @Override
    public void setViewModel(ExecutableCallback ViewModel) {
        // Only stores the callback and sets bit 0x1, which executeBindings never tests. Because
        // onClick looks up mViewModel at click time, a replaced view model takes effect on the
        // next click without a rebind. 60 is the id that setVariable also accepts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes a snapshot and clears under the lock, so bits set during binding lead to
            // another pass.
            mDirtyFlags = 0;
        }
        String primaryButtonSetActionTextViewDataBindingPrimaryButtonResourcesGetStringRS = null;
        String secondaryButtonSetActionTextViewDataBindingSecondaryButtonResourcesGetStringRS = null;
        String primaryButtonSetSecondaryTextStringEmpty = null;
        String cancelButtonSetSecondaryTextStringEmpty = null;
        Drawable primaryButtonSetIconCompatGetDrawablePrimaryButtonGetContext = null;
        String submitButtonSetActionTextViewDataBindingSubmitButtonResourcesGetStringRS = null;
        String secondaryButtonSetSecondaryTextStringEmpty = null;
        String cancelButtonSetActionTextViewDataBindingCancelButtonResourcesGetStringRString = null;
        Drawable cancelButtonSetIconCompatGetDrawableCancelButtonGetContext = null;
        Drawable continueButtonSetIconCompatGetDrawableContinueButtonGet = null;
        Drawable secondaryButtonSetIconCompatGetDrawableSecondaryButtonGe = null;
        Drawable submitButtonSetIconCompatGetDrawableSubmitButtonGetCont = null;
        String continueButtonSetActionTextViewDataBindingContinueButtonResourcesGetStrin = null;
        String continueButtonSetSecondaryTextStringEmpty = null;

        // Strings and drawables are looked up only on a full rebind, each through the button's own
        // resources or context.
        if ((dirtyFlags & 0x4L) != 0) {
        // Going by the resources loaded, primaryButton gets the call text and icon,
        // secondaryButton the email ones, submitButton the roadside title and icon, cancelButton
        // the live chat ones and continueButton the remaining text and icon.
        primaryButtonSetActionTextViewDataBindingPrimaryButtonResourcesGetStringRS = this.primaryButton.getResources().getString(R.string.help_support_call_us);
        primaryButtonSetIconCompatGetDrawablePrimaryButtonGetContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.primaryButton.getContext(), R.drawable.ic_support_call);
        primaryButtonSetSecondaryTextStringEmpty = "";
        secondaryButtonSetActionTextViewDataBindingSecondaryButtonResourcesGetStringRS = this.secondaryButton.getResources().getString(R.string.help_support_email_us);
        secondaryButtonSetIconCompatGetDrawableSecondaryButtonGe = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondaryButton.getContext(), R.drawable.ic_support_mail);
        secondaryButtonSetSecondaryTextStringEmpty = "";
        submitButtonSetActionTextViewDataBindingSubmitButtonResourcesGetStringRS = this.submitButton.getResources().getString(R.string.support_details_roadside_title);
        submitButtonSetIconCompatGetDrawableSubmitButtonGetCont = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.submitButton.getContext(), R.drawable.ic_home_card_roadside);
        cancelButtonSetSecondaryTextStringEmpty = "";
        cancelButtonSetActionTextViewDataBindingCancelButtonResourcesGetStringRString = this.cancelButton.getResources().getString(R.string.help_support_live_chat);
        cancelButtonSetIconCompatGetDrawableCancelButtonGetContext = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cancelButton.getContext(), R.drawable.ic_chatbot);
        continueButtonSetSecondaryTextStringEmpty = "";
        continueButtonSetActionTextViewDataBindingContinueButtonResourcesGetStrin = this.continueButton.getResources().getString(R.string.help_support_whats_up);
        continueButtonSetIconCompatGetDrawableContinueButtonGet = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.continueButton.getContext(), R.drawable.ic_support_whatsapp);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.primaryButton.setActionText(primaryButtonSetActionTextViewDataBindingPrimaryButtonResourcesGetStringRS);
            this.primaryButton.setIcon(primaryButtonSetIconCompatGetDrawablePrimaryButtonGetContext);
            // Every button is set highlighted, with its secondary line made visible.
            this.primaryButton.setHighlighted(true);
            this.primaryButton.setSecondaryVisible(true);
            this.primaryButton.setSecondaryText(primaryButtonSetSecondaryTextStringEmpty);
            this.secondaryButton.setActionText(secondaryButtonSetActionTextViewDataBindingSecondaryButtonResourcesGetStringRS);
            this.secondaryButton.setIcon(secondaryButtonSetIconCompatGetDrawableSecondaryButtonGe);
            this.secondaryButton.setHighlighted(true);
            this.secondaryButton.setSecondaryVisible(true);
            this.secondaryButton.setSecondaryText(secondaryButtonSetSecondaryTextStringEmpty);
            this.submitButton.setActionText(submitButtonSetActionTextViewDataBindingSubmitButtonResourcesGetStringRS);
            this.submitButton.setIcon(submitButtonSetIconCompatGetDrawableSubmitButtonGetCont);
            this.submitButton.setHighlighted(true);
            this.submitButton.setSecondaryVisible(true);
            this.submitButton.setSecondaryText(cancelButtonSetSecondaryTextStringEmpty);
            this.cancelButton.setActionText(cancelButtonSetActionTextViewDataBindingCancelButtonResourcesGetStringRString);
            this.cancelButton.setIcon(cancelButtonSetIconCompatGetDrawableCancelButtonGetContext);
            this.cancelButton.setHighlighted(true);
            this.cancelButton.setSecondaryVisible(true);
            this.cancelButton.setSecondaryText(continueButtonSetSecondaryTextStringEmpty);
            // The click listener goes on the image view, not on any of the five action buttons.
            this.imageView.setOnClickListener(mCallback);
            this.continueButton.setActionText(continueButtonSetActionTextViewDataBindingContinueButtonResourcesGetStrin);
            this.continueButton.setIcon(continueButtonSetIconCompatGetDrawableContinueButtonGet);
            this.continueButton.setHighlighted(true);
            this.continueButton.setSecondaryVisible(true);
            this.continueButton.setSecondaryText(continueButtonSetSecondaryTextStringEmpty);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        ExecutableCallback viewModel = mViewModel;

        // A click with no view model set does nothing; otherwise execute runs on each click.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.execute();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false; passing null for id 60 is accepted and leaves clicks with no
        // effect.
        if (60 == variableId) setViewModel((ExecutableCallback) variable);
        else return false;
        return true;
    }
}
