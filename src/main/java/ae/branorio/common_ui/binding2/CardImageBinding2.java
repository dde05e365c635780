/*
 * Binds a card layout whose one variable, a label string, is passed to ViewBindings.loadImageSized
 * as the image source for the inner image view at 64 by 64. setLabel sets dirty bit 0x1 and
 * invalidateAll sets bit 0x2, and both request a rebind. executeBindings later takes and clears
 * the bits under the object lock and reloads the image if either bit is set. The card and image
 * views come from the two-slot array that mapBindings fills from the root view.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.ViewBindings;

public class CardImageBinding2 extends LabelBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final androidx.cardview.widget.CardView card;
    @NonNull
    private final android.widget.ImageView image;
    /**
     * Bit 0x1 marks a new label and 0x2 a full rebind; starting at -1 sets every bit, so
     * hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public CardImageBinding2(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    private CardImageBinding2(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0);
        this.card = (androidx.cardview.widget.CardView) bindings[0];
        // The view was located through its binding tag; the tag is cleared once the reference is
        // held in a field.
        this.card.setTag(null);
        this.image = (android.widget.ImageView) bindings[1];
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, but 0x2 still falls inside the 0x3 mask of executeBindings,
            // so the image reloads even when the label never changed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(@Nullable String newLabel) {
        // The field is written before the flag, so an executeBindings that sees bit 0x1 also reads
        // the new label.
        this.label = newLabel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear together under the lock, so a setter that runs during binding
            // leaves a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String image = this.label;
        // Example: after only setLabel the flags are 0x1, and 0x1 & 0x3 = 0x1, so the image is
        // reloaded from the label.
        if ((dirtyFlags & 0x3L) != 0) {
            {
                ViewBindings.loadImageSized(this.image, image, 64, 64);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id returns false, which tells the caller this layout has no such
        // variable.
        if (BR.label == variableId) setLabel((String) variable);
        else return false;
        return true;
    }
}
