/*
 * Binds a search bar layout that observes the view model's search query and uses it to show or
 * hide an icon and a progress bar. A view model change or full refresh re-reads the query LiveData
 * and registers it as local field 0. A later query change comes back through onFieldChange, sets
 * bit 0x1 and schedules another pass. There are no includes, so hasPendingBindings looks only at
 * this binding's own bits.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import ae.branorio.common_ui.binding.ViewBindings;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel;

public class BookTestDriveSearchBinding extends AbstractBookTestDriveFormBinding {

    /**
     * With no included layouts, mapBindings gets null here. Only the root, two tagged views and
     * three id-mapped views fill its six slots.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS = null;
    private static final SparseIntArray VIEW_IDS;

    static {
               VIEW_IDS = new SparseIntArray();
               VIEW_IDS.put(R.id.closePage, 3);
               VIEW_IDS.put(R.id.mapSearch, 4);
               VIEW_IDS.put(R.id.searchET, 5);
           }

    /**
     * Bits are 0x1 for a search query change, 0x2 for the view model and 0x4 for a full refresh.
     * The field starts with every bit set until the constructor's invalidateAll sets 0x4.
     */
    private long dirtyFlags = -1L;

    public BookTestDriveSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(
                bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, com.valdavel.motor.databinding.BookTestDriveSearchBinding.INCLUDE_LAYOUTS, com.valdavel.motor.databinding.BookTestDriveSearchBinding.VIEW_IDS));
    }

    private BookTestDriveSearchBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
            final Object[] bindings) {
        // Slot 0 is the root and is also passed as contentLayout; the null goes to the
        // superclass's fourth view parameter. The 1 is the single observed local field.
        super(
                bindingComponent, view, 1, (View) bindings[3], (ImageView) bindings[2], (LinearLayout) bindings[4], null, (EditText) bindings[5], (ProgressBar) bindings[1], (LinearLayout) bindings[0]);
        this.iconIV.setTag(null);
        this.progressBar.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onChangeSearchText((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeSearchText(androidx.lifecycle.MutableLiveData<String> LiveDataObject, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(
            final BookTestDriveViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final BookTestDriveViewModel viewModel = this.viewModel;
        String viewModelSearchQueryGetValue = null;

        // 0x7 covers all three bits, so any change re-reads the query and re-registers field 0. A
        // null model registers null, which drops the observer and leaves the query null.
        if ((dirtyFlags & 0x7L) != 0) {

                        LiveData viewModelSearchQuery;
                        if (viewModel != null) {
                            // read viewModel.getSearchQuery()
                            viewModelSearchQuery = viewModel.getSearchQuery();
                        } else {
                            viewModelSearchQuery = null;
                    }

                    updateLiveDataRegistration(0, viewModelSearchQuery);


                    if (viewModelSearchQuery != null) {
                        viewModelSearchQueryGetValue = (String) viewModelSearchQuery.getValue();
                    }
                }
        if ((dirtyFlags & 0x7L) != 0) {

                    // Both helpers get the same query value, null included, whenever any bit was
                    // set.
                    ViewBindings.hideImage(/* imageView */ this.iconIV, /* searchQuery */ viewModelSearchQueryGetValue);
                ViewBindings.setProgressVisibleIfNotEmpty(/* progressBar */ this.progressBar, /* searchQuery */ viewModelSearchQueryGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (168 == variableId) setViewModel((BookTestDriveViewModel) variable);
        else return false;
        return true;
    }
}
