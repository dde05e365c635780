/*
 * Binds a selectable card layout with a title, a background colour and an icon. The selection and
 * title setters store their values, set bits in mDirtyFlags and request a rebind; executeBindings
 * later reads and clears those bits and updates only the affected views. Bit 0x1 marks the
 * selection, 0x2 the title and 0x4 a full refresh, so a mask such as 0x5 means "selection changed
 * or everything is stale". The selection picks between two colour resources and two drawables, and
 * a null selection counts as not selected.
 */
package ae.branorio.common_ui.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;

public class BadgeCardBinding extends BaseTitleToggleBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts at -1L, with every bit set, so the state is dirty before invalidateAll runs in the
     * constructor; hasPendingBindings reports true while any bit is set.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView cardView;
    @NonNull
    private final android.widget.ImageView iconView;

    public BadgeCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array from the views under root: slot 0 is the card, 1
        // the title text and 2 the icon, and the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BadgeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.titleView.setTag(null);
        this.cardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.iconView = (android.widget.ImageView) bindings[2];
        this.iconView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing into them, and sets the full-refresh bit 0x4,
            // which every mask tested in executeBindings includes.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.optionTitle);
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
            // Copies and clears the flags under the lock, so a setter called during binding marks
            // a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selectedVal = selected;
        int cardColor = 0;
        Drawable iconDrawable = null;
        String titleVal = title;

        long selectedFlags = dirtyFlags & 0x5L;
        if (selectedFlags != 0) {
            // safeUnbox turns a null Boolean into false, so a null selection gets card_default and
            // ic_option_default.
            boolean isSelected = safeUnbox(selectedVal);
            if (selectedFlags != 0) {
                if (isSelected) { dirtyFlags |= 0x10L | 0x40L; } else { dirtyFlags |= 0x8L | 0x20L; }
            }
            cardColor = getColorFromResource(this.cardView,
                    isSelected ? R.color.card_selected : R.color.card_default);
            iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(),
                    isSelected ? R.drawable.ic_option_selected : R.drawable.ic_option_default);
        }
        // 0x6 means the title changed (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleVal);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            this.cardView.setCardBackgroundColor(cardColor);
            ImageViewBindingAdapter.setImageDrawable(this.iconView, iconDrawable);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.selected == variableId) setSelected((Boolean) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else return false;
        return true;
    }
}
