/*
 * Binds a filter bottom sheet to MainActivityViewModel. Three LiveData lists (car types, brand
 * filters, maintenance filter groups) are observed, and each is handed to a RecyclerBindingsKt
 * helper on the same recyclerView. A click on the apply button calls setShowFilters(false) on the
 * view model. setViewModel and the LiveData callbacks raise dirty bits; executeBindings snapshots
 * and clears them, re-reads the flagged lists and binds them. The click listener is created once
 * in the constructor and attached on the invalidate-all pass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.main.MainActivityViewModel;
import app.model.Brand;
import app.model.PosCarType;
import app.model.PosLocationType;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class FilterSheetBinding extends MainScreenBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These three views have no bindings and are found by id into slots 3–5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTV, 3);
        sViewsWithIds.put(R.id.clearTV, 4);
        sViewsWithIds.put(R.id.applyBTN, 5);
    }
    // views
    @Nullable
    private final View.OnClickListener mCallback4;

    public FilterSheetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FilterSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields give LiveData slots 0–2: car types, brand filters and maintenance
        // filters.
        super(bindingComponent, root, 3
            , (CustomLoadingButton) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            );
        this.applyButton.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is invalidate-all and is included in every mask below, so a full
                // invalidation re-reads all three lists and reattaches the listener.
                mDirtyFlags = 0x10L;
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
    public void setViewModel(@Nullable MainActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 appears in 0x19, 0x1a and 0x1c, so a new view model re-registers and rebinds all
            // three lists.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow the updateLiveDataRegistration calls: 0 is carTypesLive, 1 is brandFilters,
        // 2 is maintenanceFiltersLive.
        switch (localFieldId) {
            case 0 :
                return onChangeFirstList((androidx.lifecycle.MutableLiveData<List<PosCarType>>) object, fieldId);
            case 1 :
                return onChangeSecondList((androidx.lifecycle.MutableLiveData<List<Brand>>) object, fieldId);
            case 2 :
                return onChangeThirdList((androidx.lifecycle.MutableLiveData<List<PosLocationType>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFirstList(androidx.lifecycle.MutableLiveData<List<PosCarType>> ViewModelAllCarTypes, int fieldId) {
        // Only a whole-object change raises the bit; any other field id returns false and requests
        // no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondList(androidx.lifecycle.MutableLiveData<List<Brand>> ViewModelFilterBrands, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeThirdList(androidx.lifecycle.MutableLiveData<List<PosLocationType>> ViewModelMaintenanceFilters, int fieldId) {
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
        List<PosCarType> viewModelCarTypes = null;
        LiveData<List<PosCarType>> viewModelAllCarTypes = null;
        MainActivityViewModel viewModel = mViewModel;
        LiveData<List<PosLocationType>> viewModelMaintenanceFilters1 = null;
        List<Brand> viewModelBrands = null;
        List<PosLocationType> viewModelFilterGroups = null;
        LiveData<List<Brand>> viewModelBrands1 = null;

        // 0x1f is the OR of all five bits, so any pending change enters the read section.
        if ((dirtyFlags & 0x1fL) != 0) {

                // 0x19 is carTypesLive (0x1), viewModel (0x8) and invalidateAll (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.carTypesLive
                            viewModelAllCarTypes = viewModel.getCarTypesLive();
                        }
                        // With a null view model this registers null, so lists from an earlier
                        // view model stop raising flags.
                        updateLiveDataRegistration(0, viewModelAllCarTypes);

                        if (viewModelAllCarTypes != null) {
                            // read viewModel.carTypesLive.getValue()
                            viewModelCarTypes = viewModelAllCarTypes.getValue();
                        }
                }
                // 0x1a is brandFilters (0x2), viewModel and invalidateAll.
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.brandFilters
                            viewModelBrands1 = viewModel.getBrandFilters();
                        }
                        updateLiveDataRegistration(1, viewModelBrands1);

                        if (viewModelBrands1 != null) {
                            // read viewModel.brandFilters.getValue()
                            viewModelBrands = viewModelBrands1.getValue();
                        }
                }
                // 0x1c is maintenanceFiltersLive (0x4), viewModel and invalidateAll.
                if ((dirtyFlags & 0x1cL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.maintenanceFiltersLive
                            viewModelMaintenanceFilters1 = viewModel.getMaintenanceFiltersLive();
                        }
                        updateLiveDataRegistration(2, viewModelMaintenanceFilters1);

                        if (viewModelMaintenanceFilters1 != null) {
                            // read viewModel.maintenanceFiltersLive.getValue()
                            viewModelFilterGroups = viewModelMaintenanceFilters1.getValue();
                        }
                }
        }
        // Attached only on full invalidation. onClick reads mViewModel at click time, so swapping
        // the view model needs no reattach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.applyButton.setOnClickListener(mCallback4);
        }
        // All three helpers target the same recyclerView. When several bits are set they run in
        // the order brands, filter groups, car types.
        if ((dirtyFlags & 0x1aL) != 0) {
            RecyclerBindingsKt.bindFilterSection(this.recyclerView, viewModelBrands);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            RecyclerBindingsKt.bindFilterGroups(this.recyclerView, viewModelFilterGroups);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            RecyclerBindingsKt.bindFilterOptions(this.recyclerView, viewModelCarTypes);
        }
    }

    /**
     * sourceId is not checked, because this binding creates only one listener (source id 1).
     */
    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        MainActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // The view model is read once into a local. With no view model set, the click is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.setShowFilters(false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.carTypesLive
        flag 1 (0x2L): viewModel.brandFilters
        flag 2 (0x4L): viewModel.maintenanceFiltersLive
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): invalidateAll
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted; every other id returns false.
        if (168 == variableId) setViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
