/*
 * Binds two drawables, an enabled flag and two strings to a row with an icon, a leading icon, a
 * badge text and a subtitle view. Each setter stores its value in an inherited field, sets one
 * dirty bit and requests a rebind. executeBindings takes a snapshot of the bits and recomputes
 * only the outputs whose masks match. The enabled flag chooses which stored drawable iconView
 * shows and sets the tint color of leadingIconView and badgeText.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import ae.branorio.common_ui.R;

public class DrawableTintBinding extends ImageRowBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;

    /**
     * Starts at -1 so every bit is set until invalidateAll() in the constructor narrows it to 0x20.
     */
    private long dirtyFlags = -1;

    public DrawableTintBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns five views: the root ConstraintLayout at slot 0, and the two image
        // views and two text views at slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }

    private DrawableTintBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[4]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
        );
        this.leadingIconView.setTag(null);
        this.iconView.setTag(null);
        this.badgeText.setTag(null);
        this.root.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // 0x20 is part of every mask below (0x22, 0x35, 0x24, 0x28), so the first pass fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x20L;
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
    public void setLeadingIcon(Drawable leadingIcon) {
        this.trailingIcon = leadingIcon;
        synchronized (this) {
            // Bit 0x1 feeds only the 0x35 mask, so this call reruns just the drawable choice for
            // iconView.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.leadingIcon);
        super.requestRebind();
    }

    @Override
    public void setTrailingIcon(Drawable trailingIcon) {
        this.leadingIcon = trailingIcon;
        synchronized (this) {
            // Bit 0x10 also feeds only the 0x35 mask.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.trailingIcon);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 0x4 is part of both 0x35 and 0x24, so a change to enabled updates the iconView
            // drawable and both tint colors.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.subtitle = title;
        synchronized (this) {
            // Bit 0x8 feeds only 0x28, which rewrites badgeText.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.title = subtitle;
        synchronized (this) {
            // Bit 0x2 feeds only 0x22, which rewrites subtitleView.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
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
        android.graphics.drawable.Drawable vmTrailingIcon = this.trailingIcon;
        java.lang.String vmSubtitle = this.title;
        java.lang.Boolean vmEnabled = this.enabled;
        java.lang.String vmTitle = this.subtitle;
        android.graphics.drawable.Drawable vmLeadingIcon = this.leadingIcon;
        android.graphics.drawable.Drawable iconViewAndroidDrawableIconViewAndroidDrawableLeadingIcon = null;
        int badgeTextAndroidColorBadgeTextAndroidColorColor = 0;
        java.lang.String vmSubtitleIconViewResourcesGetStringVmSubtitleIconViewResourcesGetStringR_attr_icon = null;
        boolean vmEnabledBoolean1 = false;
        int leadingIconViewAndroidColorLeadingIconViewAndroidColorColor = 0;
        boolean vmSubtitleNull = false;

        if ((dirtyFlags & 0x22L) != 0) {

            // Only null counts as missing here. An empty string is shown as it is.
            vmSubtitleNull = (vmSubtitle) == (null);
            if ((dirtyFlags & 0x22L) != 0) {
                if (vmSubtitleNull) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // safeUnbox maps a null enabled to false, which selects the inactive tint and the
            // drawable held in the trailingIcon field.
            vmEnabledBoolean1 = ViewDataBinding.safeUnbox(vmEnabled);
            if ((dirtyFlags & 0x24L) != 0) {
                if (vmEnabledBoolean1) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x35L) != 0) {
                if (vmEnabledBoolean1) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Colors are resolved only under 0x24 (enabled or invalidateAll). A drawable-only
            // change (0x1 or 0x10) leaves the tints as they were last set.
            if ((dirtyFlags & 0x24L) != 0) {
                badgeTextAndroidColorBadgeTextAndroidColorColor = getColorFromResource(this.badgeText, vmEnabledBoolean1 ? R.color.activeTint : R.color.inactiveTint);
                leadingIconViewAndroidColorLeadingIconViewAndroidColorColor = getColorFromResource(this.leadingIconView, vmEnabledBoolean1 ? R.color.activeTint : R.color.inactiveTint);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // A missing subtitle falls back to the placeholder text
            if (vmSubtitleNull) {
                vmSubtitleIconViewResourcesGetStringVmSubtitleIconViewResourcesGetStringR_attr_icon = subtitleView.getResources().getString(R.string.subtitlePlaceholder);
            } else {
                vmSubtitleIconViewResourcesGetStringVmSubtitleIconViewResourcesGetStringR_attr_icon = vmSubtitle;
            }
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Example: enabled true puts the leadingIcon field's drawable in iconView. False or
            // null puts the trailingIcon field's drawable there.
            if (vmEnabledBoolean1) {
                iconViewAndroidDrawableIconViewAndroidDrawableLeadingIcon = vmLeadingIcon;
            } else {
                iconViewAndroidDrawableIconViewAndroidDrawableLeadingIcon = vmTrailingIcon;
            }
        }
        if ((dirtyFlags & 0x35L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.iconView, iconViewAndroidDrawableIconViewAndroidDrawableLeadingIcon);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.badgeText, vmTitle);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, vmSubtitleIconViewResourcesGetStringVmSubtitleIconViewResourcesGetStringR_attr_icon);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            if (getBuildSdkInt() >= 21) {
                // setImageTintList needs API 21. Below that, leadingIconView keeps its current
                // tint, while badgeText still gets its new text color.
                this.leadingIconView.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(leadingIconViewAndroidColorLeadingIconViewAndroidColorColor));
            }
            this.badgeText.setTextColor(badgeTextAndroidColorBadgeTextAndroidColorColor);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Dispatches five variable ids to their setters. Unknown ids return false.
        if (BR.leadingIcon == variableId) setLeadingIcon((Drawable) variable);
        else if (BR.trailingIcon == variableId) setTrailingIcon((Drawable) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else return false;
        return true;
    }
}
