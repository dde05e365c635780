/*
 * Picks a card's icon from an inherited Boolean card state: true shows one drawable, while false
 * or null shows the other. The constructors map seven views, five by id and two by tag.
 * invalidateAll sets bit 0x2, so the first executeBindings pass sets the icon. setVariable accepts
 * no variable and no field is observed, so the icon changes only on passes that carry bit 0x1 or
 * 0x2.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;

public class FinanceCardBinding extends CardItemBinding3  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 6 are located by view id. Slots 0 and 1, the root and the icon, are found by
        // tag, which is why only those two have their tags cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.financeCardView, 2);
        sViewsWithIds.put(R.id.serviceDate, 3);
        sViewsWithIds.put(R.id.serviceLocation, 4);
        sViewsWithIds.put(R.id.nextActionTV, 5);
        sViewsWithIds.put(R.id.arrowIV, 6);
    }
    private long mDirtyFlags = -1L;

    public FinanceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FinanceCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes arrow, card, icon, next-action text, root, service date and service
        // location, in that order, from slots 6, 2, 1, 5, 0, 3 and 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        switch (localFieldId) {
        }
        return false;
    }




    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The inherited field is read once into a local, so the whole pass works on one value.
        java.lang.Boolean cardState = this.cardState;
        android.graphics.drawable.Drawable ImageViewJavaLangBooleanTrueAndroidDrawableIcAppraisalOptionAndroidDrawableIcFinanceCalculator = null;
        boolean carStateBoolean = false;

        // Mask 0x3 covers bit 0x2 from invalidateAll and bit 0x1, which nothing in this class
        // sets.
        if ((dirtyFlags & 0x3L) != 0) {

            // safeUnbox turns a null state into false. Example: cardState null or false gives
            // ic_finance_calculator, and cardState true gives ic_appraisal_option.
            carStateBoolean = safeUnbox(cardState);
            if((dirtyFlags & 0x3L) != 0) {
                if(carStateBoolean) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // read CardState ? @drawable/ic_appraisal_option : @drawable/ic_finance_calculator
            ImageViewJavaLangBooleanTrueAndroidDrawableIcAppraisalOptionAndroidDrawableIcFinanceCalculator = ((carStateBoolean) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_appraisal_option)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_finance_calculator)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The drawable was resolved through AppCompatResources, which also loads vector
            // drawables on older platform versions.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, ImageViewJavaLangBooleanTrueAndroidDrawableIcAppraisalOptionAndroidDrawableIcFinanceCalculator);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected.
        return false;
    }
}
