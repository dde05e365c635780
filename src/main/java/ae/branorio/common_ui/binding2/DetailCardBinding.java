/*
 * Binds a detail card with name, subtitle, plate and nationality texts and a title whose
 * visibility follows a selected flag. Each setter stores its value, sets one bit in mDirtyFlags
 * and requests a rebind. executeBindings snapshots and clears the bits, then touches only views
 * whose own bit, or the full-refresh bit 0x20, is set. The bits are 0x1 nationality, 0x2 title,
 * 0x4 plate, 0x8 subtitle and 0x10 selected.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;

public class DetailCardBinding extends BaseDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views looked up by id go into slots 6, 7 and 8 of the array mapBindings builds; the
        // private constructor casts all nine slots into the base-class view fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 6);
        sViewsWithIds.put(R.id.layout_content, 7);
        sViewsWithIds.put(R.id.text_hint, 8);
    }
    private long mDirtyFlags = -1L;

    public DetailCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DetailCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the tags of the six views bound by this class; the views at slots 6 to 8 are left
        // as they are.
        this.nameView.setTag(null);
        this.subtitleView.setTag(null);
        this.plateView.setTag(null);
        this.titleView.setTag(null);
        this.layout.setTag(null);
        this.nationalityView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Full refresh: 0x20 is part of every mask checked in executeBindings, so the next
            // pass rewrites every view.
            mDirtyFlags = 0x20L;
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
    public void setNationality(@Nullable String nationality) {
        this.nationality = nationality;
        // The lock guards only the flag word; the field write above it happens outside the lock.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nationality);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String text) {
        this.subtitle = text;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setPlate(@Nullable String plate) {
        this.plate = plate;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.plate);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String text) {
        this.title = text;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSelected(@Nullable Boolean selected) {
        this.selected = selected;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies under BR.selected and also under BR.showLabel, which observers of the selected state may listen for.
        notifyPropertyChanged(BR.selected);
        notifyPropertyChanged(BR.showLabel);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String nationalityVal = nationality;
        // The title value goes to nameView, not titleView; titleView only has its visibility set.
        String nameVal = title;
        String plateVal = plate;
        String subtitleVal = subtitle;
        Boolean selectedVal = selected;
        // Stays 0 (View.VISIBLE) unless the selection is false, in which case it becomes 8
        // (View.GONE).
        int titleVisibility = 0;

        // 0x30 means the selection changed (0x10) or a full refresh (0x20).
        long selectedFlags = dirtyFlags & 0x30L;
        if (selectedFlags != 0) {
            // A null selection unboxes to false, which hides the title view; for example,
            // setSelected(null) followed by a rebind sets titleVisibility to 8.
            boolean isSelected = safeUnbox(selectedVal);
            if (selectedFlags != 0) {
                if (isSelected) { dirtyFlags |= 0x80L; } else { dirtyFlags |= 0x40L; }
            }
            if (!isSelected) {
                titleVisibility = 8;
            }
        }
        // Each mask pairs one field bit with 0x20: 0x22 is the title, 0x28 the subtitle, 0x24 the
        // plate and 0x21 the nationality.
        if ((dirtyFlags & 0x22L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, nameVal);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, subtitleVal);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            TextViewBindingAdapter.setText(this.plateView, plateVal);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.titleView.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            TextViewBindingAdapter.setText(this.nationalityView, nationalityVal);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type fails with ClassCastException at the cast.
        if (BR.nationality == variableId) setNationality((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.plate == variableId) setPlate((String) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.selected == variableId) setSelected((Boolean) variable);
        else return false;
        return true;
    }
}
