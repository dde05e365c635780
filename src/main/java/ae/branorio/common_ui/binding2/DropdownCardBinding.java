/*
 * Binds a dropdown card. The enabled flag picks the icon and, when the card is not visible, the
 * card background. The visible flag swaps the root layout for the dropdown view and sets the
 * stroke and background colors, and labelText feeds both the dropdown hint and the value text.
 * Setters store into fields of DropdownFieldBinding, set a dirty bit and request a rebind;
 * executeBindings snapshots and clears the bits, works out each view value, then writes only the
 * views whose inputs changed. The bits are 0x1 enabled, 0x2 visible, 0x4 label and 0x8 full
 * rebind; bits from 0x10 upward are set only on the local copy inside executeBindings.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class DropdownCardBinding extends DropdownFieldBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts pending = null;
    @Nullable
    private static final SparseIntArray view;

    static {
        // No view is looked up by id, so every slot comes from layout tags.
        view = null;
    }

    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public DropdownCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Five slots are mapped: 0 is the card, 1 the root layout, 2 the value text, 3 the icon
        // and 4 the dropdown.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, pending, view));

    }

    private DropdownCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (ImageView) bindings[3]
                , (CustomLabeledDropdown) bindings[4]
                , (TextView) bindings[2]
        );
        iconView.setTag(null);
        // The card and the root layout are held here because the base class exposes only the icon,
        // dropdown and value views.
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        dropdownView.setTag(null);
        valueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because a full rebind covers any pending setter change.
            mDirtyFlags = 0x8;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setEnabledFlag(@Nullable Boolean enabled) {
        this.enabledFlag = enabled;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.enabledFlag);
        super.requestRebind();
    }

    @Override
    public void setVisibleFlag(@Nullable Boolean visible) {
        this.visibleFlag = visible;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }

    @Override
    public void setLabelText(@Nullable String labelText) {
        this.labelText = labelText;
        synchronized (this) {
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.hint);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reads and resets the bits under the lock so a concurrent setter schedules another
            // pass instead of being dropped.
            this.mDirtyFlags = 0;
        }
        @Nullable
        Boolean valueEnabled = this.enabledFlag;
        @Nullable
        Boolean valueVisible = this.visibleFlag;
        @Nullable Drawable valueIcon = null;
        @Nullable String valueLabelText = this.labelText;
        boolean isValueVisible = false;
        int valueStrokeColor = 0;
        int valueEnabledCardColor = 0;
        int valueRootLayoutVisibility = 0;
        int valueDropdownVisibility = 0;

        // Each mask combines the changed input with the full-rebind bit 0x8: 0x9 is enabled, 0xa
        // is visible, 0xb is any of enabled, visible or full, and 0xc is label.
        if ((dirtyFlags & 0x9L) != 0) {
            // safeUnbox turns null into false, so a null flag draws the disabled icon.
            boolean isValueEnabled = safeUnbox(valueEnabled);

            if ((dirtyFlags & 0x9L) != 0) {
                if (isValueEnabled) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (isValueEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // The icon depends only on the enabled flag.
            if (isValueEnabled) {
                valueIcon = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.dropdownIconSelected);
            } else {
                valueIcon = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.dropdownIconDefault);
            }
        }
        // Example: setVisibleFlag(true) alone gives 0x2, which matches 0xb and 0xa. The root
        // layout becomes GONE, the dropdown becomes VISIBLE, stroke and background use cardActive,
        // and the icon is not touched because 0x9 does not match.
        if ((dirtyFlags & 0xbL) != 0) {
            isValueVisible = safeUnbox(valueVisible);

            if ((dirtyFlags & 0xaL) != 0) {
                if (isValueVisible) {
                    dirtyFlags |= 0x20L | 0x200L | 0x2000L;
                } else {
                    dirtyFlags |= 0x10L | 0x100L | 0x1000L;
                }
            }
            // 0x40 marks that the background falls back to the enabled-based color
            if ((dirtyFlags & 0xbL) != 0) {
                if (isValueVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xaL) != 0) {
                // The root layout and the dropdown take opposite visibilities, so only one of them
                // shows at a time.
                valueRootLayoutVisibility = isValueVisible ? View.GONE : View.VISIBLE;
                valueDropdownVisibility = isValueVisible ? View.VISIBLE : View.GONE;
                if (isValueVisible) {
                    valueStrokeColor = getColorFromResource(this.cardView, R.color.cardActive);
                } else {
                    valueStrokeColor = getColorFromResource(this.cardView, R.color.cardDefault);
                }
            }
        }
        // The 0x40 bit is set just above only when the card is not visible, so the enabled-based
        // color is looked up only when it will be used as the background.
        if ((dirtyFlags & 0x40L) != 0) {
            boolean isValueEnabled = safeUnbox(valueEnabled);

            if ((dirtyFlags & 0x9L) != 0) {
                if (isValueEnabled) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x40L) != 0) {
                if (isValueEnabled) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // Example: when visible is false, enabled true gives cardSelected and enabled false
            // gives cardDefault.
            if (isValueEnabled) {
                valueEnabledCardColor = getColorFromResource(this.cardView, R.color.cardSelected);
            } else {
                valueEnabledCardColor = getColorFromResource(this.cardView, R.color.cardDefault);
            }
        }
        int valueCardBackgroundColor;
        // While visible, the active color wins whatever the enabled flag is.
        if ((dirtyFlags & 0xbL) != 0) {
            valueCardBackgroundColor = isValueVisible ? getColorFromResource(this.cardView, R.color.cardActive) : valueEnabledCardColor;
        } else {
            // This zero is never applied, because the write below checks the same mask.
            valueCardBackgroundColor = 0;
        }


        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, valueIcon);
        }


        // One label string drives both the dropdown hint and the value text.
        if ((dirtyFlags & 0xcL) != 0) {
            this.dropdownView.setHint(valueLabelText);
            TextViewBindingAdapter.setText(this.valueView, valueLabelText);
        }


        if ((dirtyFlags & 0xbL) != 0) {
            this.cardView.setCardBackgroundColor(valueCardBackgroundColor);
        }


        if ((dirtyFlags & 0xaL) != 0) {
            // The stroke and both visibilities change only on a visible change or a full rebind.
            this.cardView.setStrokeColor(valueStrokeColor);
            this.rootLayout.setVisibility(valueRootLayoutVisibility);
            this.dropdownView.setVisibility(valueDropdownVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids. A value of the wrong type throws ClassCastException.
        if (BR.enabledFlag == variableId) setEnabledFlag((Boolean) variable);
        else if (BR.visibleFlag == variableId) setVisibleFlag((Boolean) variable);
        else if (BR.labelText == variableId) setLabelText((String) variable);
        else return false;
        return true;
    }
}
