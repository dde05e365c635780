/*
 * Concrete binding for a service booking card with an icon, date, location, next-action text and
 * arrow; it has no bound variables and observes nothing. Its only dynamic work is mapping the
 * views at construction. executeBindings just clears the single dirty flag that invalidateAll
 * sets.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

public class ServiceBookingItemBinding extends MaterialCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP;

    static {
        // Resource-id lookups fill slots 1 to 5; slot 0 is the root card.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.iconIV, 1);
        VIEW_ID_MAP.put(R.id.serviceDate, 2);
        VIEW_ID_MAP.put(R.id.serviceLocation, 3);
        VIEW_ID_MAP.put(R.id.nextActionTV, 4);
        VIEW_ID_MAP.put(R.id.arrowIV, 5);
    }

    // variables
    private long mDirtyFlags = -1L;

    public ServiceBookingItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView) {
        // 6 is the size of the binding array: the root plus the five id-mapped views.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 6, INCLUDES, VIEW_ID_MAP));
    }

    private ServiceBookingItemBinding(androidx.databinding.DataBindingComponent localObject, View localView, Object[] list) {
        // 0 local fields, since nothing is observed. The casts reorder slots into
        // MaterialCardBinding's parameter order, from slot 5 (the arrow) first to slot 0 (the
        // card) last.
        super(localObject, localView, 0, (ImageView) list[5], (ImageView) list[1], (TextView) list[4], (TextView) list[2], (TextView) list[3], (MaterialCardView) list[0]);
        this.card.setTag(null);
        setRootTag(localView);
        invalidateAll();
    }

    // --- Data Binder Logic ---
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit suffices because there is nothing else to track; it keeps hasPendingBindings
            // true until executeBindings clears it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is reported as not consumed.
        return false;
    }
}
