/*
 * Binds two strings to a card layout. Each setter stores its value, sets its own dirty bit (0x1
 * for primaryText, 0x2 for secondaryText) and requests a rebind. executeBindings takes a snapshot
 * of the bits and clears them under the lock, then reruns only the bindings whose inputs changed.
 * Bit 0x4 from invalidateAll forces both bindings to run.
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

/**
 * Card with an image and one text. primaryText goes to ViewBindings.loadImageUrl for iconView, and
 * secondaryText goes to titleView.
 */
public class CardDualTextBinding extends LabelRowBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;
    // views
    private final MaterialCardView card;

    /**
     * Guarded by synchronized(this). The constructor's invalidateAll replaces the initial -1 with
     * 0x4.
     */
    private long dirtyFlags = -1;

    public CardDualTextBinding(DataBindingComponent bindingComponent, View root) {
        // Three bindings: the card at 0, iconView at 1 and titleView at 2, matching the casts in
        // the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CardDualTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        // The superclass call receives only the image and text views, so the card is cast and kept
        // in this class.
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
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
    public void setPrimaryText(String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.primaryText);
        super.requestRebind();
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.secondaryText);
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
            // The snapshot is taken and the field zeroed in one locked step, so a setter that runs
            // during the view updates triggers another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmPrimaryText = this.primaryText;
        java.lang.String vmSecondaryText = this.secondaryText;


        // 0x5 is 0x1 combined with 0x4. A new primaryText or a full invalidation reloads the
        // image, but a secondaryText change alone (0x2) skips it.
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.loadImageUrl(this.iconView, vmPrimaryText);
        }
        // 0x6 is 0x2 combined with 0x4, so titleView is rewritten only after a secondaryText
        // change or invalidateAll.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, vmSecondaryText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes the two known variable ids to their setters. Any other id returns false without
        // touching state.
        if (BR.primaryText == variableId) setPrimaryText((String) variable);
        else if (BR.secondaryText == variableId) setSecondaryText((String) variable);
        else return false;
        return true;
    }
}
