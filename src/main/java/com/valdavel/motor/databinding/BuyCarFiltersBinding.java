/*
 * Binds a car-filter sheet to a BuyCarViewModel. Two LiveData lists from the view model feed two
 * RecyclerViews through RecyclerBindingsKt, an included budget-range layout receives the same view
 * model, and a tap on the icon posts false to the view model. Changes are tracked as bits in
 * mDirtyFlags, which LiveData observers and invalidateAll set. executeBindings takes and clears
 * those bits under the lock, then redoes only the blocks whose mask overlaps them, and finally
 * runs the included binding.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.customs.CustomLoadingButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CarCondition;
import app.model.CarModel;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.ui.buycar.BuyCarViewModel;

import java.util.List;

public class BuyCarFiltersBinding extends BuyCarBaseBinding implements BindingClickListener.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eleven binding slots. Slot 2 holds an include tagged budget_range, whose binding is
        // stored in slot 5 and inflated from R.layout.budget_range.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(2, 
            new String[] {"budget_range"},
            new int[] {5},
            new int[] {R.layout.budget_range});
        // Views located by id go to slots 6 to 10. The remaining slots are filled from the
        // layout's binding tags and from the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.filters_bottom_sheet_layout, 6);
        sViewsWithIds.put(R.id.titleTV, 7);
        sViewsWithIds.put(R.id.bottomViewLL, 8);
        sViewsWithIds.put(R.id.clearTV, 9);
        sViewsWithIds.put(R.id.applyBTN, 10);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView2;
    private final View.OnClickListener mCallback2;

    public BuyCarFiltersBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private BuyCarFiltersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed fields and matches local field ids 0 to 2 in
        // onFieldChange. Each cast must match the view type found at that slot, or construction
        // throws ClassCastException.
        super(bindingComponent, root, 3
            , (CustomLoadingButton) bindings[10]
            , (LinearLayout) bindings[8]
            , (BuyCarFilterBinding) bindings[5]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[9]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[7]
            );
        // Registers the include as a contained binding, so it is tracked as a child of this one.
        this.setContainedBinding(this.includedFieldsBinding);
        // The binding tags were only needed so that mapBindings could find these views, so they
        // are reset to null.
        this.buyCarRecyclerView.setTag(null);
        this.iconImageView.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.carsRecyclerView.setTag(null);
        setRootTag(root);
        // One listener with source id 1 forwards icon clicks to onClick. It is created once here
        // and attached in executeBindings.
        mCallback2 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the constant bit 0x10 is set, yet it is part of every mask that
                // executeBindings tests (0x1e, 0x1a, 0x1c, 0x18, 0x10), so the next pass runs
                // every block.
                mDirtyFlags = 0x10L;
        }
        // Invalidating the include as well makes it redo its own bindings even when its variables
        // are unchanged.
        this.includedFieldsBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included layout also counts, because executeBindings ends by
        // running that binding.
        if (this.includedFieldsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots given to the registration calls: 0 is filterState, 1 the
        // conditions LiveData and 2 the models LiveData. Any other id returns false, so no rebind
        // is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeFilterState((BuyCarFilterBinding) object, fieldId);
            case 1 :
                return onChangeViewModelModels((androidx.lifecycle.MutableLiveData<List<CarCondition>>) object, fieldId);
            case 2 :
                return onChangeViewModelYears((androidx.lifecycle.MutableLiveData<List<CarModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterState(BuyCarFilterBinding FilterState, int fieldId) {
        // LiveData changes arrive as BR._all, so only that id marks the bit, and returning true
        // has the framework schedule a rebind. Bit 0x1 on its own matches no mask in
        // executeBindings, so only the included binding's pass does work.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelModels(androidx.lifecycle.MutableLiveData<List<CarCondition>> ViewModelModels, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelYears(androidx.lifecycle.MutableLiveData<List<CarModel>> ViewModelYears, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId , View view) {
        // Copying the field to a local means the null check and the call see the same reference.
        // With no view model, a click does nothing. sourceId and view are ignored because
        // mCallback2 is the only callback created here.
        BuyCarViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.postResult(false);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives while binding
        // runs sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CarCondition> viewModelModelsGetValue = null;
        LiveData<List<CarCondition>> viewModelModels = null;
        BuyCarViewModel viewModel = mViewModel;
        List<CarModel> viewModelYearsGetValue = null;
        LiveData<List<CarModel>> viewModelYears = null;

        // 0x1e is the union of the two inner masks, so a filterState change alone skips both
        // LiveData reads.
        if ((dirtyFlags & 0x1eL) != 0) {
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelModels = viewModel.getConditionsLiveData();
                }
                // This runs even when viewModelModels is null, so slot 1 releases any LiveData it
                // held from an earlier view model.
                updateLiveDataRegistration(1, viewModelModels);

                if (viewModelModels != null) {
                    // getValue may return null before the LiveData has a value, and that null list
                    // is handed to bindFilterChoices as it is.
                    viewModelModelsGetValue = viewModelModels.getValue();
                }
            }
            // Example: the models LiveData posts and onChangeViewModelYears sets 0x4. Since 0x4 &
            // 0x1a is 0, the conditions list is not reread. Since 0x4 & 0x1c is 0x4, only
            // carsRecyclerView is rebound.
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewModel != null) {
                    viewModelYears = viewModel.getModelsLiveData();
                }
                updateLiveDataRegistration(2, viewModelYears);

                if (viewModelYears != null) {
                    viewModelYearsGetValue = viewModelYears.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // The include gets the view model only when the view-model bit or the full-invalidate
            // bit is set (mask 0x18).
            this.includedFieldsBinding.setFilterViewModel(viewModel);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            RecyclerBindingsKt.bindFilterChoices(this.buyCarRecyclerView, viewModelModelsGetValue);
        }
        // The listener object never changes, so it is attached only on a full invalidate.
        if ((dirtyFlags & 0x10L) != 0) {
            this.iconImageView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            RecyclerBindingsKt.bindModelFilters(this.carsRecyclerView, viewModelYearsGetValue);
        }
        // Runs after setFilterViewModel, so the included layout binds with the view model just
        // passed to it.
        executeBindingsOn(includedFieldsBinding);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces the value with
     * 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): filterState
        flag 1 (0x2L): viewModel.models
        flag 2 (0x4L): viewModel.years
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted here, so a generic setVariable call returns false for every
        // id and changes no state.
        return false;
    }
}
