/*
 * Binds a warranty card on top of ServiceCardBinding by mapping five view slots, clearing the tags
 * on the root and description views, and writing the mLabel value into descriptionText. No
 * LiveData or observable field is tracked, so only the dirty bits decide when the text is
 * rewritten.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavel.motor.R;

public class WarrantyCardBinding6 extends ServiceCardBinding {
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slots 2 to 4 are found by view id, while slots 0 and 1, the root and the description, are
    // the views whose tags the constructor clears.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.availableLocationTV, 2);
    sViewsWithIds.put(R.id.warrantyCardView, 3);
    sViewsWithIds.put(R.id.iconIV, 4);
  }
  private long mDirtyFlags = -1L;

  public WarrantyCardBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private WarrantyCardBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0 because no observable field is registered, and onFieldChange
    // always returns false.
    super(bindingComponent, root, 0
      , (android.widget.TextView) bindings[2]
      , (android.widget.ImageView) bindings[4]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[1]
      , (com.google.android.material.card.MaterialCardView) bindings[3]
      );
    this.rootLayout.setTag(null);
    this.descriptionText.setTag(null);
    setRootTag(root);
    // Invalidate, as the following some values were ignored until the variables were set
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit; executeBindings tests 0x3, so either this bit or the
        // label bit 0x1 rewrites descriptionText.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
          return mDirtyFlags != 0;
    }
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
    java.lang.String label = this.mLabel;

    if ((dirtyFlags & 0x3L) != 0) {
        TextViewBindingAdapter.setText(this.descriptionText, label);
    }
  }
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable id, so every call returns false and the binding is left unchanged.
        return false;
    }
}
