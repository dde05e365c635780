/*
 * Binds a brand filter screen. The brand list from the filter view model feeds the recycler view,
 * a back button listener is handed to the toolbar, and the toolbar's icon, title and title color
 * are set on a full refresh. Variables and the brands LiveData set bits in mDirtyFlags: 0x1 for
 * brands, 0x2 for the toolbar listener, 0x4 for the filter view model and 0x8 for a full refresh.
 * executeBindings updates only the parts whose mask matches.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Brand;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.modelfilter.BrandFilterViewModel;

import java.util.List;

public class ModelFilterBinding2 extends ModelFilterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 3 and 4 are found by id; slots 0 to 2 are the root, the toolbar and the recycler
        // view, read in the constructor.
        sViewsWithIds.put(R.id.clearTV, 3);
        sViewsWithIds.put(R.id.applyBTN, 4);
    }

    private long mDirtyFlags = -1L;
    private final ConstraintLayout mRootLayout;

    public ModelFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ModelFilterBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the brands LiveData in slot 0; views go to the base class by
        // position.
        super(bindingComponent, root, 1, (CustomLoadingButton) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[2], (TextualCustomToolbar) bindings[1]
        );
        this.filterRV.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 falls inside the 0xd and 0xa masks and also drives the toolbar styling block.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0 :
                return onBrandsChange((androidx.lifecycle.MutableLiveData<List<Brand>>) object, fieldId);

            default :
                return false;
        }
    }

    private boolean onBrandsChange(androidx.lifecycle.MutableLiveData<List<Brand>> LiveData, int fieldId) {
        // A fieldId of 0 means the list value changed; bit 0x1 reruns only the recycler binding.
        switch (fieldId) {

            case 0 :
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;

            default :
                return false;
        }
    }

    @Override
    public void setToolbarItem(BackButtonListener toolbarItem) {
        // Stored in the inherited mFilterItem field under id 11; bit 0x2 affects only the toolbar
        // listener block.
        this.mFilterItem = toolbarItem;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setModelFilter(BrandFilterViewModel modelFilter) {
        // Stored in mModelFilter under id 168; bit 0x4 makes the brands LiveData be read and
        // registered again.
        this.mModelFilter = modelFilter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BackButtonListener toolbarItem = mFilterItem;
        List<Brand> brandsGet = null;
        BrandFilterViewModel modelFilter = this.mModelFilter;
        // Example: after only setToolbarItem, the flags are 0x2. 0x2 & 0xd is zero, so the brand
        // list is not bound again, while 0x2 & 0xa is non-zero, so the listener is set.
        if ((dirtyFlags & 0xdL) != 0) {

                LiveData<List<Brand>> brands = null;
                if (modelFilter != null) {
                    brands = modelFilter.getBrands();
                }
                // Slot 0 follows the current brands LiveData, or drops its observation when there
                // is no view model.
                updateLiveDataRegistration(0, brands);


                if (brands != null) {
                    brandsGet = brands.getValue();
                }

            // Called with a null list when there is no view model or no value yet.
            RecyclerBindingsKt.bindBrandModelFilters(this.filterRV, brandsGet);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.toolbar.setBackButtonListener(toolbarItem);
        }
        if ((dirtyFlags & 0x8L) != 0) {


            TextualCustomToolbar toolbar_toolbar = this.toolbar;
            // Icon, title text and title color come from fixed resources, so they are applied only
            // on a full refresh.
            toolbar_toolbar.setIconStart(androidx.appcompat.content.res.AppCompatResources.getDrawable(toolbar_toolbar.getContext(), R.drawable.ic_back_arrow_black));TextualCustomToolbar toolbar_toolbar1 = this.toolbar;
            toolbar_toolbar1.setToolbarTitle(toolbar_toolbar1.getResources().getString(R.string.buy_online_model_filter_title));TextualCustomToolbar toolbar_toolbar2 = this.toolbar;
            toolbar_toolbar2.setTitleColor(getColorFromResource(toolbar_toolbar2, R.color.black));
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 takes the back button listener and id 168 the filter view model; an object of the
        // wrong type throws ClassCastException, and other ids return false.
        if (11 == variableId) setToolbarItem((BackButtonListener) variable);
        else if (168 == variableId) setModelFilter((BrandFilterViewModel) variable);
        else return false;
        return true;
    }
}
