/*
 * Binds a title-and-detail layout. One title string is written to two text views, and the enabled
 * flag switches between the plain title view and the content layout. Setters store into fields of
 * TitleBinding, set a dirty bit and request a rebind; executeBindings snapshots and clears the
 * bits and writes only what changed. The bits are 0x1 title, 0x2 enabled and 0x4 full rebind.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TitleDetailBinding extends TitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The detail icon and label are found by id at slots 4 and 5; slots 0 to 3 come from
        // layout tags.
        viewsWithIds.put(R.id.detailIcon, 4);
        viewsWithIds.put(R.id.detailLabel, 5);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView2;
    @NonNull
    private final LinearLayout contentLayout;
    private long dirtyFlags = -1L;

    public TitleDetailBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewsWithIds));

    }

    private TitleDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base class receives the detail label from slot 5, the text view at slot 3 and the
        // detail icon from slot 4.
        super(component, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
        );
        titleView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        // The content layout and the second title view are held here because the base class does
        // not expose them.
        contentLayout = (LinearLayout) bindings[1];
        contentLayout.setTag(null);
        titleView2 = (TextView) bindings[2];
        titleView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind covers any pending title or enabled
            // change.
            dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
        synchronized (this) {
            dirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and reset happen under the lock, so a setter called during binding marks a
            // new pass.
            this.dirtyFlags = 0;
        }
        @Nullable
        String valueTitle = this.mTitle;
        @Nullable
        Boolean valueEnabled = this.mEnabled;
        int valueEnabledVisibilityVisibleGone = 0;
        int valueEnabledVisibilityGoneVisible = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // A null enabled flag unboxes to false, which shows the title view and hides the
            // content layout.
            boolean isValueEnabled = safeUnbox(valueEnabled);

            if ((dirtyFlags & 0x6L) != 0) {
                if (isValueEnabled) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (isValueEnabled) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // The two visibilities are always opposite. Example: enabled true gives titleView GONE
            // and contentLayout VISIBLE, and false gives the reverse.
            if (isValueEnabled) {
                valueEnabledVisibilityVisibleGone = View.VISIBLE;
            } else {
                valueEnabledVisibilityVisibleGone = View.GONE;
            }
            if (isValueEnabled) {
                valueEnabledVisibilityGoneVisible = View.GONE;
            } else {
                valueEnabledVisibilityGoneVisible = View.VISIBLE;
            }
        }


        // On a title change or a full rebind, both title views get the same string.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, valueTitle);
            TextViewBindingAdapter.setText(this.titleView2, valueTitle);
        }

        if ((dirtyFlags & 0x6L) != 0) {
            this.titleView.setVisibility(valueEnabledVisibilityGoneVisible);
            this.contentLayout.setVisibility(valueEnabledVisibilityVisibleGone);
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
        // Returns false for unknown ids. A value of the wrong type throws ClassCastException.
        if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else return false;
        return true;
    }
}
