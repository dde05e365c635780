/*
 * Binds the finance screen's views to a FinanceViewModel and a BackButtonListener, pushing
 * LiveData values into views and routing taps back to the model. Setters and LiveData change
 * handlers only set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates just the views whose mask they hit. Ten LiveData slots are
 * observed, each mapped by onFieldChange to one low bit, while 0x1000 marks a new view model and
 * 0x2000 a full refresh. The included toolbar and five term rows are kept in step for lifecycle
 * owner, invalidation, pending checks and each binding pass.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.binding2.TextItemBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;
import com.valdavel.motor.binding.callback.BindingFunctionListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import app.model.FinanceCalculator;
import app.finance.type.LoanType;
import com.valdavel.motor.ui.finance.FinanceViewModel;

/**
 * Implements both click and function handler interfaces so the four listener objects built in the
 * constructor can call back into onClick and invokeCallback with their numeric ids.
 */
public class FinanceDetailsBinding extends FinanceFragmentBinding implements BindingClickListener.ClickHandler, BindingFunctionListener.FinanceContract {;
    

    /**
     * Thirty-seven binding slots; the included layouts sit in slots 24 to 29, so those array
     * entries are binding objects, cast in the constructor to FinanceOptionsBinding and
     * TextItemBinding.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(37);
        static {
            // The root view, slot 0, includes the toolbar layout at slot 24, which reaches the
            // superclass as the last constructor argument.
            INCLUDES.setIncludes(0, 
            new String[] {"layout_finance_toolbar"}, new int[] {24}, new int[] {R.layout.layout_finance_toolbar});
            // The LinearLayout in slot 13 includes five copies of the same term item layout, at
            // slots 25 through 29, which become the five row fields.
            INCLUDES.setIncludes(13, 
            new String[] {"item_list_finance_term", "item_list_finance_term", "item_list_finance_term", "item_list_finance_term", "item_list_finance_term"}, new int[] {25, 26, 27, 28, 29}, new int[] {R.layout.item_list_finance_term, R.layout.item_list_finance_term, R.layout.item_list_finance_term, R.layout.item_list_finance_term, R.layout.item_list_finance_term});
        }

    /**
     * Resolves every tagged view, include and VIEW_IDS entry into one 37-entry array, then hands
     * that array to the private constructor.
     */
    public FinanceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, INCLUDES, VIEW_IDS));
    }

    private FinanceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the count of observable local fields, matching onFieldChange cases 0 to 9; the
        // other arguments are views taken from the slot array and cast to their types.
        super(bindingComponent, root, 10
            ,(LottieAnimationView) bindings[14]
            ,(LinearLayout) bindings[20]
            ,(TextView) bindings[15]
            ,(ImageView) bindings[16]
            ,(TextView) bindings[17]
            ,(CustomLoadingButton) bindings[22]
            ,(TextInputEditText) bindings[5]
            ,(TextView) bindings[3]
            ,(RecyclerView) bindings[18]
            ,(TextView) bindings[2]
            ,(NestedScrollView) bindings[30]
            ,(ConstraintLayout) bindings[31]
            ,(RelativeLayout) bindings[32]
            ,(HorizontalScrollView) bindings[36]
            ,(ConstraintLayout) bindings[12]
            ,(TextInputEditText) bindings[34]
            ,(TextView) bindings[9]
            ,(TextView) bindings[8]
            ,(CustomEmptyView) bindings[23]
            ,(ConstraintLayout) bindings[1]
            ,(ConstraintLayout) bindings[0]
            ,(TextView) bindings[35]
            ,(AppCompatSeekBar) bindings[7]
            ,(ProgressBar) bindings[19]
            ,(Button) bindings[21]
            ,(TextView) bindings[11]
            ,(TextView) bindings[10]
            ,(LinearLayout) bindings[13]
            ,(TextInputLayout) bindings[4]
            ,(TextInputLayout) bindings[6]
            ,(RelativeLayout) bindings[33]
            ,(FinanceOptionsBinding) bindings[24]
            );
        // Each mapped view has its tag cleared now that its slot in the array has been filled.
        this.loadingAnimation.setTag(null);
        this.contentLayout.setTag(null);
        this.headerTitle.setTag(null);
        this.headerIcon.setTag(null);
        this.priceText.setTag(null);
        this.submitButton.setTag(null);
        this.phoneInput.setTag(null);
        this.errorText.setTag(null);
        this.resultsList.setTag(null);
        this.emptyStateLabel.setTag(null);
        this.contentContainer.setTag(null);
        this.titleLabel.setTag(null);
        // Rows come from slots 25 to 29 and are registered with setContainedBinding, as the
        // toolbar is below; the toolbar field itself is assigned by the superclass from slot 24.
        this.firstTermRow = (TextItemBinding) bindings[25];
        setContainedBinding(firstTermRow);
        this.secondTermRow = (TextItemBinding) bindings[26];
        setContainedBinding(secondTermRow);
        this.thirdTermRow = (TextItemBinding) bindings[27];
        setContainedBinding(thirdTermRow);
        this.fourthTermRow = (TextItemBinding) bindings[28];
        setContainedBinding(fourthTermRow);
        this.fifthTermRow = (TextItemBinding) bindings[29];
        setContainedBinding(fifthTermRow);
        this.subtitleLabel.setTag(null);
        this.emptyView.setTag(null);
        this.firstPanel.setTag(null);
        this.secondPanel.setTag(null);
        this.seekBar.setTag(null);
        this.progressBar.setTag(null);
        this.retryButton.setTag(null);
        this.firstLabel.setTag(null);
        this.headerLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.firstInputLayout.setTag(null);
        this.secondInputLayout.setTag(null);
        setContainedBinding(includedToolbar);
        setRootTag(root);
        // listeners
        fixedRateClickListener = new BindingClickListener(this, 1);
        // Id 4 is passed to invokeCallback, which also calls calculate.
        emptyTapListener = new BindingFunctionListener(this, 4);
        balloonClickListener = new BindingClickListener(this, 2);
        retryClickListener = new BindingClickListener(this, 3);
        // Replaces the initial all-ones flags with just the full-refresh bit and invalidates the
        // children, so the first pass writes every view and wires every listener.
        invalidateAll();
    }
    /**
     * Views that have ids but no binding tag get slots 30 to 36, after the include slots.
     */
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
                VIEW_IDS.put(R.id.financeScrollView, 30);
        VIEW_IDS.put(R.id.financeTypeSection, 31);
        VIEW_IDS.put(R.id.fromPriceRL, 32);
        VIEW_IDS.put(R.id.toPriceRL, 33);
        VIEW_IDS.put(R.id.maxCarPriceET, 34);
        VIEW_IDS.put(R.id.priceLimitLabelTV, 35);
        VIEW_IDS.put(R.id.horizontalScrollView, 36);
        }    

    /**
     * Pending-change bits: 0x1 to 0x200 are the ten LiveData slots, 0x400 the back button
     * listener, 0x1000 the view model and 0x2000 a full refresh. The constructor's invalidateAll
     * overwrites the initial -1 before any pass runs.
     */
    private long dirtyFlags = -1L;

    // views
    private final TextItemBinding firstTermRow;
    /**
     * The five included term rows get no values from this class, only the lifecycle owner,
     * invalidation, pending checks and their own binding pass.
     */
    private final TextItemBinding secondTermRow;
    private final TextItemBinding thirdTermRow;
    private final TextItemBinding fourthTermRow;
    private final TextItemBinding fifthTermRow;

    // listeners
    private final View.OnClickListener fixedRateClickListener;
    /**
     * Kotlin no-argument function handed to the empty view's tap listener in executeBindings.
     */
    private final kotlin.jvm.functions.Function0<kotlin.Unit> emptyTapListener;
    private final View.OnClickListener balloonClickListener;
    private final View.OnClickListener retryClickListener;
   

    // ---------------------------------------------------------------------
    // Listeners

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
            // vm
            FinanceViewModel vm = this.financeViewModel;
            // vm != null
            boolean vmJavaLangObjectNull = false;

        // Dispatches on the id each click listener was built with; a null view model turns every
        // case into a no-op, and an id outside 1 to 3 does nothing.
        switch(sourceId) {
            // Fixed rate option, whose listener executeBindings puts on emptyStateLabel.
            case 1: {
                // if (vm != null)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.setCalculatorType(LoanType.FIXED_RATE);
                }
                break;
            }
            // Balloon option, whose listener executeBindings puts on errorText.
            case 2: {
                // if (vm != null)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.setCalculatorType(LoanType.BALLOON);
                }
                break;
            }
            // Retry, whose listener executeBindings puts on the empty view's click.
            case 3: {
                // if (vm != null)
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {
                    vm.calculate();
                }
                break;
            }
        }
    }
    @Override
    public final kotlin.Unit invokeCallback(int callbackArg_0) {
            // vm
            FinanceViewModel vm = this.financeViewModel;
            // vm != null
            boolean vmJavaLangObjectNull = false;

        // if (vm != null)
        vmJavaLangObjectNull = (vm) != (null);
        // Reached through emptyTapListener; the integer argument is ignored, the model
        // recalculates when present, and null is returned in all cases.
        if (vmJavaLangObjectNull) {
            vm.calculate();
        }
        return null;
    }

    // ---------------------------------------------------------------------
    // Override Methods

    // -------------------
    // LifecycleOwner
    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the toolbar and each term row, so the children observe their
        // LiveData under the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.includedToolbar.setLifecycleOwner(lifecycleOwner);
        this.firstTermRow.setLifecycleOwner(lifecycleOwner);
        this.secondTermRow.setLifecycleOwner(lifecycleOwner);
        this.thirdTermRow.setLifecycleOwner(lifecycleOwner);
        this.fourthTermRow.setLifecycleOwner(lifecycleOwner);
        this.fifthTermRow.setLifecycleOwner(lifecycleOwner);
    }

    // -------------------
    // Variables
    @Override
    public void setBackButtonListener(BackButtonListener error) {
        // Held for the next pass, where bit 0x400 passes the 0x2400 check and the listener goes to
        // the toolbar's setScreenState; 11 is the id setVariable routes here.
        this.actionHandler = error;
        synchronized(this) {
            dirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FinanceViewModel vm) {
        // Bit 0x1000 is in every data mask in executeBindings, so a new model rereads every
        // LiveData and moves each registration slot onto the new instances; 168 is the id
        // setVariable routes here.
        this.financeViewModel = vm;
        synchronized(this) {
            dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    // -------------------
    // ViewDataBinding

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock; changes that arrive during the pass
        // set fresh bits in the field for the next pass, while bits ORed into this local copy
        // below never reach the field.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
            // errorHandler
            BackButtonListener errorHandler = this.actionHandler;
            // vm
            FinanceViewModel vm = this.financeViewModel;
            // vm.getCalculators().f()
            ArrayList vmGetCalculatorsF = null;
            // vm.getSelectedIndex().f()
            int vmGetSelectedIndexF = 0;
            // vm.getFinanceType().f()
            LoanType vmGetFinanceTypeF = null;
            // vm.getPrice().f()
            Integer vmGetPriceF = null;
            // vm.getFinanceType().f() == LoanType.FIXED_RATE
            boolean vmGetFinanceTypeFFixedRate = false;
            // vm.getFinanceType().f() == LoanType.BALLOON
            boolean vmGetFinanceTypeFBalloon = false;
            // text color of the fixed rate option
            int fixedRateTextColor = 0;
            // vm.getLoading()
            androidx.lifecycle.LiveData<Boolean> vmGetLoading = null;
            // vm.getLoading().f()
            Boolean vmGetLoadingF = null;
            // vm.getProcessing().f()
            Boolean vmGetProcessingF = null;
            // unboxed vm.getLoading().f()
            boolean vmGetLoadingFValue = false;
            // unboxed vm.getLoading().f() for the loading animation
            boolean loadingAnimationState = false;
            // vm.getLoading().f() ? View.GONE : View.VISIBLE
            int contentVisibility = 0;
            // !vm.getProcessing().f()
            boolean inputEnabled = false;
            // vm.getSelectedIndex().f() for the label
            Integer vmGetSelectedIndexF1 = null;
            // unboxed vm.getNoConnection().f()
            boolean vmGetNoConnectionF = false;
            // text color of the balloon option
            int balloonTextColor = 0;

        // 0x33bf covers all LiveData bits except the toolbar's 0x40, plus the view model and
        // full-refresh bits; a pass triggered only by the toolbar or the listener skips every read
        // below.
        if ((dirtyFlags & 0x33bfL) != 0) {

                // 0x3005 combines getItems in slot 0 (0x1), getSelectedTerm in slot 2 (0x4), a new
                // model and a full refresh, because the results list takes both values in one
                // call.
                if ((dirtyFlags & 0x3005L) != 0) {
                        LiveData vmGetCalculators = null;
                        LiveData vmGetSelectedIndex = null;
                        if (vm != null) {
                            // read vm.getCalculators()
                            vmGetCalculators = vm.getItems();
                            // read vm.getSelectedIndex()
                            vmGetSelectedIndex = vm.getSelectedTerm();
                        }
                        // Registration runs even when vm is null, so each slot is updated to
                        // whatever LiveData, possibly none, the current model provides.
                        updateLiveDataRegistration(0, vmGetCalculators);
                        updateLiveDataRegistration(2, vmGetSelectedIndex);

                    // Stays null when there is no LiveData; the selected term read next unboxes a
                    // missing or null value to 0, so the list is then bound with index 0.
                    if (vmGetCalculators != null) {
                        // read vm.getCalculators().f()
                        vmGetCalculatorsF = (ArrayList) vmGetCalculators.getValue();
                    }
                    // read vm.getSelectedIndex().f()
                    vmGetSelectedIndexF = ViewDataBinding.safeUnbox(vmGetSelectedIndex != null ? (Integer) vmGetSelectedIndex.getValue() : null);
                }

                // 0x3102 combines getCalculatorType in slot 1 (0x2) with getPropertyPrice in slot
                // 8 (0x100); both are read whenever either changes, because the three payment
                // calls in the 0x3102 step take price and type together.
                if ((dirtyFlags & 0x3102L) != 0) {
                        LiveData vmGetFinanceType = null;
                        LiveData vmGetPrice = null;
                        if (vm != null) {
                            // read vm.getFinanceType()
                            vmGetFinanceType = vm.getCalculatorType();
                            // read vm.getPrice()
                            vmGetPrice = vm.getPropertyPrice();
                        }
                        updateLiveDataRegistration(1, vmGetFinanceType);
                        updateLiveDataRegistration(8, vmGetPrice);

                    if (vmGetFinanceType != null) {
                        // read vm.getFinanceType().f()
                        vmGetFinanceTypeF = (LoanType) vmGetFinanceType.getValue();
                    }
                    if (vmGetPrice != null) {
                        // read vm.getPrice().f()
                        vmGetPriceF = (Integer) vmGetPrice.getValue();
                    }

                        // The type comparisons and fixed rate color depend only on the type. When
                        // only the price changed (0x100) they stay false, and the 0x3002 step that
                        // uses them does not run either.
                        if ((dirtyFlags & 0x3002L) != 0) {
                                // read vm.getFinanceType().f() == (LoanType.FIXED_RATE)
                                vmGetFinanceTypeFFixedRate = (vmGetFinanceTypeF) == (LoanType.FIXED_RATE);
                                // read vm.getFinanceType().f() == (LoanType.BALLOON)
                                vmGetFinanceTypeFBalloon = (vmGetFinanceTypeF) == (LoanType.BALLOON);

                                if ((dirtyFlags & 0x3002L) != 0) {
                                    // These branch bits are set only in the local copy of the
                                    // flags. The fixed rate text color that follows is orange when
                                    // the type is FIXED_RATE and lightBlack otherwise, including a
                                    // null type.
                                    if (vmGetFinanceTypeFFixedRate) {
                                            dirtyFlags |= 0x200000L;
                                    }
                                    else {
                                            dirtyFlags |= 0x100000L;
                                    }
                                }

                                // read vm.getFinanceType().f() == (LoanType.FIXED_RATE) ? R.color.orange : R.color.lightBlack
                                fixedRateTextColor = ViewDataBinding.getColorFromResource(this.emptyStateLabel, ((vmGetFinanceTypeFFixedRate) ? (R.color.orange) : (R.color.lightBlack)));
                        }
                }

                // 0x3028 combines getLoading in slot 3 (0x8) with getReady in slot 5 (0x20, held
                // in vmGetProcessing), because the progress bar call in the 0x3028 step takes both
                // values.
                if ((dirtyFlags & 0x3028L) != 0) {
                        LiveData vmGetProcessing = null;
                        if (vm != null) {
                            // read vm.getLoading()
                            vmGetLoading = vm.getLoading();
                            // read vm.getProcessing()
                            vmGetProcessing = vm.getReady();
                        }
                        updateLiveDataRegistration(3, vmGetLoading);
                        updateLiveDataRegistration(5, vmGetProcessing);

                    if (vmGetLoading != null) {
                        // read vm.getLoading().f()
                        vmGetLoadingF = vmGetLoading.getValue();
                    }
                    if (vmGetProcessing != null) {
                        // read vm.getProcessing().f()
                        vmGetProcessingF = (Boolean) vmGetProcessing.getValue();
                    }

                    // Loading drives content visibility: a null value unboxes to false, so content
                    // shows; a true value gives View.GONE for the content views and shows the
                    // loading animation.
                    if ((dirtyFlags & 0x3008L) != 0) {
                        vmGetLoadingFValue = ViewDataBinding.safeUnbox(vmGetLoadingF);

                            if ((dirtyFlags & 0x3008L) != 0) {
                            if (vmGetLoadingFValue) {
                                    dirtyFlags |= 0x8000L | 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L | 0x1000000L;
                            }
                            }

                            // read vm.getLoading().f() ? View.GONE : View.VISIBLE
                            contentVisibility = ((vmGetLoadingFValue) ? (View.GONE) : (View.VISIBLE));
                            // Copied here because vmGetLoadingFValue is overwritten further down
                            // when the error flag is false, and the animation and content must
                            // keep the real loading value.
                            loadingAnimationState = vmGetLoadingFValue;
                    }
                    // Computed as the negation of getReady: a null value unboxes to false, so a
                    // missing value leaves the inputs enabled, while true disables submit,
                    // container and retry.
                    if ((dirtyFlags & 0x3020L) != 0) {
                        // read !vm.getProcessing().f()
                        inputEnabled = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(vmGetProcessingF));
                    }
                }

                // getSelectedTerm is registered again in slot 4 (0x10) and feeds only the months
                // label; the value stays boxed, so null reaches setMonthsText as null rather than
                // 0.
                if ((dirtyFlags & 0x3010L) != 0) {
                        LiveData vmGetSelectedIndex = null;
                        if (vm != null) {
                            // read vm.getSelectedIndex()
                            vmGetSelectedIndex = vm.getSelectedTerm();
                        }
                        updateLiveDataRegistration(4, vmGetSelectedIndex);

                    if (vmGetSelectedIndex != null) {
                        // read vm.getSelectedIndex().f()
                        vmGetSelectedIndexF1 = (Integer) vmGetSelectedIndex.getValue();
                    }
                }

                // 0x3088 combines getError in slot 7 (0x80) with loading (0x8), since the empty
                // view and first panel depend on both.
                if ((dirtyFlags & 0x3088L) != 0) {
                        LiveData vmGetNoConnection = null;
                        if (vm != null) {
                            // read vm.getNoConnection()
                            vmGetNoConnection = vm.getError();
                        }
                        updateLiveDataRegistration(7, vmGetNoConnection);

                    // read vm.getNoConnection().f()
                    vmGetNoConnectionF = ViewDataBinding.safeUnbox(vmGetNoConnection != null ? (Boolean) vmGetNoConnection.getValue() : null);

                    if ((dirtyFlags & 0x3088L) != 0) {
                                // When the error flag is true, this check and the next set
                                // 0x8000000 and 0x20000000, both inside the 0x28000000 test below,
                                // which makes that step reread loading.
                                if (vmGetNoConnectionF) {
                                        dirtyFlags |= 0x8000000L;
                                }
                                else {
                                        dirtyFlags |= 0x4000000L;
                                }
                    }
                    if ((dirtyFlags & 0x3088L) != 0) {
                                if (vmGetNoConnectionF) {
                                        dirtyFlags |= 0x20000000L;
                                }
                                else {
                                        dirtyFlags |= 0x10000000L;
                                }
                    }
                }

            // getCalculatorType is registered again in slot 9 (0x200) only for the balloon text
            // color, so a change seen through this slot alone recolors errorText without rerunning
            // the payment calls.
            if ((dirtyFlags & 0x3200L) != 0) {
                        LiveData vmGetFinanceType1 = null;
                        LoanType vmGetFinanceTypeF1 = null;
                        if (vm != null) {
                            // read vm.getFinanceType()
                            vmGetFinanceType1 = vm.getCalculatorType();
                        }
                        updateLiveDataRegistration(9, vmGetFinanceType1);

                        if (vmGetFinanceType1 != null) {
                            // read vm.getFinanceType().f()
                            vmGetFinanceTypeF1 = (LoanType) vmGetFinanceType1.getValue();
                        }

                                    // read vm.getFinanceType().f() == (LoanType.BALLOON)
                                    boolean vmGetFinanceTypeFBalloon1 = (vmGetFinanceTypeF1) == (LoanType.BALLOON);

                                // The color that follows is orange when the type is BALLOON and
                                // lightBlack otherwise, including a null type or missing LiveData.
                                if ((dirtyFlags & 0x3200L) != 0) {
                                        if (vmGetFinanceTypeFBalloon1) {
                                                dirtyFlags |= 0x80000L;
                                        }
                                        else {
                                                dirtyFlags |= 0x40000L;
                                        }
                                }

                                    // read vm.getFinanceType().f() == (LoanType.BALLOON) ? R.color.orange : R.color.lightBlack
                            balloonTextColor = ViewDataBinding.getColorFromResource(this.errorText, ((vmGetFinanceTypeFBalloon1) ? (R.color.orange) : (R.color.lightBlack)));
                }
        }
                // set above when vm.getNoConnection().f() is true
                if ((dirtyFlags & 0x28000000L) != 0) {
                        // Runs when the error flag is true, so the combined check below has a
                        // loading value even when the loading bits were not dirty; it re-registers
                        // the same LiveData in the same slot 3.
                        if (vm != null) {
                            // read vm.getLoading()
                            vmGetLoading = vm.getLoading();
                        }
                        updateLiveDataRegistration(3, vmGetLoading);

                    if (vmGetLoading != null) {
                        // read vm.getLoading().f()
                        vmGetLoadingF = vmGetLoading.getValue();
                    }
                    vmGetLoadingFValue = ViewDataBinding.safeUnbox(vmGetLoadingF);

                        if ((dirtyFlags & 0x3008L) != 0) {
                            if (vmGetLoadingFValue) {
                                    dirtyFlags |= 0x8000L | 0x2000000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L | 0x1000000L;
                            }
                        }
                }
        // vm.getNoConnection().f() && vm.getLoading().f() ? View.VISIBLE : View.GONE
        int emptyViewVisibility = 0;
        // vm.getNoConnection().f() && vm.getLoading().f() ? View.GONE : View.VISIBLE
        int firstPanelVisibility = 0;
        if ((dirtyFlags & 0x3088L) != 0) {
                // The empty view shows only when error and loading are both true. For example,
                // error true with loading false gives emptyView GONE and firstPanel VISIBLE; error
                // false forces the local loading value to false, so the panel shows.
                boolean showEmptyView = vmGetNoConnectionF ? vmGetLoadingFValue : false;
                if (!vmGetNoConnectionF) {
                    vmGetLoadingFValue = false;
                }
                if ((dirtyFlags & 0x3088L) != 0) {
                        if (showEmptyView) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                }
                if ((dirtyFlags & 0x3088L) != 0) {
                        if (vmGetLoadingFValue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                }
                emptyViewVisibility = ((showEmptyView) ? (View.VISIBLE) : (View.GONE));
                firstPanelVisibility = ((vmGetLoadingFValue) ? (View.GONE) : (View.VISIBLE));
        }
        // Loading true hides these nine views with View.GONE, not INVISIBLE, and the animation's
        // visible flag takes the same loading value.
        if ((dirtyFlags & 0x3008L) != 0) {


            ViewBindings.setVisibleFlag(this.loadingAnimation, loadingAnimationState);


            this.contentLayout.setVisibility(contentVisibility);


            this.headerTitle.setVisibility(contentVisibility);


            this.headerIcon.setVisibility(contentVisibility);


            this.priceText.setVisibility(contentVisibility);


            this.resultsList.setVisibility(contentVisibility);


            this.contentContainer.setVisibility(contentVisibility);


            // This runs before the 0x3028 step, so on a pass where both apply the later call on
            // progressBar comes last.
            this.progressBar.setVisibility(contentVisibility);


            this.firstLabel.setVisibility(contentVisibility);


            this.headerLayout.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x3020L) != 0) {


            // One enabled value, taken from getReady, drives the three controls together.
            this.submitButton.setEnabled(inputEnabled);
            this.contentContainer.setEnabled(inputEnabled);
            this.retryButton.setEnabled(inputEnabled);
        }
        if ((dirtyFlags & 0x3102L) != 0) {


            // Price and type may each be null here when the model or its LiveData is absent; all
            // three calls receive the same pair.
            ViewBindings.setDownPaymentText(this.phoneInput, vmGetPriceF, vmGetFinanceTypeF);


            ViewBindings.setMonthlyPaymentText(this.titleLabel, vmGetPriceF, vmGetFinanceTypeF);


            ViewBindings.setDownPaymentMax(this.seekBar, vmGetPriceF, vmGetFinanceTypeF);
        }
        // One-time setup, run only when full-refresh bit 0x2000 is set, that is after
        // invalidateAll: listeners, empty view texts and icon, and both input hints.
        if ((dirtyFlags & 0x2000L) != 0) {
            // The balloon listener goes on errorText and the fixed rate listener on
            // emptyStateLabel, the same views whose colors and selected backgrounds follow those
            // types below.
            this.errorText.setOnClickListener(balloonClickListener);
            this.emptyStateLabel.setOnClickListener(fixedRateClickListener);
            this.emptyView.setOnClickListener(retryClickListener);
            this.emptyView.setActionButton(this.emptyView.getResources().getString(R.string.no_data_connection_action));
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.no_data_connection_message));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_no_internet_connection));
            // Taps through this function end in invokeCallback, which recalculates.
            this.emptyView.setOnTapListener(emptyTapListener);
            this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.no_data_connection_title));
            this.firstInputLayout.setHint(this.firstInputLayout.getResources().getString(R.string.finance_down_payment));
            this.secondInputLayout.setHint(this.secondInputLayout.getResources().getString(R.string.finance_max_car_price));
        }
        if ((dirtyFlags & 0x3200L) != 0) {


            this.errorText.setTextColor(balloonTextColor);
        }
        if ((dirtyFlags & 0x3002L) != 0) {


            // Both options are redrawn on each type change, so exactly one shows as selected when
            // the type is FIXED_RATE or BALLOON, and neither does for any other value or null.
            ViewBindings.setSelectedBackground(this.errorText, vmGetFinanceTypeFBalloon);


            this.emptyStateLabel.setTextColor(fixedRateTextColor);


            ViewBindings.setSelectedBackground(this.emptyStateLabel, vmGetFinanceTypeFFixedRate);
        }
        if ((dirtyFlags & 0x3005L) != 0) {


            // The list and its selected index always arrive together, with index 0 when the term
            // is missing.
            RecyclerBindingsKt.bindVehicleTermDetails(this.resultsList, vmGetCalculatorsF, vmGetSelectedIndexF);
        }
        if ((dirtyFlags & 0x3100L) != 0) {


            // 0x3100 covers only price, model and full refresh, so a type change alone leaves this
            // text untouched.
            ViewBindings.setMinDownPaymentText(this.subtitleLabel, vmGetPriceF);
        }
        if ((dirtyFlags & 0x3088L) != 0) {


            this.emptyView.setVisibility(emptyViewVisibility);


            this.firstPanel.setVisibility(firstPanelVisibility);
        }
        if ((dirtyFlags & 0x3028L) != 0) {


            // Receives both boxed values, so either may be null.
            ViewBindings.setProgressVisibilityForFlags(this.progressBar, vmGetProcessingF, vmGetLoadingF);
        }
        if ((dirtyFlags & 0x3010L) != 0) {


            ViewBindings.setMonthsText(this.firstLabel, vmGetSelectedIndexF1);
        }
        // 0x2400 is a listener change or a full refresh; a new view model alone does not resend
        // the listener.
        if ((dirtyFlags & 0x2400L) != 0) {


            this.includedToolbar.setScreenState(errorHandler);
        }
        if ((dirtyFlags & 0x3000L) != 0) {


            // Any model change or full refresh forwards the current model, including null, to the
            // toolbar.
            this.includedToolbar.setFinanceViewModel(vm);
        }
        // batch finished
        ViewDataBinding.executeBindingsOn(includedToolbar);
        // Following the toolbar on the line above, each term row then runs its own pending
        // bindings within this same pass.
        ViewDataBinding.executeBindingsOn(firstTermRow);
        ViewDataBinding.executeBindingsOn(secondTermRow);
        ViewDataBinding.executeBindingsOn(thirdTermRow);
        ViewDataBinding.executeBindingsOn(fourthTermRow);
        ViewDataBinding.executeBindingsOn(fifthTermRow);
    }
    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any bits set or any child reports pending work.
        synchronized(this) {
            if(dirtyFlags != 0) return true;
        }
        if(includedToolbar.hasPendingBindings()) return true;
        if(firstTermRow.hasPendingBindings()) return true;
        if(secondTermRow.hasPendingBindings()) return true;
        if(thirdTermRow.hasPendingBindings()) return true;
        if(fourthTermRow.hasPendingBindings()) return true;
        if(fifthTermRow.hasPendingBindings()) return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment, not OR: earlier bits are dropped, since 0x2000 alone already passes
            // every apply check except the 0x28000000 one, which is derived during the pass.
            dirtyFlags = 0x2000L;
        }
        includedToolbar.invalidateAll();
        firstTermRow.invalidateAll();
        secondTermRow.invalidateAll();
        thirdTermRow.invalidateAll();
        fourthTermRow.invalidateAll();
        fifthTermRow.invalidateAll();
        requestRebind();
    }

    // ---------------------------------------------------------------------
    // Private Methods

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot used in executeBindings to a handler that sets bit 1 shifted
        // by the slot number; slot 6 is the toolbar and slot 3 is the only read-only LiveData.
        switch(localFieldId) {
            case 0 :
                return onChangeVmCalculators((androidx.lifecycle.MutableLiveData<ArrayList<FinanceCalculator>>)object, fieldId);
            case 1 :
                return onChangeVmFinanceType((androidx.lifecycle.MutableLiveData<LoanType>)object, fieldId);
            case 2 :
                return onChangeVmSelectedIndex((androidx.lifecycle.MutableLiveData<Integer>)object, fieldId);
            case 3 :
                return onChangeVmLoading((androidx.lifecycle.LiveData<Boolean>)object, fieldId);
            case 4 :
                return onChangeVmSelectedIndexLabel((androidx.lifecycle.MutableLiveData<Integer>)object, fieldId);
            case 5 :
                return onChangeVmProcessing((androidx.lifecycle.MutableLiveData<Boolean>)object, fieldId);
            case 6 :
                return onChangeIncludedToolbar((FinanceOptionsBinding)object, fieldId);
            case 7 :
                return onChangeVmNoConnection((androidx.lifecycle.MutableLiveData<Boolean>)object, fieldId);
            case 8 :
                return onChangeVmPrice((androidx.lifecycle.MutableLiveData<Integer>)object, fieldId);
            case 9 :
                return onChangeVmFinanceTypeColor((androidx.lifecycle.MutableLiveData<LoanType>)object, fieldId);
        }
        // An unknown slot sets no bit and reports no change.
        return false;
    }

    /**
     * As in every handler below, only BR._all counts; other field ids return false and leave the
     * flags unchanged.
     */
    private boolean onChangeIncludedToolbar(FinanceOptionsBinding object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 sets 0x100, read by the 0x3102 payment step and the 0x3100 minimum down payment step.
     */
    private boolean onChangeVmPrice(androidx.lifecycle.MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets 0x10, read only by the 0x3010 months label step.
     */
    private boolean onChangeVmSelectedIndexLabel(androidx.lifecycle.MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets 0x200, read only by the 0x3200 balloon color step.
     */
    private boolean onChangeVmFinanceTypeColor(androidx.lifecycle.MutableLiveData<LoanType> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets 0x20, read by the 0x3028 progress step and the 0x3020 input enable step.
     */
    private boolean onChangeVmProcessing(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 sets 0x80, read by the 0x3088 empty view and panel step.
     */
    private boolean onChangeVmNoConnection(androidx.lifecycle.MutableLiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 0 sets 0x1, read by the 0x3005 list step.
     */
    private boolean onChangeVmCalculators(androidx.lifecycle.MutableLiveData<ArrayList<FinanceCalculator>> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets 0x4, read by the 0x3005 list step together with the items.
     */
    private boolean onChangeVmSelectedIndex(androidx.lifecycle.MutableLiveData<Integer> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets 0x2, read by the 0x3102 payment step and the 0x3002 option styling step.
     */
    private boolean onChangeVmFinanceType(androidx.lifecycle.MutableLiveData<LoanType> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets 0x8, read by the 0x3028, 0x3008 and 0x3088 steps.
     */
    private boolean onChangeVmLoading(androidx.lifecycle.LiveData<Boolean> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 11 or 168 returns false and changes nothing.
        if (11 == variableId) setBackButtonListener((BackButtonListener) variable);
        else if (168 == variableId) setViewModel((FinanceViewModel) variable);
        else return false;
        return true;
    }
}
