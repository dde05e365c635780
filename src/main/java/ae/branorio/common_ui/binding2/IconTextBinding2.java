/*
 * Binds an icon, a subtitle and a root background for a ConstraintLayout row. Each setter stores
 * its value, ORs a bit into mDirtyFlags under the instance lock, announces the change and requests
 * a rebind. executeBindings then snapshots and clears those bits and touches only the views whose
 * inputs changed. The bits are 0x1 visible, 0x2 subtitle, 0x4 enabled, 0x8 title and 0x10 full
 * refresh. The title string is loaded into the icon as an image URL, and the background is chosen
 * from the visible and enabled flags.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class IconTextBinding2 extends AbstractFieldsBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private final ConstraintLayout mboundView0;
    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x10.
     */
    private long mDirtyFlags = -1L;

    public IconTextBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects the layout's three tagged views into slots 0 to 2: slot 0 is the
        // root, slot 1 the icon and slot 2 the subtitle view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private IconTextBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1], (TextView) bindings[2]);

        // Clears the layout tags that mapBindings used to locate these views.
        this.icon.setTag(null);
        this.subtitleView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // invalidate all
        invalidateAll();
    }

    /**
     * Invalidates any left over data.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the next pass rewrites the icon,
            // the subtitle and the background.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Checks if any bindings have pending updates.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings cleared the flags.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable fields are bound, so a field change never schedules a rebind here.
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 0x8 makes the next pass reload the icon from the new string.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.iconUrl);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 0x2 refreshes only the subtitle text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute the background.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            // Bit 0x1 also recomputes the background, and a true visible flag overrides whatever
            // enabled is.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the bits under the lock means a setter called during this pass
            // sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean visibleValue = this.visible;
        String subtitleValue = this.subtitle;
        boolean visibleUnboxed = false;
        Boolean enabledValue = this.enabled;
        String titleValue = this.title;
        // Mask 0x15 covers visible, enabled and full refresh, the inputs to the background;
        // safeUnbox turns a null Boolean into false. The local bits 0x40 and 0x20 record whether
        // visible came out true or false.
        if ((dirtyFlags & 0x15L) != 0) {
            visibleUnboxed = ViewDataBinding.safeUnbox(visibleValue);
            if ((dirtyFlags & 0x15L) != 0) {
                if (visibleUnboxed) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
        }
        Drawable background = null;
        Drawable enabledBackground;
        // The enabled drawable is loaded only when visible is false. Example: after
        // setEnabled(true) with visible still null, the dirty bits are 0x4; this matches 0x15,
        // visibleUnboxed is false, so bit 0x20 is set and backgroundEnabled is loaded.
        if ((dirtyFlags & 0x20L) != 0) {
            boolean enabledUnboxed = ViewDataBinding.safeUnbox(enabledValue);
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= enabledUnboxed ? 0x100L : 0x80L;
            }
            Context context;
            int backgroundRes;
            if (enabledUnboxed) {
                context = mboundView0.getContext();
                backgroundRes = R.drawable.backgroundEnabled;
            } else {
                context = mboundView0.getContext();
                backgroundRes = R.drawable.backgroundDisabled;
            }
            enabledBackground = AppCompatResources.getDrawable(context, backgroundRes);
        } else {
            enabledBackground = null;
        }
        // When visible is true, backgroundVisible is used whatever the enabled flag says.
        long backgroundDirty = dirtyFlags & 0x15L;
        if (backgroundDirty != 0) {
            background = visibleUnboxed
                    ? AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.backgroundVisible)
                    : enabledBackground;
        }
        // Mask 0x18 means the title changed or a full refresh is pending; a null title is still
        // passed to loadImageUrl.
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.loadImageUrl(icon, titleValue);
        }
        // Mask 0x12 means the subtitle changed or a full refresh is pending.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(subtitleView, subtitleValue);
        }
        if (backgroundDirty != 0) {
            ViewBindingAdapter.setBackground(mboundView0, background);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes generic variable ids to the typed setters; a value of the wrong type throws
        // ClassCastException at the cast, and unknown ids return false.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.visible == variableId) setVisible((Boolean) variable);
        else return false;
        return true;
    }
}
