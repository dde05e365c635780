/*
 * Binds a service-details screen with a toolbar and two Lottie animations to a
 * FerrariServicesViewModel and a back-button listener. Three LiveData values are observed as local
 * fields: field 0 is isLoadingLiveData, field 1 is getServiceTypeLiveData and field 2 is
 * isBookingLiveData. Each sets its own dirty bit, 0x1, 0x2 or 0x4, and bit 0x8 is the listener,
 * 0x10 the view model and 0x20 a full refresh. executeBindings reads the LiveData values whose
 * bits are set and shows or hides the view groups with them. It passes the service type to the
 * toolbar and title helpers, and it sets the fixed toolbar icons and color only on a full refresh.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.util.ServiceType;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

public class ServiceDetailsBinding2 extends LottieToolbarBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits start set until the constructor's invalidateAll narrows them to 0x20.
     */
    private long mDirtyFlags = -1L;

    public ServiceDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 7 views by their tags, since sViewsWithIds is null and no view is
        // looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ServiceDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // The tags that mapBindings used for lookup are cleared on every bound view before the
        // first pass is scheduled.
        this.topAnimation.setTag(null);
        this.bottomAnimation.setTag(null);
        this.toolbar.setTag(null);
        this.divider.setTag(null);
        this.contentView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask below, so the first pass binds all views, including the
                // fixed toolbar icons.
                mDirtyFlags = 0x20L;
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

    /**
     * Bit 0x8 falls only in the 0x28 mask, so a new listener updates the toolbar without reading
     * any LiveData again.
     */
    @Override
    public void setToolbarState(ae.branorio.common_ui.customs.BackButtonListener ToolbarState) {
        this.toolbarState = ToolbarState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in the 0x31, 0x32 and 0x34 masks, so all three LiveData values are fetched from
     * the new model and observed again.
     */
    @Override
    public void setFerrariViewModel(com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel FerrariViewModel) {
        this.ferrariViewModel = FerrariViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * The local field id matches the index passed to updateLiveDataRegistration; any other id
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEditEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable, fieldId);
            case 1 :
                return onChangeToolbarLoading((androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.ServiceType>) variable, fieldId);
            case 2 :
                return onChangeServiceVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) variable, fieldId);
        }
        return false;
    }
    /**
     * Field 0 holds isLoadingLiveData; any new value sets 0x1.
     */
    private boolean onChangeEditEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> EditEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 1 holds the service-type LiveData; any new value sets 0x2.
     */
    private boolean onChangeToolbarLoading(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.ServiceType> ToolbarLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 2 holds isBookingLiveData; any new value sets 0x4.
     */
    private boolean onChangeServiceVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ServiceVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackButtonListener toolbarState = this.toolbarState;
        FerrariServicesViewModel ferrariViewModel = this.ferrariViewModel;
        ServiceType toolbarLoadingGetValue = null;
        int editEnabledViewVISIBLEViewGONE;
        int serviceVisibleViewVISIBLEViewGONE;

        // 0x37 is every bit except the listener bit 0x8, so a change of listener alone skips the
        // LiveData reads.
        if ((dirtyFlags & 0x37L) != 0) {
            // 0x31 is field 0, the view model or a full refresh, the only events that can change
            // the loading value.
            long editEnabledDirty = dirtyFlags & 0x31L;
            if (editEnabledDirty != 0) {
                LiveData editEnabled = (ferrariViewModel != null) ? ferrariViewModel.isLoadingLiveData() : null;
                updateLiveDataRegistration(0, editEnabled);
                // A missing view model or an unset value unboxes to false, which gives GONE.
                boolean editEnabledGetValue = ViewDataBinding.safeUnbox((editEnabled != null) ? (java.lang.Boolean) editEnabled.getValue() : null);
                if (editEnabledDirty != 0) {
                    if (editEnabledGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // Example: loading true gives VISIBLE for the bottom animation and the content
                // view, while false or null gives GONE.
                editEnabledViewVISIBLEViewGONE = editEnabledGetValue ?
                        View.VISIBLE :
                        View.GONE;
            }
            else {
                // This default is never written, because the 0x31 setter below needs the same bits
                // that were clear here.
                editEnabledViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData toolbarLoading = (ferrariViewModel != null) ? ferrariViewModel.getServiceTypeLiveData() : null;
                updateLiveDataRegistration(1, toolbarLoading);
                // The service type stays null without a view model or LiveData, and the toolbar
                // helpers receive that null.
                if (toolbarLoading != null) {
                    toolbarLoadingGetValue = (ServiceType) toolbarLoading.getValue();
                }
            }
            // 0x34 is field 2, the view model or a full refresh.
            long serviceVisibleDirty = dirtyFlags & 0x34L;
            if (serviceVisibleDirty != 0) {
                LiveData serviceVisible = (ferrariViewModel != null) ? ferrariViewModel.isBookingLiveData() : null;
                updateLiveDataRegistration(2, serviceVisible);
                boolean serviceVisibleGetValue = ViewDataBinding.safeUnbox((serviceVisible != null) ? (java.lang.Boolean) serviceVisible.getValue() : null);
                if (serviceVisibleDirty != 0) {
                    if (serviceVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Booking true shows the top animation, the divider and the title; otherwise they
                // are GONE.
                serviceVisibleViewVISIBLEViewGONE = serviceVisibleGetValue ?
                        View.VISIBLE :
                        View.GONE;
            }
            else {
                serviceVisibleViewVISIBLEViewGONE = 0;
            }
        }
        else {
            editEnabledViewVISIBLEViewGONE = 0;
            serviceVisibleViewVISIBLEViewGONE = 0;
        }
        // Each group of views is updated only under the mask that computed its value, so a value
        // left at its default is never applied.
        if ((dirtyFlags & 0x34L) != 0) {
            this.topAnimation.setVisibility(serviceVisibleViewVISIBLEViewGONE);
            this.divider.setVisibility(serviceVisibleViewVISIBLEViewGONE);
            this.titleText.setVisibility(serviceVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.bottomAnimation.setVisibility(editEnabledViewVISIBLEViewGONE);
            this.contentView.setVisibility(editEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbar.setBackButtonListener(toolbarState);
        }
        // The end icon, the two drawables and the title color do not depend on any variable and
        // are set only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toolbar.setEnableEndIcon(true);
            this.toolbar.setIconEnd(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_service_edit));
            this.toolbar.setIconStart(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back_arrow_black));
            this.toolbar.setTitleColor(androidx.databinding.ViewDataBinding.getColorFromResource(toolbar, R.color.black));
        }
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindings.setServiceToolbar(this.toolbar, toolbarLoadingGetValue);
            ViewBindings.setServiceStepTitleFerrari(this.titleText, toolbarLoadingGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 11 and 168 route to the setters; any other id returns false.
        if (11 == variableId) setToolbarState((ae.branorio.common_ui.customs.BackButtonListener) variable);
        else if (168 == variableId) setFerrariViewModel((com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
