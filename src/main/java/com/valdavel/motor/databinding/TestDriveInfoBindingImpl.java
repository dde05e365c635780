/*
 * Binds a test drive info layout to a BookTestDriveViewModel. The view model's loading and
 * placeAddress LiveData are observed in slots 0 and 1, and their values drive the root's
 * visibility and the text of the one bound TextView. Bits 0x1 and 0x2 mark changes to those
 * LiveData, 0x4 marks a new view model and 0x8 a full rebind.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel;

import ae.branorio.common_ui.binding.ViewBindings;

public class TestDriveInfoBindingImpl extends BookTestDriveBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // No view is located by id alone; the two slots from mapBindings hold the root and the
        // text view.
        sViewsWithIds = null;
    }
    // views
    private final TextView mboundView1;

    /**
     * Bit 0x4 lies in both masks used by executeBindings, so a new view model re-reads both
     * LiveData and refreshes both the text and the visibility.
     */
    @Override
    public void setBookTestDriveViewModel(BookTestDriveViewModel BookTestDriveViewModel) {
        this.bookTestDriveViewModel = BookTestDriveViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public TestDriveInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TestDriveInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (View) bindings[0]
            );
        this.root.setTag(null);
        // The text view is kept in a private field because the superclass receives only the root.
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x8 lies inside both masks, 0xf and 0xe, so one pass updates everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
     * Slot 0 is the loading LiveData and slot 1 the address LiveData, matching the
     * updateLiveDataRegistration calls below. Other slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEnabled((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id that LiveData changes report, sets a bit. The title handler below works
     * the same way with bit 0x2.
     */
    private boolean onChangeViewModelEnabled(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Pending bits are taken and cleared under the lock, so a change during the pass schedules
     * another one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Field Variables
        BookTestDriveViewModel bookTestDriveViewModel = this.bookTestDriveViewModel;
        LiveData<java.lang.Boolean> ViewModelEnabled = null;
        boolean ViewModelEnabledGetValueViewModelEnabled = false;
        LiveData<java.lang.String> ViewModelTitle = null;
        java.lang.Boolean ViewModelEnabledGetValue = null;
        java.lang.String ViewModelTitleGetValueViewModelTitle = null;

        // Any pending bit leads to reading both LiveData. A null view model registers null in both
        // slots, which drops earlier observers. It also leaves the title null and, through
        // safeUnbox, the flag false.
        if ((dirtyFlags & 0xfL) != 0) {


                if (bookTestDriveViewModel != null) {
                    // read bookTestDriveViewModel.loading
                    ViewModelEnabled = bookTestDriveViewModel.getLoading();
                    // read bookTestDriveViewModel.placeAddress
                    ViewModelTitle = bookTestDriveViewModel.getPlaceAddress();
                }
                updateLiveDataRegistration(0, ViewModelEnabled);
                updateLiveDataRegistration(1, ViewModelTitle);


                if (ViewModelEnabled != null) {
                    // read bookTestDriveViewModel.loading.getValue()
                    ViewModelEnabledGetValue = ViewModelEnabled.getValue();
                }
                if (ViewModelTitle != null) {
                    // read bookTestDriveViewModel.placeAddress.getValue()
                    ViewModelTitleGetValueViewModelTitle = ViewModelTitle.getValue();
                }


                // read safeUnbox(bookTestDriveViewModel.loading.getValue())
                ViewModelEnabledGetValueViewModelEnabled = ViewDataBinding.safeUnbox(ViewModelEnabledGetValue);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // The root is cast to ConstraintLayout here, so the layout's root must be one. For
            // example, a loading change alone (bit 0x1) reaches this call but not setText below.
            ViewBindings.setVisibilityForTextAndFlag((ConstraintLayout) this.root, ViewModelTitleGetValueViewModelTitle, ViewModelEnabledGetValueViewModelEnabled);
        }
        // Mask 0xe leaves out loading bit 0x1 because the text depends only on the address value.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, ViewModelTitleGetValueViewModelTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted, and it goes to setBookTestDriveViewModel; every other id
        // returns false.
        if (168 == variableId) setBookTestDriveViewModel((BookTestDriveViewModel) variable);
        else return false;
        return true;
    }
}
