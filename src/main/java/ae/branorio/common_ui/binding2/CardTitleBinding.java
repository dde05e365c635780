/*
 * Binds a title and a selected flag to a card with an icon. setTitle sets bit 0x2 and setSelected
 * sets bit 0x1; each stores its value and requests a rebind. executeBindings sets the title text
 * and, when the selection changed, switches the icon drawable, the card background color and the
 * translationZ between their selected and unselected forms. The card and icon are held here, while
 * titleView comes from BaseTitleToggleBinding.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;

public class CardTitleBinding extends BaseTitleToggleBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;
    // views
    private final MaterialCardView card;
    /**
     * Receives the selectedIcon or unselectedIcon drawable on each selection pass.
     */
    private final ImageView icon;

    /**
     * Starts at -1 so every bit is set until invalidateAll() in the constructor narrows it to 0x4.
     */
    private long dirtyFlags = -1;

    public CardTitleBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns three views: the card at 0, titleView at 1 and the icon at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CardTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.titleView.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.icon = (ImageView) bindings[2];
        this.icon.setTag(null);
        setRootTag(root);
        // 0x4 is part of both the 0x5 and 0x6 masks, so the first pass sets the text, icon, color
        // and elevation.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        // Only the field changes here. The views change later, in executeBindings.
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.cardTitle);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        this.selected = selected;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Boolean vmSelected = this.selected;
        java.lang.String vmTitle = this.title;
        android.graphics.drawable.Drawable iconAndroidDrawableTogglevmSelectedIconResourcesGetDrawableDrawableTRANSPARENT = null;
        int cardAndroidColorCardColorvmSelectedAndroidColorColorPrimaryAndroidColorColorWhite = 0;
        int floatCardElevationvmSelected30f0f = 0;
        boolean vmSelectedBoolean1 = false;

        if ((dirtyFlags & 0x5L) != 0) {
            // safeUnbox turns a null selected into false, so an unset flag gets the unselected
            // look.
            vmSelectedBoolean1 = ViewDataBinding.safeUnbox(vmSelected);
            if ((dirtyFlags & 0x5L) != 0) {
                if (vmSelectedBoolean1) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (vmSelectedBoolean1) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                // Example: selected true picks selectedIcon, selectedCardBackground and a
                // translationZ of 30. False or null picks unselectedIcon, cardBackground and 0.
                iconAndroidDrawableTogglevmSelectedIconResourcesGetDrawableDrawableTRANSPARENT = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.icon.getContext(), vmSelectedBoolean1 ? R.drawable.selectedIcon : R.drawable.unselectedIcon);
                cardAndroidColorCardColorvmSelectedAndroidColorColorPrimaryAndroidColorColorWhite = getColorFromResource(this.card, vmSelectedBoolean1 ? R.color.selectedCardBackground : R.color.cardBackground);
                floatCardElevationvmSelected30f0f = vmSelectedBoolean1 ? 30 : 0;
            }
        }
        // 0x6 is 0x2 combined with 0x4, so a selection change alone leaves the title text
        // untouched.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmTitle);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.icon, iconAndroidDrawableTogglevmSelectedIconResourcesGetDrawableDrawableTRANSPARENT);

            // setTranslationZ needs API 21. Older devices still get the background color change
            // but no elevation change.
            if (getBuildSdkInt() >= 21) {
                this.card.setTranslationZ(floatCardElevationvmSelected30f0f);
            }
            this.card.setCardBackgroundColor(cardAndroidColorCardColorvmSelectedAndroidColorColorPrimaryAndroidColorColorWhite);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes BR.title and BR.selected to their setters. Other ids return false.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.selected == variableId) setSelected((Boolean) variable);
        else return false;
        return true;
    }
}
