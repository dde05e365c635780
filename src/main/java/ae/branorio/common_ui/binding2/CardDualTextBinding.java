package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.d;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.AttrIndexes;
import ae.branorio.common_ui.CardBindings;

/**
 * Card with an image and one text. primaryText goes to CardBindings.loadImageUrl for iconView, and
 * secondaryText goes to titleView.
 */
public class CardDualTextBinding extends LabelRowBinding {

    private static final ViewDataBinding.g_2 INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;
    // views
    private final MaterialCardView card;

    private long dirtyFlags = -1;

    public CardDualTextBinding(d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private CardDualTextBinding(d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.titleView.setTag(null);
        O(root);
        A();
    }

    @Override
    public void A() {
        // Bits: 0x1 setPrimaryText, 0x2 setSecondaryText, 0x4 full rebind. m() reacts to 0x5 and
        // 0x6, so each setter refreshes only its own view.
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        I();
    }

    @Override
    public boolean y() {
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
        c(AttrIndexes.primaryText);
        super.I();
    }

    @Override
    public void setSecondaryText(String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        c(AttrIndexes.secondaryText);
        super.I();
    }

    @Override
    protected boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void m() {
        // Copy-and-clear under the lock keeps a bit set by a concurrent setter for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmPrimaryText = this.primaryText;
        java.lang.String vmSecondaryText = this.secondaryText;


        if ((dirtyFlags & 0x5L) != 0) {
            CardBindings.loadImageUrl(this.iconView, vmPrimaryText);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.g.d.e(this.titleView, vmSecondaryText);
        }
    }
}
