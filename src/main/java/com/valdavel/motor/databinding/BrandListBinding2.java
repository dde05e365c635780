/*
 * Binds the brand list layout to a BrandsViewModel and a loading flag. The setters and the brands
 * LiveData each set one bit in mDirtyFlags: 0x1 is the LiveData, 0x2 is loading, 0x4 is the view
 * model and 0x8 is a full refresh. executeBindings clears those bits and passes the current brand
 * list, together with loading, to bindBrands for the RecyclerView.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class BrandListBinding2 extends BrandListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // titleTV is found by id at index 2, because no expression binds it.
        sViewsWithIds.put(R.id.titleTV, 2);
    }

    public BrandListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BrandListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single observed field, id 0, is the brands LiveData that executeBindings registers.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
        );
        this.rootLayout.setTag(null);
        this.brandList.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Only the full-refresh bit remains, and it lies inside the 0xf mask, so the first
                // pass always calls bindBrands.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 is inside the 0xf mask, so a change to loading alone still makes the pass read the
     * LiveData again and rebind the list.
     */
    @Override
    public void setLoading(java.lang.Boolean Loading) {
        this.loading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    /**
     * A new view model sets 0x4, so the pass asks it for getBrands and moves the observer to that
     * LiveData.
     */
    @Override
    public void setBrandsViewModel(com.valdavel.motor.ui.brands.BrandsViewModel BrandsViewModel) {
        this.brandsViewModel = BrandsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBrands((androidx.lifecycle.MutableLiveData<java.util.List<app.model.Brand>>) variable, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, the id that LiveData changes arrive with, marks the list dirty; any other
     * field id returns false.
     */
    private boolean onChangeBrands(androidx.lifecycle.MutableLiveData<java.util.List<app.model.Brand>> Brands, int fieldId) {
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
        // Clearing under the lock keeps a concurrent setter's bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        java.util.List<app.model.Brand> brandsViewModelBrandsGetValue = null;
        LiveData<java.util.List<app.model.Brand>> brandsViewModelBrands = null;
        com.valdavel.motor.ui.brands.BrandsViewModel brandsViewModel = this.brandsViewModel;

        if ((dirtyFlags & 0xfL) != 0) {
                brandsViewModelBrands = ((brandsViewModel != null) ? brandsViewModel.getBrands() : null);

                // Registration is redone on every pass; a null view model gives a null LiveData
                // and drops the old observer.
                updateLiveDataRegistration(0, brandsViewModelBrands);

                brandsViewModelBrandsGetValue = ((brandsViewModelBrands != null) ? brandsViewModelBrands.getValue() : null);
        }
        // Example: setLoading(true) alone gives flags 0x2, and 0x2 & 0xf is nonzero, so bindBrands
        // gets the current list, or null without a model, plus true.
        if ((dirtyFlags & 0xfL) != 0) {
            ae.branorio.common_ui.binding.RecyclerBindingsKt.bindBrands(this.brandList, brandsViewModelBrandsGetValue, loading);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 128 and 168 route to the setters; anything else returns false and leaves the flags
        // untouched.
        if (128 == variableId) setLoading((java.lang.Boolean) variable);
        else if (168 == variableId) setBrandsViewModel((com.valdavel.motor.ui.brands.BrandsViewModel) variable);
        else return false;
        return true;
    }
}
