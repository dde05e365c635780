/*
 * Binds a title string and a highlighted flag onto a FrameLayout card containing one TextView
 * named subtitle. setHighlighted raises bit 0x1, setTitle raises bit 0x2 and invalidateAll sets
 * bit 0x4. executeBindings then applies the selection styling under mask 0x5 and the title text
 * under mask 0x6, so each setter refreshes only the views it affects.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;

public class TextCardBinding2 extends FramedTextBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    public TextCardBinding2(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the FrameLayout container and 1 the subtitle TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private TextCardBinding2(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (FrameLayout) bindings[0]
            );
        this.subtitle.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both 0x5 and 0x6, so a full invalidation writes the text, color and
                // background together.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitle(String title) {
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setHighlighted(Boolean selected) {
        // Stored in mSelected, which getHighlighted returns; the change is announced as
        // BR.highlighted.
        this.mSelected = selected;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.highlighted);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset happen under the lock, so a setter running mid-pass keeps its bit for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean selected = mSelected;
        java.lang.String title = mTitle;
        android.graphics.drawable.Drawable containerBackground = null;
        boolean isSelected = false;
        int subtitleColor = 0;


        if ((dirtyFlags & 0x5L) != 0) {
                        // A null highlighted value unboxes to false and therefore gets the
                        // unselected styling.
                        isSelected = ViewDataBinding.safeUnbox(selected);
            if((dirtyFlags & 0x5L) != 0) {
                if(isSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(isSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: highlighted true gives selectedAccent text over selectedCardBackground;
            // false or null gives unselectedText over basicCardBackground.
            subtitleColor = ViewDataBinding.getColorFromResource(subtitle, isSelected ? R.color.selectedAccent : R.color.unselectedText);
            containerBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), isSelected ? R.drawable.selectedCardBackground : R.drawable.basicCardBackground);
        }
        // The title is written into the subtitle view. setTitle alone yields 0x2, which matches
        // 0x6 but not 0x5, so color and background are left as they were.
        if ((dirtyFlags & 0x6L) != 0) {
                        androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitle, title);
        }

        if ((dirtyFlags & 0x5L) != 0) {
                        this.subtitle.setTextColor(subtitleColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(container, containerBackground);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; values of the wrong type throw ClassCastException in the
        // casts.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.highlighted == variableId) setHighlighted((Boolean) variable);
        else return false;
        return true;
    }
}
