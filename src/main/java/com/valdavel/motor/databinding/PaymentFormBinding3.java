/*
 * Binds the payment form layout to a PaymentFormViewModel and to two included layouts, a summary
 * stepper and a purchase footer. Any of three events sets a bit in mDirtyFlags and schedules a
 * rebind: setting the view model, calling invalidateAll, or a change in one of its four observed
 * LiveData values. executeBindings then takes and clears those bits and reads from the view model
 * only the values whose bits are set. It re-registers observers on those values and writes the
 * results into the divider, the icons, the checkbox and the two included bindings, which it binds
 * last.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.util.BookingStep;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.paymentform.PaymentFormViewModel;

import app.model.BookingType;
import app.model.StockCar;

public class PaymentFormBinding3 extends PaymentFormBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 6 and 7 receive the two included layouts: one is included in the root at slot 0,
        // the other in the container at slot 3. The 13 slots cover these plus the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, new String[] {"layout_buy_car_stepper"}, new int[] {6}, new int[] {R.layout.layout_buy_car_stepper});
        sIncludes.setIncludes(3, new String[] {"purchase_footer"}, new int[] {7}, new int[] {R.layout.purchase_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.modelNameTitle, 8);
        sViewsWithIds.put(R.id.priceTV, 9);
        sViewsWithIds.put(R.id.viewpager, 10);
        sViewsWithIds.put(R.id.separatorView, 11);
        sViewsWithIds.put(R.id.termsTV, 12);
    }

    public PaymentFormBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PaymentFormBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is how many observed field slots the base class keeps. It matches the six local
        // field ids handled in onFieldChange.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (com.valdavel.motor.databinding.LoadingButtonBinding) bindings[7]
            , (android.view.View) bindings[11]
            , (ae.branorio.common_ui.binding2.SummaryBinding) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (androidx.viewpager2.widget.ViewPager2) bindings[10]
            );
        this.headerLayout.setTag(null);
        this.divider.setTag(null);
        this.iconStartIV.setTag(null);
        this.iconHomeIV.setTag(null);
        this.bottomLayout.setTag(null);
        // Links the two included bindings to this one as their container.
        setContainedBinding(this.purchaseFooter);
        setContainedBinding(this.paymentProgressSummary);
        this.termsCheckbox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit, and every mask tested in executeBindings includes
                // it. So the next pass recomputes every value and also sets the constant tints and
                // checkbox drawable.
                mDirtyFlags = 0x100L;
        }
        // The included layouts are invalidated too, so they redraw everything in the same pass.
        paymentProgressSummary.invalidateAll();
        purchaseFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding also counts, since executeBindings ends by
        // binding them.
        if (paymentProgressSummary.hasPendingBindings()) {
            return true;
        }
        if (purchaseFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable com.valdavel.motor.ui.paymentform.PaymentFormViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 marks a new view model. Each block in executeBindings tests it, so all four
            // LiveData sources are fetched again from the new object.
            mDirtyFlags |= 0x80L;
        }
        // 168 is the id that setVariable matches for this view model.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included bindings get the same owner, so their LiveData observers follow the same
        // lifecycle.
        paymentProgressSummary.setLifecycleOwner(lifecycleOwner);
        purchaseFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 loading, 2 current
        // step, 3 payment type, 5 selected product. Each handler sets its own low bit and returns
        // true so a rebind is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabled((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFooter((com.valdavel.motor.databinding.LoadingButtonBinding) object, fieldId);
            case 2 :
                return onChangeCheckoutStatus((androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.BookingStep>) object, fieldId);
            case 3 :
                return onChangeSummary((androidx.lifecycle.MutableLiveData<app.model.BookingType>) object, fieldId);
            case 4 :
                return onChangeStepper((ae.branorio.common_ui.binding2.SummaryBinding) object, fieldId);
            case 5 :
                return onChangeCart((androidx.lifecycle.MutableLiveData<app.model.StockCar>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEnabled(androidx.lifecycle.LiveData<Boolean> ViewModelEnabled, int fieldId) {
        // LiveData changes arrive with fieldId 0. Any other id is ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFooter(com.valdavel.motor.databinding.LoadingButtonBinding footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCheckoutStatus(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.BookingStep> ViewModelCurrentStep, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSummary(androidx.lifecycle.MutableLiveData<app.model.BookingType> ViewModelPaymentType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStepper(ae.branorio.common_ui.binding2.SummaryBinding checkoutStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCart(androidx.lifecycle.MutableLiveData<app.model.StockCar> ViewModelSelectedProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A change that lands while binding runs
        // then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the same view model for the whole pass, even if setViewModel runs
        // meanwhile.
        PaymentFormViewModel viewModel = this.viewModel;
        BookingType viewModelPaymentTypeGetValue;
        StockCar viewModelSelectedProductGetValue;
        boolean viewModelCurrentStepStarted;
        int viewModelCurrentStepOrdinal;
        int viewModelEnabledVisibility;

        // 0x1ad joins the bits of the four sources, the new view model and the full refresh. The
        // included-binding bits 0x2 and 0x10 are not part of it, so a pass with only those bits
        // skips every read.
        if ((dirtyFlags & 0x1adL) != 0) {
            // 0x181 covers loading, a new view model or a full refresh, the cases where the
            // divider's visibility must be recomputed.
            long enabledDirtyFlags = dirtyFlags & 0x181L;
            if (enabledDirtyFlags != 0) {
                LiveData viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getLoading();
                }
                // Moves the observer in slot 0 onto the current LiveData and drops any earlier
                // one. Later loading changes then arrive as localFieldId 0.
                updateLiveDataRegistration(0, viewModelEnabled);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                boolean viewModelEnabledValue = ViewDataBinding.safeUnbox(viewModelEnabled != null ? (Boolean) viewModelEnabled.getValue() : null);
                if (enabledDirtyFlags != 0) {
                    // Records in the local copy which way the loading value went. mDirtyFlags is
                    // left alone.
                    dirtyFlags |= viewModelEnabledValue ? 0x400L : 0x200L;
                }
                // For example, loading true shows the divider. False, or a null value that
                // safeUnbox turns into false, hides it with GONE.
                viewModelEnabledVisibility = viewModelEnabledValue ? View.VISIBLE : View.GONE;
            } else {
                // This 0 never reaches a view, because the divider is only written under the same
                // 0x181 mask.
                viewModelEnabledVisibility = 0;
            }

            if ((dirtyFlags & 0x184L) != 0) {
                LiveData viewModelCurrentStep = null;
                if (viewModel != null) {
                    // read viewModel.currentStep
                    viewModelCurrentStep = viewModel.getCurrentStep();
                }
                updateLiveDataRegistration(2, viewModelCurrentStep);

                BookingStep viewModelCurrentStepGetValue = null;
                if (viewModelCurrentStep != null) {
                    // read viewModel.currentStep.getValue()
                    viewModelCurrentStepGetValue = (BookingStep) viewModelCurrentStep.getValue();
                }
                if (viewModelCurrentStepGetValue != null) {
                    viewModelCurrentStepOrdinal = viewModelCurrentStepGetValue.ordinal();
                } else {
                    viewModelCurrentStepOrdinal = 0;
                }
                // A null step also yields ordinal 0, so both it and the first constant count as
                // not started. A step with ordinal 2 gives started true and a count of 2.
                viewModelCurrentStepStarted = viewModelCurrentStepOrdinal != 0;
            } else {
                viewModelCurrentStepOrdinal = 0;
                viewModelCurrentStepStarted = false;
            }

            if ((dirtyFlags & 0x188L) != 0) {
                LiveData viewModelPaymentType = null;
                if (viewModel != null) {
                    // read viewModel.paymentType
                    viewModelPaymentType = viewModel.getPaymentType();
                }
                updateLiveDataRegistration(3, viewModelPaymentType);

                if (viewModelPaymentType != null) {
                    // read viewModel.paymentType.getValue()
                    viewModelPaymentTypeGetValue = (BookingType) viewModelPaymentType.getValue();
                } else {
                    // Null reaches both setCheckout and setSummary when the view model or its
                    // LiveData is missing.
                    viewModelPaymentTypeGetValue = null;
                }
            } else {
                viewModelPaymentTypeGetValue = null;
            }

            if ((dirtyFlags & 0x1a0L) != 0) {
                LiveData viewModelSelectedProduct = null;
                if (viewModel != null) {
                    // read viewModel.selectedProduct
                    viewModelSelectedProduct = viewModel.getSelectedProduct();
                }
                updateLiveDataRegistration(5, viewModelSelectedProduct);

                if (viewModelSelectedProduct != null) {
                    // read viewModel.selectedProduct.getValue()
                    viewModelSelectedProductGetValue = (StockCar) viewModelSelectedProduct.getValue();
                } else {
                    viewModelSelectedProductGetValue = null;
                }
            } else {
                viewModelSelectedProductGetValue = null;
            }
        } else {
            // These defaults are placeholders. Every write below that uses them is gated by a mask
            // inside 0x1ad, so it only runs after the branch above.
            viewModelCurrentStepStarted = false;
            viewModelPaymentTypeGetValue = null;
            viewModelEnabledVisibility = 0;
            viewModelSelectedProductGetValue = null;
            viewModelCurrentStepOrdinal = 0;
        }

        if ((dirtyFlags & 0x181L) != 0) {
            this.divider.setVisibility(viewModelEnabledVisibility);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // The start icon shows once the step is past the first one, and the summary's count
            // follows the same ordinal.
            ViewBindings.setVisibleFlag(this.iconStartIV, viewModelCurrentStepStarted);
            this.paymentProgressSummary.setCount(viewModelCurrentStepOrdinal);
        }
        // Only a full refresh applies the black tints and the empty checkbox drawable, since none
        // of these depends on the view model.
        if ((dirtyFlags & 0x100L) != 0) {
            ViewBindings.setImageTint(this.iconStartIV, ViewDataBinding.getColorFromResource(this.iconStartIV, R.color.black));
            ViewBindings.setImageTint(this.iconHomeIV, ViewDataBinding.getColorFromResource(this.iconHomeIV, R.color.black));
            ImageViewBindingAdapter.setImageDrawable(this.termsCheckbox, AppCompatResources.getDrawable(this.termsCheckbox.getContext(), R.drawable.ic_round_checkbox_empty));
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            this.purchaseFooter.setBilling(viewModelSelectedProductGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            // The payment type feeds both the footer's checkout and the summary. The selected
            // product above feeds only the footer's billing.
            this.purchaseFooter.setCheckout(viewModelPaymentTypeGetValue);
            this.paymentProgressSummary.setSummary(viewModelPaymentTypeGetValue);
        }
        // The included layouts are bound last, so they see the values just set on them in this
        // same pass.
        executeBindingsOn(paymentProgressSummary);
        executeBindingsOn(purchaseFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted. The value is cast without a check, so a value of another type
        // throws ClassCastException.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.paymentform.PaymentFormViewModel) variable);
        else return false;
        return true;
    }
}
