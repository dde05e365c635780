/*
 * Binds an appraisal form to an AppUser and a loading flag. It fills the name and email fields and
 * switches whether the form can be edited. The setters record which inputs changed as bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, derives the view values, and writes only the views whose inputs changed. Bit 0x1
 * marks the loading flag, 0x4 the user and 0x8 a full refresh, so mask 0xd covers all three and
 * mask 0x9 leaves the user out.
 */
package com.valdavel.motor.databinding;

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
import androidx.databinding.adapters.ViewBindingAdapter;

import app.model.AppUser;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel;
import com.hbb20.CountryCodePicker;

public class AppraisalFormBinding2 extends PhoneInputFormBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps countryCodePicker to slot 11 so mapBindings finds it by id; the other bound views are
     * found by their binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryCodePicker, 11);
    }
    private final ConstraintLayout rootLayout;
    private final TextView secondLabel;

    /**
     * Starts with all bits set, and the constructor then replaces it with 0x8 through
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public AppraisalFormBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the views into a 12-slot array (indices 0 to 11), and the private
        // constructor casts each slot to the view type the parent constructor expects at that
        // position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private AppraisalFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because no observable is watched; this is why onFieldChange never
        // has a field to handle.
        super(bindingComponent, root, 0
            , (CustomFloatingLabel) bindings[2]
            , (CustomLabeledDropdown) bindings[1]
            , (CountryCodePicker) bindings[11]
            , (EditText) bindings[7]
            , (CustomFloatingLabel) bindings[10]
            , (LinearLayout) bindings[6]
            , (CustomFloatingLabel) bindings[4]
            , (CustomFloatingLabel) bindings[3]
            , (CustomFloatingLabel) bindings[5]
            , (TextView) bindings[9]
            );
        // Each bound view's tag is reset to null once mapping has located it.
        this.brandField.setTag(null);
        this.chooseCarDropDown.setTag(null);
        this.editTextCarrierNumber.setTag(null);
        super.emailET.setTag(null);
        this.detailsLayout.setTag(null);
        // The root layout and secondLabel are kept here rather than in the parent; secondLabel's
        // colour follows the loading flag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondLabel = (TextView) bindings[8];
        this.secondLabel.setTag(null);
        this.mileageET.setTag(null);
        this.modelField.setTag(null);
        this.nameET.setTag(null);
        this.phoneInfoText.setTag(null);
        setRootTag(root);
        // Schedules the first full binding, so the fixed hints and error texts are written before
        // any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags rather than OR-ing them in. 0x8 alone is enough because masks 0xd and
        // 0x9 in executeBindings both include it, so every view gets rewritten.
        synchronized (this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until the next executeBindings clears
            // the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable field is registered here, so field changes never mark anything
        // dirty.
        return false;
    }

    @Override
    public void setFormState(ExtendWarrantyViewModel formState) {
    }

    @Override
    public void setViewModel(AppUser viewModel) {
        // The field is written before the flag is raised, so a binding pass that sees bit 0x4 also
        // sees the new user.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses variable id 10, the same id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(Boolean isLoading) {
        this.mIsLoading = isLoading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses variable id 110, matching setVariable.
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking a snapshot and clearing it under the lock means a setter that runs during binding
        // sets fresh bits for another pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Boolean isLoading = mIsLoading;
        AppUser viewModel = mViewModel;
        long isLoadingDirty = dirtyFlags & 0xdL;
        boolean isLoadingValue;
        int secondLabelColor;
        Drawable detailsLayoutBackground;
        boolean fieldsEnabled;
        int errorTextVisibility;
        if (isLoadingDirty != 0L) {
            // safeUnbox turns a null flag into false, so an unset loading flag behaves as not
            // loading.
            isLoadingValue = ViewDataBinding.safeUnbox(isLoading);
            if (isLoadingDirty != 0L) {
                if (isLoadingValue) {
                    // These bits record which branch was taken: 0x80, 0x800 and 0x800000 mean
                    // loading, and 0x40, 0x400 and 0x400000 mean not loading. The later masks
                    // 0x800880 and 0x880 read them.
                    dirtyFlags = dirtyFlags | 0x80L | 0x800L | 0x800000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x40L | 0x400L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0L) {
                if (isLoadingValue) {
                    dirtyFlags = dirtyFlags | 0x200L | 0x8000L | 0x80000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x100L | 0x4000L | 0x40000L;
                }
            }
            // Colour, background and enabled state depend only on the loading flag or a full
            // refresh, so a user-only change (0x4) skips them.
            long isLoadingOnlyDirty = dirtyFlags & 0x9L;
            if (isLoadingOnlyDirty != 0L) {
                // While loading, the label turns light grey, the details background becomes the
                // disabled drawable, fields are disabled and phoneInfoText becomes INVISIBLE (4).
                // Otherwise the label is black, the background is the rounded grey stroke, fields
                // are enabled and the text is VISIBLE (0).
                secondLabelColor = ViewDataBinding.getColorFromResource(this.secondLabel,
                        isLoadingValue ? R.color.grayXXLight : R.color.black);
                detailsLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.detailsLayout.getContext(),
                        isLoadingValue ? R.drawable.bg_disabled : R.drawable.bg_rounded_grey_stroke);
                fieldsEnabled = !isLoadingValue;
                if (isLoadingOnlyDirty != 0L) {
                    dirtyFlags |= fieldsEnabled ? 0x2000L : 0x1000L;
                }
                errorTextVisibility = fieldsEnabled ? 0 : 4;
            } else {
                detailsLayoutBackground = null;
                secondLabelColor = 0;
                errorTextVisibility = 0;
                fieldsEnabled = false;
            }
        } else {
            detailsLayoutBackground = null;
            isLoadingValue = false;
            secondLabelColor = 0;
            errorTextVisibility = 0;
            fieldsEnabled = false;
        }
        String fullName;
        String viewModelEmail;
        boolean hasEmail;
        // Mask 0x800880 is nonzero only when the loading branch above set its bits, so the user's
        // name and email are read only while loading is true.
        if ((dirtyFlags & 0x800880L) != 0L) {
            if ((dirtyFlags & 0x800000L) != 0L) {
                String viewModelLastName;
                String viewModelFirstName;
                if (viewModel != null) {
                    viewModelLastName = viewModel.getLastName();
                    viewModelFirstName = viewModel.getFirstName();
                } else {
                    viewModelLastName = null;
                    viewModelFirstName = null;
                }
                // A null user gives null names, which string concatenation renders as "null null".
                fullName = viewModelFirstName + " " + viewModelLastName;
            } else {
                fullName = null;
            }
            if ((dirtyFlags & 0x880L) != 0L) {
                if (viewModel != null) {
                    viewModelEmail = viewModel.getEmail();
                } else {
                    viewModelEmail = null;
                }
                // hasEmail needs both the loading branch (0x80) and a non-null email.
                hasEmail = (dirtyFlags & 0x80L) != 0L && viewModelEmail != null;
            } else {
                viewModelEmail = null;
                hasEmail = false;
            }
        } else {
            fullName = null;
            viewModelEmail = null;
            hasEmail = false;
        }
        long contentDirty = dirtyFlags & 0xdL;
        String emailContent;
        if (contentDirty != 0L) {
            if (!isLoadingValue) {
                hasEmail = false;
            }
            emailContent = isLoadingValue ? viewModelEmail : "";
            if (!isLoadingValue) {
                fullName = "";
            }
            if (contentDirty != 0L) {
                if (hasEmail) {
                    // 0x20 marks that an email is present; it gates the emailLocked test below.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            fullName = null;
            emailContent = null;
            hasEmail = false;
        }
        boolean emailLocked;
        // The email counts as locked only when 0x20 is set and the email read again from the user
        // is not the empty string.
        if ((dirtyFlags & 0x20L) != 0L && !"".equals(viewModel != null ? viewModel.getEmail() : viewModelEmail)) {
            emailLocked = true;
        } else {
            emailLocked = false;
        }
        long emailDirty = dirtyFlags & 0xdL;
        boolean emailEditable;
        Drawable emailIcon;
        if (emailDirty != 0L) {
            // A locked email gets the disabled mail icon and can be neither clicked nor edited.
            // Otherwise it gets the normal icon and is editable.
            if (!hasEmail) {
                emailLocked = false;
            }
            if (emailDirty != 0L) {
                if (emailLocked) {
                    dirtyFlags = dirtyFlags | 0x20000L | 0x200000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                }
            }
            emailIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(super.emailET.getContext(),
                    emailLocked ? R.drawable.ic_mail_et_disabled : R.drawable.ic_mail_et);
            emailEditable = !emailLocked;
        } else {
            emailIcon = null;
            emailEditable = false;
        }
        // Only invalidateAll sets 0x8, so these fixed hints, length limits and error texts are
        // written once per full refresh and not on each setter call.
        if ((dirtyFlags & 0x8L) != 0L) {
            this.brandField.setHint(this.brandField.getResources().getString(R.string.appraisal_brand));
            this.brandField.setIsEmail(false);
            this.brandField.setMinLength(3);
            this.brandField.setSubTextContent(this.brandField.getResources().getString(R.string.empty_string));
            this.brandField.setSubTextErrorContent(this.brandField.getResources().getString(R.string.service_brand_error_info));
            this.chooseCarDropDown.setComment("");
            this.chooseCarDropDown.setError(this.chooseCarDropDown.getResources().getString(R.string.profile_required_field));
            this.chooseCarDropDown.setHint(this.chooseCarDropDown.getResources().getString(R.string.appraisal_car));
            super.emailET.setHint(super.emailET.getResources().getString(R.string.email));
            super.emailET.setIsEmail(true);
            super.emailET.setSubTextContent(super.emailET.getResources().getString(R.string.email_info_label));
            super.emailET.setSubTextErrorContent(super.emailET.getResources().getString(R.string.email_error_info));
            this.mileageET.setEditTextContent("");
            this.mileageET.setEditTextEnabled(true);
            // Mileage uses bounds of 1 and 7, while brand, model and name use a minimum of 3.
            this.mileageET.setMaxLength(7);
            this.mileageET.setMinLength(1);
            this.mileageET.setHint(this.mileageET.getResources().getString(R.string.service_mileage_title));
            this.mileageET.setIsEmail(false);
            this.mileageET.setSubTextContent(this.mileageET.getResources().getString(R.string.empty_string));
            this.mileageET.setSubTextErrorContent(this.mileageET.getResources().getString(R.string.service_mileage_error_info));
            this.modelField.setHint(this.modelField.getResources().getString(R.string.appraisal_model));
            this.modelField.setIsEmail(false);
            this.modelField.setMinLength(3);
            this.modelField.setSubTextContent(this.modelField.getResources().getString(R.string.empty_string));
            this.modelField.setSubTextErrorContent(this.modelField.getResources().getString(R.string.service_model_error_info));
            this.nameET.setHint(this.nameET.getResources().getString(R.string.full_name));
            this.nameET.setIsEmail(false);
            this.nameET.setMinLength(3);
            this.nameET.setSubTextContent(this.nameET.getResources().getString(R.string.empty_string));
            this.nameET.setSubTextErrorContent(this.nameET.getResources().getString(R.string.support_full_name_error_info));
        }
        // The loading flag or a full refresh updates the phone input, the details background, the
        // label colour and whether the name field can be used.
        if ((dirtyFlags & 0x9L) != 0L) {
                this.editTextCarrierNumber.setEnabled(fieldsEnabled);
                ViewBindingAdapter.setBackground(this.detailsLayout, detailsLayoutBackground);
                this.secondLabel.setTextColor(secondLabelColor);
                this.nameET.setClickable(fieldsEnabled);
                this.nameET.setEditTextEnabled(fieldsEnabled);
                this.phoneInfoText.setVisibility(errorTextVisibility);
        }
        // The email field and the name content follow any input change, because they depend on
        // both the loading flag and the user.
        if ((dirtyFlags & 0xdL) != 0L) {
                super.emailET.setClickable(emailEditable);
                super.emailET.setEditTextContent(emailContent);
                super.emailET.setEditTextEnabled(emailEditable);
                super.emailET.setIconStart(emailIcon);
                this.nameET.setEditTextContent(fullName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows the variable does not belong to this
        // layout. A value of the wrong type makes the cast throw ClassCastException.
        if (10 == variableId) setViewModel((AppUser) variable);
        else if (110 == variableId) setIsLoading((Boolean) variable);
        else return false;
        return true;
    }
}
