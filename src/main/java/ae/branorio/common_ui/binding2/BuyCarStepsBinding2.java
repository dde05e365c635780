/*
 * Binds a footer that shows four purchase steps, each an included item_buy_car_step layout with
 * its own IconLabelBinding2. The constructor maps the view tree into seven slots, registers the
 * four steps as contained bindings and invalidates everything. A full rebind writes a fixed icon
 * and label resource into each step, then always runs each step's pending bindings. The change
 * handlers mark one bit per step, and hasPendingBindings also asks every step.
 */
package ae.branorio.common_ui.binding2;

import ae.branorio.common_ui.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ae.branorio.common_ui.R;

public class BuyCarStepsBinding2 extends CarBuyStepsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the inner LinearLayout, hosts the includes, and the step bindings land in slots
        // 2 to 5, the indexes cast in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The four steps are included item_buy_car_step layouts.
        String[] includedLayout0 = new String[]{"item_buy_car_step", "item_buy_car_step", "item_buy_car_step", "item_buy_car_step"};
        int[] arr = new int[]{2, 3, 4, 5};
        int[] include1 = new int[4];
        include1[0] = R.layout.item_buy_car_step;
        include1[1] = R.layout.item_buy_car_step;
        include1[2] = R.layout.item_buy_car_step;
        include1[3] = R.layout.item_buy_car_step;
        sIncludes.setIncludes(1, includedLayout0, arr, include1);
        sViewsWithIds = new SparseIntArray();
        // The stepsTitle view is mapped by id into slot 6, which the constructor passes on as the
        // title TextView.
        sViewsWithIds.put(R.id.stepsTitle, 6);
    }

    private final android.widget.LinearLayout stepsLayout;
    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces it with 16, the bit
     * that forces the resources to be written. Bits 1, 2, 4 and 8 record a stepValue change in the
     * first to fourth step.
     */
    private long dirtyFlags = -1L;

    public BuyCarStepsBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, sIncludes, sViewsWithIds));
    }

    private BuyCarStepsBinding2(DataBindingComponent component, View view, Object[] objects) {
        // Local field count 4 matches slots 0 to 3 handled in onFieldChange.
        super(component, view, 4,
                (IconLabelBinding2) objects[2],
                (IconLabelBinding2) objects[3],
                (IconLabelBinding2) objects[4],
                (IconLabelBinding2) objects[5],
                (LinearLayout) objects[0],
                (TextView) objects[6]);
        this.stepsLayout = (LinearLayout) objects[1];
        this.stepsLayout.setTag(null);
        // Links each step to this binding, so a rebind requested by a step is routed through this
        // one.
        setContainedBinding(this.firstStep);
        setContainedBinding(this.secondStep);
        setContainedBinding(this.thirdStep);
        setContainedBinding(this.fourthStep);
        this.container.setTag(null);
        setRootTag(view);
        // Runs last because it calls into the step bindings assigned above.
        invalidateAll();
    }

    /**
     * Sets bit 1 only for a stepValue change; any other field id returns false.
     */
    private boolean onChangeFirst(IconLabelBinding2 firstStep, int fieldId) {
        if (fieldId == BR.stepValue) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeThird(IconLabelBinding2 thirdStep, int fieldId) {
        if (fieldId == BR.stepValue) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSecond(IconLabelBinding2 secondStep, int fieldId) {
        if (fieldId == BR.stepValue) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFourth(IconLabelBinding2 fourthStep, int fieldId) {
        if (fieldId == BR.stepValue) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so per-step bits are dropped because bit 16 covers a full
            // rebind.
            this.dirtyFlags = 16L;
        }
        this.firstStep.invalidateAll();
        this.secondStep.invalidateAll();
        this.thirdStep.invalidateAll();
        this.fourthStep.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFirst((IconLabelBinding2) object, fieldId);
            case 1:
                return onChangeSecond((IconLabelBinding2) object, fieldId);
            case 2:
                return onChangeThird((IconLabelBinding2) object, fieldId);
            case 3:
                return onChangeFourth((IconLabelBinding2) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copied and cleared under the lock, so a change arriving mid-rebind is kept for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 16 writes icons and labels; a pass with just stepValue bits skips this block.
        if ((dirtyFlags & 16L) != 0L) {

            this.firstStep.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.stepIconFirst));
            this.firstStep.setLabel(this.getRoot().getResources().getString(R.string.stepTitleFirst));

            this.secondStep.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.stepIconSecond));
            this.secondStep.setLabel(this.getRoot().getResources().getString(R.string.stepTitleSecond));

            this.thirdStep.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.stepIconThird));
            this.thirdStep.setLabel(this.getRoot().getResources().getString(R.string.stepTitleThird));

            this.fourthStep.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), R.drawable.stepIconFourth));
            this.fourthStep.setLabel(this.getRoot().getResources().getString(R.string.stepTitleFourth));
        }
        // Runs on every pass whatever bits were set, so each step applies its own pending changes.
        executeBindingsOn(this.firstStep);
        executeBindingsOn(this.secondStep);
        executeBindingsOn(this.thirdStep);
        executeBindingsOn(this.fourthStep);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.firstStep.hasPendingBindings()) {
            return true;
        }
        if (this.secondStep.hasPendingBindings()) {
            return true;
        }
        if (this.thirdStep.hasPendingBindings()) {
            return true;
        }
        if (this.fourthStep.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables: every id returns false and nothing is stored.
        return false;
    }
}
