/*
 * Binds an OnboardingItem onto a layout made of a root ConstraintLayout, a Lottie animation view,
 * a guideline and two text views. setItemInfo stores the item and raises dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings later takes and clears the
 * flags under the object lock and, when either bit is present, writes the item's icon, title and
 * description ids into the views. The long dirtyFlags word is the only state the setters and the
 * binding pass share.
 */
package ae.branorio.common_ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import ae.branorio.common_ui.BR;
import ae.branorio.common_ui.R;
import ae.branorio.common_ui.binding.ViewBindings;
import app.model.OnboardingItem;

public class AnimatedInfoBinding extends LottieHeaderBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Gives the guideline's id slot 4 in the array that mapBindings fills, so the constructor can
     * cast bindings[4] to Guideline.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.guideline, 4);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll narrows the word to 0x2.
     */
    private long dirtyFlags = -1L;

        private final ConstraintLayout rootLayout;

	public AnimatedInfoBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 is the root layout, 1 the animation view, 2 and 3 the text views and 4 the
        // guideline.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
    }

    private AnimatedInfoBinding(DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (LottieAnimationView) bindings[1]
            , (Guideline) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        this.animationView.setTag(null);
        this.secondaryText.setTag(null);
        this.primaryText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass, which shows the null-item state described in executeBindings
        // because no item has been set yet.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1, which does no harm: 0x2 alone falls
                // inside the 0x3 mask and rewrites every view from the current item.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only BR.itemInfo is accepted. A value that is not an OnboardingItem throws
        // ClassCastException in the cast, and any other id returns false without side effects.
        if (BR.itemInfo == variableId) {
            setItemInfo((OnboardingItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemInfo(OnboardingItem itemInfo) {
        this.viewModel = itemInfo;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemInfo);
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
            // Copy and reset happen in one locked step, so a setter that runs during the pass
            // leaves its bit set for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelIcon = 0;
        int descriptionId = 0;
        OnboardingItem viewModel = this.viewModel;
        int titleId = 0;


        if ((dirtyFlags & 0x3L) != 0) {
                        // With a null item all three ids stay 0; the animation view is still written
                        // with 0 and the text views are cleared.
                        if(viewModel != null) {
                        titleId = viewModel.getTitle();
                        viewModelIcon = viewModel.getIcon();
                        descriptionId = viewModel.getDescription();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setAnimationResource(this.animationView, viewModelIcon);
            if (viewModel != null) {
                // The ids are ints, so setText(int) treats them as string resource ids; the null
                // branch uses the CharSequence overload to empty the views.
                this.secondaryText.setText(descriptionId);
                this.primaryText.setText(titleId);
            } else {
                this.secondaryText.setText(null);
                this.primaryText.setText(null);
            }
        }
    }
}
