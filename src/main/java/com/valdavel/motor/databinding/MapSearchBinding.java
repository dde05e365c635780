/*
 * Binds a map search bar to a view model's search-query LiveData, updating an icon and a progress
 * bar from the current query text. setViewModel marks bit 0x2, a new LiveData value marks bit 0x1
 * through onSearchTextChanged, and invalidateAll marks bit 0x4. On each rebind, executeBindings
 * fetches the query LiveData, registers it as observed field 0, and passes its current value to
 * both view helpers.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel;
import com.google.android.material.card.MaterialCardView;

public class MapSearchBinding extends AbstractBookTestDriveFormBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.closePage, 3);
        viewIdMap.put(R.id.mapSearchCardView, 4);
        viewIdMap.put(R.id.searchET, 5);
    }

    private long dirtyFlags = -1;

    public MapSearchBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }

    private MapSearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Local field count 1 reserves slot 0 for the query LiveData. Slot 0 is the root
        // container, 1 the progress bar and 2 the icon, all found by tag; slots 3 to 5 come from
        // viewIdMap.
        super(bindingComponent, root, 1

                , (View) bindings[3]
                , (ImageView) bindings[2]
                , null
                , (MaterialCardView) bindings[4]
                , (EditText) bindings[5]
                , (ProgressBar) bindings[1]
                , (LinearLayout) bindings[0]);
        iconIV.setTag(null);
        progressBar.setTag(null);
        contentLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override

    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {

        switch (localFieldId) {

            case 0: {

                // Slot 0 only ever receives the query LiveData through updateLiveDataRegistration,
                // so this cast matches what was registered.
                return onSearchTextChanged((MutableLiveData<String>) object, fieldId);
            }
        }
        return false;

    }

    private boolean onSearchTextChanged(MutableLiveData<String> searchQuery, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1; any other id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;

    }

    @Override
    public void setViewModel(final BookTestDriveViewModel viewModel) {

        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();

    }

    @Override
    protected void executeBindings() {

        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final BookTestDriveViewModel viewModel = this.viewModel;
        String searchQueryGetValue = null;
        LiveData<String> searchQuery = null;

        // Mask 0x7 covers all three bits, so a new view model, a new query value or a full
        // invalidation each re-read the query. For example, when the query text changes, the flags
        // become 0x1, 0x1 & 0x7 is non-zero, and both helpers receive the new text.
        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModel != null) {

                searchQuery = viewModel.getSearchQuery();
            }
            // Registering on every pass keeps slot 0 on the current view model's LiveData. If the
            // view model is null, null is registered and nothing is observed. Observing LiveData
            // also needs a lifecycle owner to be set.
            updateLiveDataRegistration(0, searchQuery);


            // A null LiveData or null value leaves searchQueryGetValue null, and that null is
            // still passed to both helpers.
            if (searchQuery != null) {

                searchQueryGetValue = searchQuery.getValue();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings.hideImage(this.iconIV, searchQueryGetValue);
            ViewBindings.setProgressVisibleIfNotEmpty(this.progressBar, searchQueryGetValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (168 == variableId) setViewModel((BookTestDriveViewModel) variable);
        else return false;
        return true;
    }
}
