/*
 * Binds an icon-and-text row made of four parts: a fixed check icon shown only when checked, an
 * icon set by the caller, a title, and a description written through ViewBindings.setPhoneText.
 * Setters store into fields of IconTextBindingBase, set a dirty bit and request a rebind;
 * executeBindings snapshots and clears the bits, then rewrites only the views whose inputs
 * changed. The bits are 0x1 icon, 0x2 description, 0x4 checked, 0x8 title and 0x10 full rebind.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class IconLabelBinding extends IconTextBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * There are no ids and no includes, so all five slots come from layout tags.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags = -1L;

    public IconLabelBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, includes, viewsWithIds));
    }

    private IconLabelBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot order: 0 is the root layout, 1 the second icon, 2 the title, 3 the description and
        // 4 the first icon.
        super(component, root, 0
                , (ImageView) bindings[4], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]
        );
        firstIcon.setTag(null);
        secondIcon.setTag(null);
        titleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        descriptionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the full-rebind bit; the check icon drawable is loaded only when it is set.
            dirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized (this) {
            dirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.checked);
        super.requestRebind();
    }

    /**
     * setSubtitle writes the title field, which executeBindings sends to titleView.
     */
    @Override
    public void setSubtitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }

    /**
     * setDescription writes the subtitle field, which executeBindings sends to descriptionView.
     */
    @Override
    public void setDescription(@Nullable String description) {
        this.subtitle = description;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.description);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen under the lock, so a setter called during binding marks a
            // new pass.
            this.dirtyFlags = 0;
        }
        @Nullable
        Drawable valueIcon = this.icon;
        @Nullable
        String valueSubtitle = this.subtitle;
        @Nullable
        Boolean valueChecked = this.checked;
        @Nullable
        String valueTitle = this.title;
        int valueCheckedVisibility = 0;

        // The mask 0x16 covers description, checked or full; only checked or full (0x14) needs the
        // checked value worked out.
        if ((dirtyFlags & 0x16L) != 0) {
            if ((dirtyFlags & 0x14L) != 0) {
                // A null checked value unboxes to false, which hides the check icon.
                boolean isValueChecked = safeUnbox(valueChecked);

                if ((dirtyFlags & 0x14L) != 0) {
                    if (isValueChecked) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // checked ? View.VISIBLE : View.GONE
                if (isValueChecked) {
                    valueCheckedVisibility = View.VISIBLE;
                } else {
                    valueCheckedVisibility = View.GONE;
                }
            }
        }

        if ((dirtyFlags & 0x10L) != 0) {
            // The check drawable never changes, so it is set once per full rebind rather than on
            // every checked change.
            ImageViewBindingAdapter.setImageDrawable(this.firstIcon,
                    AppCompatResources.getDrawable(this.firstIcon.getContext(), R.drawable.checkIcon));
        }

        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setChecked(true) gives 0x4, which matches 0x14, so firstIcon becomes
            // VISIBLE while its drawable stays as set before.
            this.firstIcon.setVisibility(valueCheckedVisibility);
        }

        if ((dirtyFlags & 0x11L) != 0) {
            // A null icon is passed to the image view as it is.
            ImageViewBindingAdapter.setImageDrawable(this.secondIcon, valueIcon);
        }

        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, valueTitle);
        }

        if ((dirtyFlags & 0x16L) != 0) {
            // Rebinds on a description or checked change, because checked is passed as the last
            // argument after Boolean.FALSE.
            ViewBindings.setPhoneText(this.descriptionView, valueSubtitle, Boolean.FALSE, valueChecked);
        }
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids. A value of the wrong type throws ClassCastException.
        if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.checked == variableId) setChecked((Boolean) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.description == variableId) setDescription((String) variable);
        else return false;
        return true;
    }
}
