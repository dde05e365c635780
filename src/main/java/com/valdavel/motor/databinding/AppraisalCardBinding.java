/*
 * Binds a selectable appraisal card to one Boolean, checked, and swaps the icon drawable and the
 * title text style to match it. setChecked and invalidateAll record work in dirtyFlags and request
 * a rebind. executeBindings later takes and clears those flags and updates the views. Bit 0x1
 * marks a checked change and bit 0x2 a full refresh.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

public class AppraisalCardBinding extends SelectableCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private long dirtyFlags;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.appraisalCardView, 3);
        sViewsWithIds.put(R.id.serviceDate, 4);
        sViewsWithIds.put(R.id.serviceLocation, 5);
        sViewsWithIds.put(R.id.arrowIV, 6);
    }

    public AppraisalCardBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, AppraisalCardBinding.sIncludes, AppraisalCardBinding.sViewsWithIds));
    }

    private AppraisalCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (MaterialCardView) array[3], (ImageView) array[6], (ImageView) array[1], (TextView) array[2], (ConstraintLayout) array[0], (TextView) array[4], (TextView) array[5]);
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.title.setTag(null);
        this.container.setTag(null);
        this.setRootTag(view);
        // invalidateAll overwrites the -1 set above with 0x2, so the first executeBindings applies
        // the icon and style even if checked is never set.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    /**
     * The superclass is given 0 observable slots, so there is no field change to handle and the
     * answer is always false.
     */
    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public void setChecked(final Boolean b) {
        this.checked = b;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(81);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are read and cleared under the lock, so a setChecked that arrives while views
            // are being bound sets fresh bits and schedules another pass instead of being lost.
            this.dirtyFlags = 0L;
        }
        Drawable iconDrawable = null;
        final Boolean checked = this.checked;
        boolean isChecked = false;
        final long n = dirtyFlags & 3L;
        if (n != 0x0L) {
            // A null checked unboxes to false, so an unset card shows ic_appraisal with the
            // unchecked style; true gives ic_appraisal_option.
            isChecked = ViewDataBinding.safeUnbox(checked);
            if (n != 0x0L) {
                dirtyFlags |= isChecked ? 0x8L : 0x4L;
            }
            iconDrawable = AppCompatResources.getDrawable(this.icon.getContext(), isChecked ? R.drawable.ic_appraisal_option : R.drawable.ic_appraisal);
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.icon, iconDrawable);
            ViewBindings.setTextStyleSmall(this.title, isChecked);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false and changes nothing; a non-Boolean value for id 81 fails the
        // cast.
        if (81 == variableId) setChecked((Boolean) variable);
        else return false;
        return true;
    }
}
