/*
 * Binds a single loading flag onto a MaterialCardView holding an icon, a progress bar and a
 * message text. setLoading stores the flag and raises bit 0x1, and invalidateAll sets bit 0x2.
 * Once either bit is present, executeBindings flips the card between two looks. In the loading
 * look the progress bar is flagged on, the icon and message are flagged off, and both card colors
 * come from loadingCard. The idle look reverses the flags and uses cardBackground and cardStroke.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class StatusCardBinding3 extends LoadingBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

    private final MaterialCardView card;

    public StatusCardBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 the card, 1 the icon, 2 the message text and 3 the progress bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private StatusCardBinding3(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ProgressBar) bindings[3]
            , (TextView) bindings[2]
            );
        this.iconView.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so a full invalidation reapplies every visibility
                // and color.
                dirtyFlags = 0x2L;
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
    public void setLoading(Boolean loading) {
        // Stored into the inherited loading field, which executeBindings reads on the next pass.
        this.loading = loading;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loading);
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
            // Copy and reset happen together under the lock, so a setLoading during the pass keeps
            // its bit for the following pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loadingAndroidRVisibleProgressBar = false;
        Boolean loading = this.loading;
        int messageTextAndroidRColorPrimaryLoadingCardViewColorPrimary = 0;
        boolean loadingAndroidRVisibleMessageText = false;
        int loadingCardViewColorBackgroundCardViewAndroidColorWhiteAndroidRColorPrimary = 0;

        if ((dirtyFlags & 0x3L) != 0) {
                        // safeUnbox maps null to false, so setLoading(null) shows the idle state
                        // exactly as false does; the message flag is always the inverse.
                        loadingAndroidRVisibleProgressBar = ViewDataBinding.safeUnbox(loading);
            loadingAndroidRVisibleMessageText = !loadingAndroidRVisibleProgressBar;
            if((dirtyFlags & 0x3L) != 0) {
                if(loadingAndroidRVisibleProgressBar) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                if(loadingAndroidRVisibleProgressBar) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The first color becomes the card background and the second its stroke; when loading,
            // both resolve to loadingCard, so fill and border match.
            messageTextAndroidRColorPrimaryLoadingCardViewColorPrimary = ViewDataBinding.getColorFromResource(card, loadingAndroidRVisibleProgressBar ? R.color.loadingCard : R.color.cardBackground);
            loadingCardViewColorBackgroundCardViewAndroidColorWhiteAndroidRColorPrimary = ViewDataBinding.getColorFromResource(card, loadingAndroidRVisibleProgressBar ? R.color.loadingCard : R.color.cardStroke);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setLoading(true) passes false to the icon and message and true to the
            // progress bar, while setLoading(false) swaps all three flags.
            ViewBindings.setVisibilityFlagF(this.iconView, loadingAndroidRVisibleMessageText);
            this.card.setCardBackgroundColor(messageTextAndroidRColorPrimaryLoadingCardViewColorPrimary);
            this.card.setStrokeColor(loadingCardViewColorBackgroundCardViewAndroidColorWhiteAndroidRColorPrimary);
            ViewBindings.setVisibilityFlagF(this.progressBar, loadingAndroidRVisibleProgressBar);
            ViewBindings.setVisibilityFlagF(this.messageText, loadingAndroidRVisibleMessageText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only BR.loading is accepted; a non-Boolean value throws ClassCastException and other ids
        // return false.
        if (BR.loading == variableId) setLoading((Boolean) variable);
        else return false;
        return true;
    }
}
