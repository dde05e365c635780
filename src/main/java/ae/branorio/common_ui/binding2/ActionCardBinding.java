/*
 * Binds an action card's views from five values that feed executeBindings (state, loading,
 * selected, caption, enabled) and redraws them in one pass. Each setter stores its value, ORs its
 * own bit into mDirtyFlags (state 0x1, loading 0x2, selected 0x4, caption 0x8, enabled 0x20) and
 * requests a rebind. invalidateAll sets 0x40, which every mask that writes to a view includes.
 * executeBindings copies and clears the flags, then recomputes only the outputs whose mask meets
 * that copy. A click on the action button comes back through onItemClick, which fires the stored
 * CompletionListener.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.click.PositionClickListener;
import ae.branorio.common_ui.customs.CompletionListener;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import androidx.appcompat.content.res.AppCompatResources;

public class ActionCardBinding extends ProgressCardBindingBase implements PositionClickListener.ItemClickHandler {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The card and the image have ids but no binding expression, so mapBindings puts them into
     * slots 7 and 8 of the nine-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    private final LinearLayout contentLayout;
    private final View divider;
    private final ImageView actionButton;
    /**
     * Created once in the constructor, and attached to actionButton only when the full-rebind bit
     * 0x40 is set.
     */
    private final View.OnClickListener actionClickListener;
    // values
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.card, 7);
        sViewsWithIds.put(R.id.image, 8);
    }

    public ActionCardBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a nine-entry array (indexes 0 to 8), which the private constructor
        // then casts to typed views. The slot indexes must match the layout inflated into root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActionCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 7, 6, 8, 2, 5 and 1 in that order, so any change to its
        // parameter order means changing these casts to match.
        super(bindingComponent, root, 0, (MaterialCardView) bindings[7], (TextView) bindings[6], (ImageView) bindings[8], (ImageView) bindings[2], (ProgressBar) bindings[5], (TextView) bindings[1]);
        this.contentLayout = (LinearLayout) bindings[0];
        contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.progressBar.setTag(null);
        this.divider = (View) bindings[3];
        divider.setTag(null);
        this.actionButton = (ImageView) bindings[4];
        actionButton.setTag(null);
        this.countView.setTag(null);
        setRootTag(root);
        // The listener is built with this class as its handler and the id 1, and its clicks arrive
        // in onItemClick.
        this.actionClickListener = new PositionClickListener(this, 1);
        // Marks everything dirty and schedules the first bind, so the views show values before any
        // setter runs.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough here because 0x40 alone is part of every mask that writes
            // to a view.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1L, means executeBindings still has work
            // to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count passed up is 0), so there is
        // no field change to react to.
        return false;
    }

    @Override
    public void setLoading(Boolean loading) {
        // The loading value goes into the field named selected. executeBindings reads that field
        // back into its local loading, so the value stays paired with bit 0x2.
        this.selected = loading;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean selected) {
        // This mirrors setLoading: the selected value goes into the field named loading and is
        // read back as the local selected under bit 0x4.
        this.loading = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }

    @Override
    public void setState(CompletionListener state) {
        // A null listener is allowed, and onItemClick then does nothing.
        this.state = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public void setCaption(String caption) {
        this.caption = caption;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    public void setProgress(Integer progress) {
        this.progress = progress;
    }

    @Override
    public final void onItemClick(int position, View root) {
        // Position and root are ignored; the click is forwarded only when a state listener is set.
        boolean flag1 = (null != state);
        if (flag1) {
            state.onComplete();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass
            // re-marks its bit for a later pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean selected = this.loading;
        Boolean loading = this.selected;
        String caption = this.caption;
        Boolean enabled = this.enabled;
        boolean stateSelected = false;
        int progressBarViewVisible = 0;
        boolean selected1 = false;
        boolean notSelected = false;
        int dividerVisible = 0;
        boolean flag = false;
        String title = null;
        boolean flag1 = false;
        int adapterPositionActionCardViewBindingInt = 0;
        int enabledBoolean = 0;
        Drawable iconDrawable = null;
        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns null into false. Example: loading=true gives the ic_item_check icon
            // and the mark_complete text, while false or null gives pill and enter_credentials.
            // The drawable is applied as the view's background, not its image.
            stateSelected = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x42L) != 0) {
                if (stateSelected) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
            iconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), stateSelected ? R.drawable.ic_item_check : R.drawable.pill);
            title = this.titleView.getResources().getString(stateSelected ? R.string.mark_complete : R.string.enter_credentials);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // This block runs only when selected, enabled or a full rebind is dirty. When only
            // loading changed, the 0x40000 branch below unboxes selected instead.
            selected1 = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x64L) != 0) {
                if (selected1) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (selected1) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                // The progress bar is VISIBLE while selected is true, and GONE for false or null.
                progressBarViewVisible = selected1 ? View.VISIBLE : View.GONE;
            }
        }
        if ((dirtyFlags & 0x66L) != 0) {
            flag = ViewDataBinding.safeUnbox(enabled);
            if ((dirtyFlags & 0x60L) != 0) {
                dirtyFlags |= flag ? 0x10000L : 0x8000L;
            }
            if ((dirtyFlags & 0x66L) != 0) {
                if (flag) {
                    dirtyFlags |= 0x1000000L;
                } else {
                    dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x60L) != 0) {
                // The action button is VISIBLE when enabled is true, and GONE for false or null.
                adapterPositionActionCardViewBindingInt = flag ? View.VISIBLE : View.GONE;
            }
        }
        // Bit 0x800000 is set just above when enabled is false. The title's visibility then
        // depends on loading, which the first block skips if only selected or enabled changed, so
        // loading is unboxed here too.
        if ((dirtyFlags & 0x800000L) != 0) {
            stateSelected = ViewDataBinding.safeUnbox(loading);
            if ((dirtyFlags & 0x42L) != 0) {
                if (stateSelected) {
                    dirtyFlags |= 0x100L | 0x400L;
                } else {
                    dirtyFlags |= 0x80L | 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // flag1 is enabled OR loading.
            flag1 = flag ? true : stateSelected;
            if ((dirtyFlags & 0x66L) != 0) {
                dirtyFlags |= flag1 ? 0x40000L : 0x20000L;
            }
        }
        // Bit 0x40000 means flag1 is true, so selected is needed. Unboxing it here covers a pass
        // where only loading changed and the selected block did not run.
        if ((dirtyFlags & 0x40000L) != 0) {
            selected1 = ViewDataBinding.safeUnbox(selected);
            if ((dirtyFlags & 0x64L) != 0) {
                if (selected1) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x44L) != 0) {
                if (selected1) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            notSelected = !selected1;
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // The title is shown when (enabled or loading) and not selected. Example:
            // enabled=false, loading=true, selected=false gives VISIBLE, and enabled=true,
            // selected=true gives INVISIBLE, which keeps the title's space in the layout.
            notSelected = flag1 ? notSelected : false;
            if ((dirtyFlags & 0x66L) != 0) {
                dirtyFlags |= notSelected ? 0x4000L : 0x2000L;
            }
            dividerVisible = notSelected ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x64L) != 0) {
            // The divider is VISIBLE when selected or enabled is true, and GONE only when both are
            // false or null.
            boolean showDivider = selected1 ? true : flag;
            if ((dirtyFlags & 0x64L) != 0) {
                dirtyFlags |= showDivider ? 0x1000L : 0x800L;
            }
            enabledBoolean = showDivider ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x42L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.iconView, iconDrawable);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            // Despite its name, dividerVisible holds the title's visibility; the divider uses
            // enabledBoolean instead.
            this.titleView.setVisibility(dividerVisible);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.progressBar.setVisibility(progressBarViewVisible);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            this.divider.setVisibility(enabledBoolean);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The listener only needs attaching once, so this is tied to the full-rebind bit
            // alone.
            this.actionButton.setOnClickListener(actionClickListener);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.actionButton.setVisibility(adapterPositionActionCardViewBindingInt);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, caption);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false. A value of the wrong type fails with a ClassCastException
        // at its cast.
        if (BR.loading == variableId) setLoading((Boolean) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.selected == variableId) setSelected((Boolean) variable);
        else if (BR.state == variableId) setState((CompletionListener) variable);
        else if (BR.caption == variableId) setCaption((String) variable);
        else if (BR.progress == variableId) setProgress((Integer) variable);
        else return false;
        return true;
    }
}
