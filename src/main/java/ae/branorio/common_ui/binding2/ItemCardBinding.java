/*
 * Binds a card showing a user entry. It has title, subtitle and badge texts, an avatar loaded from
 * a URL string, an icon whose drawable and visibility depend on two flags, and a secondary card,
 * arrow and footer that react to whether an AppUser is set. Eight setters each store a value, set
 * one bit in mDirtyFlags and request a rebind; executeBindings snapshots and clears the bits,
 * derives values only for dirty inputs and writes just the affected views. The bits are 0x1
 * detail, 0x2 showBadge, 0x4 showIcon, 0x8 subtitle, 0x10 title, 0x20 buttonText, 0x40
 * showDivider, 0x80 card and 0x100 full refresh.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.AppUser;

public class ItemCardBinding extends CardInfoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ImageView avatarView;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a nine-slot array; slot 2 becomes avatarView, which is held here, and the other
        // eight slots go to the base-class constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootCard.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.secondaryCard.setTag(null);
        this.iconView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[2];
        this.avatarView.setTag(null);
        this.badgeView.setTag(null);
        this.arrowView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x100 is included in every mask tested by executeBindings, so the constructor's call
            // rebinds every view on the first pass.
            mDirtyFlags = 0x100L;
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
    public void setCard(@Nullable AppUser AppUser) {
        // Every setter follows this shape: store the value, OR its bit under the lock, notify
        // observers of the property, then schedule a rebind. The view itself changes only in
        // executeBindings.
        this.mCard = AppUser;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.card);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String text) {
        this.mSubtitleText = text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setDetail(@Nullable String text) {
        this.mDetailText = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String text) {
        this.mTitleText = text;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setShowIcon(@Nullable Boolean show) {
        this.mShowIcon = show;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.showIcon);
        super.requestRebind();
    }
    @Override
    public void setShowBadge(@Nullable Boolean badge) {
        this.mShowBadge = badge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showBadge);
        super.requestRebind();
    }
    @Override
    public void setButtonText(@Nullable String text) {
        this.mButtonText = text;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.buttonText);
        super.requestRebind();
    }
    @Override
    public void setShowDivider(@Nullable Boolean divider) {
        this.mShowDivider = divider;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.showDivider);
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
            dirtyFlags = mDirtyFlags;
            // Snapshots and clears the flags under the lock; a setter called while binding sets
            // its bit again for the next pass.
            mDirtyFlags = 0;
        }
        String detailVal = mDetailText;
        Boolean showBadgeVal = mShowBadge;
        Boolean showIconVal = mShowIcon;
        String subtitleVal = mSubtitleText;
        String titleVal = mTitleText;
        String buttonTextVal = mButtonText;
        Boolean showDividerVal = mShowDivider;
        AppUser cardVal = mCard;

        // 0x102 means showBadge changed or a full refresh. A null showBadge counts as false and
        // selects bg_icon_default.
        long badgeFlags = dirtyFlags & 0x102L;
        Drawable iconDrawable;
        if (badgeFlags != 0) {
            boolean showBadgeUnboxed = safeUnbox(showBadgeVal);
            if (badgeFlags != 0) {
                if (showBadgeUnboxed) { dirtyFlags |= 0x400L; } else { dirtyFlags |= 0x200L; }
            }
            iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(),
                    showBadgeUnboxed ? R.drawable.bg_icon_selected : R.drawable.bg_icon_default);
        } else {
            // When the badge is not dirty the drawable is left null, but it is applied only under
            // the same 0x102 mask, so this null never reaches the view.
            iconDrawable = null;
        }
        long showIconFlags = dirtyFlags & 0x104L;
        int cardElevation;
        int cardColor;
        if (showIconFlags != 0) {
            boolean showIconUnboxed = safeUnbox(showIconVal);
            if (showIconFlags != 0) {
                if (showIconUnboxed) { dirtyFlags |= 0x4000L | 0x10000L; } else { dirtyFlags |= 0x2000L | 0x8000L; }
            }
            // When showIcon is true the card gets translationZ 12 and the selected colour; false
            // or null gives 0 and the default colour.
            cardElevation = showIconUnboxed ? 12 : 0;
            cardColor = getColorFromResource(this.rootCard,
                    showIconUnboxed ? R.color.card_selected : R.color.card_default);
        } else {
            cardColor = 0;
            cardElevation = 0;
        }
        // cardIsNull stays true unless a non-null card is seen while the card bits are dirty.
        boolean cardIsNull = true;
        long subtitleFlags = dirtyFlags & 0x108L;
        boolean hasSubtitle;
        if (subtitleFlags != 0) {
            // Only null counts as missing: an empty subtitle still makes hasSubtitle true.
            boolean subtitleNull = subtitleVal == null;
            if (subtitleFlags != 0) {
                if (subtitleNull) { dirtyFlags |= 0x400000L; } else { dirtyFlags |= 0x200000L; }
            }
            hasSubtitle = !subtitleNull;
        } else {
            hasSubtitle = false;
        }
        long dividerFlags = dirtyFlags & 0x140L;
        boolean showDividerUnboxed;
        if (dividerFlags != 0) {
            showDividerUnboxed = safeUnbox(showDividerVal);
            if (dividerFlags != 0) {
                if (showDividerUnboxed) { dirtyFlags |= 0x1000L; } else { dirtyFlags |= 0x800L; }
            }
        } else {
            showDividerUnboxed = false;
        }
        long cardFlags = dirtyFlags & 0x180L;
        boolean firstNameIsEmpty;
        int secondaryCardVisibility;
        boolean cardIsNotNull;
        // 0x180 means the card changed or a full refresh. For a null card, cardIsNotNull is false
        // and secondaryCardVisibility is View.VISIBLE; any non-null card makes it View.INVISIBLE,
        // which hides the view but keeps its space.
        if (cardFlags != 0) {
            cardIsNotNull = cardVal != null;
            if (cardVal != null) {
                cardIsNull = false;
            }
            if (cardFlags != 0) {
                if (cardIsNotNull) { dirtyFlags |= 0x100000L; } else { dirtyFlags |= 0x80000L; }
            }
            if ((dirtyFlags & 0x180L) != 0) {
                if (cardIsNull) { dirtyFlags |= 0x1000000L; } else { dirtyFlags |= 0x800000L; }
            }
            String firstName = cardVal != null ? cardVal.getFirstName() : null;
            secondaryCardVisibility = cardIsNull ? View.VISIBLE : View.INVISIBLE;
            // An empty first name is recorded separately from a null one. Null gives false, so a
            // card without a first name still falls through to the name initial.
            firstNameIsEmpty = firstName != null ? firstName.equals("") : false;
            if ((dirtyFlags & 0x180L) != 0) {
                if (firstNameIsEmpty) { dirtyFlags |= 0x40000L; } else { dirtyFlags |= 0x20000L; }
            }
        } else {
            cardIsNotNull = false;
            firstNameIsEmpty = false;
            secondaryCardVisibility = 0;
        }
        String nameInitial;
        // Bit 0x20000 is set above only when the card bits were dirty and the first name was not
        // empty, so the name is read and upper-cased just for that case.
        if ((dirtyFlags & 0x20000L) != 0) {
            String name = cardVal != null ? cardVal.getName() : null;
            String upperName = name != null ? name.toUpperCase() : null;
            // The initial is the first character of the upper-cased name, for example "ab" gives
            // "A". A null or empty name gives the character '\0'.
            nameInitial = Character.toString(upperName != null && !upperName.isEmpty() ? upperName.charAt(0) : '\0');
        } else {
            nameInitial = null;
        }
        long userFlags = dirtyFlags & 0x180L;
        // Trace: a card with first name "" gives ""; first name "Sam" with name "lee" gives "L";
        // no card gives the '\0' string from the branch above. When the card bits are clean the
        // value is null, but footerView is written only under the same mask.
        String initialText = userFlags != 0 ? (firstNameIsEmpty ? "" : nameInitial) : null;

        if ((dirtyFlags & 0x104L) != 0) {
            // setTranslationZ exists from API 21, so older builds keep only the background colour.
            if (getBuildSdkInt() >= 21) {
                this.rootCard.setTranslationZ(cardElevation);
            }
            this.rootCard.setCardBackgroundColor(cardColor);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleVal);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            ViewBindings.setVisibleFlag(this.subtitleView, hasSubtitle);
            TextViewBindingAdapter.setText(this.subtitleView, subtitleVal);
        }
        // Among the card-dependent views, the arrow and footer take cardIsNotNull through
        // ViewBindings.setVisibleFlag, while the secondary card takes the visibility chosen above.
        if (userFlags != 0) {
            this.secondaryCard.setVisibility(secondaryCardVisibility);
            ViewBindings.setVisibleFlag(this.arrowView, cardIsNotNull);
            TextViewBindingAdapter.setText(this.footerView, initialText);
            ViewBindings.setVisibleFlag(this.footerView, cardIsNotNull);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // The showDivider value, not showBadge, is what decides iconView's visible flag, while
            // showBadge picks its drawable.
            ViewBindings.setVisibleFlag(this.iconView, showDividerUnboxed);
        }
        if ((dirtyFlags & 0x101L) != 0) {
            // The detail string is passed as the image URL for the avatar view.
            ViewBindings.loadImageUrl(this.avatarView, detailVal);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            // The button text is written into badgeView.
            TextViewBindingAdapter.setText(this.badgeView, buttonTextVal);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Each recognised id routes to its setter and returns true, and any other id returns
        // false. The cast throws ClassCastException on a value of the wrong type.
        if (BR.card == variableId) setCard((AppUser) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.detail == variableId) setDetail((String) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.showIcon == variableId) setShowIcon((Boolean) variable);
        else if (BR.showBadge == variableId) setShowBadge((Boolean) variable);
        else if (BR.buttonText == variableId) setButtonText((String) variable);
        else if (BR.showDivider == variableId) setShowDivider((Boolean) variable);
        else return false;
        return true;
    }
}
