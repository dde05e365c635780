/*
 * Binds a screen layout and its included footer card to a view model through three observed
 * LiveData values, using dirty bits so that each pass touches only the views whose inputs changed.
 * Setting the view model, calling invalidateAll, or a LiveData change reported through
 * onFieldChange each set a bit in mDirtyFlags and request a rebind. executeBindings takes a copy
 * of the bits and clears them under the lock. It then re-reads and re-registers only the LiveData
 * whose bits are set, and pushes the results into the title visibility and into the footer's
 * price, title and enabled state. Last, it runs the footer's own bindings in the same pass.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

/**
 * The four observable slots (ids 0 to 3) are the three LiveData values plus the included footer
 * binding, which is why the local field count passed to super is 4.
 */
public class FerrariServicesBindingImpl extends FerrariServicesBinding6  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are six binding slots in total. The include table says the view in slot 1 contains
        // the recovery option layout, and that layout's binding is stored in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1
            , new String[] {"layout_ferrari_recovery_option"}
            , new int[] {3}
            , new int[] {com.valdavel.motor.R.layout.layout_ferrari_recovery_option});
        // Views that have ids but no expressions come after the bound ones, in slots 4 and 5, so
        // mapBindings can still hand them to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.customNestedScrollView, 4);
        sViewsWithIds.put(R.id.submitCLB, 5);
    }

    public FerrariServicesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array of 6 entries indexed as
        // the two static tables describe; the private constructor then casts each slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FerrariServicesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on the slot order set by sIncludes and sViewsWithIds. If the layout
        // changes but these indexes do not, the cast fails with ClassCastException when the
        // binding is built.
        super(bindingComponent, root, 4
            , (ae.branorio.common_ui.customs.CustomNestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.valdavel.motor.databinding.BrandCardBinding) bindings[3]
            , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[5]
            );
        this.titleText.setTag(null);
        this.firstCard.setTag(null);
        this.secondCard.setTag(null);
        // Makes the footer binding a child of this one, so the footer's rebinds are driven through
        // this binding.
        setContainedBinding(this.includedFooter);
        setRootTag(root);
        // Sets the catch-all bit so that the first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x20 (flag 5) is part of every mask tested in
                // executeBindings and so selects all updates by itself.
                mDirtyFlags = 0x20L;
        }
        // The footer keeps its own flags, so it needs its own invalidate; without this call it
        // would keep showing its old values after a full invalidate.
        includedFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included footer also counts as pending for this binding.
        if (includedFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setFerrariViewModel(@Nullable com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel FerrariViewModel) {
        this.viewModel = FerrariViewModel;
        synchronized(this) {
            // Flag 4 (0x10) is part of all three LiveData masks, so a new view model causes each
            // LiveData to be looked up again and re-registered.
            mDirtyFlags |= 0x10L;
        }
        // 168 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the footer observes its LiveData against the same lifecycle as this
        // binding.
        includedFooter.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration (0 submitting, 1 recovery,
        // 2 upsell mode), or 3 for the footer. Returning true tells the caller that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onSubmittingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onRecoveryChanged((androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.Event<app.api.response.FerrariServicesOptionsResponse>>) object, fieldId);
            case 2 :
                return onLoadingChanged((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onRecoveryOptionChanged((com.valdavel.motor.databinding.BrandCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onSubmittingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelSubmitting, int fieldId) {
        // Only a whole-object change (BR._all) marks the bit; any other fieldId returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onRecoveryChanged(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.Event<app.api.response.FerrariServicesOptionsResponse>> ViewModelRecovery, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChanged(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Flag 3 (0x8) is not part of any mask tested in executeBindings. A footer-only change
     * therefore updates none of this binding's views, and the pass just ends by running the
     * footer's bindings.
     */
    private boolean onRecoveryOptionChanged(com.valdavel.motor.databinding.BrandCardBinding FooterRecoveryOption, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means that a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel viewModel = this.viewModel;
        // viewModel.submitting.value
        java.lang.Boolean viewModelSubmittingValue;
        // viewModel.recovery.peekContent().getLocation().getName()
        java.lang.String viewModelRecoveryPeekContentLocationName;
        // viewModel.recovery.peekContent().getRecoveryAmount()
        java.lang.Double viewModelRecoveryPeekContentRecoveryAmount;
        int titleVisibility;

        // 0x37 combines the three LiveData bits, the view model bit and the catch-all bit. Each
        // inner block uses a narrower mask; for example, a change in recovery alone (0x2) enters
        // only the 0x32 block.
        if ((dirtyFlags & 0x37L) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {
                    LiveData viewModelSubmitting;
                    if (viewModel != null) {
                        // read viewModel.submitting
                        viewModelSubmitting = viewModel.isUpsellSelectedLiveData();
                    } else {
                        viewModelSubmitting = null;
                    }
                    // Moves the slot 0 observer to the current LiveData, or drops it when there is
                    // no view model, so that later changes reach onSubmittingChanged.
                    updateLiveDataRegistration(0, viewModelSubmitting);


                    if (viewModelSubmitting != null) {
                        // read viewModel.submitting.value
                        viewModelSubmittingValue = (java.lang.Boolean) viewModelSubmitting.getValue();
                    } else {
                        viewModelSubmittingValue = null;
                    }
            } else {
                    viewModelSubmittingValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    LiveData viewModelRecovery;
                    if (viewModel != null) {
                        // read viewModel.recovery
                        viewModelRecovery = viewModel.getOptionsResultLiveData();
                    } else {
                        viewModelRecovery = null;
                    }
                    updateLiveDataRegistration(1, viewModelRecovery);


                    ae.branorio.common_ui.util.Event viewModelRecoveryValue;
                    if (viewModelRecovery != null) {
                        // read viewModel.recovery.value
                        viewModelRecoveryValue = (ae.branorio.common_ui.util.Event) viewModelRecovery.getValue();
                    } else {
                        viewModelRecoveryValue = null;
                    }
                    // Each link of value, peekContent(), getLocation() and getName() is
                    // null-checked, so a null at any level gives a null price and title instead of
                    // an exception.
                    app.api.response.FerrariServicesOptionsResponse viewModelRecoveryPeekContent;
                    if (viewModelRecoveryValue != null) {
                        // read viewModel.recovery.peekContent()
                        viewModelRecoveryPeekContent = (app.api.response.FerrariServicesOptionsResponse) viewModelRecoveryValue.peekContent();
                    } else {
                        viewModelRecoveryPeekContent = null;
                    }

                    app.model.Location2 viewModelRecoveryPeekContentLocation;
                    if (viewModelRecoveryPeekContent != null) {
                        // read viewModel.recovery.peekContent().getRecoveryAmount()
                        viewModelRecoveryPeekContentRecoveryAmount = viewModelRecoveryPeekContent.getRecoveryAmount();
                        // read viewModel.recovery.peekContent().getLocation()
                        viewModelRecoveryPeekContentLocation = viewModelRecoveryPeekContent.getLocation();
                    } else {
                        viewModelRecoveryPeekContentLocation = null;
                        viewModelRecoveryPeekContentRecoveryAmount = null;
                    }

                    // read viewModel.recovery.peekContent().getLocation().getName()
                    viewModelRecoveryPeekContentLocationName = viewModelRecoveryPeekContentLocation != null ? viewModelRecoveryPeekContentLocation.getName() : null;
            } else {
                    viewModelRecoveryPeekContentLocationName = null;
                    viewModelRecoveryPeekContentRecoveryAmount = null;
            }

                if ((dirtyFlags & 0x34L) != 0) {
                        LiveData viewModelUpsellMode;
                        if (viewModel != null) {
                            // read viewModel.upsellMode
                            viewModelUpsellMode = viewModel.getHasPaidLiveData();
                        } else {
                            viewModelUpsellMode = null;
                        }
                        updateLiveDataRegistration(2, viewModelUpsellMode);

                        // safeUnbox turns a null Boolean into false, so with no view model or no
                        // value yet the title stays VISIBLE.
                        boolean upsellMode = ViewDataBinding.safeUnbox(viewModelUpsellMode != null ? (java.lang.Boolean) viewModelUpsellMode.getValue() : null);
                        if((dirtyFlags & 0x34L) != 0) {
                            if(upsellMode) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }

                        // read viewModel.upsellMode ? View.GONE : View.VISIBLE
                        titleVisibility = upsellMode ? View.GONE : View.VISIBLE;
                } else {
                        // This placeholder is never applied, because the setVisibility call below
                        // is guarded by the same 0x34 mask.
                        titleVisibility = View.VISIBLE;
                }
        } else {
            // These defaults cover a pass with none of the 0x37 bits set, for example one caused
            // only by the footer bit 0x8; every setter below uses a mask that such a pass fails.
            viewModelSubmittingValue = null;
            viewModelRecoveryPeekContentLocationName = null;
            titleVisibility = View.VISIBLE;
            viewModelRecoveryPeekContentRecoveryAmount = null;
        }
        // Each view update is guarded by the same mask that computed its value, so a view is
        // written only when its input was recomputed.
        if ((dirtyFlags & 0x34L) != 0) {
            this.titleText.setVisibility(titleVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {

                // Both values are null when any link in the recovery chain is null.
                this.includedFooter.setPrice(viewModelRecoveryPeekContentRecoveryAmount);
                this.includedFooter.setTitle(viewModelRecoveryPeekContentLocationName);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // The raw Boolean is passed on unchanged, so the footer gets null before the
                // submitting LiveData has a value or when there is no view model.
                this.includedFooter.setEnabled(viewModelSubmittingValue);
        }
        // Runs the footer's pending bindings inside this pass, so the parent and the footer are
        // updated together.
        ViewDataBinding.executeBindingsOn(this.includedFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.submitting
        flag 1 (0x2L): viewModel.recovery
        flag 2 (0x4L): viewModel.upsellMode
        flag 3 (0x8L): includedFooter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 168 returns false, which tells the caller that this layout has no such
        // variable.
        if (168 == variableId) setFerrariViewModel((com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
