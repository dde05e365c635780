/*
 * Binds a personal-info payment form to a payment view model and a user record. Four sources feed
 * one dirty-flag word: the view model setter sets 0x2, the user setter sets 0x4, the observed
 * phone-error LiveData sets 0x1, and invalidateAll sets 0x8. executeBindings takes and clears that
 * word under the lock, derives the profile-complete and phone-error states, and applies only the
 * groups of view updates whose masks intersect the changed bits. The setters notify the property
 * change and request a rebind, so the views update on the next rebind pass rather than inside the
 * setter.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.AppUser;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

public class PaymentPersonalInfoBinding extends PersonalInfoFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 8 to 14 are located by view id. The eight views in slots 0 to 7 are found by tag,
        // and the constructor clears exactly eight tags after mapping.
        sViewsWithIds.put(R.id.parentNSL, 8);
        sViewsWithIds.put(R.id.yourPersonalInfoTV, 9);
        sViewsWithIds.put(R.id.countryCodePicker, 10);
        sViewsWithIds.put(R.id.nationalityPicker, 11);
        sViewsWithIds.put(R.id.emiratesIDET, 12);
        sViewsWithIds.put(R.id.emiratesIDLabel, 13);
        sViewsWithIds.put(R.id.emirateIDValidationError, 14);
    }
    private long mDirtyFlags = -1L;

    public PaymentPersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private PaymentPersonalInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; local field 0 is the phone-error LiveData
        // registered in executeBindings.
        super(bindingComponent, root, 1
            , (com.hbb20.CountryCodePicker) bindings[10]
            , (android.widget.EditText) bindings[3]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (com.yamin.inputmask.MaskedEditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[1]
            , (ae.branorio.common_ui.customs.CustomLabeledDropdown) bindings[7]
            , (com.nationality.NationalityCodePicker) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.editTextCarrierNumber.setTag(null);
        this.emailET.setTag(null);
        this.fieldsContainer.setTag(null);
        this.nameET.setTag(null);
        this.nationalityDropDown.setTag(null);
        this.parentCL.setTag(null);
        this.errorTextView.setTag(null);
        this.helperTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x8, which is part of every mask tested in executeBindings (0xa,
                // 0xb, 0xe and the one-time block), so a full invalidation redoes every view
                // update.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the LiveData that executeBindings registers from getPhoneError().
            case 0 :
                return onPhoneLoadingChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-object id, which for LiveData means a new value. Setting 0x1 and
     * returning true asks for a rebind that reruns only the phone-helper group.
     */
    private boolean onPhoneLoadingChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> PhoneLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPersonalInfo(AppUser PersonalInfo) {
        // Bit 0x4 feeds only the 0xe groups: the profile-complete read and the name and email
        // text.
        this.personalInfo = PersonalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPaymentViewModel(PaymentFormViewModel PaymentViewModel) {
        // Bit 0x2 reaches every derived group (masks 0xa, 0xb and 0xe), since both the profile
        // state and the phone-error LiveData come from this object.
        this.paymentViewModel = PaymentViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied to locals, so the whole pass works on one consistent pair.
        PaymentFormViewModel paymentViewModel = this.paymentViewModel;
        AppUser personalInfo = this.personalInfo;
        LiveData phoneLoading = null;
        Drawable emailLabelAndroidDrawableEtcJavaLangBooleanTrueAndroidDrawableBgDisabledAndroidDrawableBgRoundedGreyStroke = null;
        boolean phoneLoadingValue = false;
        boolean paymentViewModelIsProfileComplete = false;
        int emailLabelAndroidColorEtcAndroidColorGrayXXLightAndroidColorBlack = 0;
        String phoneLoadingJavaLangBooleanTrueStringPhoneNumberInfoLabelPhoneLoadingValueStringPosPhoneErrorInfo = null;
        Drawable emailLabelAndroidDrawableEtcJavaLangBooleanTrueAndroidDrawableIcMailEtDisabledAndroidDrawableIcMailEt = null;
        boolean paymentViewModelIsProfileCompleteNot = false;
        int phoneLoadingJavaLangBooleanTrueAndroidColorRedAndroidColorBlackAlpha66 = 0;
        AppUser valueEmailPersonalInfo = null;
        int paymentViewModelIsProfileCompleteViewINVISIBLEViewVISIBLE = 0;

        // Mask 0xf means nothing is derived when no bit is set. With a null view model, the
        // profile state and the phone error both default to false.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xeL) != 0) {
                        // A null view model leaves the profile state false, which yields the
                        // enabled, editable form.
                        if (paymentViewModel != null) {
                            // read PaymentViewModel.isProfileComplete
                            paymentViewModelIsProfileComplete = paymentViewModel.isProfileComplete();
                        }
                    // Mask 0xa means the view model changed or everything was invalidated; the
                    // visual enabled state does not depend on the user record.
                    if((dirtyFlags & 0xaL) != 0) {
                        if(paymentViewModelIsProfileComplete) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    // Mask 0xe adds bit 0x4, the user record, because the name and email text
                    // depend on both the user and the profile state.
                    if((dirtyFlags & 0xeL) != 0) {
                        if(paymentViewModelIsProfileComplete) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    // Example: with isProfileComplete true, the form gets grayXXLight text,
                    // bg_disabled, the disabled mail icon, disabled inputs and an INVISIBLE
                    // helperTextView. With false, it gets black text, bg_rounded_grey_stroke,
                    // ic_mail_et, enabled inputs and a VISIBLE helperTextView.
                    if((dirtyFlags & 0xaL) != 0) {
                        // read PaymentViewModel.isProfileComplete ? @color/grayXXLight : @color/black
                        emailLabelAndroidColorEtcAndroidColorGrayXXLightAndroidColorBlack = getColorFromResource(this.errorTextView, paymentViewModelIsProfileComplete ? R.color.grayXXLight : R.color.black);
                        // read !PaymentViewModel.isProfileComplete
                        paymentViewModelIsProfileCompleteNot = !paymentViewModelIsProfileComplete;
                        // read PaymentViewModel.isProfileComplete ? @drawable/bg_disabled : @drawable/bg_rounded_grey_stroke
                        emailLabelAndroidDrawableEtcJavaLangBooleanTrueAndroidDrawableBgDisabledAndroidDrawableBgRoundedGreyStroke = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.fieldsContainer.getContext(), paymentViewModelIsProfileComplete ? R.drawable.bg_disabled : R.drawable.bg_rounded_grey_stroke);
                        // read PaymentViewModel.isProfileComplete ? @drawable/ic_mail_et_disabled : @drawable/ic_mail_et
                        emailLabelAndroidDrawableEtcJavaLangBooleanTrueAndroidDrawableIcMailEtDisabledAndroidDrawableIcMailEt = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emailET.getContext(), paymentViewModelIsProfileComplete ? R.drawable.ic_mail_et_disabled : R.drawable.ic_mail_et);
                        if(paymentViewModelIsProfileCompleteNot) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                        // read !PaymentViewModel.isProfileComplete ? View.VISIBLE : View.INVISIBLE
                        paymentViewModelIsProfileCompleteViewINVISIBLEViewVISIBLE = ((paymentViewModelIsProfileCompleteNot) ? (View.VISIBLE) : (View.INVISIBLE));
                    }
                }

                // Mask 0xb means the phone-error LiveData is fetched again when the view model
                // changes and reread when its value changes.
                if ((dirtyFlags & 0xbL) != 0) {
                        if (paymentViewModel != null) {
                            phoneLoading = paymentViewModel.getPhoneError();
                        }
                        // Registering under local field 0 moves the observer to the current
                        // LiveData. A null here drops the previous registration, so a replaced
                        // view model stops driving this form.
                        updateLiveDataRegistration(0, phoneLoading);

                        // read PaymentViewModel.getPhoneError().getValue()
                        phoneLoadingValue = safeUnbox(phoneLoading != null ? (Boolean) phoneLoading.getValue() : null);
                    if((dirtyFlags & 0xbL) != 0) {
                        if(phoneLoadingValue) {
                                dirtyFlags |= 0x20L;
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                                dirtyFlags |= 0x40L;
                        }
                    }
                        // read PaymentViewModel.getPhoneError().getValue() ? R.color.red : R.color.blackAlpha66
                        phoneLoadingJavaLangBooleanTrueAndroidColorRedAndroidColorBlackAlpha66 = getColorFromResource(this.helperTextView, phoneLoadingValue ? R.color.red : R.color.blackAlpha66);
                        // Example: a true value gives pos_phone_error_info in red, while false or
                        // a null value gives phone_number_info_label in blackAlpha66.
                        phoneLoadingJavaLangBooleanTrueStringPhoneNumberInfoLabelPhoneLoadingValueStringPosPhoneErrorInfo = phoneLoadingValue ? this.helperTextView.getResources().getString(R.string.pos_phone_error_info) : this.helperTextView.getResources().getString(R.string.phone_number_info_label);
                }
        }
        // The user record is passed on only when the profile is complete; otherwise both text
        // setters receive null.
        if ((dirtyFlags & 0xeL) != 0) {
            // read PaymentViewModel.isProfileComplete ? PersonalInfo : null
            valueEmailPersonalInfo = paymentViewModelIsProfileComplete ? personalInfo : null;
        }
        // The phone input and the name and email fields are enabled exactly when the profile is
        // incomplete.
        if((dirtyFlags & 0xaL) != 0) {
            this.editTextCarrierNumber.setEnabled(paymentViewModelIsProfileCompleteNot);
            this.emailET.setEditTextEnabled(paymentViewModelIsProfileCompleteNot);
            this.emailET.setIconStart(emailLabelAndroidDrawableEtcJavaLangBooleanTrueAndroidDrawableIcMailEtDisabledAndroidDrawableIcMailEt);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.fieldsContainer, emailLabelAndroidDrawableEtcJavaLangBooleanTrueAndroidDrawableBgDisabledAndroidDrawableBgRoundedGreyStroke);
            this.nameET.setEditTextEnabled(paymentViewModelIsProfileCompleteNot);
            this.errorTextView.setTextColor(emailLabelAndroidColorEtcAndroidColorGrayXXLightAndroidColorBlack);
            this.helperTextView.setVisibility(paymentViewModelIsProfileCompleteViewINVISIBLEViewVISIBLE);
        }
        // This runs only on passes with 0x8 set: the first one and each pass after A(). emailET
        // gets the email hint and email checks; nameET gets the full-name hint with a minimum
        // length of 3.
        if ((dirtyFlags & 0x8L) != 0) {
            this.emailET.setHint(this.emailET.getResources().getString(R.string.email));
            this.emailET.setIsEmail(true);
            this.emailET.setSubTextContent(this.emailET.getResources().getString(R.string.email_info_label));
            this.emailET.setSubTextErrorContent(this.emailET.getResources().getString(R.string.email_error_info));
            this.nameET.setHint(this.nameET.getResources().getString(R.string.full_name));
            this.nameET.setIsEmail(false);
            this.nameET.setMinLength(3);
            this.nameET.setSubTextContent(this.nameET.getResources().getString(R.string.empty_string));
            this.nameET.setSubTextErrorContent(this.nameET.getResources().getString(R.string.support_full_name_error_info));
            this.nationalityDropDown.setComment("");
            this.nationalityDropDown.setHint(this.nationalityDropDown.getResources().getString(R.string.payment_personal_nationality));
        }
        if((dirtyFlags & 0xeL) != 0) {
            // Runs on mask 0xe, so the text follows both a new user and a change of profile state.
            ViewBindings.setEmailText(this.emailET, valueEmailPersonalInfo);
            ViewBindings.setFullNameText(this.nameET, valueEmailPersonalInfo);
        }
        if((dirtyFlags & 0xbL) != 0) {
            // Text and color are applied in the same group, so the message and its color come from
            // the same phoneLoadingValue.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.helperTextView, phoneLoadingJavaLangBooleanTrueStringPhoneNumberInfoLabelPhoneLoadingValueStringPosPhoneErrorInfo);
            this.helperTextView.setTextColor(phoneLoadingJavaLangBooleanTrueAndroidColorRedAndroidColorBlackAlpha66);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 10 is the personal-info variable and 168 the payment view model; these are the same
        // ids the setters pass to notifyPropertyChanged. Any other id returns false without
        // storing anything, and a value of the wrong type throws ClassCastException.
        if (10 == variableId) setPersonalInfo((AppUser) variable);
        else if (168 == variableId) setPaymentViewModel((PaymentFormViewModel) variable);
        else return false;
        return true;
    }
}
