/*
 * Binds a summary card. The visible flag picks the card color, a raised elevation and the icon,
 * and the active flag shows or hides the root layout and the title. One string feeds the subtitle,
 * which is hidden when that string is empty, and another string feeds the footer. Setters store
 * into fields of MultiFieldBindingBase, set a dirty bit and request a rebind; executeBindings
 * snapshots and clears the bits and writes only the views whose inputs changed. The bits are 0x1
 * visible, 0x2 the hint field, 0x4 the text field, 0x8 active and 0x10 full rebind.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import ae.branorio.common_ui.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;

public class SummaryCardBinding extends MultiFieldBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewView;

    static {
        // No view is looked up by id, so every slot comes from layout tags.
        viewView = null;
    }

    @NonNull
    private final MaterialCardView cardView;
    private long mDirtyFlags = -1L;

    public SummaryCardBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        // Six slots are mapped: 0 is the card, 1 the footer, 2 the subtitle, 3 the icon, 4 the
        // title and 5 the root layout.
        this(component, root, ViewDataBinding.mapBindings(component, root, 6, includes, viewView));

    }

    private SummaryCardBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0
                , (LinearLayout) bindings[5]
                , (TextView) bindings[4]
                , (ImageView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        rootLayout.setTag(null);
        titleView.setTag(null);
        iconView.setTag(null);
        // The card is held here; the base class exposes the other five views.
        cardView = (MaterialCardView) bindings[0];
        cardView.setTag(null);
        subtitleView.setTag(null);
        footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setText(@Nullable String text) {
        // setText writes the hint field, and executeBindings shows that field in subtitleView.
        this.hint = text;
        synchronized (this) {
            mDirtyFlags |= 0x2;
        }
        notifyPropertyChanged(BR.text);
        super.requestRebind();
    }


    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1;
        }
        notifyPropertyChanged(BR.visible);
        super.requestRebind();
    }


    @Override
    public void setActive(@Nullable Boolean active) {
        this.active = active;
        synchronized (this) {
            mDirtyFlags |= 0x8;
        }
        notifyPropertyChanged(BR.active);
        super.requestRebind();
    }


    @Override
    public void setHint(@Nullable String hint) {
        // setHint writes the text field, and executeBindings shows that field in footerView.
        this.text = hint;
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
            this.mDirtyFlags = 0;
        }
        @Nullable Boolean valueVisible = this.visible;
        @Nullable String valueHint = this.hint;
        @Nullable String valueText = this.text;
        @Nullable Boolean valueActive = this.active;

        int valueCardBackgroundColor = 0;
        int valueCardElevation = 0;
        Drawable valueIconDrawable = null;
        int valueHintVisibility = 0;
        int valueActiveVisibility = 0;

        if ((dirtyFlags & 0x11L) != 0) {
            // A null visible flag unboxes to false, which gives the flat default card with the
            // default icon.
            boolean isValueVisible = safeUnbox(valueVisible);

            if ((dirtyFlags & 0x11L) != 0) {
                if (isValueVisible) {
                    dirtyFlags |= 0x100L | 0x1000L | 0x4000L;
                } else {
                    dirtyFlags |= 0x80L | 0x800L | 0x2000L;
                }
            }
            if (isValueVisible) {
                valueCardBackgroundColor = getColorFromResource(this.cardView, R.color.cardSelected);
            } else {
                valueCardBackgroundColor = getColorFromResource(this.cardView, R.color.cardDefault);
            }
            // raised card while visible
            valueCardElevation = isValueVisible ? 30 : 0;
            if (isValueVisible) {
                valueIconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.cardIconSelected);
            } else {
                valueIconDrawable = AppCompatResources.getDrawable(this.iconView.getContext(), R.drawable.cardIconDefault);
            }
        }

        if ((dirtyFlags & 0x12L) != 0) {
            // Only the exact empty string hides the subtitle; a null hint is not equal to "", so
            // the subtitle stays VISIBLE with empty text.
            boolean isValueHintNotEmpty = !"".equals(valueHint);

            if ((dirtyFlags & 0x12L) != 0) {
                if (isValueHintNotEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if (isValueHintNotEmpty) {
                valueHintVisibility = View.VISIBLE;
            } else {
                valueHintVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setActive(false) gives 0x8, which matches 0x18, so the root layout and the
            // title become GONE while the card and the texts are not touched.
            boolean isValueActive = safeUnbox(valueActive);

            if ((dirtyFlags & 0x18L) != 0) {
                if (isValueActive) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if (isValueActive) {
                valueActiveVisibility = View.VISIBLE;
            } else {
                valueActiveVisibility = View.GONE;
            }
        }

        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, valueIconDrawable);
            this.cardView.setCardBackgroundColor(valueCardBackgroundColor);
            // setTranslationZ exists only from API 21, so older devices get just the color and
            // icon change.
            if (getBuildSdkInt() >= 21) {
                // The value is 30 pixels while visible and 0 otherwise.
                this.cardView.setTranslationZ(valueCardElevation);
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.rootLayout.setVisibility(valueActiveVisibility);
            this.titleView.setVisibility(valueActiveVisibility);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, valueHint);
            this.subtitleView.setVisibility(valueHintVisibility);
        }

        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.footerView, valueText);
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
        if (BR.text == variableId) setText((String) variable);
        else if (BR.visible == variableId) setVisible((Boolean) variable);
        else if (BR.active == variableId) setActive((Boolean) variable);
        else if (BR.hint == variableId) setHint((String) variable);
        else return false;
        return true;
    }
}
