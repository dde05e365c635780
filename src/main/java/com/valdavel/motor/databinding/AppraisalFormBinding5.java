/*
 * Binds an appraisal form layout of twenty-two view slots to four variables: an AppUser held in
 * mVehicle, a Boolean loading flag, an image-upload view model and an appraisal-form view model.
 * Each setter records a bit in mDirtyFlags under the object lock and requests a rebind.
 * executeBindings then takes and clears those bits in one step and updates only the views whose
 * bits are set. Three LiveData values read from the view models, an images list and two Boolean
 * flags, are registered as local fields 0 to 2, so their changes come back through onFieldChange
 * as bits 0x1, 0x2 and 0x4. The loading flag decides which fields are enabled and whether name and
 * email are filled from the user.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.hbb20.CountryCodePicker;

import java.util.ArrayList;

public class AppraisalFormBinding5 extends AppraisalFormBinding4  {

    /**
     * Null means the layout has no included bindings, so mapBindings resolves views only through
     * their tags and the id table below.
     */
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        // Maps three view ids to slots 19 to 21 of the bindings array; the constructor reads the
        // other slots it needs, 0 to 18, from the layout's binding tags.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.uploadImgsTV, 19);
        viewsWithIds.put(R.id.uploadImgsDescTV, 20);
        viewsWithIds.put(R.id.countryCodePicker, 21);
    }
    /**
     * Held here rather than in the superclass; subtitleText is recoloured whenever the loading
     * bits are dirty.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView subtitleText;

    public AppraisalFormBinding5(DataBindingComponent bindingComponent, View root) {
        // Resolves all 22 view slots once and passes the array to the private constructor, whose
        // indices must match the id table and the layout tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }

    private AppraisalFormBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the local field count, one per LiveData registration id used in executeBindings
        // (0 locations flag, 1 images, 2 brands flag); each cast ties a slot index to one
        // superclass field, so the order of the arguments must follow the layout.
        super(bindingComponent, root, 3, (CustomFloatingLabel) bindings[2], (CustomLabeledDropdown) bindings[1],
                (CustomLabeledDropdown) bindings[10], (CustomFloatingLabel) bindings[6],
                (CustomLabeledDropdown) bindings[8], (CountryCodePicker) bindings[21], (EditText) bindings[15],
                (CustomFloatingLabel) bindings[18], (LinearLayout) bindings[14], (RecyclerView) bindings[12],
                (CustomLabeledDropdown) bindings[9], (CustomFloatingLabel) bindings[7],
                (CustomFloatingLabel) bindings[3], (CustomFloatingLabel) bindings[13], (TextView) bindings[17],
                (ProgressBar) bindings[11], (ProgressBar) bindings[4], (TextView) bindings[20],
                (TextView) bindings[19], (CustomFloatingLabel) bindings[5]);
        // Clearing the tags removes the binding markers that mapBindings used; the location
        // dropdown is the exception and gets the location string as its tag.
        brandInput.setTag(null);
        chooseCarDropDown.setTag(null);
        chooseLocationDropDown.setTag(chooseLocationDropDown.getResources().getString(R.string.appraisal_location));
        colorET.setTag(null);
        conditionDropDown.setTag(null);
        editTextCarrierNumber.setTag(null);
        emailET.setTag(null);
        contentLayout.setTag(null);
        carImagesRV.setTag(null);
        intendedBrandDropDown.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        subtitleText = (TextView) bindings[16];
        subtitleText.setTag(null);
        mileageET.setTag(null);
        modelInput.setTag(null);
        nameET.setTag(null);
        phoneInfoTV.setTag(null);
        loadingBar.setTag(null);
        progressBar.setTag(null);
        yearET.setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // The field initializer has already run by this point, so this replaces the all-ones
        // starting flags with 0x200, which matches every input mask tested in executeBindings and
        // forces a full first pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing mDirtyFlags under the same lock the setters use means a setter that
        // runs during this pass sets fresh bits for the next pass and none are lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.model.AppUser user = mVehicle;
        Boolean loading = mLoading;
        com.valdavel.motor.ui.upload.UploadImgViewModel viewModel = mViewModel;
        com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel appraisalForm = mAppraisalForm;

        int makeDropdownVisibility = 0;
        // Input bits: 0x1, 0x2 and 0x4 are LiveData fields 0 to 2, 0x8 the user, 0x40 mLoading,
        // 0x80 mViewModel, 0x100 mAppraisalForm and 0x200 invalidateAll; higher bits are added
        // inside this method to record which branch a derived value took. Here the car dropdown is
        // VISIBLE only when a user is set, and GONE otherwise.
        if ((dirtyFlags & 0x208L) != 0) {
            boolean hasUser = user != null;
            dirtyFlags |= hasUser ? 0x2000L : 0x1000L;
            makeDropdownVisibility = hasUser ? View.VISIBLE : View.GONE;
        }

        boolean isLoading = false;
        int subtitleColor = 0;
        Drawable contentBackground = null;
        int infoVisibility = 0;
        boolean fieldsEnabled = false;
        if ((dirtyFlags & 0x248L) != 0) {
            // safeUnbox turns a null mLoading into false, so an unset loading flag leaves the
            // fields enabled.
            isLoading = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x240L) != 0) {
                if (isLoading) {
                    dirtyFlags |= 0x8000L | 0x8000000L | 0x20000000L;
                } else {
                    dirtyFlags |= 0x4000L | 0x4000000L | 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x248L) != 0) {
                if (isLoading) {
                    // When loading, bits 0x80000, 0x200000 and 0x800000 are added; the user block
                    // below tests them (mask 0xa80000), so the user's name and email are read only
                    // in this case.
                    dirtyFlags |= 0x80000L | 0x200000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x40000L | 0x100000L | 0x400000L;
                }
            }
            if ((dirtyFlags & 0x240L) != 0) {
                // Worked case: setLoading(true) gives fieldsEnabled false, a grayXXLight subtitle,
                // the bg_disabled background and an INVISIBLE phone info text; false or null gives
                // black, the rounded grey stroke and VISIBLE.
                fieldsEnabled = !isLoading;
                subtitleColor = getColorFromResource(subtitleText,
                        isLoading ? R.color.grayXXLight : R.color.black);
                contentBackground = AppCompatResources.getDrawable(contentLayout.getContext(),
                        isLoading ? R.drawable.bg_disabled : R.drawable.bg_rounded_grey_stroke);
                dirtyFlags |= fieldsEnabled ? 0x2000000L : 0x1000000L;
                infoVisibility = fieldsEnabled ? View.VISIBLE : View.INVISIBLE;
            }
        }

        ArrayList images = null;
        if ((dirtyFlags & 0x282L) != 0) {
            LiveData imagesData = null;
            if (viewModel != null) {
                imagesData = viewModel.getImages();
            }
            // Registers the images LiveData as local field 1, or drops any earlier registration
            // when mViewModel is null; a later change to the list comes back through onFieldChange
            // as bit 0x2.
            updateLiveDataRegistration(1, imagesData);
            if (imagesData != null) {
                // The list stays null when there is no view model or no value yet, and is passed
                // to bindAppraisalImages as null.
                images = (ArrayList) imagesData.getValue();
            }
        }

        Boolean locationsLoading = null;
        Boolean brandsLoaded = null;
        // Masks 0x301 and 0x304 share 0x300 (the form view model or invalidateAll), so a new form
        // view model re-registers both flags, while a change in one LiveData re-reads only that
        // one.
        if ((dirtyFlags & 0x305L) != 0) {
            if ((dirtyFlags & 0x301L) != 0) {
                LiveData locationsData = null;
                if (appraisalForm != null) {
                    locationsData = appraisalForm.getLocationsLoading();
                }
                updateLiveDataRegistration(0, locationsData);
                if (locationsData != null) {
                    locationsLoading = (Boolean) locationsData.getValue();
                }
            }
            if ((dirtyFlags & 0x304L) != 0) {
                LiveData brandsData = null;
                if (appraisalForm != null) {
                    brandsData = appraisalForm.getBrandsLoaded();
                }
                updateLiveDataRegistration(2, brandsData);
                if (brandsData != null) {
                    brandsLoaded = (Boolean) brandsData.getValue();
                }
            }
        }

        String userEmail = null;
        boolean hasEmail = false;
        String fullName = null;
        if ((dirtyFlags & 0xa80000L) != 0) {
            if ((dirtyFlags & 0xa00000L) != 0) {
                if (user != null) {
                    userEmail = user.getEmail();
                }
                // hasEmail needs both the loading bit 0x200000 and a non-null email; an empty
                // string still counts here and is filtered out later by emailLocked.
                hasEmail = (dirtyFlags & 0x200000L) != 0 && userEmail != null;
            }
            if ((dirtyFlags & 0x80000L) != 0) {
                String firstName = null;
                String lastName = null;
                if (user != null) {
                    firstName = user.getFirstName();
                    lastName = user.getLastName();
                }
                // Concatenation writes a missing part as the text "null", so a null user gives
                // "null null".
                fullName = firstName + " " + lastName;
            }
        }

        // name and email are only prefilled from the user while mLoading is true
        String emailContent = null;
        // When not loading, the name and the email content both become empty strings; bit 0x800
        // then marks that a user email is present and 0x400 that it is not.
        if ((dirtyFlags & 0x248L) != 0) {
            if (!isLoading) {
                fullName = "";
                hasEmail = false;
            }
            emailContent = isLoading ? userEmail : "";
            dirtyFlags |= hasEmail ? 0x800L : 0x400L;
        } else {
            // These values go unused, because the email and name view updates below use the same
            // 0x248 mask.
            fullName = null;
            hasEmail = false;
        }

        // a prefilled, non-empty email can not be edited
        boolean emailLocked = (dirtyFlags & 0x800L) != 0
                && !"".equals(user != null ? user.getEmail() : userEmail);
        boolean emailEditable = false;
        Drawable emailIcon = null;
        if ((dirtyFlags & 0x248L) != 0) {
            if (!hasEmail) {
                emailLocked = false;
            }
            if (emailLocked) {
                dirtyFlags |= 0x20000L | 0x80000000L;
            } else {
                dirtyFlags |= 0x10000L | 0x40000000L;
            }
            emailEditable = !emailLocked;
            emailIcon = AppCompatResources.getDrawable(emailET.getContext(),
                    emailLocked ? R.drawable.ic_mail_et_disabled : R.drawable.ic_mail_et);
        }

        // Runs only when 0x200 is set, which only invalidateAll does: it sets the hints, length
        // limits and error texts that do not depend on any variable.
        if ((dirtyFlags & 0x200L) != 0) {
            brandInput.setHint(brandInput.getResources().getString(R.string.appraisal_brand));
            brandInput.setIsEmail(false);
            brandInput.setMinLength(3);
            brandInput.setSubTextContent(brandInput.getResources().getString(R.string.empty_string));
            brandInput.setSubTextErrorContent(brandInput.getResources().getString(R.string.service_brand_error_info));
            chooseCarDropDown.setComment("");
            chooseCarDropDown.setError(chooseCarDropDown.getResources().getString(R.string.profile_required_field));
            chooseCarDropDown.setHint(chooseCarDropDown.getResources().getString(R.string.appraisal_car));
            chooseLocationDropDown.setHint(chooseLocationDropDown.getResources().getString(R.string.appraisal_location));
            chooseLocationDropDown.setComment("");
            chooseLocationDropDown.setError(chooseLocationDropDown.getResources().getString(R.string.profile_required_field));
            colorET.setHint(colorET.getResources().getString(R.string.appraisal_color));
            colorET.setIsEmail(false);
            colorET.setMinLength(3);
            colorET.setSubTextContent(colorET.getResources().getString(R.string.empty_string));
            colorET.setSubTextErrorContent(colorET.getResources().getString(R.string.appraisal_car_color_error_info));
            conditionDropDown.setComment("");
            conditionDropDown.setError(conditionDropDown.getResources().getString(R.string.profile_required_field));
            conditionDropDown.setHint(conditionDropDown.getResources().getString(R.string.appraisal_car_condition));
            emailET.setHint(emailET.getResources().getString(R.string.email));
            emailET.setIsEmail(true);
            emailET.setSubTextContent(emailET.getResources().getString(R.string.email_info_label));
            emailET.setSubTextErrorContent(emailET.getResources().getString(R.string.email_error_info));
            intendedBrandDropDown.setComment("");
            intendedBrandDropDown.setError(intendedBrandDropDown.getResources().getString(R.string.profile_required_field));
            intendedBrandDropDown.setHint(intendedBrandDropDown.getResources().getString(R.string.appraisal_intended));
            mileageET.setEditTextContent("");
            mileageET.setEditTextEnabled(true);
            mileageET.setMaxLength(7);
            mileageET.setMinLength(1);
            mileageET.setHint(mileageET.getResources().getString(R.string.service_mileage_title));
            mileageET.setIsEmail(false);
            mileageET.setSubTextContent(mileageET.getResources().getString(R.string.empty_string));
            mileageET.setSubTextErrorContent(mileageET.getResources().getString(R.string.service_mileage_error_info));
            modelInput.setHint(modelInput.getResources().getString(R.string.appraisal_model));
            modelInput.setIsEmail(false);
            modelInput.setMinLength(3);
            modelInput.setSubTextContent(modelInput.getResources().getString(R.string.empty_string));
            modelInput.setSubTextErrorContent(modelInput.getResources().getString(R.string.service_model_error_info));
            nameET.setHint(nameET.getResources().getString(R.string.full_name));
            nameET.setIsEmail(false);
            nameET.setMinLength(3);
            nameET.setSubTextContent(nameET.getResources().getString(R.string.empty_string));
            nameET.setSubTextErrorContent(nameET.getResources().getString(R.string.support_full_name_error_info));
            yearET.setHint(yearET.getResources().getString(R.string.appraisal_year));
            yearET.setIsEmail(false);
            yearET.setMaxLength(4);
            yearET.setMinLength(2);
            yearET.setSubTextContent(yearET.getResources().getString(R.string.empty_string));
            yearET.setSubTextErrorContent(yearET.getResources().getString(R.string.appraisal_car_year_error_info));
        }
        if ((dirtyFlags & 0x208L) != 0) {
            chooseCarDropDown.setVisibility(makeDropdownVisibility);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The dropdown lock and the loader spinner both follow the same locations flag,
            // including when it is null.
            ae.branorio.common_ui.binding.ViewBindings.setDropdownLocked(chooseLocationDropDown, locationsLoading);
            ae.branorio.common_ui.binding.ViewBindings.setProgressBarVisibility(loadingBar, locationsLoading);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            editTextCarrierNumber.setEnabled(fieldsEnabled);
            ViewBindingAdapter.setBackground(contentLayout, contentBackground);
            subtitleText.setTextColor(subtitleColor);
            nameET.setClickable(fieldsEnabled);
            nameET.setEditTextEnabled(fieldsEnabled);
            phoneInfoTV.setVisibility(infoVisibility);
        }
        // Applies the results of the email lock step; nameET receives an empty string whenever
        // loading is false.
        if ((dirtyFlags & 0x248L) != 0) {
            emailET.setClickable(emailEditable);
            emailET.setEditTextContent(emailContent);
            emailET.setEditTextEnabled(emailEditable);
            emailET.setIconStart(emailIcon);
            nameET.setEditTextContent(fullName);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            // images may be null here; the adapter helper receives it as is.
            ae.branorio.common_ui.binding.RecyclerBindingsKt.bindAppraisalImages(carImagesRV, images);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            ae.branorio.common_ui.binding.ViewBindings.setProgressBarVisibility(progressBar, brandsLoaded);
        }
    }

    @Override
    public void setVehicle(app.model.AppUser Vehicle) {
        // Each setter stores its value, sets its own bit under the lock, notifies observers with
        // its BR id and schedules executeBindings; for the user the bit is 0x8.
        this.mVehicle = Vehicle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setViewModel(com.valdavel.motor.ui.upload.UploadImgViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    @Override
    public void setLoading(Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }
    /**
     * The value is ignored: nothing is stored and no rebind is requested.
     */
    @Override
    public void setVisibility(int Visibility) {
    }
    @Override
    public void setListener(ae.branorio.common_ui.customs.BitmapListener Listener) {
        // Only stores the listener: no bit is set, no rebind is requested, and executeBindings
        // never reads it.
        this.mListener = Listener;
    }
    @Override
    public void setAppraisalForm(com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel AppraisalForm) {
        this.mAppraisalForm = AppraisalForm;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so pending bits are dropped, but 0x200 alone matches
                // every input mask, so nothing is skipped.
                mDirtyFlags = 0x200L;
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
        // Maps each LiveData registration id from executeBindings to its dirty bit: 0 (locations
        // flag) to 0x1, 1 (images) to 0x2 and 2 (brands flag) to 0x4; returning true tells the
        // framework a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onOptionsChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<java.util.ArrayList<ae.branorio.common_ui.viewholders.ImageUploader>>) object, fieldId);
            case 2 :
                return onErrorChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onOptionsChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Options, int fieldId) {
        // LiveData changes arrive with fieldId BR._all, so only those set the bit; any other
        // fieldId returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<java.util.ArrayList<ae.branorio.common_ui.viewholders.ImageUploader>> Loading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onErrorChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Error, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with 0x200.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes by the same BR ids that the setters notify with; an unknown id returns false,
        // telling the caller that this layout has no such variable.
        if (10 == variableId) setVehicle((app.model.AppUser) variable);
        else if (74 == variableId) setViewModel((com.valdavel.motor.ui.upload.UploadImgViewModel) variable);
        else if (110 == variableId) setLoading((Boolean) variable);
        else if (168 == variableId) setAppraisalForm((com.valdavel.motor.ui.apprairsalform.AppraisalFormViewModel) variable);
        else return false;
        return true;
    }
}
