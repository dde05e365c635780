/*
 * Binds a contact form to three variables (an AppUser profile, an isEditable flag and a
 * ContactActivityViewModel) and to the phone-error LiveData exposed by that view model. Each
 * setter stores its value in an inherited field, sets one bit in mDirtyFlags and requests a
 * rebind. A change in the observed LiveData arrives through onFieldChange and sets bit 1.
 * executeBindings then snapshots and clears the flags under the lock, computes colours, drawables,
 * texts and enabled states only for the groups whose bits are set, and pushes them onto the views.
 * Bit 16 marks a full refresh and also applies the fixed hints and labels.
 */
package com.valdavel.motor.databinding;

import androidx.annotation.Nullable;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.AppUser;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.contact.ContactActivityViewModel;
import com.hbb20.CountryCodePicker;

public class PhoneEmailFormBindingImpl extends ContactFormBinding2{

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no binding expressions. mapBindings places them at slots 8 to 10 of
     * the 11-slot bindings array.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryCodePicker, 8);
        sViewsWithIds.put(R.id.messageTitle, 9);
        sViewsWithIds.put(R.id.messageET, 10);
    }

    /**
     * Bit meanings: 1 is the phone-error LiveData, 2 is isEditable, 4 is the view model, 8 is the
     * user profile and 16 is a full refresh. The field starts as -1 (all bits set) until the
     * constructor's invalidateAll narrows it to 16.
     */
    private long mDirtyFlags = -1L;
    /**
     * The views in slots 0 and 5 are not passed to super, so this class keeps its own references
     * to them.
     */
    private final ConstraintLayout mContainer;
    private final TextView mInfoText;

    public PhoneEmailFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11,
                sIncludes, sViewsWithIds));
    }

    private PhoneEmailFormBindingImpl(DataBindingComponent _bindingComponent,
                                      View root, Object[] bindings) {
        // A local field count of 1 reserves one observable slot, id 0, which holds the phone-error
        // LiveData. Each bindings index is cast to the view type the parent constructor expects at
        // that position.
        super(_bindingComponent, root, 1, (CountryCodePicker) bindings[8],
                (EditText) bindings[4], (CustomFloatingLabel) bindings[7],
                (LinearLayout) bindings[3], (EditText) bindings[10],
                (TextView) bindings[9], (CustomFloatingLabel) bindings[2],
                (TextView) bindings[6], (CustomLabeledDropdown) bindings[1]);
        // Clears the layout tags that mapBindings used to find each view, leaving the tags free
        // for other uses.
        this.countryCodePicker.setTag(null);
        this.emailLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mInfoText = (TextView) bindings[5];
        this.mInfoText.setTag(null);
        this.fullNameLabel.setTag(null);
        this.messageText.setTag(null);
        this.dropdown.setTag(null);
        setRootTag(root);
        // Schedules the first full bind with bit 16. This must come after setRootTag and after
        // every view reference has been assigned.
        this.invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Pending bits are safely dropped because each update mask
            // in executeBindings (0x1a, 0x12, 0x15) includes bit 16.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is ever registered. Any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeEmailValid((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeEmailValid(MutableLiveData<Boolean> EmailValid, int fieldId) {
        // LiveData changes are reported with field id 0. Any other id is ignored and triggers no
        // rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void setUserProfile(AppUser userProfile) {
        this.mAppUser = userProfile;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        // Uses the same id that setVariable maps to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setIsEditable(Boolean isEditable) {
        this.mEnabled = isEditable;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setContactViewModel(ContactActivityViewModel contactViewModel) {
        this.mViewModel = contactViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives during
            // binding sets fresh bits. This makes hasPendingBindings true again and causes another
            // pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Boolean isEditable = this.mEnabled;
        ContactActivityViewModel contactViewModel = this.mViewModel;
        AppUser userProfile = this.mAppUser;
        // 0x1a combines isEditable (2), the user profile (8) and a full refresh (16). These are
        // the groups whose outputs depend on the editable flag.
        long editableFlags = dirtyFlags & 0x1aL;
        boolean isEditableValue;
        int infoTextColor;
        Drawable formBackground;
        boolean fieldsEnabled;
        Drawable emailIcon;
        int phoneInfoVisibility;
        editableBindings:
        {
            if (editableFlags != 0L) {
                // safeUnbox turns a null Boolean into false, so an unset flag is treated as not
                // editable.
                isEditableValue = ViewDataBinding.safeUnbox(isEditable);
                // mark which branch-dependent expressions need to be evaluated
                if (editableFlags != 0L) {
                    // In the editable case, bit 0x400 requests the email and bit 0x100000 requests
                    // the full name. The profile block below tests these bits.
                    if (isEditableValue) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x12L) != 0L) {
                    if (isEditableValue) {
                        dirtyFlags = dirtyFlags | 0x4000L | 0x10000L | 0x40000L | 0x400000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x2000L | 0x8000L | 0x20000L | 0x200000L;
                    }
                }
                // Visual state is recomputed only when isEditable or a full refresh is dirty. For
                // example, setUserProfile alone leaves dirty = 8, so 8 & 0x1a = 8 enters this
                // block, but 8 & 0x12 = 0 falls through to the defaults.
                long stateFlags = dirtyFlags & 0x12L;
                if (stateFlags != 0L) {
                    boolean notEditable = !isEditableValue;
                    // Colour, background, icon, enabled state and visibility all come from the
                    // same unboxed flag. One changed variable therefore updates all of them
                    // together.
                    infoTextColor = isEditableValue
                            ? ViewDataBinding.getColorFromResource(mInfoText, R.color.grayXXLight)
                            : ViewDataBinding.getColorFromResource(mInfoText, R.color.black);
                    formBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(),
                            isEditableValue ? R.drawable.bg_disabled : R.drawable.bg_rounded_grey_stroke);
                    fieldsEnabled = !isEditableValue;
                    emailIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emailLabel.getContext(),
                            isEditableValue ? R.drawable.ic_mail_et_disabled : R.drawable.ic_mail_et);
                    if (stateFlags != 0L) {
                        dirtyFlags |= notEditable ? 4096L : 2048L;
                    }
                    phoneInfoVisibility = notEditable ? View.VISIBLE : View.INVISIBLE;
                    // Jumps past the default assignments so the values just computed are kept.
                    break editableBindings;
                }
            } else {
                isEditableValue = false;
            }
            // These defaults exist only so the locals are definitely assigned. They are applied
            // only under mask 0x12, which is zero on every path that reaches here.
            infoTextColor = 0;
            phoneInfoVisibility = 0;
            formBackground = null;
            fieldsEnabled = false;
            emailIcon = null;
        }
        // 0x15 combines the LiveData value (1), the view model (4) and a full refresh (16).
        // Replacing the view model therefore re-reads its LiveData.
        long phoneErrorFlags = dirtyFlags & 0x15L;
        int phoneInfoColor;
        String phoneErrorInfo;
        if (phoneErrorFlags != 0L) {
            LiveData<Boolean> emailValid = contactViewModel != null ? mViewModel.getPhoneError() : null;
            // Re-registering under local id 0 on each pass means onFieldChange follows whichever
            // LiveData the current view model returns.
            updateLiveDataRegistration(0, emailValid);

            // A missing LiveData or a null value counts as no error.
            boolean hasPhoneError = ViewDataBinding.safeUnbox(emailValid != null ? emailValid.getValue() : null);
            if (phoneErrorFlags != 0L) {
                if (hasPhoneError) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L;
                }
            }
            // With an error, the text is red and shows the error string. Otherwise it uses
            // blackAlpha66 with the phone info label.
            phoneInfoColor = ViewDataBinding.getColorFromResource(this.messageText,
                    hasPhoneError ? R.color.red : R.color.blackAlpha66);
            if (hasPhoneError) {
                phoneErrorInfo = this.messageText.getResources().getString(R.string.pos_phone_error_info);
            } else {
                phoneErrorInfo = this.messageText.getResources().getString(R.string.phone_number_info_label);
            }
        } else {
            phoneErrorInfo = null;
            phoneInfoColor = 0;
        }
        String fullName;
        String email;
        // Profile fields are read only when the editable branch set 0x400 or 0x100000 above. When
        // isEditable is false, neither bit is set and both values stay null.
        if ((dirtyFlags & 0x100400L) != 0) {
            if ((dirtyFlags & 0x100000L) != 0) {
                String lastName;
                String firstName;
                if (userProfile != null) {
                    // read userProfile.lastName
                    lastName = mAppUser.getLastName();

                    // read userProfile.firstName
                    firstName = mAppUser.getFirstName();
                } else {
                    firstName = null;
                    lastName = null;
                }

                fullName = firstName + " " + lastName;
            } else {
                fullName = null;
            }
            // The email needs both the editable bit and a non-null profile. Otherwise it remains
            // null.
            if ((dirtyFlags & 0x400L) != 0 && userProfile != null) {
                // read userProfile.email
                email = userProfile
                        .getEmail();
            } else {
                email = null;
            }
        } else {
            fullName = null;
            email = null;
        }
        // Uses the same mask as the editable block, so the field contents refresh whenever the
        // flag, the profile or a full refresh changes.
        long contentFlags = dirtyFlags & 0x1aL;
        String fullNameContent;
        if (contentFlags != 0) {
            // A non-editable form blanks both inputs instead of showing the profile values.
            if (!isEditableValue) {
                email = "";
            }
            fullNameContent = isEditableValue ? fullName : "";
        } else {
            fullNameContent = null;
            email = null;
        }
        // Pushes the editable-dependent state onto five views only when bit 2 or bit 16 is set.
        if ((dirtyFlags & 0x12L) != 0) {
            this.countryCodePicker.setEnabled(fieldsEnabled);
            this.emailLabel.setEditTextEnabled(fieldsEnabled);
            this.emailLabel.setIconStart(emailIcon);
            ViewBindingAdapter.setBackground(this.rootLayout, formBackground);
            this.mInfoText.setTextColor(infoTextColor);
            this.fullNameLabel.setEditTextEnabled(fieldsEnabled);
            this.messageText.setVisibility(phoneInfoVisibility);
        }
        if (contentFlags != 0) {
            this.emailLabel.setEditTextContent(email);
            this.fullNameLabel.setEditTextContent(fullNameContent);
        }
        // The fixed configuration runs only on bit 16, that is, after construction or an explicit
        // invalidateAll. It sets hints, info and error texts, email mode and a full-name minimum
        // length of 3.
        if ((dirtyFlags & 0x10L) != 0) {
            this.emailLabel.setHint(this.emailLabel.getResources().getString(R.string.email));
            this.emailLabel.setIsEmail(true);
            this.emailLabel.setSubTextContent(this.emailLabel.getResources().getString(R.string.email_info_label));
            this.emailLabel.setSubTextErrorContent(this.emailLabel.getResources().getString(R.string.email_error_info));
            this.fullNameLabel.setHint(this.fullNameLabel.getResources().getString(R.string.full_name));
            this.fullNameLabel.setIsEmail(false);
            this.fullNameLabel.setMinLength(3);
            this.fullNameLabel.setSubTextContent(this.fullNameLabel.getResources().getString(R.string.empty_string));
            this.fullNameLabel.setSubTextErrorContent(this.fullNameLabel.getResources().getString(R.string.support_full_name_error_info));
            this.dropdown.setHint(this.dropdown.getResources().getString(R.string.support_recipients_title));
            this.dropdown.setComment(this.dropdown.getResources().getString(R.string.support_recipients_info));
        }
        // The phone message text and its colour are updated together from the values computed in
        // the 0x15 block.
        if ((dirtyFlags & 0x15L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, phoneErrorInfo);
            this.messageText.setTextColor(phoneInfoColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true while any bit is set, including right after construction until the first
            // executeBindings runs.
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void setLoggedIn(@Nullable Boolean loggedIn) {
        // no binding expression in this layout reads the value
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 10, 110 and 168 match the ids passed to notifyPropertyChanged by the three setters.
        // An unknown id returns false and changes nothing.
        if (10 == variableId) setUserProfile((AppUser) variable);
        else if (110 == variableId) setIsEditable((Boolean) variable);
        else if (168 == variableId) setContactViewModel((ContactActivityViewModel) variable);
        else return false;
        return true;
    }
}
