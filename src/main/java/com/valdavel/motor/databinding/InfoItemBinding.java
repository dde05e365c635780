/*
 * Binds a two-line info row to the PurchaseInfo state held by ItemDetailBinding, copying its title
 * and description into the two text views. Nothing is observed (zero observable slots), and
 * setVariable accepts no id. The single pass applies when bit 0x1 or 0x2 is set, and invalidateAll
 * sets 0x2.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class InfoItemBinding extends ItemDetailBinding
{

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	private long mDirtyFlags = -1L;
	public InfoItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
	{
		// 3 slots: the root ConstraintLayout at 0, titleText at 1 and valueText at 2. The
		// constructor clears the tags of all three.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}
	private InfoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, 0
			, (android.widget.TextView) bindings[2]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.TextView) bindings[1]
			);
		this.valueText.setTag(null);
		this.rootLayout.setTag(null);
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x2 is the full-rebind bit. The 0x3 mask in executeBindings also covers 0x1,
				// which no method here sets.
				mDirtyFlags = 0x2L;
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
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String stateTitle = null;
		java.lang.String stateValue = null;
		app.model.PurchaseInfo state = this.state;

		if ((dirtyFlags & 0x3L) != 0) {
				// A null state leaves both strings null, so both text views receive null text.
				if (state != null) {
					// read state.title
					stateTitle = state.getTitle();
					// read state.desc
					stateValue = state.getDesc();
				}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			// titleText shows state.getTitle() and valueText shows state.getDesc().
			TextViewBindingAdapter.setText(this.valueText, stateValue);
			TextViewBindingAdapter.setText(this.titleText, stateTitle);
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable of this layout can be set through
        // setVariable.
        return false;
    }
}
