/*
 * Binds the extend-warranty form, which includes a layout_extend_warranty_full_info child binding
 * held as fullInfoLayout. The warranty-plan and view-model setters set bits in mDirtyFlags and
 * request a rebind. executeBindings forwards the plan, the view model and its isLoggedIn value
 * into the child, then runs the child's own pending bindings. invalidateAll, hasPendingBindings
 * and setLifecycleOwner each pass through to the child, so parent and child stay in step.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.valdavel.motor.R;

public class ExtendWarrantyFormBinding2 extends ExtendWarrantyFormBinding
{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static
	{
		// 11 is the bindings array size. The include is placed at slot 5 inside the root at slot
		// 0, and that slot becomes fullInfoLayout.
		sIncludes = new ViewDataBinding.IncludedLayouts(11);
		sIncludes.setIncludes(0
			, new String[] {"layout_extend_warranty_full_info"}
			, new int[] {5}
			, new int[] {R.layout.layout_extend_warranty_full_info});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.messageTitle, 6);
		sViewsWithIds.put(R.id.messageET, 7);
		sViewsWithIds.put(R.id.inTouchTitleTV, 8);
		sViewsWithIds.put(R.id.inTouchDescTV, 9);
		sViewsWithIds.put(R.id.termsTV, 10);
	}
	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	/**
	 * Pending-work bits: 0x1 means the included binding reported a change, 0x4 a new view model,
	 * 0x8 a new warranty plan, 0x10 a full rebind.
	 */
	private long mDirtyFlags = -1L;
	public ExtendWarrantyFormBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
	{
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
	}
	private ExtendWarrantyFormBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 1
			, (ae.branorio.common_ui.customs.CustomLabeledCheckbox) bindings[2]
			, (PhoneInputFormBinding) bindings[5]
			, (android.widget.TextView) bindings[9]
			, (android.widget.TextView) bindings[8]
			, (android.widget.EditText) bindings[7]
			, (android.widget.TextView) bindings[6]
			, (ae.branorio.common_ui.customs.CustomLabeledCheckbox) bindings[1]
			, (ae.branorio.common_ui.customs.CustomLabeledCheckbox) bindings[3]
			, (android.widget.ImageView) bindings[4]
			, (android.widget.TextView) bindings[10]
			);
		this.emailToggle.setTag(null);
		// Registers the included binding as a child of this one before the first pass is
		// requested.
		setContainedBinding(fullInfoLayout);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.phoneToggle.setTag(null);
		this.smsToggle.setTag(null);
		this.termsCheckbox.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
		}
		// The child is invalidated as well, so its own values are reapplied on the next pass.
		fullInfoLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Unapplied changes in the child also count as pending work here.
		if (fullInfoLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onExtendWarrantyInfoChanged((PhoneInputFormBinding) object, fieldId);
		}
		return false;
	}
	private boolean onExtendWarrantyInfoChanged(PhoneInputFormBinding ExtendWarrantyInfo, int fieldId) {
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
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// The child receives the same owner, so both bindings observe with one lifecycle.
		fullInfoLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void setWarrantyPlan(@Nullable app.model.AppUser WarrantyPlan) {
		this.mWarrantyPlan = WarrantyPlan;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		// 10 is the id that setVariable routes to setWarrantyPlan.
		notifyPropertyChanged(10);
		super.requestRebind();
	}

	@Override
	public void setPosition(int Position) {
	}

	@Override
	public void setViewModel(@Nullable com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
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
		boolean viewModelIsLoggedIn = false;
		com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel viewModel = this.mViewModel;
		app.model.AppUser warrantyPlan = this.mWarrantyPlan;

		// Mask 0x14 means a new view model or a full rebind. isLoggedIn stays false when the view
		// model is null.
		if ((dirtyFlags & 0x14L) != 0) {
				if (viewModel != null) {
					// read viewModel.isLoggedIn
					viewModelIsLoggedIn = viewModel.isLoggedIn();
				}
		}
		if ((dirtyFlags & 0x10L) != 0) {
			this.emailToggle.setLabel(this.emailToggle.getResources().getString(R.string.book_test_drive_touch_email));
			this.phoneToggle.setLabel(this.phoneToggle.getResources().getString(R.string.book_test_drive_touch_phone));
			this.smsToggle.setLabel(this.smsToggle.getResources().getString(R.string.book_test_drive_touch_sms));
			ImageViewBindingAdapter.setImageDrawable(this.termsCheckbox, AppCompatResources.getDrawable(this.termsCheckbox.getContext(), R.drawable.ic_round_checkbox_empty));
		}
		// Example: setWarrantyPlan sets only 0x8. 0x8 & 0x18 is nonzero, so the plan reaches the
		// child. 0x8 & 0x14 is zero, so isLoggedIn is not read again and setIsLoading and
		// setFormState are skipped.
		if ((dirtyFlags & 0x18L) != 0) {
			this.fullInfoLayout.setViewModel(warrantyPlan);
		}
		if ((dirtyFlags & 0x14L) != 0) {
			this.fullInfoLayout.setIsLoading(viewModelIsLoggedIn);
			this.fullInfoLayout.setFormState(viewModel);
		}
		// This runs on every pass whatever the bits. Bit 0x1, which no mask above tests, takes
		// effect through this call.
		executeBindingsOn(fullInfoLayout);
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) setWarrantyPlan((app.model.AppUser) variable);
        else if (168 == variableId) setViewModel((com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel) variable);
        else return false;
        return true;
    }
}
