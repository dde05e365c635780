/*
 * Binds a ModelDetails object and five included action-button layouts to a model details screen.
 * setModel and invalidateAll set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits under the object lock, then uses isWithPrice to decide which labels
 * and action buttons are visible, and sets the title, header and description text. onFieldChange
 * handles five local fields typed as the action bindings, and each one sets its own bit. Every
 * pass ends by running the pending bindings of the five included views, and a full invalidation
 * also loads each action's fixed icon and caption.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.model.ModelDetails;

import ae.branorio.common_ui.binding2.DrawableTextBinding;

import com.valdavel.motor.R;

/**
 * The view fields such as firstItem and titleView are inherited from ViewBindingAppraisalBase;
 * this class fills them and adds the dirty-flag tracking and the binding logic.
 */
public class ModelDetailsBinding2 extends ViewBindingAppraisalBase {
    
    
    /**
     * Slot 2, the actions LinearLayout, hosts five includes of model_details_action_button at
     * slots 6 to 10, so mapBindings creates a child binding for each of them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Left null, so no view is found by its id alone; every mapped view is reached through its
     * binding tag or through the include table.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // 11 is the total slot count and matches the count passed to mapBindings in the public
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(
            2, new String[] {"model_details_action_button", "model_details_action_button", "model_details_action_button", "model_details_action_button", "model_details_action_button"},
            new int[] {6, 7, 8, 9, 10},
            new int[] {R.layout.model_details_action_button, R.layout.model_details_action_button, R.layout.model_details_action_button, R.layout.model_details_action_button, R.layout.model_details_action_button});
        sViewsWithIds = null;
    }
    
    /**
     * Bits 0x1 to 0x10 belong to the five local fields, 0x20 to the model and 0x40 to a full
     * invalidation. The starting value of -1 is replaced by 0x40 when the constructor calls
     * invalidateAll. Every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    
    /**
     * Holds the five included action buttons; this class touches only its tag.
     */
    private final LinearLayout actionsLayout;
    /**
     * Maps the inflated view tree into 11 slots, creates the included bindings as sIncludes
     * describes, and passes the array to the private constructor.
     */
    public ModelDetailsBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * opt is indexed by slot, and the base class receives the views cast to their types; slots 6
     * to 10 are the included DrawableTextBinding instances.
     */
    private ModelDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] opt) {
        super(bindingComponent, root, 5
            , (DrawableTextBinding) opt[10]
            , (DrawableTextBinding) opt[9]
            , (TextView) opt[1]
            , (DrawableTextBinding) opt[7]
            , (DrawableTextBinding) opt[8]
            , (ConstraintLayout) opt[0]
            , (TextView) opt[5]
            , (TextView) opt[3]
            , (DrawableTextBinding) opt[6]
            , (TextView) opt[4]
            );
        // Makes this binding the container of each included binding.
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        // Removes the tag that mapBindings used to locate the view.
        this.titleView.setTag(null);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        this.contentLayout.setTag(null);
        this.firstLabel.setTag(null);
        this.actionsLayout = (LinearLayout) opt[2];
        this.actionsLayout.setTag(null);
        this.secondLabel.setTag(null);
        setContainedBinding(this.fifthItem);
        this.footerView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        this.setRootTag(root);
        // Schedules the first full bind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 64L;
        }
        fifthItem.invalidateAll();
        thirdItem.invalidateAll();
        fourthItem.invalidateAll();
        secondItem.invalidateAll();
        firstItem.invalidateAll();
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTestDriveAction((DrawableTextBinding) object, fieldId);
            case 1 :
                return onChangeBrochureAction((DrawableTextBinding) object, fieldId);
            case 2 :
                return onChangeEnquiryAction((DrawableTextBinding) object, fieldId);
            case 3 :
                return onChangeFinanceAction((DrawableTextBinding) object, fieldId);
            case 4 :
                return onChangeAppraisalAction((DrawableTextBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, the data binding id for a change to every property, sets bit 0x1 and returns
     * true. A change to a single named property returns false and leaves the flags as they are.
     */
    private boolean onChangeTestDriveAction(DrawableTextBinding TestDriveAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the handler above, with bit 0x2.
     */
    private boolean onChangeBrochureAction(DrawableTextBinding BrochureAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the handler above, with bit 0x4.
     */
    private boolean onChangeEnquiryAction(DrawableTextBinding EnquiryAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the handler above, with bit 0x8.
     */
    private boolean onChangeFinanceAction(DrawableTextBinding FinanceAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Works like the handler above, with bit 0x10.
     */
    private boolean onChangeAppraisalAction(DrawableTextBinding AppraisalAction, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    
    @Override
    public void setModel(ModelDetails model) {
        this.viewModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ModelDetails model = this.viewModel;
        java.lang.String titleViewRawViewModelGetDescription = null;
        int textViewAndroidVisibleFinanceTitleAndroidVisibleFinanceTitleInvisibleGone = 0;
        // 0x60 means the model was replaced or everything was invalidated; in both cases all
        // model-driven text and visibility is recomputed.
        long modelDirtyFlags = dirtyFlags & 0x60L;
        java.lang.String firstLabelViewModelGetTitleSecondLabelViewModelGetTitle;
        java.lang.String footerViewViewModelGetHeader;
        int footerViewVisibleIfTrue3VISIBLEInvisible4;
        int firstLabelVisibleIfTrue3VISIBLEInvisible4;
        int titleViewAndroidVisibleDescriptionAndroidVisibleDescriptionInvisibleGone;
    
        if (modelDirtyFlags != 0) {
            boolean viewModelIsWithPrice;
            // A null model binds null text and acts as isWithPrice false; the description stays
            // null from its initializer.
            if (model != null) {
                titleViewRawViewModelGetDescription = model.getDescription();
                firstLabelViewModelGetTitleSecondLabelViewModelGetTitle = model.getTitle();
                footerViewViewModelGetHeader = model.getHeader();
                viewModelIsWithPrice = model.isWithPrice();
            } else {
                firstLabelViewModelGetTitleSecondLabelViewModelGetTitle = null;
                footerViewViewModelGetHeader = null;
                viewModelIsWithPrice = false;
            }
            if (modelDirtyFlags != 0) {
                if(viewModelIsWithPrice) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
            }
            // header and second title are hidden when the price is shown
            footerViewVisibleIfTrue3VISIBLEInvisible4 = ((viewModelIsWithPrice) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
            // For example, with isWithPrice true, firstLabel is VISIBLE, secondLabel and
            // footerView are INVISIBLE and still take their space, and titleView is GONE. With
            // false, each of these flips, so exactly one of the two title labels is visible.
            firstLabelVisibleIfTrue3VISIBLEInvisible4 = ((viewModelIsWithPrice) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            titleViewAndroidVisibleDescriptionAndroidVisibleDescriptionInvisibleGone = ((viewModelIsWithPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // All five action buttons share this one value: they show only when there is a price
            // and are GONE otherwise.
            textViewAndroidVisibleFinanceTitleAndroidVisibleFinanceTitleInvisibleGone = ((viewModelIsWithPrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        } else {
            firstLabelViewModelGetTitleSecondLabelViewModelGetTitle = null;
            footerViewViewModelGetHeader = null;
            footerViewVisibleIfTrue3VISIBLEInvisible4 = 0;
            firstLabelVisibleIfTrue3VISIBLEInvisible4 = 0;
            titleViewAndroidVisibleDescriptionAndroidVisibleDescriptionInvisibleGone = 0;
        }

        // The same 0x60 test guards these writes, so every local used here was assigned in the
        // branch above.
        if ((dirtyFlags & 0x60L) != 0) {
            this.firstItem.getRoot().setVisibility(textViewAndroidVisibleFinanceTitleAndroidVisibleFinanceTitleInvisibleGone);
            this.secondItem.getRoot().setVisibility(textViewAndroidVisibleFinanceTitleAndroidVisibleFinanceTitleInvisibleGone);
            TextViewBindingAdapter.setText(this.titleView, titleViewRawViewModelGetDescription);
            this.titleView.setVisibility(titleViewAndroidVisibleDescriptionAndroidVisibleDescriptionInvisibleGone);
            this.thirdItem.getRoot().setVisibility(textViewAndroidVisibleFinanceTitleAndroidVisibleFinanceTitleInvisibleGone);
            this.fourthItem.getRoot().setVisibility(textViewAndroidVisibleFinanceTitleAndroidVisibleFinanceTitleInvisibleGone);
            // Both labels get the same title text, and their opposite visibilities decide which
            // one the user sees.
            TextViewBindingAdapter.setText(this.firstLabel, firstLabelViewModelGetTitleSecondLabelViewModelGetTitle);
            this.firstLabel.setVisibility(firstLabelVisibleIfTrue3VISIBLEInvisible4);
            TextViewBindingAdapter.setText(this.secondLabel, firstLabelViewModelGetTitleSecondLabelViewModelGetTitle);
            this.secondLabel.setVisibility(footerViewVisibleIfTrue3VISIBLEInvisible4);
            this.fifthItem.getRoot().setVisibility(textViewAndroidVisibleFinanceTitleAndroidVisibleFinanceTitleInvisibleGone);
            TextViewBindingAdapter.setText(this.footerView, footerViewViewModelGetHeader);
            this.footerView.setVisibility(footerViewVisibleIfTrue3VISIBLEInvisible4);
        }
        // The icons and captions do not depend on the model, so they load only on a full
        // invalidation, using the root view's context and resources.
        if ((dirtyFlags & 0x40L) != 0) {
            this.firstItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_model_details_appraisal));
            this.firstItem.setText(getRoot().getResources().getString(R.string.model_action_appraisal_title));
            this.secondItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_model_details_brochure));
            this.secondItem.setText(getRoot().getResources().getString(R.string.model_action_brochure_title));
            this.thirdItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_model_details_enquiry));
            this.thirdItem.setText(getRoot().getResources().getString(R.string.model_action_enquire_title));
            this.fourthItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_model_details_finance));
            this.fourthItem.setText(getRoot().getResources().getString(R.string.model_action_finance_title));
            this.fifthItem.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_model_details_test_drive));
            this.fifthItem.setText(getRoot().getResources().getString(R.string.model_action_test_drive_title));
        }
        // Runs any pending bindings in the included action views right away, so their updates land
        // in the same pass as this binding's.
        ViewDataBinding.executeBindingsOn(this.fifthItem);
        ViewDataBinding.executeBindingsOn(this.thirdItem);
        ViewDataBinding.executeBindingsOn(this.fourthItem);
        ViewDataBinding.executeBindingsOn(this.secondItem);
        ViewDataBinding.executeBindingsOn(this.firstItem);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 35 is the only variable handled here. A value of another type throws
        // ClassCastException, and any other id returns false to show that the variable was not
        // handled.
        if (35 == variableId) setModel((ModelDetails) variable);
        else return false;
        return true;
    }
}
