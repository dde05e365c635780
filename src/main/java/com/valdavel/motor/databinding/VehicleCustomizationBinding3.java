/*
 * Binds a vehicle customization contact form: three labeled contact checkboxes and a terms icon
 * get fixed labels and a drawable. An included full-info layout receives the user form data, the
 * view model and its logged-in flag. setViewModel and setFormData each set their own dirty bit and
 * request a rebind; executeBindings snapshots and clears the bits and forwards only the values
 * whose bit is set, then runs the included layout's bindings. The included layout shares the
 * lifecycle owner and counts toward pending bindings.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomLabeledCheckbox;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.model.AppUser;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormViewModel;

import androidx.appcompat.content.res.AppCompatResources;

public class VehicleCustomizationBinding3 extends VehicleCustomizationFormBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The root (slot 0) hosts the included layout in slot 5; eleven slots in all, 6 to 10 for
        // views without expressions.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
                new String[]{"layout_vehicle_customization_full_info"},
                new int[]{5},
                new int[]{R.layout.layout_vehicle_customization_full_info});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.messageTitle, 6);
        sViewsWithIds.put(R.id.messageET, 7);
        sViewsWithIds.put(R.id.inTouchTitleTV, 8);
        sViewsWithIds.put(R.id.inTouchDescTV, 9);
        sViewsWithIds.put(R.id.termsTV, 10);
    }

    @NonNull
    private final ConstraintLayout contentLayout;
    // Dirty bits: 0x1 included form layout, 0x4 view model, 0x8 form data, 0x10 rebind all
    private long mDirtyFlags = -1L;

    public VehicleCustomizationBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private VehicleCustomizationBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, id 0, the included layout, as dispatched in onFieldChange.
        super(bindingComponent, root, 1
                , (CustomLabeledCheckbox) bindings[2], (PhoneInputBinding) bindings[5]
                , (TextView) bindings[9], (TextView) bindings[8]
                , (EditText) bindings[7], (TextView) bindings[6]
                , (CustomLabeledCheckbox) bindings[1], (CustomLabeledCheckbox) bindings[3]
                , (ImageView) bindings[4], (TextView) bindings[10]);
        this.emailContactButton.setTag(null);
        setContainedBinding(this.fullInfoLayout);
        contentLayout = (ConstraintLayout) bindings[0];
        contentLayout.setTag(null);
        this.phoneContactButton.setTag(null);
        this.smsContactButton.setTag(null);
        this.termsCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any whole-object change marks bit 0x1; other field ids return false.
     */
    private boolean onChangeFullInfo(PhoneInputBinding phoneInputBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        fullInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fullInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setPosition(int position) {
    }

    @Override
    public void setViewModel(@Nullable VehicleCustomizationFormViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.fullInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setFormData(@Nullable AppUser formData) {
        this.mFormData = formData;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFullInfo((PhoneInputBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so a change flagged mid-pass is kept for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsLoggedIn = false;
        VehicleCustomizationFormViewModel viewModel = this.mViewModel;
        AppUser formData = this.mFormData;

        // With a null view model the logged-in flag stays false and is still forwarded, together
        // with the null view model.
        if ((dirtyFlags & 0x14L) != 0 && viewModel != null) {
            // read viewModel.isLoggedIn()
            viewModelIsLoggedIn = viewModel.isLoggedIn();
        }
        // Fixed labels and the empty-checkbox drawable are only applied on a full rebind (0x10),
        // not on view-model or form-data changes.
        if ((dirtyFlags & 0x10L) != 0) {
            CustomLabeledCheckbox bindingTitleText = this.emailContactButton;
            bindingTitleText.setLabel(bindingTitleText.getResources().getString(R.string.book_test_drive_touch_email));
            CustomLabeledCheckbox bindingTitleText2 = this.phoneContactButton;
            bindingTitleText2.setLabel(bindingTitleText2.getResources().getString(R.string.book_test_drive_touch_phone));
            CustomLabeledCheckbox bindingTitleText3 = this.smsContactButton;
            bindingTitleText3.setLabel(bindingTitleText3.getResources().getString(R.string.book_test_drive_touch_sms));
            ImageView bindingIconView = this.termsCheckbox;
            ImageViewBindingAdapter.setImageDrawable(bindingIconView, AppCompatResources.getDrawable(bindingIconView.getContext(), R.drawable.ic_round_checkbox_empty));
        }
        // Example: setFormData alone gives 0x8, so this branch runs but the 0x14 and 0x10 branches
        // are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.fullInfoLayout.setPersonalInfo(formData);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.fullInfoLayout.setLoggedIn(viewModelIsLoggedIn);
            this.fullInfoLayout.setVehicleModel(viewModel);
        }
        // Runs after the setters above so the included layout binds the values passed in this
        // pass.
        executeBindingsOn(fullInfoLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 168 and 10 map to the view model and form data setters; any other id returns false
        // and sets nothing.
        if (168 == variableId) setViewModel((VehicleCustomizationFormViewModel) variable);
        else if (10 == variableId) setFormData((AppUser) variable);
        else return false;
        return true;
    }
}
