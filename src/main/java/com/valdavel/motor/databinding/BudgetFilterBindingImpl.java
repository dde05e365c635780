/*
 * Binds the budget filter layout to a BuyCarViewModel. Setting the view model, or a change to its
 * loading-models LiveData, marks a dirty bit. executeBindings then shows either the price range
 * seekbar or the divider, close and reset icons. The LiveData observer is re-registered on every
 * pass that has a dirty bit, so it follows the current view model.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.buycar.BuyCarViewModel;

public class BudgetFilterBindingImpl extends BuyCarFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings only resolves tagged views and the ids listed below.
        sIncludes = null;
        // Id-only views take slots 5 to 12 of the 13-slot array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.budgetTV, 5);
        sViewsWithIds.put(R.id.maxArrow, 6);
        sViewsWithIds.put(R.id.maxValeTV, 7);
        sViewsWithIds.put(R.id.toTV, 8);
        sViewsWithIds.put(R.id.minArrow, 9);
        sViewsWithIds.put(R.id.minValueTV, 10);
        sViewsWithIds.put(R.id.fromTV, 11);
        sViewsWithIds.put(R.id.seekbarBG, 12);
    }
    private final ConstraintLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; the only mask used, 0x7, includes it, so the first
                // pass sets all four visibilities.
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
    public void setFilterViewModel(BuyCarViewModel FilterViewModel) {
        this.mFilterViewModel = FilterViewModel;
        synchronized(this) {
            // 0x2 marks the view model; any bit in 0x7 re-reads the LiveData, so a new view model
            // is picked up on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    public BudgetFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private BudgetFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the single observable slot, used for the loading-models LiveData.
        super(bindingComponent, root, 1
            , (com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to locate the views in slots 0 to 4.
        this.priceSeekbar.setTag(null);
        this.divider.setTag(null);
        this.closeIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeFilterViewModelLoadingModelsLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> FilterViewModelLoadingModelsLiveData, int fieldId) {
        // Only a whole-object LiveData change (BR._all) sets bit 0x1 and asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterViewModelLoadingModelsLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so setters that run during this pass mark the next
        // one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int seekbarVisibility = 0;
        int loadingVisibility = 0;
        BuyCarViewModel filterViewModel = mFilterViewModel;
        LiveData<java.lang.Boolean> filterViewModelLoadingModelsLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {
            if(filterViewModel != null) {
                    filterViewModelLoadingModelsLiveData = filterViewModel.getLoadingModelsLiveData();
            }
            // Slot 0 follows the current LiveData; a null view model passes null and drops the old
            // observer.
            updateLiveDataRegistration(0, filterViewModelLoadingModelsLiveData);

            // A null view model, LiveData or value counts as not loading.
            boolean loadingModels = ViewDataBinding.safeUnbox(filterViewModelLoadingModelsLiveData != null ? filterViewModelLoadingModelsLiveData.getValue() : null);

            if((dirtyFlags & 0x7L) != 0) {
                if(loadingModels) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: loading true gives the seekbar GONE and the divider, close and reset icons
            // VISIBLE; false or null gives the reverse.
            seekbarVisibility = loadingModels ? android.view.View.GONE : android.view.View.VISIBLE;
            loadingVisibility = loadingModels ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x7L) != 0) {
            priceSeekbar.setVisibility(seekbarVisibility);
            // The divider and both icons share one visibility value, so they are always shown or
            // hidden together.
            divider.setVisibility(loadingVisibility);
            closeIcon.setVisibility(loadingVisibility);
            resetIcon.setVisibility(loadingVisibility);
        }
    }
    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the filter view model id is handled; any other id returns false.
        if (18 == variableId) setFilterViewModel((BuyCarViewModel) variable);
        else return false;
        return true;
    }
}
