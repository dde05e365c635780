/*
 * Binds a booking form layout to a BookingViewModel. The constructor maps the inflated view tree
 * into an array, hands the views to the superclass, clears their tags and schedules a full first
 * bind. Setting the view model, or a change in one of its two observed LiveData values, sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * object lock and updates only the views they touch. Bit 0x8 covers the constant hints, limits and
 * texts, 0x1 the location-loading state, 0x2 the full-name check icon, and 0x4 the view model
 * itself, which refreshes both LiveData-driven parts.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

/**
 * Supplies the binding logic for BookingFormBinding2 and observes two LiveData values through
 * local field ids 0 and 1, which is why the superclass receives a field count of 2.
 */
public class BookingFormBindingImpl extends BookingFormBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expressions to their slots in the bindings array, here
     * slots 12 to 19; mapBindings fills the lower slots from the layout's bound views.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.valdavel.motor.R.id.enterNumberLL, 12);
        sViewsWithIds.put(com.valdavel.motor.R.id.countryCodePicker, 13);
        sViewsWithIds.put(com.valdavel.motor.R.id.provideRegisteredPhoneNumberTv, 14);
        sViewsWithIds.put(com.valdavel.motor.R.id.dateTV, 15);
        sViewsWithIds.put(com.valdavel.motor.R.id.dataErrorTV, 16);
        sViewsWithIds.put(com.valdavel.motor.R.id.dateLabel, 17);
        sViewsWithIds.put(com.valdavel.motor.R.id.extraServiceTV, 18);
        sViewsWithIds.put(com.valdavel.motor.R.id.extraServiceGroup, 19);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout root;

    public BookingFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 20 is the size of the bindings array, one more than the highest slot in use (19).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private BookingFormBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts fix which array slot becomes which superclass field, so these slot numbers
        // must agree with sViewsWithIds and the layout or views land in the wrong fields.
        super(bindingComponent, root, 2
            , (ae.branorio.common_ui.customs.CustomLabeledDropdown) bindings[4]
            , (ae.branorio.common_ui.customs.CustomLabeledDropdown) bindings[7]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[5]
            , (ae.branorio.common_ui.customs.CustomLabeledDropdown) bindings[6]
            , (com.hbb20.CountryCodePicker) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[10]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[1]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.chooseBrandDropDown.setTag(null);
        // Unlike the other bound views, these two keep a tag after construction. chooseLocationDropDown
        // keeps the location-title string and serviceTypeDropdown keeps the literal "Offer".
        this.chooseLocationDropDown.setTag(chooseLocationDropDown.getResources().getString(R.string.service_location_title));
        this.chooseModelET.setTag(null);
        this.chooseOfferDropDown.setTag("Offer");
        this.editTextCarrierNumber.setTag(null);
        this.emailET.setTag(null);
        this.iconView.setTag(null);
        // Slot 0 always holds the root ConstraintLayout of the layout.
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.mileageET.setTag(null);
        this.nameET.setTag(null);
        this.plateNumberET.setTag(null);
        this.progressBar.setTag(null);
        // setRootTag ties the root view to this binding; invalidateAll then sets the full-refresh
        // bit so the first executeBindings applies every attribute.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: masks 0xd and 0xe used in executeBindings both contain
                // 0x8, so this one bit refreshes the constants and both LiveData-driven parts.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones starting value of mDirtyFlags, means a bind is
            // still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(com.valdavel.motor.ui.booking.BookingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside both 0xd and 0xe, so both LiveData reads rerun against the new
            // model; 168 is the same variable id that setVariable accepts.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the
        // locations-loading LiveData, 1 for full-name-valid; any other id returns false and
        // triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOffersEnabledValue((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelFullNameValidValue((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOffersEnabledValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        // Only a BR._all change marks the field dirty; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFullNameValidValue(androidx.lifecycle.MutableLiveData<java.lang.Boolean> liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewModelOffersEnabledGetValue = null;
        android.graphics.drawable.Drawable tickIVAndroidDrawableIcCheckboxNotSelectedTickIVAndroidDrawableIcCheckboxSelected = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelOffersEnabled = null;
        com.valdavel.motor.ui.booking.BookingViewModel viewModel = this.viewModel;
        java.lang.Boolean viewModelFullNameValidGetValue = null;
        boolean viewModelFullNameValidGetValueBoolean0 = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelFullNameValid = null;

        // 0xf is the union of the four source bits 0x1, 0x2, 0x4 and 0x8.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0xd = 0x8|0x4|0x1: runs on a full refresh, a new view model or a locations-loading
            // change; with only 0x2 dirty, 0x2 & 0xd is 0 and this read is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.locationsLoading
                    viewModelOffersEnabled = viewModel.getLocationsLoading();
                }
                // Called even when viewModel is null, so slot 0 is registered with the current
                // LiveData or with null; in the null case the Boolean stays null and is handed to
                // the adapters as is.
                updateLiveDataRegistration(0, viewModelOffersEnabled);


                if (viewModelOffersEnabled != null) {
                    // read viewModel.locationsLoading.getValue()
                    viewModelOffersEnabledGetValue = viewModelOffersEnabled.getValue();
                }
            }
            // 0xe = 0x8|0x4|0x2: runs on a full refresh, a new view model or a full-name-valid
            // change.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.fullNameValid
                        viewModelFullNameValid = viewModel.getFullNameValid();
                    }
                    updateLiveDataRegistration(1, viewModelFullNameValid);


                    if (viewModelFullNameValid != null) {
                        // read viewModel.fullNameValid.getValue()
                        viewModelFullNameValidGetValue = viewModelFullNameValid.getValue();
                    }


                    // read safeUnbox(viewModel.fullNameValid.getValue())
                    viewModelFullNameValidGetValueBoolean0 = ViewDataBinding.safeUnbox(viewModelFullNameValidGetValue);
                // The icon below comes from the unboxed value, where safeUnbox turns null into
                // false: true picks ic_checkbox_selected, while false, a null value or a missing
                // model picks ic_checkbox_not_selected.
                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelFullNameValidGetValueBoolean0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                    // read safeUnbox(viewModel.fullNameValid.getValue()) ? @drawable/ic_checkbox_selected : @drawable/ic_checkbox_not_selected
                    tickIVAndroidDrawableIcCheckboxNotSelectedTickIVAndroidDrawableIcCheckboxSelected = AppCompatResources.getDrawable(iconView.getContext(), viewModelFullNameValidGetValueBoolean0 ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_not_selected);
            }
        }
        // Constant attributes, applied only on a full refresh. Field names do not match their
        // hints: chooseModelET gets the model hint, serviceLicenceField the mileage hint, and
        // serviceModelCarField the full-name hint.
        if ((dirtyFlags & 0x8L) != 0) {
            this.chooseBrandDropDown.setComment("");
            this.chooseBrandDropDown.setError(chooseBrandDropDown.getResources().getString(R.string.profile_required_field));
            this.chooseBrandDropDown.setHint(chooseBrandDropDown.getResources().getString(R.string.service_cars_brands));
            this.chooseLocationDropDown.setError(chooseLocationDropDown.getResources().getString(R.string.profile_required_field));
            this.chooseLocationDropDown.setComment("");
            this.chooseLocationDropDown.setHint(chooseLocationDropDown.getResources().getString(R.string.service_location_title));
            // Length bounds set in this block: chooseModelET 2 to 40, mileageET 1 to 7,
            // plateNumberET 2 to 15, and nameET a minimum of 3 with no maximum given here.
            this.chooseModelET.setEditTextEnabled(true);
            this.chooseModelET.setHint(chooseModelET.getResources().getString(R.string.service_model_title));
            this.chooseModelET.setIsEmail(false);
            this.chooseModelET.setMaxLength(40);
            this.chooseModelET.setMinLength(2);
            this.chooseModelET.setSubTextContent(chooseModelET.getResources().getString(R.string.empty_string));
            this.chooseModelET.setSubTextErrorContent(chooseModelET.getResources().getString(R.string.service_model_error_info));
            this.chooseOfferDropDown.setError(chooseOfferDropDown.getResources().getString(R.string.profile_required_field));
            this.chooseOfferDropDown.setComment("");
            this.chooseOfferDropDown.setHint(chooseOfferDropDown.getResources().getString(R.string.service_service_title));
            this.editTextCarrierNumber.setEnabled(true);
            this.emailET.setEditTextContent("");
            this.emailET.setEditTextEnabled(true);
            this.emailET.setHint(emailET.getResources().getString(R.string.email));
            this.emailET.setIconStart(AppCompatResources.getDrawable(emailET.getContext(), R.drawable.ic_mail_et));
            // emailET is the only label switched to email mode, and it gets no length bounds in
            // this block.
            this.emailET.setIsEmail(true);
            this.emailET.setSubTextContent(emailET.getResources().getString(R.string.email_info_label));
            this.emailET.setSubTextErrorContent(emailET.getResources().getString(R.string.email_error_info));
            this.mileageET.setEditTextEnabled(true);
            this.mileageET.setHint(mileageET.getResources().getString(R.string.service_mileage_title));
            this.mileageET.setIsEmail(false);
            this.mileageET.setMaxLength(7);
            this.mileageET.setMinLength(1);
            this.mileageET.setSubTextContent(mileageET.getResources().getString(R.string.empty_string));
            this.mileageET.setSubTextErrorContent(mileageET.getResources().getString(R.string.service_mileage_error_info));
            this.nameET.setEditTextContent("");
            this.nameET.setEditTextEnabled(true);
            this.nameET.setHint(nameET.getResources().getString(R.string.full_name));
            this.nameET.setIsEmail(false);
            this.nameET.setMinLength(3);
            this.nameET.setSubTextContent(nameET.getResources().getString(R.string.empty_string));
            this.nameET.setSubTextErrorContent(nameET.getResources().getString(R.string.support_full_name_error_info));
            this.plateNumberET.setEditTextEnabled(true);
            this.plateNumberET.setHint(plateNumberET.getResources().getString(R.string.service_plate_number_title));
            this.plateNumberET.setIsEmail(false);
            this.plateNumberET.setMaxLength(15);
            this.plateNumberET.setMinLength(2);
            this.plateNumberET.setSubTextContent(plateNumberET.getResources().getString(R.string.empty_string));
            this.plateNumberET.setSubTextErrorContent(plateNumberET.getResources().getString(R.string.service_plate_number_error_info));
        }
        // Uses the same mask as the read, so the adapters run only when the value was just
        // fetched; one Boolean drives both the dropdown lock and the progress bar.
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindings.setDropdownLocked(this.chooseLocationDropDown, viewModelOffersEnabledGetValue);
            ViewBindings.setProgressBarVisibility(this.progressBar, viewModelOffersEnabledGetValue);
        }
        // The drawable local is null unless the 0xe block ran, which is why this setter is guarded
        // by the same mask.
        if ((dirtyFlags & 0xeL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, tickIVAndroidDrawableIcCheckboxNotSelectedTickIVAndroidDrawableIcCheckboxSelected);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.locationsLoading
        flag 1 (0x2L): viewModel.fullNameValid
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewModel.fullNameValid.getValue() ? ic_checkbox_selected : ic_checkbox_not_selected
        flag 5 (0x20L): viewModel.fullNameValid.getValue() ? ic_checkbox_selected : ic_checkbox_not_selected
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // 168 is the view-model variable id; any other id returns false to tell the caller this
        // binding has no such variable.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.booking.BookingViewModel) variable);
        else return false;
        return true;
    }
}
