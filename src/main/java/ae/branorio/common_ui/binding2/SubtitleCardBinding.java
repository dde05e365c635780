/*
 * Binds a card with an image, a name text and a nationality text from fields held by the base
 * class. The nationality text is hidden when the selection is true and the plate text is empty.
 * invalidateAll sets the full-refresh bit 0x20, which every mask in executeBindings includes, and
 * executeBindings snapshots and clears the flags before writing the affected views. setVariable
 * accepts no id.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.binding.ViewBindings;

public class SubtitleCardBinding extends BaseCardBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;

    public SubtitleCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds four slots, which the private constructor casts in the order the base-class
        // constructor takes them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubtitleCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.imageView.setTag(null);
        this.card.setTag(null);
        this.nameText.setTag(null);
        this.nationalityText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field-to-view pairing follows the code: titleText is loaded as the image URL,
        // subtitleText goes to nameText and plateText goes to nationalityText.
        String subtitleVal = subtitleText;
        String nameVal = titleText;
        Boolean selectedVal = selected;
        String plateVal = plateText;
        // The 8 set below is View.GONE; 0 is View.VISIBLE.
        int plateVisibility = 0;

        long selectedFlags = dirtyFlags & 0x38L;
        boolean isSelected;
        if (selectedFlags != 0) {
            // A null selected counts as false. Bit 0x80 marks a true selection and gates the
            // emptiness check that follows.
            isSelected = safeUnbox(selectedVal);
            if (selectedFlags != 0) {
                if (isSelected) { dirtyFlags |= 0x80L; } else { dirtyFlags |= 0x40L; }
            }
        } else {
            isSelected = false;
        }
        boolean plateValIsEmpty;
        // A null plate is not treated as empty, so a null plate never hides the view.
        if ((dirtyFlags & 0x80L) != 0 && plateVal != null) {
            plateValIsEmpty = plateVal.isEmpty();
        } else {
            plateValIsEmpty = false;
        }
        long visibilityFlags = dirtyFlags & 0x38L;
        if (visibilityFlags != 0) {
            // the plate is only hidden when selected and empty
            if (!isSelected) {
                plateValIsEmpty = false;
            }
            if (visibilityFlags != 0) {
                if (plateValIsEmpty) { dirtyFlags |= 0x200L; } else { dirtyFlags |= 0x100L; }
            }
            // Trace: selected true with plate "" gives GONE; selected true with plate "B", or
            // selected false with any plate, gives VISIBLE.
            if (plateValIsEmpty) {
                plateVisibility = 8;
            }
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // The image is loaded through ViewBindings.loadImageUrl only when bit 0x4 or the
            // full-refresh bit is set.
            ViewBindings.loadImageUrl(this.imageView, nameVal);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.nameText, subtitleVal);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.nationalityText, plateVal);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.nationalityText.setVisibility(plateVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through the generic binding API.
        return false;
    }
}
