/*
 * Binds the add-user dialog layout to a ProfileViewModel. The constructor maps the layout's views
 * into an array, hands them to ProfileLayoutBinding and requests a first pass. Setters and
 * LiveData callbacks then set bits in mDirtyFlags and request a rebind, and executeBindings
 * consumes those bits. Bit 0x4 (full rebind) applies the fixed texts, icon and name-field rules.
 * Bits 0x1 and 0x2 only recompute the visibility of provideRegisteredPhoneNumberTv from
 * viewModel.isInvitePhoneValid().
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavel.motor.R;

public class AddUserDialogBinding extends ProfileLayoutBinding
{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static
	{
		sIncludes = null;
		// Maps view ids to their slot in the bindings array. Slots 0 to 4 are not listed here; the
		// constructor clears the tags of the five views cast from those slots.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.headerBackground, 5);
		sViewsWithIds.put(R.id.closeIV, 6);
		sViewsWithIds.put(R.id.contactLogoIV, 7);
		sViewsWithIds.put(R.id.barrier, 8);
		sViewsWithIds.put(R.id.contactScrollView, 9);
		sViewsWithIds.put(R.id.dialogParent, 10);
		sViewsWithIds.put(R.id.enterNameTV, 11);
		sViewsWithIds.put(R.id.numberLL, 12);
		sViewsWithIds.put(R.id.countryCodePicker, 13);
		sViewsWithIds.put(R.id.editTextCarrierNumber, 14);
		sViewsWithIds.put(R.id.termsTitleTV, 15);
		sViewsWithIds.put(R.id.termsDescTV, 16);
		sViewsWithIds.put(R.id.applyBTN, 17);
	}

	/**
	 * Pending-work bits: 0x1 means the isInvitePhoneValid LiveData changed, 0x2 a new view model,
	 * 0x4 a full rebind. The field starts at -1 (all bits) until the constructor's invalidateAll
	 * replaces it with 0x4.
	 */
	private long mDirtyFlags = -1L;
	public AddUserDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 18 is the size of the bindings array, covering the slots 0 to 17 cast below.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
	}
	private AddUserDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		// The 1 reserves one observable slot, slot 0, which executeBindings fills with the
		// isInvitePhoneValid LiveData.
		super(bindingComponent, root, 1
			, (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[17]
			, (androidx.constraintlayout.widget.Barrier) bindings[8]
			, (android.widget.ImageView) bindings[6]
			, (android.widget.ImageView) bindings[7]
			, (androidx.constraintlayout.motion.widget.MotionLayout) bindings[0]
			, (androidx.core.widget.NestedScrollView) bindings[9]
			, (android.widget.TextView) bindings[1]
			, (com.hbb20.CountryCodePicker) bindings[13]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
			, (android.widget.EditText) bindings[14]
			, (android.widget.TextView) bindings[11]
			, (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[5]
			, (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[3]
			, (android.widget.LinearLayout) bindings[12]
			, (android.widget.TextView) bindings[4]
			, (android.widget.TextView) bindings[16]
			, (android.widget.TextView) bindings[15]
			, (ae.branorio.common_ui.customs.CustomActionButton) bindings[2]
			);
		this.rootMotionLayout.setTag(null);
		this.titleText.setTag(null);
		this.nameET.setTag(null);
		this.provideRegisteredPhoneNumberTv.setTag(null);
		this.titleCard.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// This assigns rather than ORs, so pending bits are dropped. Nothing is lost,
				// because 0x4 lies inside the 0x7 mask and every block in executeBindings runs on
				// the next pass.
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
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Only slot 0 is registered. Any other localFieldId returns false, which means no rebind
		// is needed.
		switch (localFieldId) {
			case 0 :
				return onIsUserAddingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
		}
		return false;
	}
	private boolean onIsUserAddingChanged(androidx.lifecycle.MutableLiveData<Boolean> IsUserAdding, int fieldId) {
		switch (fieldId) {
			// fieldId 0 is a change of the whole LiveData value. Marking 0x1 makes the next pass
			// re-read it and reset the visibility.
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
	public void setViewModel(@Nullable com.valdavel.motor.ui.profile.ProfileViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		// 168 is the same id that setVariable routes here, so property observers are told before
		// the rebind is requested.
		notifyPropertyChanged(168);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// Copying and clearing under the lock means a change that arrives while views are updating
		// sets fresh bits and schedules another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		androidx.lifecycle.LiveData<Boolean> IsUserAdding = null;
		com.valdavel.motor.ui.profile.ProfileViewModel viewModel = this.viewModel;
		int viewModelIsInvitePhoneValidISEMPTYViewVISIBLEViewINVISIBLE = 0;

		// Example: after setViewModel only 0x2 is set. 0x2 & 0x7 is nonzero, so the LiveData is
		// registered and read again. 0x2 & 0x4 is zero, so the static texts are skipped. With a
		// null view model, null goes into slot 0, the value unboxes to false, and the view becomes
		// VISIBLE.
		if ((dirtyFlags & 0x7L) != 0) {
				// read viewModel.isInvitePhoneValid
				IsUserAdding = viewModel != null ? viewModel.isInvitePhoneValid() : null;
				updateLiveDataRegistration(0, IsUserAdding);

				// read ViewModel.isInvitePhoneValid.getValue
				Boolean viewModelIsInvitePhoneValidValue = IsUserAdding != null ? IsUserAdding.getValue() : null;

				// read !ViewModel.isInvitePhoneValid.getValue
				boolean viewModelIsInvitePhoneValidValueEmpty = !ViewDataBinding.safeUnbox(viewModelIsInvitePhoneValidValue);
				if((dirtyFlags & 0x7L) != 0) {
					if(viewModelIsInvitePhoneValidValueEmpty) {
							dirtyFlags |= 0x10L;
					}
					else {
							dirtyFlags |= 0x8L;
					}
				}

				// visible unless the value is true
				viewModelIsInvitePhoneValidISEMPTYViewVISIBLEViewINVISIBLE = viewModelIsInvitePhoneValidValueEmpty ? View.VISIBLE : View.INVISIBLE;
		}
		// This block runs only on a full rebind. It sets the title and gives the name field its
		// hint, error text, editable state and a minimum length of 3. It configures titleCard with
		// an icon, not highlighted, and with its secondary text hidden and empty.
		if ((dirtyFlags & 0x4L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, this.titleText.getResources().getString(R.string.add_user));
			this.nameET.setClickable(true);
			this.nameET.setEditTextContent("");
			this.nameET.setEditTextEnabled(true);
			this.nameET.setHint(this.nameET.getResources().getString(R.string.full_name));
			this.nameET.setIsEmail(false);
			this.nameET.setMinLength(3);
			this.nameET.setSubTextContent(this.nameET.getResources().getString(R.string.empty_string));
			this.nameET.setSubTextErrorContent(this.nameET.getResources().getString(R.string.support_full_name_error_info));
			this.titleCard.setActionText(this.titleCard.getResources().getString(R.string.invite_user_description));
			this.titleCard.setIcon(AppCompatResources.getDrawable(this.titleCard.getContext(), R.drawable.ic_invite_new_user));
			this.titleCard.setHighlighted(false);
			this.titleCard.setSecondaryVisible(false);
			this.titleCard.setSecondaryText("");
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.provideRegisteredPhoneNumberTv.setVisibility(viewModelIsInvitePhoneValidISEMPTYViewVISIBLEViewINVISIBLE);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted. Any other id returns false so the caller knows this layout has
        // no such variable.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.profile.ProfileViewModel) variable);
        else return false;
        return true;
    }
}
