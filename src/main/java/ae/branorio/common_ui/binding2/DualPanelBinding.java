/*
 * Binds five values to a row holding two constraint panels, an image and a label. Each setter
 * stores its value in a field inherited from FormBinding, marks one dirty bit, notifies a BR id
 * and requests a rebind. executeBindings takes and clears the dirty mask under the object lock,
 * derives extra bits from the boolean values, and updates only the views whose inputs changed. The
 * enabled field picks enabled or disabled backgrounds and label color, and the selected field
 * picks the selected variant. The visible field shows one panel and hides the other, scale sizes
 * both panels, and title feeds the image loader.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;

public class DualPanelBinding extends FormBinding {

    /**
     * Both static tables are null, so mapBindings gets no included-layout info and no id-to-index
     * map and collects views only by their binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout rootLayout;

    private final ConstraintLayout startPanel;

    private final ImageView imageView;

    private final ConstraintLayout endPanel;

    private final TextView labelView;

    /**
     * Pending-work mask. 0x1 is set by setSelected, which writes the enabled field; 0x2 by
     * setTitle; 0x4 by setEnabled, which writes visible; 0x8 by setVisible, which writes selected;
     * 0x10 by setScale; 0x20 means a full rebind. Higher bits are added only inside
     * executeBindings as derived branch flags. It starts at -1, and the constructor's
     * invalidateAll replaces that with 0x20.
     */
    private long dirtyFlags = -1;

    public DualPanelBinding(DataBindingComponent bindingComponent, View root) {

        // mapBindings walks the root and returns a five-slot array of the tagged views, which the
        // private constructor casts by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewsWithIds));
    }

    private DualPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindingLocalFields) {

        // Zero local fields means no observable is tracked, which is why onFieldChange has nothing
        // to handle.
        super(bindingComponent, root, 0);

        rootLayout = (LinearLayout) bindingLocalFields[0];
        // Each view's binding tag is cleared once the view has been captured in its field.
        rootLayout.setTag(null);

        startPanel = (ConstraintLayout) bindingLocalFields[1];
        startPanel.setTag(null);

        imageView = (ImageView) bindingLocalFields[2];
        imageView.setTag(null);

        endPanel = (ConstraintLayout) bindingLocalFields[3];
        endPanel.setTag(null);

        labelView = (TextView) bindingLocalFields[4];
        labelView.setTag(null);

        // Links the root view to this binding so the binding can be looked up from the view.
        setRootTag(root);

        // Schedules a first full pass so every view gets its initial state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {

            // 0x20 is in every primary mask that executeBindings tests (0x29, 0x24, 0x30, 0x22),
            // so the next pass recomputes every view. Overwriting instead of OR-ing drops nothing,
            // since 0x20 already covers all steps.
            dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // With no observable fields there is nothing to react to, so it always reports no change.
        return false;
    }

    @Override
    public void setTitle(String Title) {

        // Bit 0x2 is tested only by the image-load step (mask 0x22).
        this.title = Title;

        synchronized (this) {

            dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(BR.imageUrl);

        super.requestRebind();
    }

    @Override
    public void setEnabled(Boolean Visible) {

        // Writes the visible field and marks 0x4, which only the panel visibility step (mask 0x24)
        // tests.
        this.visible = Visible;

        synchronized (this) {

            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(BR.enabled);

        super.requestRebind();
    }

    @Override
    public void setVisible(Boolean Selected) {

        // Writes the selected field and marks 0x8. 0x8 is inside mask 0x29, so a change reruns the
        // choice of backgrounds and label color.
        this.selected = Selected;

        synchronized (this) {

            dirtyFlags |= 0x8L;
        }

        notifyPropertyChanged(BR.visible);

        super.requestRebind();
    }

    @Override
    public void setSelected(Boolean Enabled) {

        // Writes the enabled field and marks 0x1, which is also inside mask 0x29.
        this.enabled = Enabled;

        synchronized (this) {

            dirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(BR.selected);

        super.requestRebind();
    }

    @Override
    public void setScale(float Scale) {

        // Marks 0x10, which only the sizing step (mask 0x30) tests.
        this.scale = Scale;

        synchronized (this) {

            dirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(BR.scale);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {

        Boolean Enabled;

        String Title;

        Boolean Visible;

        Boolean Selected;

        float Scale;

        long localDirtyFlags = 0;

        // Copies and clears the mask under the same lock the setters use. A setter that runs
        // during this pass therefore marks its bit for the next pass instead of losing it.
        synchronized (this) {

            localDirtyFlags = dirtyFlags;

            dirtyFlags = 0x0L;
        }

        Enabled = this.enabled;

        Title = this.title;

        Visible = this.visible;

        Selected = this.selected;

        Scale = this.scale;

        Drawable SelectedOnDrawableButtondisabledBackground_2 = null;

        int SelectedColorTextprimarytextcolor_1 = 0;

        Drawable SelectedOnDrawableLightimageMediumshadedbluebackground_2 = null;

        Drawable SelectedOnDrawableLightimageprimarycolorbackground_2 = null;

        boolean SelectedMediumshadedbluebackground_0 = false;

        boolean VisibleEndViewvisibility_0 = false;

        boolean VisibleStartViewvisibility_0 = false;

        boolean VisibleText_0 = false;

        boolean EnabledText_1 = false;

        Drawable EnabledOnBackgrounddrawablearrowrightbackgrounddrawablestartbackgrounddrawable_1 = null;

        Drawable EnabledOnBackgrounddrawablearrowrightbackgrounddrawablestartbackgrounddrawable_2 = null;

        int EnabledLabelView_1 = 0;

        int VisibleViewvisibility_1 = 0;

        Drawable SelectedOnDrawableLightbutton9dp = null;

        int VisibleViewvisibility_0 = 0;

        if ((localDirtyFlags & 0x29L) != 0) {

            // safeUnbox turns a null Boolean into false, so an unset enabled field counts as
            // disabled. The nested tests repeat the outer one and always pass. Enabled adds
            // 0x2000, 0x8000 and 0x200000; disabled adds 0x1000, 0x4000 and 0x100000.
            EnabledText_1 = safeUnbox(Enabled);

            if ((localDirtyFlags & 0x29L) != 0) {

                localDirtyFlags |= EnabledText_1 ? 0x2000L : 0x1000L;
            }

            if ((localDirtyFlags & 0x29L) != 0) {

                localDirtyFlags |= EnabledText_1 ? 0x8000L : 0x4000L;
            }

            if ((localDirtyFlags & 0x29L) != 0) {

                localDirtyFlags |= EnabledText_1 ? 0x200000L : 0x100000L;
            }
        }

        if ((localDirtyFlags & 0x24L) != 0) {

            // A null visible value counts as false. Bits 0x200/0x100 and 0x20000/0x10000 record
            // which branch was taken.
            VisibleText_0 = safeUnbox(Visible);

            if ((localDirtyFlags & 0x24L) != 0) {

                localDirtyFlags |= VisibleText_0 ? 0x200L : 0x100L;
            }

            if ((localDirtyFlags & 0x24L) != 0) {

                localDirtyFlags |= VisibleText_0 ? 0x20000L : 0x10000L;
            }

            // The two panels always take opposite states. True gives the start panel GONE (8) and
            // the end panel VISIBLE (0); false or null gives the reverse.
            if (VisibleText_0) {

                VisibleStartViewvisibility_0 = false;
            }
            else {

                VisibleStartViewvisibility_0 = true;
            }

            if (VisibleText_0) {

                VisibleEndViewvisibility_0 = true;
            }
            else {

                VisibleEndViewvisibility_0 = false;
            }

            if (VisibleStartViewvisibility_0) {

                VisibleViewvisibility_0 = 0;
            }
            else {

                VisibleViewvisibility_0 = 8;
            }

            if (VisibleEndViewvisibility_0) {

                VisibleViewvisibility_1 = 0;
            }
            else {

                VisibleViewvisibility_1 = 8;
            }
        }

        // Runs only after the block above has added an enabled-branch bit, so the selected field
        // is read only alongside a 0x29 change. Null selected counts as false. Each following test
        // loads only what the current enabled branch will use. When enabled, 0x2000, 0x8000 and
        // 0x200000 pick the label color and the end and start backgrounds. When disabled, 0x4000
        // and 0x100000 pick the two disabled backgrounds.
        if ((localDirtyFlags & 0x30e000L) != 0) {

            SelectedMediumshadedbluebackground_0 = safeUnbox(Selected);

            if ((localDirtyFlags & 0x100000L) != 0) {

                localDirtyFlags |= SelectedMediumshadedbluebackground_0 ? 0x80L : 0x40L;
            }

            if ((localDirtyFlags & 0x8000L) != 0) {

                localDirtyFlags |= SelectedMediumshadedbluebackground_0 ? 0x800L : 0x400L;
            }

            if ((localDirtyFlags & 0x2000L) != 0) {

                localDirtyFlags |= SelectedMediumshadedbluebackground_0 ? 0x80000L : 0x40000L;
            }

            if ((localDirtyFlags & 0x4000L) != 0) {

                localDirtyFlags |= SelectedMediumshadedbluebackground_0 ? 0x800000L : 0x400000L;
            }

            if ((localDirtyFlags & 0x200000L) != 0) {

                localDirtyFlags |= SelectedMediumshadedbluebackground_0 ? 0x2000000L : 0x1000000L;
            }

            // start panel background while disabled
            if ((localDirtyFlags & 0x100000L) != 0) {

                SelectedOnDrawableLightimageMediumshadedbluebackground_2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(startPanel.getContext(), SelectedMediumshadedbluebackground_0 ? R.drawable.startPanelSelectedDisabled : R.drawable.panelBackgroundDisabled);
            }

            // end panel background while enabled
            if ((localDirtyFlags & 0x8000L) != 0) {

                SelectedOnDrawableButtondisabledBackground_2 = SelectedMediumshadedbluebackground_0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(endPanel.getContext(), R.drawable.endPanelSelected) : androidx.appcompat.content.res.AppCompatResources.getDrawable(endPanel.getContext(), R.drawable.panelBackground);
            }

            if ((localDirtyFlags & 0x2000L) != 0) {

                // getColorFromResource resolves the color id against the label view's context.
                SelectedColorTextprimarytextcolor_1 = getColorFromResource(labelView, SelectedMediumshadedbluebackground_0 ? R.color.panelTextSelected : R.color.panelText);
            }

            // end panel background while disabled
            if ((localDirtyFlags & 0x4000L) != 0) {

                SelectedOnDrawableLightbutton9dp = SelectedMediumshadedbluebackground_0 ? androidx.appcompat.content.res.AppCompatResources.getDrawable(endPanel.getContext(), R.drawable.endPanelSelectedDisabled) : androidx.appcompat.content.res.AppCompatResources.getDrawable(endPanel.getContext(), R.drawable.panelBackgroundDisabled);
            }

            // start panel background while enabled
            if ((localDirtyFlags & 0x200000L) != 0) {

                SelectedOnDrawableLightimageprimarycolorbackground_2 = androidx.appcompat.content.res.AppCompatResources.getDrawable(startPanel.getContext(), SelectedMediumshadedbluebackground_0 ? R.drawable.startPanelSelected : R.drawable.panelBackground);
            }
        }

        if ((localDirtyFlags & 0x29L) != 0) {

            // When disabled, the label always uses panelTextSelected, whatever the selection.
            // Example: enabled true and selected false give panelText on the label and
            // panelBackground on both panels. Enabled false and selected true give
            // panelTextSelected, startPanelSelectedDisabled and endPanelSelectedDisabled.
            if (EnabledText_1) {

                EnabledLabelView_1 = SelectedColorTextprimarytextcolor_1;
            }
            else {

                EnabledLabelView_1 = getColorFromResource(labelView, R.color.panelTextSelected);
            }

            if (EnabledText_1) {

                EnabledOnBackgrounddrawablearrowrightbackgrounddrawablestartbackgrounddrawable_1 = SelectedOnDrawableButtondisabledBackground_2;
            }
            else {

                EnabledOnBackgrounddrawablearrowrightbackgrounddrawablestartbackgrounddrawable_1 = SelectedOnDrawableLightbutton9dp;
            }

            if (EnabledText_1) {

                EnabledOnBackgrounddrawablearrowrightbackgrounddrawablestartbackgrounddrawable_2 = SelectedOnDrawableLightimageprimarycolorbackground_2;
            }
            else {

                EnabledOnBackgrounddrawablearrowrightbackgrounddrawablestartbackgrounddrawable_2 = SelectedOnDrawableLightimageMediumshadedbluebackground_2;
            }
        }

        if ((localDirtyFlags & 0x30L) != 0) {

            // One scale value sets height and width of both panels through the project's
            // ViewBindings adapters.
            ViewBindings.setLayoutHeight(startPanel, Scale);

            ViewBindings.setLayoutWidth(startPanel, Scale);

            ViewBindings.setLayoutHeight(endPanel, Scale);

            ViewBindings.setLayoutWidth(endPanel, Scale);
        }

        if ((localDirtyFlags & 0x29L) != 0) {

            // The start panel takes the start drawable and the end panel the end drawable chosen
            // in the 0x29 step, matching the current enabled and selected values.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(startPanel, EnabledOnBackgrounddrawablearrowrightbackgrounddrawablestartbackgrounddrawable_2);

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(endPanel, EnabledOnBackgrounddrawablearrowrightbackgrounddrawablestartbackgrounddrawable_1);

            labelView.setTextColor(EnabledLabelView_1);
        }

        if ((localDirtyFlags & 0x24L) != 0) {

            startPanel.setVisibility(VisibleViewvisibility_0);

            endPanel.setVisibility(VisibleViewvisibility_1);
        }

        // The title value is the one loaded into the image view. Its setter notifies
        // BR.imageUrl.
        if ((localDirtyFlags & 0x22L) != 0) {

            ViewBindings.loadImageUrl(imageView, Title);
        }
    }

    @Override
    public boolean hasPendingBindings() {

        // True while any bit is set, including right after construction, when invalidateAll leaves
        // 0x20.
        synchronized (this) {

            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes a BR id to its setter and returns false for ids this layout does not bind. A
        // value of the wrong type throws ClassCastException, and a null scale throws
        // NullPointerException when unboxed to float.
        if (BR.title == variableId) setTitle((String) variable);
        else if (BR.enabled == variableId) setEnabled((Boolean) variable);
        else if (BR.visible == variableId) setVisible((Boolean) variable);
        else if (BR.selected == variableId) setSelected((Boolean) variable);
        else if (BR.scale == variableId) setScale((Float) variable);
        else return false;
        return true;
    }
}
