/*
 * Binds a string and a Boolean onto a card holding one image: the string is loaded into the image
 * view at a fixed 51 by 51 size, and the flag picks the card background color. Setters set bits 1
 * (flag) and 2 (string) and request a rebind; executeBindings writes each view when its bit or the
 * all-fields bit 4 is set.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class ImageCardBinding2 extends StringBooleanBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Null because both views are found through layout binding tags alone: slot 0 is the card and
     * slot 1 the image.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final MaterialCardView cardView;
    private final ImageView imageView;
    private long dirtyFlags = -1;

    public ImageCardBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private ImageCardBinding2(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, 0);
        this.cardView = (MaterialCardView) objs[0];
        this.cardView.setTag(null);
        this.imageView = (ImageView) objs[1];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is in both masks (5 and 6), so the next pass redoes the color and reloads the
            // image.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(@Nullable String String_label) {
       // Although stored as labelText, this value is used as the image source in executeBindings.
       this.labelText = String_label;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setEnabled(@Nullable Boolean Boolean_enabled) {
        this.enabledFlag = Boolean_enabled;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        int backgroundColor;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean enabledFlag = this.enabledFlag;
        String label2 = this.labelText;
        if ((dirtyFlags & 5) != 0) {
            // null counts as false; example: true gives R.color.cardSelected, false or null gives
            // cardDefault.
            boolean isEnabled = ViewDataBinding.safeUnbox(enabledFlag);
            if ((dirtyFlags & 5) != 0) {
                dirtyFlags |= isEnabled ? 16 : 8;
            }
            backgroundColor = isEnabled ? ViewDataBinding.getColorFromResource(this.cardView, R.color.cardSelected) : ViewDataBinding.getColorFromResource(this.cardView, R.color.cardDefault);
        } else {
            backgroundColor = 0;
        }
        if ((dirtyFlags & 5) != 0) {
            this.cardView.setCardBackgroundColor(backgroundColor);
        }
        if ((6 & dirtyFlags) != 0) {
            // Reloads whenever the string bit or the all-fields bit is set, even if the new string
            // equals the old one.
            ViewBindings.loadImageSized(this.imageView, label2, 51, 51);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.label and BR.enabled are handled; other ids return false, and a value of the
        // wrong type throws ClassCastException.
        if (BR.label == variableId) setLabel((String) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else return false;
        return true;
    }
}
