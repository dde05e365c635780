/*
 * Binds a card that shows an image, a plate line and a subtitle whose visibility depends on a
 * selected flag. executeBindings reads the inherited fields plateText, titleText, selected and
 * subtitleText. It takes a snapshot of dirtyFlags, clears it, and then runs each view update whose
 * mask matches. This class declares no setters and setVariable accepts no ids, so invalidateAll is
 * what drives the passes defined here.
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

import ae.branorio.common_ui.binding.ViewBindings;

public class CardTextBinding extends BaseCardBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;

    private long dirtyFlags = -1;

    public CardTextBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns four views: the card at 0, imageView at 1 and the two text views at
        // 2 and 3, matching the private constructor's casts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEW_IDS));
    }

    private CardTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.card.setTag(null);
        this.nameText.setTag(null);
        this.nationalityText.setTag(null);
        setRootTag(root);
        // Sets 0x20, a bit that every mask in executeBindings includes, so the first pass writes
        // all four views.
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
        java.lang.String vmPlateText = this.plateText;
        java.lang.String vmTitleText = this.titleText;
        java.lang.Boolean vmSelected = this.selected;
        java.lang.String vmSubtitleText = this.subtitleText;
        int vmSubtitleTextNullViewGONEVISIBLE = 0;
        boolean vmSubtitleTextEmpty = false;
        boolean vmSelectedBoolean1 = false;

        if ((dirtyFlags & 0x38L) != 0) {
            // safeUnbox turns a null selected into false.
            vmSelectedBoolean1 = ViewDataBinding.safeUnbox(vmSelected);
            if ((dirtyFlags & 0x38L) != 0) {
                if (vmSelectedBoolean1) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }
        // Emptiness is checked only on the selected branch (0x80) and only for non-null text. A
        // null subtitle therefore counts as non-empty and stays visible.
        if ((dirtyFlags & 0x80L) != 0 && vmSubtitleText != null) {
            vmSubtitleTextEmpty = vmSubtitleText.isEmpty();
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The subtitle is hidden only when the card is selected and its text is empty
            if (!vmSelectedBoolean1) {
                vmSubtitleTextEmpty = false;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                if (vmSubtitleTextEmpty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            // Example: selected true with subtitle "" gives GONE. Selected false with "" gives
            // VISIBLE, and selected true with null gives VISIBLE.
            vmSubtitleTextNullViewGONEVISIBLE = (vmSubtitleTextEmpty) ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // titleText, not plateText, is what goes to ViewBindings.loadImageUrl for imageView.
            ViewBindings.loadImageUrl(this.imageView, vmTitleText);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, vmPlateText);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The subtitle text is written even when the view ends up GONE, so it already holds
            // the latest text if it is shown later.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nationalityText, vmSubtitleText);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.nationalityText.setVisibility(vmSubtitleTextNullViewGONEVISIBLE);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variable ids, so every call returns false.
        return false;
    }
}
