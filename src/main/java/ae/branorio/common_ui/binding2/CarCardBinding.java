/*
 * Binds a card that has a start image loaded from a URL, a text label, and an end icon that shows
 * a toggle state. Each setter stores its value in an inherited field, sets its dirty bit, sends a
 * property notification, and requests a rebind. executeBindings then writes only the views whose
 * bit, or the full-rebind bit 0x8, is set. The visible value chooses between the toggle-on and
 * toggle-off drawables.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class CarCardBinding extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 is visible, 0x2 is title, 0x4 is label and 0x8 is a full rebind. Bits 0x10 and 0x20
     * are only ever set on the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final MaterialCardView cardView;

    public CarCardBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped: the card at index 0, the start icon at 1, the label at 2 and the
        // end icon at 3. There are no includes and no views found only by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CarCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1],
                (ImageView) bindings[3], (TextView) bindings[2]
        );
        this.startIcon.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.endIcon.setTag(null);
        this.labelView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask that executeBindings tests includes 0x8, so this one bit rewrites all
            // three views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setVisible(Boolean Visible) {
        this.visible = Visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setLabel(String Label) {
        // The label is kept in the subtitle field, and executeBindings reads it from there into
        // labelView.
        this.subtitle = Label;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        Boolean visible = this.visible;
        Drawable drawableEndIcon = null;
        String title = this.title;
        String label = this.subtitle;

        // The mask 0x9 combines visible (0x1) with a full rebind (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
            boolean visibilityBoolean =
                    safeUnbox(visible);
            if ((dirtyFlags & 0x9L) != 0) {
                if (visibilityBoolean) {
                    // These branch bits are recorded only in the local copy and are never tested
                    // later in this method.
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if (visibilityBoolean) {
                drawableEndIcon = AppCompatResources.getDrawable(endIcon.getContext(), R.drawable.ic_toggle_on);
            } else {
                drawableEndIcon = AppCompatResources.getDrawable(endIcon.getContext(), R.drawable.ic_toggle_off);
            }
        }
        // The mask 0xa combines title (0x2) with a full rebind. For example, after only setTitle
        // the flags are 0x2: the image reloads, while 0x2 & 0xc is 0, so the label is left
        // untouched.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.loadImageUrl(this.startIcon, title);
        }

        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.endIcon, drawableEndIcon);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.labelView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value whose type does not fit its id makes the cast throw
        // a ClassCastException.
        if (BR.visible == variableId) setVisible((Boolean) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.label == variableId) setLabel((String) variable);
        else return false;
        return true;
    }
}
