/*
 * Binds a material card row: the primary text is passed to ViewBindings.loadImageUrl as the image
 * source for the icon view, and the secondary text is shown in the title view. setPrimaryText sets
 * dirty bit 0x1, setSecondaryText sets 0x2 and invalidateAll sets 0x4, and each requests a rebind.
 * executeBindings snapshots and clears the bits under the lock and updates only the views whose
 * bit or the full-rebind bit is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MaterialCardBinding extends LabelRowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    /**
     * Bits: 0x1 primary text, 0x2 secondary text, 0x4 full rebind; -1 keeps hasPendingBindings
     * true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public MaterialCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    private MaterialCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slot 1 becomes iconView and slot 2 titleView; the card itself sits in slot 0.
        super(component, root, 0,
                (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both the 0x5 and 0x6 masks, so a full rebind reloads the image and
            // resets the text.
            mDirtyFlags = 0x4L;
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
    public void setPrimaryText(@Nullable String newPrimaryText) {
        // Stored before the bit is set so the next pass reads the new value.
        this.primaryText = newPrimaryText;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.primaryText);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String newSecondaryText) {
        this.secondaryText = newSecondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(ae.branorio.common_ui.BR.secondaryText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The primary text is read as an image source and the secondary text as the visible title.
        String image = this.primaryText;
        String text = this.secondaryText;
        // Example: after only setSecondaryText the flags are 0x2, so 0x2 & 0x5 = 0 and the image
        // is not reloaded, while 0x2 & 0x6 = 0x2 updates the title.
        if ((dirtyFlags & 0x5L) != 0) {
            {
                ae.branorio.common_ui.binding.ViewBindings.loadImageUrl(this.iconView, image);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            {
                TextViewBindingAdapter.setText(this.titleView, text);
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; a matching id is cast, so a value of the wrong type throws
        // ClassCastException.
        if (BR.primaryText == variableId) setPrimaryText((String) variable);
        else if (BR.secondaryText == variableId) setSecondaryText((String) variable);
        else return false;
        return true;
    }
}
