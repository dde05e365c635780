/*
 * Binds a Location2 and two Boolean flags onto an ATM-style card. Each setter stores its value,
 * ORs a bit into dirtyFlags and requests a rebind; executeBindings later reads those bits to
 * decide which views to touch. Bit 1 covers the location (logo, texts, chevron, card color), bit 2
 * the value held in primaryFlag (left divider, badge color), bit 4 the value held in secondaryFlag
 * (right divider, footer color), and bit 8 forces everything. The constructor maps ten views,
 * clears their tags and calls invalidateAll, so the first pass fills every view.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.Location2;

public class AtmCardBinding extends CardBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Lists views found by id instead of by binding tag; here only headerText, which lands at slot
     * 9 of the array mapBindings returns.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    private final View leftDivider;
    private final View rightDivider;
    /**
     * Bit set of pending changes, read and cleared under this object's lock; it starts at -1, but
     * the constructor's invalidateAll replaces it with 8.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds.put(R.id.headerText, 9);
    }

    public AtmCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns 10 views indexed by slot; slots 0 to 8 come
        // from the layout's binding tags and slot 9 from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }

    private AtmCardBinding(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0, (TextView) objs[9], (TextView) objs[7], (ImageView) objs[2], (TextView) objs[4], (ImageView) objs[1], (TextView) objs[3], (MaterialCardView) objs[0], (TextView) objs[5]);
        // Clears the tag mapBindings used to locate each view, now that the view is held in a
        // field.
        this.footerText.setTag(null);
        this.logoView.setTag(null);
        this.priceText.setTag(null);
        this.chevronView.setTag(null);
        this.titleText.setTag(null);
        this.leftDivider = (View) objs[6];
        this.leftDivider.setTag(null);
        this.rightDivider = (View) objs[8];
        this.rightDivider.setTag(null);
        this.cardView.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the all-fields bit; every mask checked in executeBindings (9, 10 and 12)
            // contains it, so the next pass rewrites every bound view.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super gets 0 as the field count), so there is no
        // field change to react to.
        return false;
    }

    @Override
    public void setBooking(@Nullable Location2 Location_booking) {
        this.booking = Location_booking;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.location);
        super.requestRebind();
    }

    @Override
    public void setPrimary(@Nullable Boolean Boolean_primary) {
        // Stores into secondaryFlag and sets bit 4, so this value drives the footer text color and
        // the right divider.
        this.secondaryFlag = Boolean_primary;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.hideRightDivider);
        super.requestRebind();
    }

    @Override
    public void setSecondary(@Nullable Boolean Boolean_secondary) {
        // Stores into primaryFlag and sets bit 2, so this value drives the left divider and the
        // badge color.
        this.primaryFlag = Boolean_secondary;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.hideLeftDivider);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int textColor;
        int badgeColor;
        Drawable drawable;
        boolean isAtmLocation;
        int cardColor;
        String nearBy = null;
        int dividerVisibility;
        String name;
        int dividerVisibility2;
        // Snapshotting and zeroing the shared flags under the lock means a setter that runs during
        // this pass marks its bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Location2 bookingChange = this.booking;
        Boolean primaryFlag = this.primaryFlag;
        Boolean secondaryFlag = this.secondaryFlag;
        if ((dirtyFlags & 9) != 0) {
            boolean selected;
            // A null location leaves name and nearBy null and counts as unselected and not an ATM
            // location, so the views are reset to the default look rather than skipped.
            if (bookingChange != null) {
                selected = bookingChange.isSelected();
                nearBy = bookingChange.getNearBy();
                name = bookingChange.getName();
                isAtmLocation = bookingChange.isAtmLocation();
            } else {
                name = null;
                isAtmLocation = false;
                selected = false;
            }
            if ((dirtyFlags & 9) != 0) {
                dirtyFlags |= selected ? 128 | 512 : 64 | 256;
            }
            // Example: a selected location gives logoSelected and R.color.cardSelected; an
            // unselected or null one gives logoDefault and cardDefault.
            drawable = AppCompatResources.getDrawable(this.logoView.getContext(), selected ? R.drawable.logoSelected : R.drawable.logoDefault);
            int colorResId;
            if (selected) {
                colorResId = R.color.cardSelected;
            } else {
                colorResId = R.color.cardDefault;
            }
            cardColor = ViewDataBinding.getColorFromResource(this.cardView, colorResId);
        } else {
            name = null;
            drawable = null;
            isAtmLocation = false;
            cardColor = 0;
        }
        if ((dirtyFlags & 10) != 0) {
            // safeUnbox turns null into false, so an unset flag shows the left divider (0,
            // View.VISIBLE) with the regular badge color; true hides it with 8 (View.GONE) and
            // highlights the badge.
            boolean isPrimary = ViewDataBinding.safeUnbox(primaryFlag);
            if ((dirtyFlags & 10) != 0) {
                dirtyFlags |= isPrimary ? 32 | 2048 : 16 | 1024;
            }
            dividerVisibility = isPrimary ? 8 : 0;
            if (isPrimary) {
                badgeColor = ViewDataBinding.getColorFromResource(this.badgeText, R.color.textHighlight);
            } else {
                badgeColor = ViewDataBinding.getColorFromResource(this.badgeText, R.color.textRegular);
            }
        } else {
            badgeColor = 0;
            dividerVisibility = 0;
        }
        if ((dirtyFlags & 12) != 0) {
            // Same pattern for the other flag: true gives the highlight footer color and hides the
            // right divider; null or false keeps it visible with the regular color.
            boolean isSecondary = ViewDataBinding.safeUnbox(secondaryFlag);
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= isSecondary ? 8192 | 32768 : 4096 | 16384;
            }
            if (isSecondary) {
                textColor = ViewDataBinding.getColorFromResource(this.footerText, R.color.textHighlight);
            } else {
                textColor = ViewDataBinding.getColorFromResource(this.footerText, R.color.textRegular);
            }
            dividerVisibility2 = isSecondary ? 8 : 0;
        } else {
            dividerVisibility2 = 0;
            textColor = 0;
        }
        // Views are written only after all values are computed, each group under the mask that
        // computed them; a lone setBooking (flags 1) therefore leaves dividers, badge and footer
        // untouched.
        if ((dirtyFlags & 12) != 0) {
            this.footerText.setTextColor(textColor);
            this.rightDivider.setVisibility(dividerVisibility2);
        }
        if ((dirtyFlags & 9) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.logoView, drawable);
            TextViewBindingAdapter.setText(this.priceText, nearBy);
            ViewBindings.setIconForState(this.chevronView, isAtmLocation);
            TextViewBindingAdapter.setText(this.titleText, name);
            this.cardView.setCardBackgroundColor(cardColor);
        }
        if ((dirtyFlags & 10) != 0) {
            this.leftDivider.setVisibility(dividerVisibility);
            this.badgeText.setTextColor(badgeColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit, including the initial 8, counts as pending until executeBindings clears it.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a BR id to its setter; a value of the wrong type throws ClassCastException, and
        // an unknown id returns false so the caller knows it was not handled.
        if (BR.booking == variableId) setBooking((Location2) variable);
        else if (BR.primary == variableId) setPrimary((Boolean) variable);
        else if (BR.secondary == variableId) setSecondary((Boolean) variable);
        else return false;
        return true;
    }
}
