/*
 * Binds a selectable recovery option card from three variables. The enabled flag drives a checkbox
 * icon, the card's background color, and the enabled state and alpha of one text view. The price
 * is shown with a currency, and the title is formatted into a resource string. The setters use
 * bits 0x1 for enabled, 0x2 for price and 0x4 for title, and invalidateAll uses 0x10. Bits 0x20 to
 * 0x1000 are added during executeBindings to record which branch of each enabled expression was
 * chosen. Each group of views is recomputed only when its own bit or 0x10 is set.
 */
package com.valdavel.motor.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.valdavel.motor.R;
import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.binding.ViewBindings;

public class LayoutFerrariRecoveryOptionBinding extends BrandCardBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * descriptionTV and addressTV have no expressions and take slots 5 and 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.descriptionTV, 5);
        sViewsWithIds.put(R.id.addressTV, 6);
    }

    private long dirtyFlags = -1;

    public LayoutFerrariRecoveryOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutFerrariRecoveryOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observed local fields; each change arrives only through the three setters.
        super(bindingComponent, root, 0
            , (TextView) bindings[6]
            , (ImageView) bindings[2]
            , (MaterialCardView) bindings[0]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            );
        this.toggleButton.setTag(null);
        this.optionButton.setTag(null);
        this.cardSubTitle.setTag(null);
        this.mapButton.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x10L;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setPrice(java.lang.Double Price) {
        this.price = Price;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.enabled = Enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        super.requestRebind();
    }
    @Override
    public void setTitle(java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(161);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The fields are copied into locals so the whole pass uses one consistent set of values.
        java.lang.Boolean enabled = this.enabled;
        java.lang.Double price = this.price;
        java.lang.String title = this.title;
        java.lang.String footerViewJavaLangStringResourcesGetStringRTToString = null;
        boolean enabledBoolean;
        Drawable iconViewAndroidAppcompatResourcesA;
        float enabledFloat05f10f;
        int cardViewAndroidColorWhiteCardViewAndroidColorGrayxlightInt0x0;

        // 0x11 covers enabled (0x1) or a full refresh (0x10).
        if ((dirtyFlags & 0x11L) != 0) {



                    // read ViewDataBinding.safeUnbox(enabled)
                    enabledBoolean = ViewDataBinding.safeUnbox(enabled);
                // Records the chosen branches: 0x40, 0x100, 0x400 and 0x1000 when enabled, and
                // 0x20, 0x80, 0x200 and 0x800 when not.
                if((dirtyFlags & 0x11L) != 0) {
                    if(enabledBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    if(enabledBoolean) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read enabled ? R.drawable.ic_checkbox_selected : R.drawable.ic_checkbox_not_selected
                iconViewAndroidAppcompatResourcesA = AppCompatResources.getDrawable(toggleButton.getContext(), (enabledBoolean) ? (R.drawable.ic_checkbox_selected) : (R.drawable.ic_checkbox_not_selected));
                // read enabled ? 1.0f : 0.5f
                enabledFloat05f10f = ((enabledBoolean) ? (1.0f) : (0.5f));
                // read enabled ? R.color.white : R.color.grayXLight
                cardViewAndroidColorWhiteCardViewAndroidColorGrayxlightInt0x0 = ViewDataBinding.getColorFromResource(optionButton, (enabledBoolean) ? (R.color.white) : (R.color.grayXLight));
        }
        else {
                // Placeholders for when 0x11 is not set; the block that applies these values uses
                // the same mask, so they are never shown.
                iconViewAndroidAppcompatResourcesA = null;
                enabledBoolean = false;
                enabledFloat05f10f = 0;
                cardViewAndroidColorWhiteCardViewAndroidColorGrayxlightInt0x0 = 0;
        }
        // 0x14 covers title (0x4) or a full refresh; only then is the title put into the localized
        // template.
        if ((dirtyFlags & 0x14L) != 0) {



                // read String.format(addressText.getResources().getString(R.string.ferrari_select_recovery_to), title)
                footerViewJavaLangStringResourcesGetStringRTToString = java.lang.String.format(addressText.getResources().getString(R.string.ferrari_select_recovery_to), title);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.toggleButton, iconViewAndroidAppcompatResourcesA);
            this.optionButton.setCardBackgroundColor(cardViewAndroidColorWhiteCardViewAndroidColorGrayxlightInt0x0);
            this.mapButton.setEnabled(enabledBoolean);
            // setAlpha needs API 11, so the alpha is skipped on older builds, while the enabled
            // state is still set.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {

                this.mapButton.setAlpha(enabledFloat05f10f);
            }
        }
        // 0x12 covers price (0x2) or a full refresh.
        if ((dirtyFlags & 0x12L) != 0) {

            // The price may be null; how it is shown in that case is up to setPriceWithCurrency.
            ViewBindings.setPriceWithCurrency(this.cardSubTitle, price);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The string set here was built above under the same 0x14 mask.
            TextViewBindingAdapter.setText(this.addressText, footerViewJavaLangStringResourcesGetStringRTToString);
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 8, 107 and 161 route to the price, enabled and title setters; any other id returns
        // false.
        if (8 == variableId) setPrice((java.lang.Double) variable);
        else if (107 == variableId) setEnabled((java.lang.Boolean) variable);
        else if (161 == variableId) setTitle((java.lang.String) variable);
        else return false;
        return true;
    }
}
