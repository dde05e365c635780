/*
 * Binds a guided text layout whose five strings are inherited fields of GuidedTextBinding2.
 * executeBindings snapshots and clears dirtyFlags, then sets each TextView whose bit is set. The
 * caption view shows only for a non-null, non-empty caption. invalidateAll marks everything dirty
 * with 0x40, which every mask includes, and setVariable accepts no ids here.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ae.branorio.common_ui.R;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class GuidedBinding extends GuidedTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts BINDING_INFO;
    /**
     * The guideline and guidedIcon ids are looked up into slots 6 and 7 of the 8-entry array.
     * mapBindings locates the remaining slots from the layout.
     */
    private static final SparseIntArray VIEW_IDS;

    static {
        BINDING_INFO = null;
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.guideline, 6);
        VIEW_IDS.put(R.id.guidedIcon, 7);
    }

    private long dirtyFlags = -1L;

    private final FrameLayout containerLayout;

    private final TextView captionText;

    public GuidedBinding(DataBindingComponent bindComponent, View view) {
        this(
                bindComponent,
                view,
                ViewDataBinding.mapBindings(
                        bindComponent,
                        view,
                        8,
                        BINDING_INFO,
                        VIEW_IDS));
    }

    private GuidedBinding(DataBindingComponent bindComponent, View view, Object[] views) {
        // views[0] is the root container and views[5] the caption, both kept here. The other slots
        // go to the base class in the order of its constructor.
        super(
                bindComponent,
                view,
                0,
                (Guideline) views[6],
                (TextView) views[3],
                (ImageView) views[7],
                (TextView) views[4],
                (TextView) views[1],
                (TextView) views[2]);
        this.titleView.setTag(null);
        this.containerLayout = (FrameLayout) views[0];
        this.containerLayout.setTag(null);
        this.captionText = (TextView) views[5];
        this.captionText.setTag(null);
        this.subtitleView.setTag(null);
        this.labelView.setTag(null);
        this.noteView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bits read by the masks: 0x1 subtitle, 0x2 caption, 0x4 label, 0x10 footer, 0x20
            // note, 0x40 everything.
            dirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String caption = this.caption;
        String footer = this.footer;
        String subtitle = this.subtitle;
        String label = this.label;
        String note = this.note;

        boolean captionNotNull = false;
        boolean captionVisible = false;

        // Local bit 0x100 records that caption is non-null, so the empty-string test below runs
        // only on a real string.
        if ((dirtyFlags & 0x42L) != 0) {
            captionNotNull = caption != null;
            if ((dirtyFlags & 0x42L) != 0) {
                if (captionNotNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // the caption is compared by value with the empty string
        if ((dirtyFlags & 0x100L) != 0)
            captionVisible = !"".equals(caption);

        int visibleValue = 0;

        // A null caption forces captionVisible to false, an empty caption fails the comparison,
        // and "Hi" passes. Any false result gives 8 (View.GONE); otherwise 0 keeps the caption
        // shown.
        if ((dirtyFlags & 0x42L) != 0) {
            if (!captionNotNull)
                captionVisible = false;

            if ((dirtyFlags & 0x42L) != 0) {
                if (captionVisible)
                    dirtyFlags |= 0x400L;
                else
                    dirtyFlags |= 0x200L;
            }

            if (!captionVisible)
                visibleValue = 8;
        }

        // titleView shows the footer string when bit 0x10 is set or everything is invalidated.
        if ((dirtyFlags & 0x50L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, footer);

        // The caption's text and visibility are set together, so an empty caption is written and
        // hidden in the same pass.
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(captionText, caption);
            captionText.setVisibility(visibleValue);
        }

        if ((dirtyFlags & 0x41L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, subtitle);

        if ((dirtyFlags & 0x44L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, label);

        if ((dirtyFlags & 0x60L) != 0)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(noteView, note);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
