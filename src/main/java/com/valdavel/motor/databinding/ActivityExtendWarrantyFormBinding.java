/*
 * Binds the extended-warranty form screen. It maps the inflated view tree into typed fields and
 * passes the warranty info, step and view model variables down to an included form-fields binding.
 * It also fills a title card with fixed text and an icon. Each setter records a bit in dirtyFlags
 * and requests a rebind; executeBindings later takes and clears those bits and pushes only the
 * values they cover. The included binding is invalidated, checked for pending work, given the
 * lifecycle owner and executed together with this one, so the two stay in step.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.extendwarrantyform.ExtendWarrantyViewModel;

import app.model.AppUser;

public class ActivityExtendWarrantyFormBinding extends ExtendWarrantyBinding {

    /**
     * Tells mapBindings that the view in slot 2 holds an include layout whose binding goes into
     * slot 3 of the 10-slot array.
     */
    private static final IncludedLayouts sIncludes;
    /**
     * Views that have ids but no binding expression get fixed slots 4 to 9, so the constructor can
     * cast them by index.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(10);
        sIncludes.setIncludes(2, new String[]{"layout_extend_warranty_fields"},
            new int[]{3}, new int[]{R.layout.layout_extend_warranty_fields});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headerBackground, 4);
        sViewsWithIds.put(R.id.closeIV, 5);
        sViewsWithIds.put(R.id.warrantyTitleTV, 6);
        sViewsWithIds.put(R.id.sendWarrantyLL, 7);
        sViewsWithIds.put(R.id.sendTV, 8);
        sViewsWithIds.put(R.id.sendPB, 9);
    }

    /**
     * Bits used here: 0x1 for an included-layout change, 0x2 for step, 0x4 for view model, 0x8 for
     * warranty info and 0x10 for a full refresh. The field starts as -1 (every bit set) until
     * invalidateAll replaces it.
     */
    private long dirtyFlags = -1;

    public ActivityExtendWarrantyFormBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root once and returns a 10-entry array of views and bindings,
        // indexed as in the static tables above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityExtendWarrantyFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The count 1 is the single observed local field: the included binding, which arrives in
        // onFieldChange as local id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (ExtendWarrantyFormBinding) bindings[3]
            , (ImageFilterView) bindings[4]
            , (ProgressBar) bindings[9]
            , (TextView) bindings[8]
            , (LinearLayout) bindings[7]
            , (CustomActionButton) bindings[1]
            , (MotionLayout) bindings[0]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[6]
            );
        // Registers this binding as the container of the included one, so changes in the included
        // layout are reported here.
        this.setContainedBinding(formFieldsLayout);
        // Clears the tags that mapBindings used to find these views.
        this.titleCard.setTag(null);
        this.warrantyParentML.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which applies every variable and the fixed title card content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is set only by this full-refresh path, and each mask in executeBindings
                // (0x18, 0x12, 0x14) includes it.
                dirtyFlags = 0x10L;
        }
        // The included binding gets all of its values from this one, so it must be refreshed at
        // the same time.
        formFieldsLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, so a caller that waits on
        // this binding also waits for the included layout.
        if (formFieldsLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWarrantyFieldsLayout((ExtendWarrantyFormBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 from the included layout sets bit 0x1 and returns true, so a rebind is scheduled;
     * any other field id is ignored and returns false.
     */
    private boolean onChangeWarrantyFieldsLayout(ExtendWarrantyFormBinding WarrantyFieldsLayout, int fieldId) {
        switch (fieldId) {
            // 0 stands for a change of any property of the included layout
            case 0: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down, so lifecycle-aware expressions in the included layout follow
        // this screen's lifecycle.
        this.formFieldsLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setWarrantyInfo(AppUser WarrantyInfo) {
        this.warrantyInfo = WarrantyInfo;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        // 10 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setStep(int Step) {
        this.step = Step;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Override
    public void setViewModel(ExtendWarrantyViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock. A setter that runs during this pass
        // therefore sets a fresh bit and gets its own pass, and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int step = this.step;
        ExtendWarrantyViewModel viewModel = this.viewModel;
        AppUser warrantyInfo = this.warrantyInfo;

        // 0x18 covers warranty info (0x8) or a full refresh (0x10). For example, after only
        // setWarrantyInfo the flags are 0x8, so this block runs and the step and view model blocks
        // are skipped.
        if ((dirtyFlags & 0x18L) != 0) {

            this.formFieldsLayout.setWarrantyPlan(warrantyInfo);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.formFieldsLayout.setPosition(step);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.formFieldsLayout.setViewModel(viewModel);
        }
        // The title card content depends on no variable, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleCard.setActionText(titleCard.getResources().getString(R.string.car_details_extend_warranty_message_desc));
            this.titleCard.setIcon(AppCompatResources.getDrawable(titleCard.getContext(), R.drawable.ic_extend_warranty_grey));
                    this.titleCard.setHighlighted(true);
                    this.titleCard.setSecondaryVisible(false);
            this.titleCard.setSecondaryText("");
        }
        // Runs the included binding's pending work now, after the setters above, so it shows the
        // new values in the same pass.
        ViewDataBinding.executeBindingsOn(formFieldsLayout);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows this binding does not hold that
        // variable.
        if (10 == variableId) setWarrantyInfo((AppUser) variable);
        else if (120 == variableId) setStep((int) variable);
        else if (168 == variableId) setViewModel((ExtendWarrantyViewModel) variable);
        else return false;
        return true;
    }
}
