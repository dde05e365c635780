/*
 * Pushes an icon Drawable and a text string into an ImageView and a TextView under a
 * ConstraintLayout root. Each setter stores its value in the DrawableTextBinding field, sets its
 * own dirty bit, notifies observers and requests a rebind. executeBindings later takes and clears
 * the bits under the lock and updates only the views whose bits, or the invalidate-all bit, were
 * set. setVariable routes the generic BR ids to the same setters.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;


public class IconTextBinding3 extends DrawableTextBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIdsMap = null;

    private long dirtyFlags = -1;


    public IconTextBinding3(DataBindingComponent component, View view) {
        // With no id map, mapBindings finds all three views through their binding tags: the root
        // is at slot 0, the icon at slot 1 and the text at slot 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, includes, viewIdsMap));
    }

    private IconTextBinding3(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
                , (ImageView) objects[1]
                , (ConstraintLayout) objects[0]
                , (TextView) objects[2]);

        iconView.setTag(null);
        container.setTag(null);
        textView.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is the invalidate-all bit, while bits 1 and 2 belong to the icon and text
            // setters.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setIcon(Drawable icon) {
        super.mIcon = icon;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }

    @Override
    public void setText(String text) {
        super.mText = text;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed inside the lock, so a setter called after this point
            // sets its bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Drawable icon = super.mIcon;
        String text = super.mText;

        // Mask 0x5 means icon or invalidate-all. For example, after only setText the flags are 2,
        // so 2 & 0x5 is 0 and the image is left alone, while 2 & 0x6 updates the text.
        if ((dirtyFlags & 0x5) != 0) {
            ImageViewBindingAdapter.setImageDrawable(iconView, icon);
        }
        if ((dirtyFlags & 0x6) != 0) {
            TextViewBindingAdapter.setText(textView, text);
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
        if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.text == variableId) setText((String) variable);
        else return false;
        return true;
    }
}
