package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.d;

import ae.branorio.common_ui.AttrIndexes;
import ae.branorio.common_ui.DrawableRes;

/**
 * Header with a fixed drawable and a label text. Only the text varies.
 */
public class HeaderBinding2 extends ImageTextBinding {

    private static final ViewDataBinding.g_2 INCLUDES = null;

    private static final SparseIntArray VIEW_IDS = null;
    // views
    private final ConstraintLayout root;

    private long dirtyFlags = -1;

    public HeaderBinding2(d bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(bindingComponent, root, 3, INCLUDES, VIEW_IDS));
    }

    private HeaderBinding2(d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.icon.setTag(null);
        this.title.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        O(root);
        A();
    }

    @Override
    public void A() {
        synchronized (this) {
            // 0x2 is the full rebind and 0x1 comes from setLabel. The icon uses mask 0x2 alone.
            dirtyFlags = 0x2L;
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
    public void setLabel(String label) {
        this.label = label;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        c(AttrIndexes.title);
        super.I();
    }

    @Override
    protected boolean E(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void m() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String vmLabel = this.label;
        android.graphics.drawable.Drawable iconViewResourcesGetDrawableDrawableNotificationIconIcon = null;

        // The icon depends on no variable, so it is loaded and set only on a full rebind, not on
        // every setLabel.
        if ((dirtyFlags & 0x2L) != 0) {
            iconViewResourcesGetDrawableDrawableNotificationIconIcon = h.a.k.a.a.b(this.icon.getContext(), DrawableRes.headerIcon);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.g.d.e(this.title, vmLabel);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            androidx.databinding.g.c.a(this.icon, iconViewResourcesGetDrawableDrawableNotificationIconIcon);
        }
    }
}
