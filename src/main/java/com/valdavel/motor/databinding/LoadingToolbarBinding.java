/*
 * Concrete binding for a toolbar layout with a loading animation, separator and title, driven by a
 * ServiceBookingViewModel and a BackButtonListener. Setters and LiveData callbacks OR bits into
 * mDirtyFlags. executeBindings reads the view model's retrying and mode LiveData and registers
 * them as local fields 0 and 1, so later value changes come back through onFieldChange. It then
 * updates only the views whose bits are set. The full-refresh bit from invalidateAll also applies
 * the toolbar's fixed icons and title colour.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.TextualCustomToolbar;
import ae.branorio.common_ui.util.ReviewSection;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.R;

public class LoadingToolbarBinding extends ToolbarBinding {

    /**
     * With both null, mapBindings finds the five views by their binding tags alone.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;

    private long mDirtyFlags = -1L;

    private LoadingToolbarBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View localView, Object[] list) {
        // Slot 0 is the root ConstraintLayout, 1 the toolbar, 2 the separator view, 3 the title
        // and 4 the animation. The 2 is the number of LiveData local fields, retrying and mode.
        super(dataBindingComponent, localView, 2, (LottieAnimationView) list[4], (TextualCustomToolbar) list[1], (View) list[2], (TextView) list[3], (ConstraintLayout) list[0]);
        this.loadingAnimation.setTag(null);
        this.toolbar.setTag(null);
        this.separatorView.setTag(null);
        this.titleText.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(localView);
        invalidateAll();
    }

    public LoadingToolbarBinding(androidx.databinding.DataBindingComponent deviceId, View rootView) {
        this(deviceId, rootView, ViewDataBinding.mapBindings(deviceId, rootView, 5, INCLUDES, VIEW_ID_MAP));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs bit 0x10. That bit is in every mask in executeBindings, so
            // the next pass rebinds everything, including the one-time toolbar setup.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int i) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibility((androidx.lifecycle.MutableLiveData<Boolean>) object, i);
            case 1:
                return onChangeDetails((androidx.lifecycle.MutableLiveData<ReviewSection>) object, i);
            default:
                return false;
        }
    }

    private boolean onChangeVisibility(androidx.lifecycle.MutableLiveData<Boolean> retrying, int i) {
        // An id of 0 is BR._all, which is what a LiveData value change reports. Bit 1 then makes
        // the next pass re-read retrying; any other id is ignored.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeDetails(androidx.lifecycle.MutableLiveData<ReviewSection> mode, int i) {
        // Same rule for mode, setting bit 2.
        if (i == 0) {
            synchronized (this) {
                this.mDirtyFlags = this.mDirtyFlags | 2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBackButtonListener(BackButtonListener isBackVisible) {
        // Bit 4 only re-applies the toolbar's back listener; 11 is the variable id that
        // setVariable maps here.
        this.toolbarListener = isBackVisible;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ServiceBookingViewModel stepIndex) {
        // Bit 8 is in both LiveData masks, so a new view model makes the next pass fetch and
        // re-register both of its LiveData.
        this.viewModel = stepIndex;
        synchronized (this) {
            this.mDirtyFlags = this.mDirtyFlags | 8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int visibility = 0;
        BackButtonListener backButtonListener = this.toolbarListener;
        ServiceBookingViewModel viewModel = this.viewModel;
        ReviewSection mode = null;

        // 0x1b covers the full refresh, a new view model and either LiveData change. Without a
        // view model, both LiveData stay null.
        if ((dirtyFlags & 0x1bL) != 0L) {
            LiveData<Boolean> retrying = null;
            if ((dirtyFlags & 0x19L) != 0L) {
                if (viewModel != null) {
                    retrying = viewModel.getRetrying();
                }
                // Registering slot 0 with the current LiveData replaces any earlier registration,
                // so swapping view models does not keep observing the old one; passing null simply
                // clears it.
                updateLiveDataRegistration(0, retrying);
                Boolean isRetrying = retrying != null ? retrying.getValue() : null;
                // A missing view model or unset value gives null, and safeUnbox makes that false.
                // For example, null becomes false, which becomes View.GONE.
                isRetrying = ViewDataBinding.safeUnbox(isRetrying);
                if ((dirtyFlags & 0x19L) != 0L) {
                    dirtyFlags |= isRetrying ? 0x40L : 0x20L;
                }
                visibility = isRetrying ? View.VISIBLE : View.GONE;
            }
            LiveData<ReviewSection> mode2 = null;
            if ((dirtyFlags & 0x1aL) != 0L) {
                if (viewModel != null) {
                    mode2 = viewModel.getMode();
                }
                // Slot 1 is registered the same way for mode, and mode stays null when there is no
                // view model or no value.
                updateLiveDataRegistration(1, mode2);
                mode = mode2 != null ? mode2.getValue() : null;
            }
        }

        // --- Update UI based on flags ---
        if ((dirtyFlags & 0x19L) != 0L) {
            // One retrying flag shows or hides the animation, separator and title together.
            this.loadingAnimation.setVisibility(visibility);
            this.separatorView.setVisibility(visibility);
            this.titleText.setVisibility(visibility);
        }

        if ((0x14L & dirtyFlags) != 0L) {
            this.toolbar.setBackButtonListener(backButtonListener);
        }

        if ((dirtyFlags & 0x10L) != 0L) {
            // Runs only on the full refresh (0x10), so the end icon, start icon and black title
            // colour are set after invalidateAll and not on each variable change.
            this.toolbar.setEnableEndIcon(true);
            TextualCustomToolbar toolbar = this.toolbar;
            toolbar.setIconEnd(androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_service_edit));
            toolbar = this.toolbar;
            toolbar.setIconStart(androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_close));
            toolbar = this.toolbar;
            toolbar.setTitleColor(ViewDataBinding.getColorFromResource(toolbar, R.color.black));
        }

        if ((0x1aL & dirtyFlags) != 0L) {
            // Both helpers receive mode, which may be null when there is no view model or no value
            // yet.
            ViewBindings.setToolbarForStep(this.toolbar, mode);
            ViewBindings.setServiceStepTitle(this.titleText, mode);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Checks only this binding's own flags, since it has no included bindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11 and 168 go to the two setters; any other id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (11 == variableId) setBackButtonListener((BackButtonListener) variable);
        else if (168 == variableId) setViewModel((ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
