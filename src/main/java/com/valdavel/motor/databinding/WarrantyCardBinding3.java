/*
 * Binds a warranty card layout that has no variables: its views are mapped once and their tags
 * cleared, and executeBindings only resets the dirty flags. setVariable rejects every id and
 * onFieldChange reports no changes. After the first pass, hasPendingBindings therefore stays false
 * until invalidateAll sets bit 0x1 again.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class WarrantyCardBinding3 extends CardItemBinding2 {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Slot 0 is the root ConstraintLayout taken from tags, and slots 1 to 5 are found by id, six
	 * slots in all.
	 */
	private static final SparseIntArray sViewsWithIds = new SparseIntArray();
	static {
		sViewsWithIds.put(R.id.warrantyCardView, 1);
		sViewsWithIds.put(R.id.iconIV, 2);
		sViewsWithIds.put(R.id.titleTV, 3);
		sViewsWithIds.put(R.id.nextActionTV, 4);
		sViewsWithIds.put(R.id.arrowIV, 5);
	}

	/**
	 * Every bit is set at construction; invalidateAll then stores 0x1.
	 */
	private long mDirtyFlags = -1L;

	public WarrantyCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
	}
	private WarrantyCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
			, (android.widget.ImageView) bindings[5]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.TextView) bindings[4]
			, (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
			, (android.widget.TextView) bindings[3]
			, (com.google.android.material.card.MaterialCardView) bindings[1]
			);
		this.actionButton.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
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
		// No view depends on the flags, so clearing them is the whole bind.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
