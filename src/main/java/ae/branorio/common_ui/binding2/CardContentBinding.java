/*
 * Binds a card layout with a ConstraintLayout root to five nullable values held by its superclass:
 * subtitle, title, selected flag, footer and caption. Each setter stores its value, sets one bit
 * in mDirtyFlags, announces the property and asks for a rebind. executeBindings then takes and
 * clears the flags under the lock. It writes only the views whose bit is set, or all of them when
 * invalidateAll's bit 0x20 is set. The caption drives two views at once: it is the image URL for
 * iconView and it decides whether cardView is shown.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.ViewBindings;

public class CardContentBinding extends CardHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists the views that are found by id alone, endIcon in slot 6 and barrier in slot 7, so
     * mapBindings can place them in the array even though nothing here binds to them.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ae.branorio.common_ui.R.id.endIcon, 6);
        sViewsWithIds.put(ae.branorio.common_ui.R.id.barrier, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
    /**
     * Bits: 0x1 subtitle, 0x2 title, 0x4 selected, 0x8 footer, 0x10 caption, 0x20 full rebind. It
     * starts with every bit set, so a pass is pending from creation, and the constructor's
     * invalidateAll then narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs. 0x20 is part of every mask in executeBindings that
                // writes a view, so one pass rewrites every bound view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
            
    public CardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an eight-slot view array. The private
        // constructor then picks views out of that array by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CardContentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at that slot, or the cast throws ClassCastException
        // during construction. The order of the arguments decides which superclass field receives
        // each view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[4]
            );
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags are cleared only after mapBindings has read them from the views.
        this.mRoot.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        this.iconView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Must come last, after all view fields are assigned, because it schedules a pass that
        // writes to those views.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable fields are registered and this hook never asks
        // for a rebind.
        return false;
    }

    /**
     * All setters share one order: store the value, set the bit under the lock, notify, then
     * request a rebind. The bit must be set before requestRebind, or the scheduled pass could run
     * without seeing it.
     */
    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.selected);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        this.mSubtitle = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.subtitle);
        super.requestRebind();
    }
    @Override
    public void setFooter(@Nullable String Footer) {
        this.mFooter = Footer;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.footer);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable String Caption) {
        this.mCaption = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.caption);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes mDirtyFlags in one locked step. Setters called while this pass runs
        // then set fresh bits for the next pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String Subtitle = mSubtitle;
        String Title = mTitle;
        Boolean Selected = mSelected;
        String Footer = mFooter;
        String Caption = mCaption;
        boolean SelectedBoolean = false;
        boolean CaptionNull = false;
        boolean CaptionEmpty = false;
        boolean CaptionNullOrEmpty = true;
        int CaptionNullOrEmptyViewGoneViewVisible = 0;


        // Mask 0x24 means the selected flag changed or a full rebind is due. safeUnbox turns a
        // null Selected into false.
        if ((dirtyFlags & 0x24L) != 0) {
                    // read Selected
                    SelectedBoolean = ViewDataBinding.safeUnbox(Selected);
        }
        // Records only in the local copy whether Caption is null. The non-null bit 0x100 then
        // gates the equals check below, so equals is never called on null.
        if ((dirtyFlags & 0x30L) != 0) {
                    // read Caption == null
                    CaptionNull = Caption == null;
                if((dirtyFlags & 0x30L) != 0) {
                    if(CaptionNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }
        if ((dirtyFlags & 0x100L) != 0) {
                    if (Caption != null) {
                        // read Caption.equals("")
                        CaptionEmpty = Caption.equals("");
                    }
        }
        // CaptionNullOrEmpty starts true, so a null caption keeps it true. Otherwise it takes the
        // emptiness result. Examples: null and "" both give GONE, while "a" gives VISIBLE.
        if ((dirtyFlags & 0x30L) != 0) {
                if (!CaptionNull) {
                    CaptionNullOrEmpty = CaptionEmpty;
                }
                if((dirtyFlags & 0x30L) != 0) {
                    if(CaptionNullOrEmpty) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read Caption == null || Caption.equals("") ? View.GONE : View.VISIBLE
                    CaptionNullOrEmptyViewGoneViewVisible = ((CaptionNullOrEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // TextViewBindingAdapter.setText is used rather than TextView.setText directly; the same
        // adapter fills subtitleView and footerView below.
        if ((dirtyFlags & 0x22L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Title);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, Subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, Footer);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            // The selected flag affects only footerView, through
            // ViewBindings.setSelectedBackground, and never changes the card or root.
            ViewBindings.setSelectedBackground(this.footerView, SelectedBoolean);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // Both writes sit under the caption mask 0x30, because the caption string is at once
            // the URL loaded into iconView and the switch for cardView's visibility.
            ViewBindings.loadImageUrl(this.iconView, Caption);
            this.cardView.setVisibility(CaptionNullOrEmptyViewGoneViewVisible);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps a variable id to its setter and returns true. A value of the wrong type throws
        // ClassCastException at the cast, and an unknown id returns false without changing any
        // state.
        if (BR.selected == variableId) setSelected((Boolean) variable);
        else if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.footer == variableId) setFooter((String) variable);
        else if (BR.caption == variableId) setCaption((String) variable);
        else return false;
        return true;
    }
}
