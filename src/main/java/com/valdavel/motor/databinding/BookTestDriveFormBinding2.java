/*
 * Binds a form layout with three labeled checkboxes, an image button, several text views and one
 * included full-info layout, and forwards five variables into that included layout. Each setter
 * stores its value, ORs one bit into dirtyFlags and requests a rebind. executeBindings then takes
 * and clears those bits under the lock, and pushes only the values whose bit, or the full-refresh
 * bit 0x40, is set. The included fullInfoLayout shares the lifecycle owner and is invalidated
 * together with this binding. It is also bound at the end of each pass, and its pending state
 * counts toward hasPendingBindings.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BitmapListener;
import ae.branorio.common_ui.customs.CustomLabeledCheckbox;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.AppUser;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel;
import com.valdavel.motor.ui.upload.UploadImgViewModel;

public class BookTestDriveFormBinding2 extends AppraisalFormBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDE_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    static {
        // The root is slot 0 of the 11 slots that mapBindings fills, the one include is slot 5,
        // and the five plain view ids go to slots 6 through 10.
        INCLUDE_LAYOUTS = new ViewDataBinding.IncludedLayouts(11);
               INCLUDE_LAYOUTS.setIncludes(0, new String[] { "layout_appraisal_full_info" }, new int[] { 5 }, new int[] { R.layout.layout_appraisal_full_info });
               VIEW_IDS = new SparseIntArray();
               VIEW_IDS.put(R.id.messageTitle, 6);
               VIEW_IDS.put(R.id.messageET, 7);
               VIEW_IDS.put(R.id.inTouchTitleTV, 8);
               VIEW_IDS.put(R.id.inTouchDescTV, 9);
               VIEW_IDS.put(R.id.termsTV, 10);
           }

    private final ConstraintLayout rootLayout;

    /**
     * Bits are 0x1 for an included-layout change, 0x2 for checkboxItem, 0x4 for formViewModel, 0x8
     * for sectionIndex, 0x10 for appraisalFormModel, 0x20 for appraisalItem and 0x40 for a full
     * refresh. The field starts with every bit set, and the constructor's invalidateAll narrows it
     * to 0x40 at once.
     */
    private long dirtyFlags = -1L;

    public BookTestDriveFormBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view) {
        this(
                bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, com.valdavel.motor.databinding.BookTestDriveFormBinding2.INCLUDE_LAYOUTS, com.valdavel.motor.databinding.BookTestDriveFormBinding2.VIEW_IDS));
    }

    /**
     * Slots from mapBindings are cast in the superclass's parameter order, so a layout change
     * means changing these indices together. The 1 is the count of observed local fields, matching
     * the single case in onFieldChange.
     */
    private BookTestDriveFormBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View view,
            final Object[] bindings) {
        super(
                bindingComponent, view, 1, (CustomLabeledCheckbox) bindings[2], (AppraisalFormBinding4) bindings[5], (TextView) bindings[9], (TextView) bindings[8], (EditText) bindings[7], (TextView) bindings[6], (CustomLabeledCheckbox) bindings[1], (CustomLabeledCheckbox) bindings[3], (ImageView) bindings[4], (TextView) bindings[10]);
        // Clearing the tags removes the markers mapBindings used to find these views.
        // setContainedBinding routes the include's rebind requests through this binding.
        this.emailETC.setTag(null);
        setContainedBinding(this.fullInfoLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.callETC.setTag(null);
        this.smsETC.setTag(null);
        this.agreementsButton.setTag(null);
        setRootTag(view);
        // Sets the full-refresh bit, so the first executeBindings pass fills in every label and
        // forwards every variable, null ones included.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                    // Assigns rather than ORs, because 0x40 makes every mask in executeBindings
                    // match. The include is invalidated too, so both refresh in the same pass.
                    dirtyFlags = 0x40L;
        }
        fullInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (fullInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object,
            final int fieldId) {
        // Local field 0 is the included layout. Any other id returns false and requests no rebind.
        switch (localFieldId) {
            case 0: {
                return onChangeInclude((AppraisalFormBinding4) object, fieldId);
            }
        }
        return false;
    }
    private boolean onChangeInclude(AppraisalFormBinding4 IncludeBase, int fieldId) {
        // Only a whole-object change (BR._all) marks the include dirty; any other field id returns
        // false and sets no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fullInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setAppraisalItem(
            final AppUser AppraisalItem) {
        this.mAppraisalItem = AppraisalItem;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        // The id given to notifyPropertyChanged is the same one setVariable maps to this setter.
        // requestRebind schedules a pass rather than running it, so several setter calls before
        // the next frame end up in one pass.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setFormViewModel(
            final UploadImgViewModel FormViewModel) {
        this.mFormViewModel = FormViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    public void setSectionIndex(
            final int SectionIndex) {
        this.mSectionIndex = SectionIndex;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setCheckboxItem(
            final BitmapListener CheckboxItem) {
        this.mCheckboxItem = CheckboxItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setAppraisalFormModel(
            final AppraisalFormViewModel AppraisalFormModel) {
        this.mAppraisalFormModel = AppraisalFormModel;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock. A setter that runs while views are being
        // bound then leaves fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean isProfileComplete = false;
        final BitmapListener checkboxItem = this.mCheckboxItem;
        final UploadImgViewModel formViewModel = this.mFormViewModel;
        final int sectionIndex = this.mSectionIndex;
        final AppraisalFormViewModel appraisalFormModel = this.mAppraisalFormModel;
        final AppUser appraisalItem = this.mAppraisalItem;

        // isProfileComplete is read only when the model bit or full refresh is pending (0x50 =
        // 0x10 | 0x40) and the model is non-null; otherwise false is passed on.
        if ((dirtyFlags & 0x50L) != 0 && appraisalFormModel != null) {
            isProfileComplete = appraisalFormModel.isProfileComplete();
        }
        // The labels and the empty-checkbox drawable depend on no variable, so they are set only
        // on a full refresh.
        if ((dirtyFlags & 0x40L) != 0) {

            this.emailETC.setLabel(this.emailETC.getResources().getString(R.string.book_test_drive_touch_email));
            this.callETC.setLabel(this.callETC.getResources().getString(R.string.book_test_drive_touch_phone));
            this.smsETC.setLabel(this.smsETC.getResources().getString(R.string.book_test_drive_touch_sms));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.agreementsButton, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.agreementsButton.getContext(), R.drawable.ic_round_checkbox_empty));
        }
        // Each mask is one variable's bit ORed with 0x40. For example, a lone setSectionIndex call
        // leaves 0x8, and 0x8 & 0x48 is the only non-zero mask, so only this branch and the final
        // include pass run.
        if ((dirtyFlags & 0x48L) != 0) {

                    fullInfoLayout.setVisibility(sectionIndex);
        }
        if ((dirtyFlags & 0x42L) != 0) {

                    fullInfoLayout.setListener(checkboxItem);
        }
        if ((dirtyFlags & 0x60L) != 0) {

                    fullInfoLayout.setVehicle(appraisalItem);
        }
        if ((dirtyFlags & 0x50L) != 0) {

                    fullInfoLayout.setLoading(/* isProfileComplete */ isProfileComplete);
                fullInfoLayout.setAppraisalForm(/* appraisalFormModel */ appraisalFormModel);
        }
        if ((dirtyFlags & 0x44L) != 0) {

                    fullInfoLayout.setViewModel(/* formViewModel */ formViewModel);
        }
        // Runs the include's pending bindings right away, so the values pushed above show in this
        // same pass.
        ViewDataBinding.executeBindingsOn(this.fullInfoLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false, so the caller can tell the variable is not part of this
        // layout. The (int) cast for id 120 unboxes an Integer and throws on null or any other
        // type.
        if (10 == variableId) setAppraisalItem((AppUser) variable);
        else if (74 == variableId) setFormViewModel((UploadImgViewModel) variable);
        else if (120 == variableId) setSectionIndex((int) variable);
        else if (141 == variableId) setCheckboxItem((BitmapListener) variable);
        else if (168 == variableId) setAppraisalFormModel((AppraisalFormViewModel) variable);
        else return false;
        return true;
    }
}
