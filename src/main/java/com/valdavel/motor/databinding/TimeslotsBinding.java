/*
 * Binds a time slot list screen to one Boolean, loading: when it is true, an included empty view
 * is shown and the RecyclerView hidden, and when it is false the reverse happens. setLoading marks
 * bit 0x1 and requests a rebind. executeBindings then sets both visibilities and runs the included
 * binding's own pass. No LiveData is observed, so onFieldChange always returns false.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ae.branorio.common_ui.binding2.SimpleBaseBinding;

import com.valdavel.motor.R;

public class TimeslotsBinding extends SimpleListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(3);
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0, the root layout, includes timeslots_empty_view, which mapBindings places in slot
        // 2 of three.
        includes.setIncludes(0
                , new String[]{"timeslots_empty_view"}
                , new int[]{2}
                , new int[]{R.layout.timeslots_empty_view});
        // There are no id-only views; all three slots are found by tag or by include.
        sViewsWithIds = null;
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    private final SimpleBaseBinding emptyView;
    /**
     * 0x1 is the loading variable and 0x2 full invalidation; the constructor replaces the all-ones
     * start value.
     */
    private long dirtyFlags = -1L;

    public TimeslotsBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }

    private TimeslotsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no local fields, so nothing is registered for observation.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyView = (SimpleBaseBinding) bindings[2];
        // Ties the included empty view to this binding; invalidateAll and hasPendingBindings also
        // cover it.
        setContainedBinding(this.emptyView);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLoading(@Nullable Boolean Loading) {
        this.loading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // 90 is the id that setVariable sends to this setter.
        notifyPropertyChanged(90);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean loading = this.loading;
        boolean loadingPrimitive = false;
        int loadingPrimitiveInt10inRecyclerViewEmpty = 0;
        int recyclerViewEmptyVISIBLEVISIBLEGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // safeUnbox turns null into false, so an unset loading value shows the list and hides
            // the empty view.
            loadingPrimitive = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x3L) != 0) {
                if (loadingPrimitive) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // loading ? VISIBLE : GONE
            recyclerViewEmptyVISIBLEVISIBLEGONE = loadingPrimitive ? android.view.View.VISIBLE : android.view.View.GONE;
            // loading ? GONE : VISIBLE
            loadingPrimitiveInt10inRecyclerViewEmpty = ((loadingPrimitive) ? (0x8) : (0x0));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Both views share the mask 0x3, so they update on a loading change or on full
            // invalidation.
            emptyView.getRoot().setVisibility(recyclerViewEmptyVISIBLEVISIBLEGONE);
            // 0x8 equals View.GONE and 0x0 equals View.VISIBLE. For example, loading = true gives
            // 0x8 here, which hides the list, while the empty view root becomes VISIBLE.
            this.recyclerView.setVisibility(loadingPrimitiveInt10inRecyclerViewEmpty);
        }
        // The included binding's pending work always runs after this binding's own updates.
        ViewDataBinding.executeBindingsOn(emptyView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (90 == variableId) setLoading((Boolean) variable);
        else return false;
        return true;
    }
}
