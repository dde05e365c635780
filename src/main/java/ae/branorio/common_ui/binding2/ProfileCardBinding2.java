/*
 * Binds a card whose inner layout includes two child bindings and passes one Car, the service,
 * down to both. setService stores the car, sets bit 0x4 and requests a rebind. executeBindings
 * pushes the car to header and footer when that bit or the full-refresh bit 0x8 is set, then runs
 * each child's pending bindings. Changes reported by the children set bits 0x1 and 0x2 through
 * onFieldChange, and invalidateAll and hasPendingBindings cover the children as well as this
 * binding.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import app.model.Car;

public class ProfileCardBinding2 extends ContentBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The four-slot table places both included layouts inside slot 1, the header layout, with
        // their bindings at slots 2 and 3.
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(1,
                        new String[] {"plate_dubai", "show_profile_header"},
                        new int[]{2, 3},
                        new int[]{R.layout.plate_dubai, R.layout.show_profile_header});
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    public ProfileCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProfileCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves local field ids 0 and 1, which onFieldChange maps to
        // the two child bindings.
        super(bindingComponent, root, 2
            , (CarPlateBindingBase) bindings[2]
            , (PlateBinding2) bindings[3]
            );
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.headerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.headerLayout.setTag(null);
        setContainedBinding(this.header);
        setContainedBinding(this.footer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so a full refresh also rewrites every view of the
        // included layouts.
        header.invalidateAll();
        footer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts, so a caller checking hasPendingBindings also sees
        // the included layouts.
        if (header.hasPendingBindings()) {
            return true;
        }
        if (footer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.service is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.service == variableId) {
            setService((Car) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setService(@Nullable Car ser) {
        this.mService = ser;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.service);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlateDubaiChanged((CarPlateBindingBase) object, fieldId);
            case 1 :
                return onHeaderChanged((ProfileHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPlateDubaiChanged(CarPlateBindingBase PlateDubai, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks the bit; any other field id returns false
            // and leaves the flags unchanged.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onHeaderChanged(ProfileHeaderBinding Header, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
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
        Car ser = this.mService;

        // 0xc means the service changed (0x4) or a full refresh (0x8). The child change bits 0x1
        // and 0x2 do not re-send the car, but the children still run their own pending bindings
        // below.
        if ((dirtyFlags & 0xcL) != 0) {
                header.setVehicle(ser);
                footer.setVehicle(ser);
        }
        // run the pending bindings of the included layouts
        executeBindingsOn(header);
        executeBindingsOn(footer);
    }

}
