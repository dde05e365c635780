/*
 * Binds a label string and an enabled flag onto a CardView with one ImageView. setEnabled raises
 * bit 0x1, setLabel raises bit 0x2 and invalidateAll sets bit 0x4. executeBindings restyles the
 * card under mask 0x5 and reloads the icon from the label under mask 0x6, so each setter touches
 * only its own views.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class TitledCardBinding extends StringBooleanBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewIds = null;

    private long dirtyFlags = -1L;

        private final CardView card;
	private final ImageView icon;

	public TitledCardBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 the card and 1 the icon. The superclass receives no views, so both are held
        // in this class's fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIds));
    }

    private TitledCardBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both masks, so a full invalidation restyles the card and reloads the
                // icon.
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
    public void setLabel(String label) {
        this.labelText = label;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.label);
        super.requestRebind();
    }
    @Override
    public void setEnabled(Boolean enabled) {
        // Stores enabledFlag and raises 0x1. The change is announced as BR.selected, while
        // setVariable routes BR.enabled here.
        this.enabledFlag = enabled;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selected);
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
            // Copy and reset happen together under the lock, so a setter racing with the pass
            // keeps its bit for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String label = this.labelText;
        int cardViewColorBackgroundCardViewAndroidColorWhiteAndroidRColorAccent = 0;
        int android_translationZVGlSize = 0;
        Boolean enabled = this.enabledFlag;
        boolean enabledAndroidVGlSize = false;


        if ((dirtyFlags & 0x5L) != 0) {
                        // safeUnbox maps a null flag to false, which gives the unselectedCard
                        // color and no elevation.
                        enabledAndroidVGlSize = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x5L) != 0) {
                if(enabledAndroidVGlSize) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(enabledAndroidVGlSize) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Example: enabled true gives selectedAccent and elevation 12, while false gives
            // unselectedCard and 0.
            cardViewColorBackgroundCardViewAndroidColorWhiteAndroidRColorAccent = ViewDataBinding.getColorFromResource(card, enabledAndroidVGlSize ? R.color.selectedAccent : R.color.unselectedCard);
            android_translationZVGlSize = enabledAndroidVGlSize ? 12 : 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setTranslationZ needs API 21, so on older builds only the background color changes.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.card.setTranslationZ(android_translationZVGlSize);
            }
            this.card.setCardBackgroundColor(cardViewColorBackgroundCardViewAndroidColorWhiteAndroidRColorAccent);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The label string is passed with 51 and 51 to ViewBindings.loadImageSized for the
            // icon. setLabel alone yields 0x2, which matches 0x6 but not 0x5, so the card's look
            // stays as it was.
            ViewBindings.loadImageSized(this.icon, label, 51, 51);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false; mistyped values throw ClassCastException in the casts.
        if (BR.label == variableId) setLabel((String) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else return false;
        return true;
    }
}
