/*
 * Shows the selected date as formatted text in the header of a time-slot sheet. setViewModel
 * stores a FerrariServicesViewModel in tabsViewModel, sets bit 0x2 and requests a rebind.
 * executeBindings reads the model's selected-date LiveData and registers it as local field 0, so
 * later changes set bit 0x1. It then formats the wrapped Date into headerView. Bit 0x4 is the full
 * refresh set by invalidateAll, and any of the three bits reruns the whole read.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.BR;

public class TimeSlotBindingImpl extends FragmentFerrariTimeSlotsBottomSheetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.titleTV, 2);
        sViewsWithIds.put(com.valdavel.motor.R.id.timeSlotsTabs, 3);
        sViewsWithIds.put(com.valdavel.motor.R.id.timeSlotPager, 4);
    }

    public TimeSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 slots: 0 (root layout) and 1 (header view) come from the layout, and 2 to 4 come from
        // the id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TimeSlotBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the single LiveData slot; slot 4 (pager) is passed before
        // slot 3 (tabs), so the superclass parameter order, not the slot number, decides which
        // field each view fills.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.duolingo.open.rtlviewpager.RtlViewPager) bindings[4]
            , (ae.branorio.common_ui.customs.CustomTabLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Only the two views that carry a binding have their tags cleared here.
        this.rootLayout.setTag(null);
        this.headerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; since the read mask 0x7 contains it, this alone
                // forces the header to be recomputed.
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
    public void setViewModel(com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel ViewModel) {
        this.tabsViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedDateLiveData((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedDateLiveData(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.Event<java.util.Date>> viewModelSelectedDateLiveData, int fieldId) {
        // Only a BR._all change marks the LiveData dirty; returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps a change made during the update from being
            // lost, because it sets new bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ae.branorio.common_ui.util.Event<java.util.Date>> viewModelSelectedDateLiveData = null;
        java.lang.String dateLabelUtilsFormatDayMonthYearViewModelSelectedDateGetValuePeekContentInt0L = null;
        java.util.Date viewModelSelectedDateGetValuePeekContent = null;
        ae.branorio.common_ui.util.Event<java.util.Date> viewModelSelectedDateGetValue = null;
        com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel viewModel = this.tabsViewModel;

        // 0x7 covers every bit, so any change, whether a new model, a new date or a full refresh,
        // reruns the read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedDateLiveData
                    viewModelSelectedDateLiveData = viewModel.getSelectedDateLiveData();
                }
                // Registration runs even with a null model, so slot 0 always follows the current
                // LiveData or null.
                updateLiveDataRegistration(0, viewModelSelectedDateLiveData);


                if (viewModelSelectedDateLiveData != null) {
                    // read viewModel.selectedDateLiveData.getValue()
                    viewModelSelectedDateGetValue = viewModelSelectedDateLiveData.getValue();
                }


                // With no model, no LiveData value or a null event, the Date stays null and is
                // still passed to formatDayMonthYear, whose handling of null decides the header
                // text.
                if (viewModelSelectedDateGetValue != null) {
                    // read viewModel.selectedDateLiveData.getValue().peekContent()
                    viewModelSelectedDateGetValuePeekContent = viewModelSelectedDateGetValue.peekContent();
                }
                // read ae.branorio.common_ui.util.DateUtils.formatDayMonthYear(viewModel.selectedDateLiveData.getValue().peekContent())
                dateLabelUtilsFormatDayMonthYearViewModelSelectedDateGetValuePeekContentInt0L = ae.branorio.common_ui.util.DateUtils.INSTANCE.formatDayMonthYear(viewModelSelectedDateGetValuePeekContent);
        }
        // Same mask as the read, so the text is set whenever anything was dirty.
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerView, dateLabelUtilsFormatDayMonthYearViewModelSelectedDateGetValuePeekContentInt0L);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedDateLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 168 is the view-model id also used in notifyPropertyChanged; any other id returns false.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
