/*
 * Binds a vehicle customization form screen: a user, a position and a form view model are passed
 * down into an included fields binding, and a custom action button gets fixed text, an icon and a
 * highlight. setViewModel, setPosition and setForm flag bits 0x8, 0x2 and 0x4; a change reported
 * by the included fields sets 0x1, and invalidateAll sets 0x10. executeBindings forwards only the
 * values whose own bit or the full-refresh bit is set, then runs the included binding.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.model.AppUser;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormViewModel;

public class VehicleCustomizationBinding2 extends VehicleCustomizationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags = -1L;

    static {
        // Ten slots: the fields include lives inside the scroll view at slot 2 and takes slot 3,
        // and slots 4 to 9 are found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(2,
                new String[]{"layout_vehicle_customization_fields"},
                new int[]{3},
                new int[]{R.layout.layout_vehicle_customization_fields});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBackground, 4);
        sViewsWithIds.put(R.id.closeIV, 5);
        sViewsWithIds.put(R.id.appraisalTitleTV, 6);
        sViewsWithIds.put(R.id.sendTestDriveLL, 7);
        sViewsWithIds.put(R.id.sendTV, 8);
        sViewsWithIds.put(R.id.sendPB, 9);
    }

    public VehicleCustomizationBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private VehicleCustomizationBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, slot 0, for the included fields binding, handled in onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
                , (androidx.core.widget.NestedScrollView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[5]
                , (com.valdavel.motor.databinding.VehicleCustomizationFormBinding) bindings[3]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[7]
                , (ae.branorio.common_ui.customs.CustomActionButton) bindings[1]
        );
        this.motionRoot.setTag(null);
        this.scrollView.setTag(null);
        // Links the include as a child before invalidateAll below, so the cascade reaches it.
        setContainedBinding(this.header);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the first pass pushes all three
            // values and sets up the action button.
            mDirtyFlags = 16;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFields((com.valdavel.motor.databinding.VehicleCustomizationFormBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFields(com.valdavel.motor.databinding.VehicleCustomizationFormBinding Fields, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * The include gets the same owner, so its LiveData observers follow this screen's lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setViewModel(AppUser ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Example: setPosition(3) sets 0x2; in executeBindings 0x2 & 0x12 is non-zero, but 0x2 & 0x18
     * and 0x2 & 0x14 are zero, so only the header's position changes.
     */
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setForm(VehicleCustomizationFormViewModel Form) {
        this.mForm = Form;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        VehicleCustomizationFormViewModel form = mForm;
        AppUser viewModel = mViewModel;

        // Names cross over here: this binding's AppUser goes to the header's setFormData, and its
        // form view model goes to the header's setViewModel.
        if ((dirtyFlags & 0x18L) != 0) {
                    this.header.setFormData(viewModel);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                    this.header.setPosition(position);
        }
        if ((dirtyFlags & 0x14L) != 0) {
                    this.header.setViewModel(form);
        }
        // Button text, icon and highlight come from resources and are set only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.actionButton.setActionText(actionButton.getResources().getString(R.string.vehicle_customisation_header_msg));
            this.actionButton.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(actionButton.getContext(), R.drawable.ic_vehicle_customization));
            this.actionButton.setHighlighted(true);
            this.actionButton.setSecondaryVisible(false);
            this.actionButton.setSecondaryText("");
        }
        // Runs last so the header binds the values just pushed into it in the same pass.
        ViewDataBinding.executeBindingsOn(this.header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The int cast unboxes through Integer, so a null variable throws NullPointerException and
        // a non-Integer throws ClassCastException instead of returning false.
        if (10 == variableId) setViewModel((AppUser) variable);
        else if (120 == variableId) setPosition((int) variable);
        else if (168 == variableId) setForm((VehicleCustomizationFormViewModel) variable);
        else return false;
        return true;
    }
}
