/*
 * Holds the car details screen's root ConstraintLayout and eight section bindings, each inflated
 * from an include. The binding has no values of its own: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each act on its single dirty flag and then relay to every
 * section through sections(). A pass therefore clears the flag and lets each section bind itself
 * in slot order.
 */
package com.valdavel.motor.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ae.branorio.common_ui.binding2.ListingDetailBinding;
import com.valdavel.motor.R;

/**
 * Binding for activity_car_details. The layout has no expressions and no variables; it holds the car's sections as
 * included layouts (slots 2 to 9, inside the list in slot 1), which the screen binds to the car.
 */
public class ActivityCarDetailsBinding extends ViewDataBinding {

    /**
     * The 10 must equal the slot count passed to mapBindings in the constructor.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);

    static {
        // The arrays are parallel, and slot 1 is their parent: the tag at index i lands in the
        // slot at index i and inflates the layout at index i. For example, layout_gate_pass goes
        // to slot 6, which the constructor casts to the gatePass binding.
        sIncludes.setIncludes(1,
                new String[] {"layout_car_details", "layout_car_booking_status", "layout_car_recall_booking_status",
                        "layout_car_extend_warranty", "layout_gate_pass", "layout_insurance", "layout_car_view_documents", "layout_car_ferrari_storage_service"},
                new int[] {2, 3, 4, 5, 6, 7, 8, 9},
                new int[] {R.layout.layout_car_details, R.layout.layout_car_booking_status, R.layout.layout_car_recall_booking_status,
                        R.layout.layout_car_extend_warranty, R.layout.layout_gate_pass, R.layout.layout_insurance, R.layout.layout_car_view_documents,
                        R.layout.layout_car_ferrari_storage_service});
    }

    /**
     * -1 sets every bit, so the binding starts dirty; the invalidateAll call in the constructor
     * then sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final LayoutCarDetailsBinding carDetails;
    @NonNull
    public final DocumentCardBinding bookingStatus;
    @NonNull
    public final ListItemBinding recallStatus;
    @NonNull
    public final ServicesListBinding2 extendWarranty;
    @NonNull
    public final ServiceCardBinding3 gatePass;
    @NonNull
    public final CardListBinding insurance;
    @NonNull
    public final ListingDetailBinding viewDocuments;
    @NonNull
    public final CarDetailsBaseBinding conciergeServices;

    public ActivityCarDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No views with ids are mapped (null), so slots go only to the root, the include parent
        // and the includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, null));
    }

    private ActivityCarDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered.
        super(bindingComponent, root, 0);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // These tags served only to locate the views during mapBindings, so they are cleared here.
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        this.carDetails = (LayoutCarDetailsBinding) bindings[2];
        this.bookingStatus = (DocumentCardBinding) bindings[3];
        this.recallStatus = (ListItemBinding) bindings[4];
        this.extendWarranty = (ServicesListBinding2) bindings[5];
        this.gatePass = (ServiceCardBinding3) bindings[6];
        this.insurance = (CardListBinding) bindings[7];
        this.viewDocuments = (ListingDetailBinding) bindings[8];
        this.conciergeServices = (CarDetailsBaseBinding) bindings[9];
        // Makes each section a contained binding of this one, so its rebinds run within this
        // binding's pass; the bounds 2 to 9 match the include slots.
        for (int i = 2; i < 10; i++) {
            setContainedBinding((ViewDataBinding) bindings[i]);
        }
        // Tags the root with this binding, so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Marks everything dirty and requests the first rebind, so the sections bind without any
        // call from the screen.
        invalidateAll();
    }

    /**
     * Builds a new array on each call, in slot order; every relay method iterates it, so a new
     * section field must be added here too.
     */
    private ViewDataBinding[] sections() {
        return new ViewDataBinding[] {carDetails, bookingStatus, recallStatus, extendWarranty, gatePass, insurance, viewDocuments, conciergeServices};
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used; any nonzero value means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // Sections are invalidated after the lock is released, so no section call runs while this
        // binding's lock is held.
        for (ViewDataBinding section : sections()) {
            section.invalidateAll();
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding's own flag is checked first, under the lock; any section with pending work
        // then makes the whole screen pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        for (ViewDataBinding section : sections()) {
            if (section.hasPendingBindings()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        for (ViewDataBinding section : sections()) {
            section.setLifecycleOwner(lifecycleOwner);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the sections bind, so a change that arrives during the pass
        // marks the binding dirty again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Each section binds here, in slot order, as part of this binding's pass.
        for (ViewDataBinding section : sections()) {
            executeBindingsOn(section);
        }
    }
}
