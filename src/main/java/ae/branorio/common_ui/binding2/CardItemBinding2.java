/*
 * Binds a MaterialCardView item to the card state declared in AbstractCardBinding. Each public
 * setter routes its value into one of the inherited backing fields, and from there into a view.
 * Setters store the value, flag a bit, notify and request a rebind. executeBindings snapshots and
 * clears the flags, then rewrites only the views whose inputs changed. The routing crosses names:
 * setTitle's value is the URL loaded into iconView, setValue fills titleView, setCaption fills
 * footerView, and setHint and setSubtitle together feed the joined text of a view that only this
 * class holds.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.binding.ViewBindings;

public class CardItemBinding2 extends AbstractCardBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView card;
    @NonNull
    private final TextView joinedView;

    /**
     * Bits: 0x1 mIcon, 0x2 mHint, 0x4 mValue, 0x8 mLabel, 0x10 mEnabled, 0x20 mCaption, 0x40
     * mDetail, 0x80 full rebind. It starts with every bit set until the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    public CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CardItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order decides field assignment. For example, slot 4 becomes iconView and slot 1
        // becomes badgeView, so reordering these arguments swaps which view receives the URL image
        // and which receives the drawable.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.badgeView.setTag(null);
        // card and joinedView live here rather than in the superclass. Only this binding uses
        // them, and joinedView is written only by setJoinedText.
        this.card = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.joinedView = (TextView) bindings[6];
        this.joinedView.setTag(null);
        this.subtitleView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // Stores into mHint and announces BR.hint. In executeBindings this value is used only as
        // the URL for iconView.
        this.mHint = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }
    @Override
    public void setSubtitle(@Nullable String Subtitle) {
        // Stores into mDetail, the second argument of the joined text, and announces BR.detail.
        this.mDetail = Subtitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.detail);
        super.requestRebind();
    }
    @Override
    public void setValue(@Nullable String Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.value);
        super.requestRebind();
    }
    @Override
    public void setHint(@Nullable String Hint) {
        // Stores into mCaption under bit 0x20 and announces BR.note. On screen the value appears
        // only as the first argument of joinedView's text.
        this.mCaption = Hint;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.note);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.icon);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.enabled);
        super.requestRebind();
    }
    @Override
    public void setCaption(@Nullable String Caption) {
        // Stores into mLabel, the text of footerView, and announces BR.label.
        this.mLabel = Caption;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Snapshots and clears under the lock, so bits set by setters during this pass survive for
        // the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Drawable Icon = mIcon;
        String Hint = mHint;
        String Value = mValue;
        String Label = mLabel;
        String Caption = mCaption;
        int SubtitleViewGoneEnabledVisible = 0;


        // The enabled flag chooses subtitleView's visibility. A null or false value gives GONE and
        // true gives VISIBLE, since safeUnbox maps null to false.
        if ((dirtyFlags & 0x90L) != 0) {
                    // read Enabled
                    boolean EnabledBoolean = false;
                    EnabledBoolean = ViewDataBinding.safeUnbox(mEnabled);
                if((dirtyFlags & 0x90L) != 0) {
                    if(EnabledBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Enabled ? View.VISIBLE : View.GONE
                    SubtitleViewGoneEnabledVisible = ((EnabledBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Read here because only the joined-text step below needs it.
        String Detail = mDetail;
        if ((dirtyFlags & 0x82L) != 0) {

            // The value from setTitle, held in mHint, is passed to ViewBindings.loadImageUrl as
            // the image URL.
            ViewBindings.loadImageUrl(this.iconView, Hint);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, Value);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.badgeView, Icon);
        }
        // Mask 0xe0 covers mCaption, mDetail and a full rebind, so a change to either part rejoins
        // both. Example: after only setSubtitle, bit 0x40 passes, and setJoinedText receives the
        // current mCaption with the new mDetail.
        if ((dirtyFlags & 0xe0L) != 0) {

            ViewBindings.setJoinedText(this.joinedView, Caption, Detail);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            // subtitleView receives only a visibility here; this binding sets no text on it.
            this.subtitleView.setVisibility(SubtitleViewGoneEnabledVisible);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerView, Label);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An id and the property it announces can differ. BR.subtitle calls setSubtitle, which
        // notifies BR.detail, and BR.hint calls setHint, which notifies BR.note.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.subtitle == variableId) setSubtitle((String) variable);
        else if (BR.value == variableId) setValue((String) variable);
        else if (BR.hint == variableId) setHint((String) variable);
        else if (BR.icon == variableId) setIcon((Drawable) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.caption == variableId) setCaption((String) variable);
        else return false;
        return true;
    }
}
