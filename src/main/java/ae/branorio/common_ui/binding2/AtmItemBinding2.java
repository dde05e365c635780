/*
 * Binds a Location2 and two Boolean flags onto a MaterialCardView row with a logo, several text
 * views, a chevron image and top and bottom dividers. Each setter stores its value, ORs in one
 * dirty bit and requests a rebind. executeBindings copies and clears the bits, then recomputes
 * three independent groups: the booking-driven logo, texts, card color and elevation under mask
 * 0x9; the primaryFlag-driven top divider and badge color under 0xa; and the secondaryFlag-driven
 * title color and bottom divider under 0xc. Bit 0x8 from invalidateAll belongs to all three masks.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.Location2;

public class AtmItemBinding2 extends CardBinding3 {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Gives titleText slot 9 of the ten-slot bindings array.
        viewIds.put(R.id.titleText, 9);
    }

    /**
     * Bit 0x1 is the booking, 0x2 primaryFlag, 0x4 secondaryFlag and 0x8 a full invalidation; the
     * initial -1 marks everything dirty until the constructor runs invalidateAll.
     */
    private long dirtyFlags = -1L;

        private final View dividerTop;
	private final View dividerBottom;

        public AtmItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, includes, viewIds));
    }

    private AtmItemBinding2(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (ImageView) bindings[8]
            , (TextView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.logoView.setTag(null);
        this.priceText.setTag(null);
        this.chevronView.setTag(null);
        this.footerText.setTag(null);
        // The two dividers come from slots 5 and 7 and are kept in this class's own fields rather
        // than passed to the superclass.
        this.dividerTop = (View) bindings[5];
        this.dividerTop.setTag(null);
        this.dividerBottom = (View) bindings[7];
        this.dividerBottom.setTag(null);
        this.cardView.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Because 0x8 is inside 0x9, 0xa and 0xc, one invalidation recomputes and rewrites
                // every bound view.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setBooking(Location2 booking) {
        this.booking = booking;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.booking);
        super.requestRebind();
    }
    @Override
    public void setPrimary(Boolean secondary) {
        // Stores into secondaryFlag and raises 0x4, so this value drives the title color and
        // bottom divider; the change is announced as BR.primary.
        this.secondaryFlag = secondary;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.primary);
        super.requestRebind();
    }
    @Override
    public void setSecondary(Boolean primary) {
        // Stores into primaryFlag and raises 0x2, so this value drives the top divider and badge
        // color; the change is announced as BR.secondary.
        this.primaryFlag = primary;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondary);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen together under the lock, so a setter racing with the pass
            // keeps its bit for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String bookingNearBy = null;
        android.graphics.drawable.Drawable logoViewAndroidRColorAccent = null;
        int cardViewAndroidColorTransparentAndroidRColorPrimaryButDisabled = 0;
        Boolean secondary = this.secondaryFlag;
        int android_translationZVGlSize = 0;
        int secondaryAndroidRGoneAndroidRVisiblePrimary = 0;
        int primaryBadgeTextAndroidRColorGreenBadgeTextAndroidRColorRed = 0;
        java.lang.String bookingName = null;
        int titleTextAndroidRColorWhiteTitleTextAndroidRColorBlack = 0;
        boolean bookingSelected = false;
        Boolean primary = this.primaryFlag;
        Location2 booking = this.booking;
        boolean bookingAtmLocation = false;
        boolean primaryValue = false;
        boolean secondaryValue = false;
        int primaryDividerTopVisibility = 0;


        // With a null booking the locals keep their defaults. selected and atmLocation stay false,
        // the unselected logo, color and zero elevation are used, and null reaches both text
        // adapters.
        if ((dirtyFlags & 0x9L) != 0) {
                        if(booking != null) {
                        bookingSelected = booking.isSelected();
                        bookingNearBy = booking.getNearBy();
                        bookingName = booking.getName();
                        bookingAtmLocation = booking.isAtmLocation();
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(bookingSelected) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // Example: a booking whose isSelected() is true gives atmLogoSelected, the
            // selectedAccent background and elevation 12; false gives atmLogo, unselectedCard and
            // 0.
            logoViewAndroidRColorAccent = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.logoView.getContext(), bookingSelected ? R.drawable.atmLogoSelected : R.drawable.atmLogo);
            cardViewAndroidColorTransparentAndroidRColorPrimaryButDisabled = bookingSelected ? ViewDataBinding.getColorFromResource(cardView, R.color.selectedAccent) : ViewDataBinding.getColorFromResource(cardView, R.color.unselectedCard);
            android_translationZVGlSize = bookingSelected ? 12 : 0;
        }
        if ((dirtyFlags & 0xaL) != 0) {
                        // safeUnbox turns a null Boolean into false, so an unset flag keeps the
                        // top divider VISIBLE and uses defaultText for the badge.
                        primaryValue = ViewDataBinding.safeUnbox(primary);
            if((dirtyFlags & 0xaL) != 0) {
                if(primaryValue) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }
            primaryDividerTopVisibility = primaryValue ? View.GONE : View.VISIBLE;
            primaryBadgeTextAndroidRColorGreenBadgeTextAndroidRColorRed = ViewDataBinding.getColorFromResource(badgeText, primaryValue ? R.color.highlightedText : R.color.defaultText);
        }
        if ((dirtyFlags & 0xcL) != 0) {
                        // The same null-to-false rule applies here: an unset secondaryFlag leaves
                        // the bottom divider VISIBLE and the title in defaultText.
                        secondaryValue = ViewDataBinding.safeUnbox(secondary);
            if((dirtyFlags & 0xcL) != 0) {
                if(secondaryValue) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
            }
            titleTextAndroidRColorWhiteTitleTextAndroidRColorBlack = ViewDataBinding.getColorFromResource(titleText, secondaryValue ? R.color.highlightedText : R.color.defaultText);
            secondaryAndroidRGoneAndroidRVisiblePrimary = secondaryValue ? View.GONE : View.VISIBLE;
        }

        // Values are computed first and written afterwards, and each group writes only when its
        // own mask matched. For example, setBooking alone yields 0x1, which matches 0x9 but
        // neither 0xa nor 0xc, so the dividers and text colors keep their last values.
        if ((dirtyFlags & 0xcL) != 0) {
                        this.titleText.setTextColor(titleTextAndroidRColorWhiteTitleTextAndroidRColorBlack);
            this.dividerBottom.setVisibility(secondaryAndroidRGoneAndroidRVisiblePrimary);
                    }
        if ((dirtyFlags & 0x9L) != 0) {
                        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.logoView, logoViewAndroidRColorAccent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceText, bookingNearBy);
            ViewBindings.setIconForState(this.chevronView, bookingAtmLocation);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, bookingName);
            this.cardView.setCardBackgroundColor(cardViewAndroidColorTransparentAndroidRColorPrimaryButDisabled);
            // setTranslationZ exists only from API 21, so on older builds the elevation step is
            // skipped while the background color is still set.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.cardView.setTranslationZ(android_translationZVGlSize);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
                        this.dividerTop.setVisibility(primaryDividerTopVisibility);
            this.badgeText.setTextColor(primaryBadgeTextAndroidRColorGreenBadgeTextAndroidRColorRed);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches by variable id. A value of the wrong type throws ClassCastException, and an
        // unknown id returns false and changes nothing.
        if (BR.booking == variableId) setBooking((Location2) variable);
        else if (BR.primary == variableId) setPrimary((Boolean) variable);
        else if (BR.secondary == variableId) setSecondary((Boolean) variable);
        else return false;
        return true;
    }
}
