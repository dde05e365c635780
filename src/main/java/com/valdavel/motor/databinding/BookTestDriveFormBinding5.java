/*
 * Binds a test-drive booking form to three variables (a picker model user, a loading flag and a
 * form view model) and to two LiveData loading flags read from that view model. Each setter or
 * LiveData change sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits, derives colors, drawables, texts and enabled states, and writes only to the
 * views whose inputs changed. Bits 0x1 to 0x10 stand for the two LiveData fields and the three
 * variables, and 0x20 asks for a full pass. Higher bits record which branch each loading or email
 * choice took, so later steps can test it.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.AppUser;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormViewModel;
import com.hbb20.CountryCodePicker;

public class BookTestDriveFormBinding5 extends BookTestDriveFormBinding4 {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no binding expression to slots 13 to 20 of the bindings
     * array. Slots 0 to 12 are found through the layout's binding tags.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryCodePicker, 13);
        sViewsWithIds.put(R.id.contactDateTV, 14);
        sViewsWithIds.put(R.id.contactDataErrorTV, 15);
        sViewsWithIds.put(R.id.contactDateLabel, 16);
        sViewsWithIds.put(R.id.driveDateTV, 17);
        sViewsWithIds.put(R.id.driveDateErrorTV, 18);
        sViewsWithIds.put(R.id.driveDateLabel, 19);
        sViewsWithIds.put(R.id.chooseLocationTV, 20);
    }
    // views
    private final ConstraintLayout rootLayout;
    /**
     * The super constructor does not receive these views, so this class holds them itself: the
     * root from slot 0 and the title from slot 7, whose text color follows the loading state.
     */
    private final TextView titleTV;

    /**
     * Walks the inflated root once, fills a 21-slot array with the tagged views and the id-mapped
     * views, then hands the array to the private constructor.
     */
    public BookTestDriveFormBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private BookTestDriveFormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields, matching LiveData registrations 0 and 1
        // in executeBindings. Each cast takes a view from its slot in the bindings array.
        super(bindingComponent, root, 2
            , (CustomFloatingLabel) bindings[12]
            , (CustomLabeledDropdown) bindings[10]
            , (CustomLabeledDropdown) bindings[1]
            , (TextView) bindings[20]
            , (CustomLabeledDropdown) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[14]
            , (CountryCodePicker) bindings[13]
            , (TextView) bindings[18]
            , (TextView) bindings[19]
            , (TextView) bindings[17]
            , (EditText) bindings[6]
            , (CustomFloatingLabel) bindings[9]
            , (LinearLayout) bindings[5]
            , (CustomFloatingLabel) bindings[4]
            , (TextView) bindings[8]
            , (ProgressBar) bindings[11]
            , (ProgressBar) bindings[3]
            );
        // Clearing the tags removes the binding markers that mapBindings used. The branch and
        // model dropdowns instead keep a resource string as their tag.
        this.addressDetailsET.setTag(null);
        this.chooseBranchDropDown.setTag(this.chooseBranchDropDown.getResources().getString(R.string.book_test_drive_branch));
        this.chooseBrandDropDown.setTag(null);
        this.chooseModelDropDown.setTag(this.chooseModelDropDown.getResources().getString(R.string.book_test_drive_select_model));
        this.editTextCarrierInfo.setTag(null);
        this.emailET.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTV = (TextView) bindings[7];
        this.titleTV.setTag(null);
        this.nameET.setTag(null);
        this.editTextCarrierNumber.setTag(null);
        this.loadingBar.setTag(null);
        this.progressBar.setTag(null);
        // Tags the root with this binding and schedules the first full pass, after every view
        // field above has been assigned.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x20 alone. That is enough for a full pass,
                // because every mask on the input bits in executeBindings (0x24, 0x29, 0x2a, 0x2b,
                // 0x34) includes it, and it also gates the one-time static view setup.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including bits left for a pass that has not run yet, counts as
            // pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the branches-loading
        // LiveData and 1 for the models-loading LiveData. Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBranchValid((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeModelValid((androidx.lifecycle.MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeBranchValid(androidx.lifecycle.MutableLiveData<Boolean> BranchValid, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1. Returning true tells the base class
        // to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelValid(androidx.lifecycle.MutableLiveData<Boolean> ModelValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setPickerModel(AppUser PickerModel) {
        this.mPickerModel = PickerModel;
        synchronized(this) {
            // Bit 0x10 reaches only the email and name steps (mask 0x34), because the loading-only
            // views under 0x24 do not depend on the user.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setLoadingState(Boolean LoadingState) {
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // Bit 0x4 is in both 0x24 and 0x34, so a new loading state refreshes colors, enabled
            // states and the user's name and email.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    @Override
    public void setBookTestDriveViewModel(BookTestDriveFormViewModel BookTestDriveViewModel) {
        this.mBookTestDriveViewModel = BookTestDriveViewModel;
        synchronized(this) {
            // Bit 0x8 falls in 0x29 and 0x2a, so a new view model re-registers both LiveData
            // observers on its own objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Reading and zeroing the flags under the lock means changes that arrive during the
            // pass set fresh bits and schedule another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean loadingState = mLoadingState;
        BookTestDriveFormViewModel bookTestDriveViewModel = mBookTestDriveViewModel;
        AppUser pickerModel = mPickerModel;
        boolean loading;
        int titleColor;
        Drawable phoneBackground;
        boolean fieldsEnabled;
        int guestVisibility;
        if ((dirtyFlags & 0x34L) != 0) {
            // safeUnbox turns a null loadingState into false, so an unset value behaves as not
            // loading.
            loading = ViewDataBinding.safeUnbox(loadingState);
            if ((dirtyFlags & 0x24L) != 0) {
                if (loading) {
                    // These bits record the branch taken so later steps can test it. For example,
                    // loading = true adds 0x800 and 0x2000000, which later allow the email read
                    // and the full-name build.
                    dirtyFlags |= 0x80L | 0x20000L | 0x200000L;
                } else {
                    dirtyFlags |= 0x40L | 0x10000L | 0x100000L;
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x800L | 0x2000L | 0x2000000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L | 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x24L) != 0) {
                // With loading true, the title turns grayXXLight, the phone container gets
                // bg_disabled, the name and carrier fields are disabled and the carrier number is
                // INVISIBLE. With false, the title is black, the container gets the rounded grey
                // stroke, the fields are enabled and the number is VISIBLE.
                titleColor = ViewDataBinding.getColorFromResource(titleTV,
                        loading ? R.color.grayXXLight : R.color.black);
                phoneBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(),
                        loading ? R.drawable.bg_disabled : R.drawable.bg_rounded_grey_stroke);
                fieldsEnabled = !loading;
                dirtyFlags |= fieldsEnabled ? 0x8000L : 0x4000L;
                guestVisibility = fieldsEnabled ? View.VISIBLE : View.INVISIBLE;
            } else {
                // These defaults apply when only pickerModel changed. The 0x24 block near the end
                // does not run in that case, so they are not written to any view.
                phoneBackground = null;
                fieldsEnabled = false;
                titleColor = 0;
                guestVisibility = 0;
            }
        } else {
            phoneBackground = null;
            loading = false;
            fieldsEnabled = false;
            titleColor = 0;
            guestVisibility = 0;
        }

        Boolean branchesLoading;
        Boolean modelsLoading;
        // 0x2b covers either LiveData bit, a new view model (0x8) and a full pass. 0x29 and 0x2a
        // narrow it to the branches flag and the models flag.
        if ((dirtyFlags & 0x2bL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                LiveData branchesLoadingData = bookTestDriveViewModel != null
                        ? bookTestDriveViewModel.isBranchesLoading() : null;
                // Moves the slot-0 observer to the current LiveData, or drops it when the view
                // model or its LiveData is null. The value read can itself be null.
                updateLiveDataRegistration(0, branchesLoadingData);
                branchesLoading = branchesLoadingData != null ? (Boolean) branchesLoadingData.getValue() : null;
            } else {
                branchesLoading = null;
            }
            if ((dirtyFlags & 0x2aL) != 0) {
                LiveData modelsLoadingData = bookTestDriveViewModel != null
                        ? bookTestDriveViewModel.isModelsLoading() : null;
                updateLiveDataRegistration(1, modelsLoadingData);
                modelsLoading = modelsLoadingData != null ? (Boolean) modelsLoadingData.getValue() : null;
            } else {
                modelsLoading = null;
            }
        } else {
            modelsLoading = null;
            branchesLoading = null;
        }

        String fullName;
        String email;
        boolean hasEmail;
        // 0x2002800 is the union of bits set only when loading is true, so the user is read only
        // while loading. 0x2000000 gates the name and 0x800 gates the email.
        if ((dirtyFlags & 0x2002800L) != 0) {
            if ((dirtyFlags & 0x2000000L) != 0) {
                String lastName;
                String firstName;
                if (pickerModel != null) {
                    lastName = pickerModel.getLastName();
                    firstName = pickerModel.getFirstName();
                } else {
                    lastName = null;
                    firstName = null;
                }
                // Example: first name "Sam" and last name "Lee" give "Sam Lee".
                fullName = firstName + " " + lastName;
            } else {
                fullName = null;
            }
            if ((dirtyFlags & 0x2800L) != 0) {
                email = pickerModel != null ? pickerModel.getEmail() : null;
                // hasEmail needs both the loading branch bit and a non-null email; an empty string
                // still counts as present here.
                hasEmail = (dirtyFlags & 0x800L) != 0 && email != null;
            } else {
                email = null;
                hasEmail = false;
            }
        } else {
            fullName = null;
            email = null;
            hasEmail = false;
        }

        // the user's details are only shown while loadingState is set
        String emailContent;
        if ((dirtyFlags & 0x34L) != 0) {
            if (!loading) {
                hasEmail = false;
            }
            emailContent = loading ? email : "";
            if (!loading) {
                fullName = "";
            }
            // 0x200 marks that an email is present while loading and 0x100 that it is not. The
            // next step tests 0x200.
            dirtyFlags |= hasEmail ? 0x200L : 0x100L;
        } else {
            emailContent = null;
            fullName = null;
            hasEmail = false;
        }

        boolean emailLocked = (dirtyFlags & 0x200L) != 0
                && !"".equals(pickerModel != null ? pickerModel.getEmail() : email);

        boolean emailEnabled;
        Drawable emailIcon;
        if ((dirtyFlags & 0x34L) != 0) {
            if (!hasEmail) {
                emailLocked = false;
            }
            if (emailLocked) {
                dirtyFlags |= 0x80000L | 0x800000L;
            } else {
                dirtyFlags |= 0x40000L | 0x400000L;
            }
            // A locked email field is not clickable, not editable and shows ic_mail_et_disabled.
            // Otherwise it is enabled and shows ic_mail_et.
            emailIcon = androidx.appcompat.content.res.AppCompatResources.getDrawable(emailET.getContext(),
                    emailLocked ? R.drawable.ic_mail_et_disabled : R.drawable.ic_mail_et);
            emailEnabled = !emailLocked;
        } else {
            emailIcon = null;
            emailEnabled = false;
        }

        // Values that depend on no variable (hints, error texts, minimum length 3, email mode) are
        // set only on a full pass.
        if ((dirtyFlags & 0x20L) != 0) {
            this.addressDetailsET.setEditTextContent("");
            this.addressDetailsET.setEditTextEnabled(true);
            this.addressDetailsET.setHint(this.addressDetailsET.getResources().getString(R.string.book_test_drive_address_details));
            this.addressDetailsET.setIsEmail(false);
            this.addressDetailsET.setMinLength(3);
            this.addressDetailsET.setSubTextContent(this.addressDetailsET.getResources().getString(R.string.empty_string));
            this.addressDetailsET.setSubTextErrorContent(this.addressDetailsET.getResources().getString(R.string.empty_string));
            this.chooseBranchDropDown.setComment("");
            this.chooseBranchDropDown.setError(this.chooseBranchDropDown.getResources().getString(R.string.profile_required_field));
            this.chooseBranchDropDown.setHint(this.chooseBranchDropDown.getResources().getString(R.string.book_test_drive_branch));
            this.chooseBrandDropDown.setComment("");
            this.chooseBrandDropDown.setError(this.chooseBrandDropDown.getResources().getString(R.string.profile_required_field));
            this.chooseBrandDropDown.setHint(this.chooseBrandDropDown.getResources().getString(R.string.book_test_drive_select_brand));
            this.chooseModelDropDown.setComment("");
            this.chooseModelDropDown.setError(this.chooseModelDropDown.getResources().getString(R.string.profile_required_field));
            this.chooseModelDropDown.setHint(this.chooseModelDropDown.getResources().getString(R.string.book_test_drive_select_model));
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
        // Each loading LiveData drives both a dropdown lock and a progress bar: branches with
        // loadingBar, models with progressBar. A null value is passed on unchanged.
        if ((dirtyFlags & 0x29L) != 0) {
            ViewBindings.setDropdownLocked(this.chooseBranchDropDown, branchesLoading);
            ViewBindings.setProgressBarVisibility(this.loadingBar, branchesLoading);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            ViewBindings.setDropdownLocked(this.chooseModelDropDown, modelsLoading);
            ViewBindings.setProgressBarVisibility(this.progressBar, modelsLoading);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.editTextCarrierInfo.setEnabled(fieldsEnabled);
            ViewBindingAdapter.setBackground(this.container, phoneBackground);
            this.titleTV.setTextColor(titleColor);
            this.nameET.setClickable(fieldsEnabled);
            this.nameET.setEditTextEnabled(fieldsEnabled);
            this.editTextCarrierNumber.setVisibility(guestVisibility);
        }
        // The email and name contents take the texts derived above, so when not loading both
        // fields receive empty strings.
        if ((dirtyFlags & 0x34L) != 0) {
            this.emailET.setClickable(emailEnabled);
            this.emailET.setEditTextContent(emailContent);
            this.emailET.setEditTextEnabled(emailEnabled);
            this.emailET.setIconStart(emailIcon);
            this.nameET.setEditTextContent(fullName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * The ids match the notifyPropertyChanged calls in the setters. An unknown id returns false,
     * so the caller can tell the variable was not handled here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) setPickerModel((AppUser) variable);
        else if (110 == variableId) setLoadingState((Boolean) variable);
        else if (168 == variableId) setBookTestDriveViewModel((BookTestDriveFormViewModel) variable);
        else return false;
        return true;
    }
}
