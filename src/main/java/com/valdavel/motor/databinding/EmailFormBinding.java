/*
 * Binds a form with a name field, an email field and a phone entry to an AppUser and a valid flag.
 * setValid sets 0x1, setPersonalInfo sets 0x4 and invalidateAll sets 0x8. executeBindings turns
 * these bits into derived values and adds higher bits that record which branch each condition took
 * in this pass. Later steps test those recorded bits instead of recomputing the conditions. When
 * valid is true, the name and email are filled from the user and locked, the email field is locked
 * when it is non-empty, and the phone input is disabled. When valid is false, the text fields are
 * emptied and the inputs stay editable.
 */
package com.valdavel.motor.databinding;

import androidx.annotation.Nullable;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.AppUser;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.vehiclecustomizationform.VehicleCustomizationFormViewModel;

public class EmailFormBinding extends PhoneInputBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // countryCodePicker has no binding expression, so it is located by id and stored at index
        // 7.
        sViewsWithIds.put(R.id.countryCodePicker, 7);
    }
    // views
    private final ConstraintLayout mboundView0;
    /**
     * Holds the view at binding index 4; its text color follows valid.
     */
    private final TextView mboundView6;

    public EmailFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private EmailFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this layout observes no LiveData, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.hbb20.CountryCodePicker) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[1]
            , (android.widget.TextView) bindings[5]
        );
        this.editTextCarrierNumber.setTag(null);
        this.emailET.setTag(null);
        this.phoneContainer.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[4];
        this.mboundView6.setTag(null);
        this.nameET.setTag(null);
        this.phoneInfoText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x8 alone drives the one-time hints and labels at the end of
                // executeBindings, and it lies inside the 0x9 and 0xd masks, so a full refresh
                // also redoes every valid-dependent view.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    // setters
    @Override
    public void setPersonalInfo(AppUser personalInfo) {
        // Bit 0x4 is inside the 0xd mask, so a new user refreshes the name and email text but not
        // the enabled state, which needs 0x9.
        this.model = personalInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    /**
     * Bit 0x1 is in both 0x9 and 0xd, so a change in validity redoes the enabled state, the colors
     * and the text.
     */
    @Override
    public void setValid(Boolean valid) {
        this.valid = valid;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    /**
     * No flag is set and nothing is stored, so this call changes no view; setVariable does not
     * route to it.
     */
    @Override
    public void setVehicleModel(VehicleCustomizationFormViewModel vehicleModel) {
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean valid = this.valid;
        app.model.AppUser personalInfo = this.model;
        // 0xd combines valid (0x1), the user (0x4) and a full refresh (0x8); when none of these is
        // set, every derived value keeps its default.
        long validDirty = dirtyFlags & 0xdL;
        boolean isValid;
        int labelTextColor;
        Drawable containerBackground;
        boolean inputsEnabled;
        int errorVisibility;
        if (validDirty != 0) {
            // safeUnbox turns a null Boolean into false, so an unset valid behaves as not valid.
            isValid = ViewDataBinding.safeUnbox(valid);
            if (validDirty != 0) {
                if (isValid) {
                        // The bits 0x80, 0x800 and 0x800000 record the true branch of valid for
                        // this pass; the fullName and email steps below test them instead of
                        // testing isValid again.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (isValid) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            // 0x9 is valid or a full refresh; a change of user alone (0x4) leaves the colors and
            // enabled state at their defaults, and the view setters below skip them as well.
            long validOnlyDirty = dirtyFlags & 0x9L;
            if (validOnlyDirty != 0) {
                labelTextColor = getColorFromResource(mboundView6, isValid ?
                        R.color.grayXXLight :
                        R.color.black);
                containerBackground = AppCompatResources.getDrawable(phoneContainer.getContext(), isValid ?
                        R.drawable.bg_disabled :
                        R.drawable.bg_rounded_grey_stroke);
                // The inputs are editable only while the form is not valid; a valid form disables
                // them and shows the greyed label and the disabled background.
                inputsEnabled = !isValid;
                if (validOnlyDirty != 0) {
                    if (inputsEnabled) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // The phone info text is shown only while the inputs are editable, and it is
                // hidden with INVISIBLE, which keeps its space.
                errorVisibility = inputsEnabled ? View.VISIBLE : View.INVISIBLE;
            }
            else {
                containerBackground = null;
                labelTextColor = 0;
                errorVisibility = 0;
                inputsEnabled = false;
            }
        }
        else {
            containerBackground = null;
            isValid = false;
            labelTextColor = 0;
            errorVisibility = 0;
            inputsEnabled = false;
        }

        java.lang.String fullName;
        java.lang.String email;
        boolean hasEmail;
        // 0x800880 is the union of the true-branch bits, so the user's name and email are read
        // only when valid was true in this pass.
        if ((dirtyFlags & 0x800880L) != 0) {
            if ((dirtyFlags & 0x800000L) != 0) {
                java.lang.String lastName = null;
                java.lang.String firstName = null;
                if (personalInfo != null) {
                    lastName = personalInfo.getLastName();
                    firstName = personalInfo.getFirstName();
                }
                // Example: first name A and last name B give "A B".
                fullName = (firstName + " ") + lastName;
            }
            else {
                fullName = null;
            }
            if ((dirtyFlags & 0x880L) != 0) {
                email = (personalInfo != null) ? personalInfo.getEmail() : null;
                // hasEmail needs both the valid branch (0x80) and a non-null email.
                hasEmail = (dirtyFlags & 0x80L) != 0 && email != null;
            }
            else {
                email = null;
                hasEmail = false;
            }
        }
        else {
            fullName = null;
            email = null;
            hasEmail = false;
        }

        long validOrInfoDirty = dirtyFlags & 0xdL;
        java.lang.String emailText;
        if (validOrInfoDirty != 0) {
            // A form that is not valid clears hasEmail, and emailText and fullName become empty
            // strings, so the fields show nothing rather than stale user data.
            if (!isValid) {
                hasEmail = false;
            }
            emailText = isValid ? email : "";
            if (!isValid) {
                fullName = "";
            }
            if (validOrInfoDirty != 0) {
                // 0x20 records that an email exists and 0x10 records that it does not; the lock
                // test below reads 0x20.
                if (hasEmail) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        else {
            fullName = null;
            emailText = null;
            hasEmail = false;
        }

        // an email that is already set and not empty can't be edited
        boolean emailLocked = (dirtyFlags & 0x20L) != 0
                && !"".equals((personalInfo != null) ? personalInfo.getEmail() : email);
        // Example: valid with a non-empty email sets 0x20, the email is locked, the disabled mail
        // icon is used and the field becomes unclickable. An empty email leaves it editable.
        long emailDirty = dirtyFlags & 0xdL;
        boolean emailEnabled;
        Drawable emailIcon;
        if (emailDirty != 0) {
            // Without an email, the lock is cleared even if 0x20 was set earlier in this pass.
            if (!hasEmail) {
                emailLocked = false;
            }
            if (emailDirty != 0) {
                if (emailLocked) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x100000L;
                }
            }
            emailIcon = AppCompatResources.getDrawable(emailET.getContext(), emailLocked ?
                    R.drawable.ic_mail_et_disabled :
                    R.drawable.ic_mail_et);
            emailEnabled = !emailLocked;
        }
        else {
            emailIcon = null;
            emailEnabled = false;
        }

            // These views depend only on validity, so a change of user alone does not touch them.
            if ((dirtyFlags & 0x9L) != 0) {
                this.editTextCarrierNumber.setEnabled(inputsEnabled);
                ViewBindingAdapter.setBackground(this.phoneContainer, containerBackground);
                this.mboundView6.setTextColor(labelTextColor);
                this.nameET.setClickable(inputsEnabled);
                this.nameET.setEditTextEnabled(inputsEnabled);
                this.phoneInfoText.setVisibility(errorVisibility);
            }
            // The email and name text and the email lock are rewritten whenever validity or the
            // user changes.
            if ((dirtyFlags & 0xdL) != 0) {
                this.emailET.setClickable(emailEnabled);
                this.emailET.setEditTextContent(emailText);
                this.emailET.setEditTextEnabled(emailEnabled);
                this.emailET.setIconStart(emailIcon);
                this.nameET.setEditTextContent(fullName);
            }
            // Hints, the email mode, the minimum name length of 3 and the helper texts are
            // constant and are set only on a full refresh.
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
            }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;


    @Override
    public void setLoggedIn(@Nullable Boolean loggedIn) {
        // no binding expression in this layout reads the value
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 10 and 110 are accepted; setVehicleModel and setLoggedIn are not reachable
        // through this method.
        if (10 == variableId) setPersonalInfo((AppUser) variable);
        else if (110 == variableId) setValid((Boolean) variable);
        else return false;
        return true;
    }
}
