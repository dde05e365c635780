/*
 * Binds a brands screen to a BrandsViewModel: it observes the view model's brands LiveData, passes
 * the list to listView through RecyclerBindingsKt.bindBrands, and shows the header only when the
 * list is non-empty. An included actions layout gets the same view model and runs its own bindings
 * at the end of every pass. Setters and LiveData callbacks only set bits in dirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits under the lock and touches only the
 * views whose bits are set. The bits are 0x1 for brands data, 0x2 for the included actions, 0x4
 * for a new view model and 0x8 for full invalidation.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomNestedScrollView;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Brand;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.brands.BrandsViewModel;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;

import java.util.List;

public class BrandsBinding2 extends BrandDetailsBinding2 {

    /**
     * There are nine bound slots, and slot 1 contains the included actions layout, which
     * mapBindings places in slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        includes.setIncludes(1
                , new String[]{"layout_brands_home_actions"}
                , new int[]{4}
                , new int[]{R.layout.layout_brands_home_actions});
        // These views have ids but no expressions, so mapBindings finds them by id and puts them
        // in slots 5 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.brandsStartIV, 5);
        sViewsWithIds.put(R.id.brandsLogoIV, 6);
        sViewsWithIds.put(R.id.brandsTitleTV, 7);
        sViewsWithIds.put(R.id.brandsScrollView, 8);
    }

    /**
     * It starts with every bit set, but invalidateAll in the constructor replaces that with 0x8.
     */
    private long dirtyFlags = -1L;

    public BrandsBinding2(@NonNull DataBindingComponent bindingComponent,
                          @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, sViewsWithIds));
    }

    private BrandsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: slot 0 is the brands LiveData and slot 1 is the included
        // actions binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (BrandsButtonsBinding) bindings[4]
                , (ImageView) bindings[6]
                , (RecyclerView) bindings[3]
                , (CustomNestedScrollView) bindings[8]
                , (LinearLayout) bindings[2]
                , (ImageView) bindings[5]
                , (TextView) bindings[7]
                , (LinearLayout) bindings[1]
                , (MotionLayout) bindings[0]
        );
        // Links the included binding to this one so that its rebinds are driven from here.
        setContainedBinding(this.actionsView);
        // Clears the binding tags that mapBindings used to locate these views.
        this.listView.setTag(null);
        this.header.setTag(null);
        this.footer.setTag(null);
        this.motionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        // The included binding is invalidated as well, because every executeBindings pass ends by
        // running its bindings.
        actionsView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, since it runs as part of this binding's
        // pass.
        if (actionsView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that the included binding's LiveData observers follow the same lifecycle.
        this.actionsView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setBrandsViewModel(@Nullable BrandsViewModel BrandsViewModel) {
        this.brandsViewModel = BrandsViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        // 168 is the id that setVariable sends to this setter.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeBrands((androidx.lifecycle.MutableLiveData<List<Brand>>) object, fieldId);
            case 1:
                return onChangeBrandsActions((BrandsButtonsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBrands(androidx.lifecycle.MutableLiveData<java.util.List<Brand>> ViewModelBrands, int fieldId) {
        // Only the fieldId BR._all marks bit 0x1; any other field id returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBrandsActions(BrandsButtonsBinding BrandsActions, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and cleared under the lock, so a change that arrives while
            // views are updating sets fresh bits and causes another pass instead of being lost.
            this.dirtyFlags = 0;
        }
        List<Brand> ViewModelBrandsGetValue = null;
        int viewModelBrandsVisibility = 0;
        BrandsViewModel brandsViewModel = this.brandsViewModel;
        int externalCount = 0;
        boolean androidDatabindingOptionalInt1 = false;
        LiveData<List<Brand>> ViewModelBrands = null;

        // The mask 0xd covers brands data (0x1), a new view model (0x4) and invalidateAll (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
            if (brandsViewModel != null) {
                // read brandsViewModel.brands
                ViewModelBrands = brandsViewModel.getBrands();
            }
            // Observes the current LiveData in slot 0; when there is no view model the argument is
            // null and the earlier registration is dropped.
            updateLiveDataRegistration(0, ViewModelBrands);

            // With no view model or no value yet, the list stays null and counts as 0 items. For
            // example, 3 brands make the header VISIBLE, while a null or empty list makes it GONE.
            if (ViewModelBrands != null) {
                // read brandsViewModel.brands.getValue()
                ViewModelBrandsGetValue = ViewModelBrands.getValue();
            }

            // read brandsViewModel.brands.getValue().size()
            externalCount = ((ViewModelBrandsGetValue) != null) ? ((ViewModelBrandsGetValue).size()) : (0);
            // read brandsViewModel.brands.getValue().size() > 0
            androidDatabindingOptionalInt1 = (externalCount) > (0);
            if ((dirtyFlags & 0xdL) != 0) {
                if (androidDatabindingOptionalInt1) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }

            // brandsViewModel.brands.getValue().size() > 0 ? View.VISIBLE : View.GONE
            viewModelBrandsVisibility = ((androidDatabindingOptionalInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // The mask 0xc pushes the view model to the included layout only when it is replaced
            // or on full invalidation, not on a list change.
            this.actionsView.setBrands(brandsViewModel);
        }
        // A null list is passed to bindBrands as it is.
        if ((dirtyFlags & 0xdL) != 0) {
            // bindBrands(listView, brandsViewModel.brands, false)
            RecyclerBindingsKt.bindBrands(this.listView, ViewModelBrandsGetValue, Boolean.FALSE);
            // brandsViewModel.brands.getValue().size() > 0 ? View.VISIBLE : View.GONE
            // android:visibility
            this.header.setVisibility(viewModelBrandsVisibility);
        }
        ViewDataBinding.executeBindingsOn(this.actionsView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false, telling the caller this binding has no such variable.
        if (168 == variableId) setBrandsViewModel((BrandsViewModel) variable);
        else return false;
        return true;
    }
}
