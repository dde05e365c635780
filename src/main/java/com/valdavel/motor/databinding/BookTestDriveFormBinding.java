/*
 * Fills a booking form from an AppUser: the name field gets the full name, and the email field
 * gets the email and is locked when one is present. The dropdowns and the address field get fixed
 * hints, error texts and limits. setFormModel and invalidateAll mark bits in mDirtyFlags and ask
 * for a rebind, and executeBindings then reads and clears those bits under the instance lock. Bit
 * 0x4 means a full refresh and bit 0x2 a new model, so the one-time setup runs on 0x4 alone while
 * the user-derived fields run on either bit.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

/**
 * Binds an AppUser into the form. The view named phoneLabelLayout is set up as the email field,
 * and ferrariDropOffOptionTextFieldET holds address details.
 */
public class BookTestDriveFormBinding extends PhoneFormBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slots 8 to 18 of the 19-slot bindings array are found by view id, while slots 0 to 7 are
	 * located through layout tags.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.enterNumberLL, 8);
		sViewsWithIds.put(R.id.countryCodePicker, 9);
		sViewsWithIds.put(R.id.driveDateTV, 10);
		sViewsWithIds.put(R.id.driveDateErrorTV, 11);
		sViewsWithIds.put(R.id.driveDateLabel, 12);
		sViewsWithIds.put(R.id.contactDateTV, 13);
		sViewsWithIds.put(R.id.contactDataErrorTV, 14);
		sViewsWithIds.put(R.id.contactDateLabel, 15);
		sViewsWithIds.put(R.id.ferrariDropOffOptionsErrorTV, 16);
		sViewsWithIds.put(R.id.ferrariDropOffOptionsTextFieldErrorTV, 17);
		sViewsWithIds.put(R.id.ferrariDropOffV, 18);
	}
	@NonNull
	private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

	/**
	 * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
	 * invalidateAll narrows the flags to 0x4.
	 */
	private long mDirtyFlags = -1L;

	public BookTestDriveFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
	}
	private BookTestDriveFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (ae.branorio.common_ui.customs.CustomLabeledDropdown) bindings[5]
			, (ae.branorio.common_ui.customs.CustomLabeledDropdown) bindings[1]
			, (android.widget.TextView) bindings[14]
			, (android.widget.TextView) bindings[15]
			, (android.widget.TextView) bindings[13]
			, (com.hbb20.CountryCodePicker) bindings[9]
			, (android.widget.TextView) bindings[11]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[10]
			, (android.widget.EditText) bindings[3]
			, (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[4]
			, (android.widget.LinearLayout) bindings[8]
			, (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[7]
			, (ae.branorio.common_ui.customs.CustomLabeledDropdown) bindings[6]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[17]
			, (android.view.View) bindings[18]
			, (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[2]
			);
		// Mapped views have their layout tags cleared, but the branch and drop-off dropdowns get a
		// string resource as their tag instead.
		this.chooseBranchDropDown.setTag(chooseBranchDropDown.getResources().getString(R.string.book_test_drive_branch));
		this.chooseBrandDropDown.setTag(null);
		this.phoneEditText.setTag(null);
		this.phoneLabelLayout.setTag(null);
		this.ferrariDropOffOptionTextFieldET.setTag(null);
		this.ferrariDropOffOptionsDropDown.setTag(ferrariDropOffOptionsDropDown.getResources().getString(R.string.ferrari_drop_off_service_option));
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
		this.nameLabelLayout.setTag(null);
		// Registers this binding on the root view, and invalidateAll then schedules the first full
		// bind.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Assigns instead of OR-ing; 0x4 falls inside both masks read in executeBindings,
				// so a single pass redoes both the static setup and the user fields.
				mDirtyFlags = 0x4L;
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
	public void setFormModel(@Nullable app.model.AppUser FormModel) {
		// mViewModel is the field executeBindings reads as the form model; bit 0x2 and property id
		// 10, the same id setVariable accepts, mark the change before the rebind request.
		this.mViewModel = FormModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	@Override
	public void setServiceSelection(@Nullable com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel ServiceSelection) {
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local field count is 0, so no observable field is ever registered to report a change
		// here.
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Taking and resetting the flags under the lock means a setter that runs during the
			// bind leaves fresh bits for the next pass instead of losing its change.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		app.model.AppUser formModel = mViewModel;
		// 0x6 covers a new model (0x2) and a full refresh (0x4); when neither bit is set, the
		// user-derived locals fall back to null and false.
		long formModelDirtyFlags = dirtyFlags & 0x6L;
		java.lang.String formModelEmail;
		boolean formModelEmailNotNull;
		java.lang.String formModelFullName;
		if (formModelDirtyFlags != 0) {
			java.lang.String formModelLastName;
			java.lang.String formModelFirstName;
			if (formModel != null) {
				formModelLastName = formModel.getLastName();
				formModelEmail = formModel.getEmail();
				formModelFirstName = formModel.getFirstName();
			}
			else {
				formModelFirstName = null;
				formModelLastName = null;
				formModelEmail = null;
			}
			formModelEmailNotNull = formModelEmail != null;
			// The full name is the first name, a space, then the last name, so Ana and Lee give
			// Ana Lee; Java string concatenation writes a null part as the text null.
			java.lang.String formModelFirstNameWithSpace = formModelFirstName + " ";
			if (formModelDirtyFlags != 0) {
				// 0x100 records a non-null email, which the lock check below requires.
				if (formModelEmailNotNull) {
						dirtyFlags |= 0x100L;
				}
				else {
						dirtyFlags |= 0x80L;
				}
			}
			formModelFullName = formModelFirstNameWithSpace + formModelLastName;
		}
		else {
			formModelFullName = null;
			formModelEmail = null;
			formModelEmailNotNull = false;
		}
		// an email that is already set locks the email field
		boolean formModelHasEmail = (dirtyFlags & 0x100L) != 0 && !"".equals(formModelEmail);
		long emailDirtyFlags = dirtyFlags & 0x6L;
		android.graphics.drawable.Drawable phoneLabelLayoutIconStart;
		boolean phoneLabelLayoutEnabled;
		if (emailDirtyFlags != 0) {
			// A null email never locks the field, and the equals check keeps an empty one from
			// locking it, so only a non-empty email disables editing.
			if (!formModelEmailNotNull) {
				formModelHasEmail = false;
			}
			if (emailDirtyFlags != 0) {
				if (formModelHasEmail) {
						dirtyFlags = dirtyFlags | 0x10L | 0x40L;
				}
				else {
						dirtyFlags = dirtyFlags | 0x8L | 0x20L;
				}
			}
			// A locked field shows the disabled mail icon and an unlocked one the normal mail
			// icon, resolved against the field's own context.
			phoneLabelLayoutIconStart = androidx.appcompat.content.res.AppCompatResources.getDrawable(phoneLabelLayout.getContext(), formModelHasEmail ? R.drawable.ic_mail_et_disabled : R.drawable.ic_mail_et);
			phoneLabelLayoutEnabled = !formModelHasEmail;
		}
		else {
			phoneLabelLayoutEnabled = false;
			phoneLabelLayoutIconStart = null;
		}
		// Runs only on a full refresh. The dropdowns get empty comments, the required-field error
		// and their hints, and phoneEditText is disabled. phoneLabelLayout is marked as email with
		// its info and error texts. The address field starts empty and editable with a minimum
		// length of 3, and the name field is made non-clickable and read-only.
		if ((dirtyFlags & 0x4L) != 0) {
			this.chooseBranchDropDown.setComment("");
			this.chooseBranchDropDown.setError(chooseBranchDropDown.getResources().getString(R.string.profile_required_field));
			this.chooseBranchDropDown.setHint(chooseBranchDropDown.getResources().getString(R.string.book_test_drive_branch));
			this.chooseBrandDropDown.setComment("");
			this.chooseBrandDropDown.setError(chooseBrandDropDown.getResources().getString(R.string.profile_required_field));
			this.chooseBrandDropDown.setHint(chooseBrandDropDown.getResources().getString(R.string.ferrari_drop_off_choose_vehicle));
			this.phoneEditText.setEnabled(false);
			this.phoneLabelLayout.setHint(phoneLabelLayout.getResources().getString(R.string.email));
			this.phoneLabelLayout.setIsEmail(true);
			this.phoneLabelLayout.setSubTextContent(phoneLabelLayout.getResources().getString(R.string.email_info_label));
			this.phoneLabelLayout.setSubTextErrorContent(phoneLabelLayout.getResources().getString(R.string.email_error_info));
			this.ferrariDropOffOptionTextFieldET.setEditTextContent("");
			this.ferrariDropOffOptionTextFieldET.setEditTextEnabled(true);
			this.ferrariDropOffOptionTextFieldET.setHint(ferrariDropOffOptionTextFieldET.getResources().getString(R.string.book_test_drive_address_details));
			this.ferrariDropOffOptionTextFieldET.setIsEmail(false);
			this.ferrariDropOffOptionTextFieldET.setMinLength(3);
			this.ferrariDropOffOptionTextFieldET.setSubTextContent(ferrariDropOffOptionTextFieldET.getResources().getString(R.string.empty_string));
			this.ferrariDropOffOptionTextFieldET.setSubTextErrorContent(ferrariDropOffOptionTextFieldET.getResources().getString(R.string.empty_string));
			this.ferrariDropOffOptionsDropDown.setComment("");
			this.ferrariDropOffOptionsDropDown.setError(ferrariDropOffOptionsDropDown.getResources().getString(R.string.profile_required_field));
			this.ferrariDropOffOptionsDropDown.setHint(ferrariDropOffOptionsDropDown.getResources().getString(R.string.ferrari_drop_off_service_option));
			this.nameLabelLayout.setClickable(false);
			this.nameLabelLayout.setEditTextEnabled(false);
			this.nameLabelLayout.setHint(nameLabelLayout.getResources().getString(R.string.full_name));
			this.nameLabelLayout.setIsEmail(false);
			this.nameLabelLayout.setMinLength(3);
			this.nameLabelLayout.setSubTextContent(nameLabelLayout.getResources().getString(R.string.empty_string));
			this.nameLabelLayout.setSubTextErrorContent(nameLabelLayout.getResources().getString(R.string.support_full_name_error_info));
		}
		// The email field's clickable and enabled states both follow the lock result, alongside
		// its text and icon; the name field receives the joined full name.
		if ((dirtyFlags & 0x6L) != 0) {
			this.phoneLabelLayout.setClickable(phoneLabelLayoutEnabled);
			this.phoneLabelLayout.setEditTextContent(formModelEmail);
			this.phoneLabelLayout.setEditTextEnabled(phoneLabelLayoutEnabled);
			this.phoneLabelLayout.setIconStart(phoneLabelLayoutIconStart);
			this.nameLabelLayout.setEditTextContent(formModelFullName);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 10 is handled, cast to AppUser; any other id returns false and changes nothing.
        if (10 == variableId) setFormModel((app.model.AppUser) variable);
        else return false;
        return true;
    }
}
