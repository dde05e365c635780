/*
 * Binds three values onto a card holding an icon, a content layout, a value text and a
 * CustomLabeledDropdown. The bits are enabledFlag 1, visibleFlag 2 and labelText 4, with 8 as a
 * full rebind. Setters store a value, set its bit and request a rebind; executeBindings takes the
 * bits and recomputes only what depends on them. The enabled flag picks the icon, the card's Z
 * translation and its fallback background. The visible flag swaps the content layout for the
 * dropdown, sets the stroke color and forces the highlight background. labelText feeds both the
 * dropdown hint and the value text.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.customs.CustomLabeledDropdown;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class FormFieldBindingImpl extends DropdownFieldBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    private final MaterialCardView cardView;
    private final ConstraintLayout contentLayout;

    public FormFieldBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots, 0 to 4, matching the indices cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FormFieldBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (CustomLabeledDropdown) bindings[4],
              (TextView) bindings[2]);

        iconView.setTag(null);

        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);

        contentLayout = (ConstraintLayout) bindings[1];
        contentLayout.setTag(null);

        dropdownView.setTag(null);
        valueView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is part of every mask in executeBindings (9, 10, 11, 12), so the first pass sets
            // all views.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabledFlag(Boolean enabledFlag) {
        this.enabledFlag = enabledFlag;

        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.enabledFlag);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(Boolean visibleFlag) {
        this.visibleFlag = visibleFlag;

        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.visibleFlag);
        super.requestRebind();
    }

    @Override
    public void setLabelText(String labelText) {
        this.labelText = labelText;

        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(BR.labelText);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        Boolean enabledValue = this.enabledFlag;
        Boolean visibleValue = this.visibleFlag;
        String labelText = this.labelText;

        Drawable iconOverlay = null;
        boolean isEnabled = false;
        boolean isVisible = false;
        int cardElevation = 0;

        int iconRes;
        int contentVisibility;
        int dropdownVisibility;
        int strokeColor;
        int defaultColor;
        int colorRes;
        int cardColor;

        // Mask 9 (enabled or full rebind): safeUnbox treats a null flag as false.
        if ((dirtyFlags & 9L) != 0L) {
            isEnabled = ViewDataBinding.safeUnbox(enabledValue);

            if ((dirtyFlags & 1024L) != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 65536L;
                }
            }

            // Enabled selects iconEnabled, otherwise iconDisabled, loaded with the icon's own
            // context; the card's Z translation becomes 30 pixels when enabled and 0 otherwise.
            iconRes = isEnabled ? R.drawable.iconEnabled : R.drawable.iconDisabled;
            iconOverlay = AppCompatResources.getDrawable(iconView.getContext(), iconRes);

            cardElevation = isEnabled ? 30 : 0;
        }

        if ((dirtyFlags & 11L) != 0L) {
            // Mask 11 (enabled, visible or full rebind): visibility is needed because the
            // background color depends on both flags.
            isVisible = ViewDataBinding.safeUnbox(visibleValue);

            if ((dirtyFlags & 10L) != 0L) {
                if (isVisible) {
                    dirtyFlags |= 32L;
                    dirtyFlags |= 128L;
                    dirtyFlags |= 32768L;
                } else {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                    dirtyFlags |= 16384L;
                }
            }

            // Bit 1024 records that the visible flag is false, the only case where the
            // enabled-based background computed further down is used.
            if ((dirtyFlags & 11L) != 0L) {
                if (isVisible) {
                    dirtyFlags |= 2048L;
                } else {
                    dirtyFlags |= 1024L;
                }
            }

            // Under mask 10 (visible or full rebind), true hides the content layout, shows the
            // dropdown and uses the cardHighlight stroke; false does the reverse with cardDefault.
            // The zeros on other paths are applied only under the same mask 10, so they never
            // reach the views.
            if ((dirtyFlags & 10L) != 0L) {
                contentVisibility = isVisible ? View.GONE : View.VISIBLE;
                dropdownVisibility = isVisible ? View.VISIBLE : View.GONE;
                colorRes = isVisible ? R.color.cardHighlight : R.color.cardDefault;
                strokeColor = ViewDataBinding.getColorFromResource(cardView, colorRes);
            } else {
                contentVisibility = 0;
                dropdownVisibility = 0;
                strokeColor = 0;
            }
        } else {
            contentVisibility = 0;
            dropdownVisibility = 0;
            strokeColor = 0;
        }

        if ((dirtyFlags & 1024L) != 0L) {
            // Unboxed again because the earlier unbox runs only under mask 9. For example,
            // setVisibleFlag(false) alone gives flags 2; 1024 gets set, enabled is re-read here,
            // and enabled true yields cardActive.
            isEnabled = ViewDataBinding.safeUnbox(enabledValue);

            if ((dirtyFlags & 1024L) != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 512L;
                } else {
                    dirtyFlags |= 256L;
                }
            }

            if ((dirtyFlags & 9L) != 0L) {
                if (isEnabled) {
                    dirtyFlags |= 8192L;
                    dirtyFlags |= 131072L;
                } else {
                    dirtyFlags |= 4096L;
                    dirtyFlags |= 65536L;
                }
            }

            colorRes = isEnabled ? R.color.cardActive : R.color.cardDefault;
            defaultColor = ViewDataBinding.getColorFromResource(cardView, colorRes);
        } else {
            defaultColor = 0;
        }

        // The card background is highlighted when visible, otherwise it follows the enabled state
        if ((dirtyFlags & 11L) != 0L) {
            // Example: visible true gives cardHighlight whatever enabled is. Visible false with
            // enabled true gives cardActive, and both false give cardDefault.
            cardColor = isVisible ? ViewDataBinding.getColorFromResource(cardView, R.color.cardHighlight) : defaultColor;
        } else {
            cardColor = 0;
        }

        if ((dirtyFlags & 9L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconView, iconOverlay);
            // setTranslationZ exists only from API 21, so older versions get no elevation change.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                cardView.setTranslationZ(cardElevation);
            }
        }
        if ((dirtyFlags & 11L) != 0L) {
            cardView.setCardBackgroundColor(cardColor);
        }

        if ((dirtyFlags & 10L) != 0L) {
            cardView.setStrokeColor(strokeColor);
            contentLayout.setVisibility(contentVisibility);
            dropdownView.setVisibility(dropdownVisibility);
        }

        // Mask 12 (label or full rebind): the same string becomes the dropdown hint and the value
        // text.
        if ((dirtyFlags & 12L) != 0L) {
            dropdownView.setHint(labelText);
            TextViewBindingAdapter.setText(valueView, labelText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false; a value of the wrong type throws ClassCastException.
        if (BR.enabledFlag == variableId) setEnabledFlag((Boolean) variable);
        else if (BR.visibleFlag == variableId) setVisibleFlag((Boolean) variable);
        else if (BR.labelText == variableId) setLabelText((String) variable);
        else return false;
        return true;
    }
}
