/*
 * Binds the onboarding PIN screen to an OnBoardingViewModel, a BackButtonListener and an included
 * custom_keyboard layout. Each setter stores its value, sets a dirty bit and requests a rebind,
 * while the screen state and pin code LiveData are observed as local fields 0 and 2, whose changes
 * set bits 0x1 and 0x4. executeBindings takes a snapshot of the bits and, mask by mask, reads the
 * keypad listener, screen state and pin code. It then applies visibilities, toolbar and text
 * through ViewBindings adapters, the keyboard's view model, the back listener and fixed toolbar
 * styling, and finishes with the keyboard's own bindings.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.onboarding.OnBoardingViewModel;

public class OnboardingPinBinding extends FragmentPinBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;

    // 0x1 screen state, 0x2 included keyboard, 0x4 pin code, 0x8 custom view model,
    // 0x10 onboarding view model, 0x20 full rebind, 0x40/0x80 outcome of the screen state check
    private long mDirtyFlags = -1L;
    static {
        // Ten slots: 0 is the root ConstraintLayout, 1 to 6 are the bound toolbar and TextViews, 7
        // is the included keyboard, and 8 and 9 are the horizontal20 guideline and forgotPinTV,
        // both found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The custom_keyboard include sits directly under slot 0 and fills slot 7.
        sIncludes.setIncludes(0, new String[] {"custom_keyboard"}, new int[] {7}, new int[] {R.layout.custom_keyboard});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horizontal20, 8);
        sViewsWithIds.put(R.id.forgotPinTV, 9);
    }

    public OnboardingPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private OnboardingPinBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Three local fields: the screen state LiveData (0), the keyboard binding (1) and the pin
        // code LiveData (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (com.valdavel.motor.databinding.DialogButtonsBinding) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (ae.branorio.common_ui.customs.TextualCustomToolbar) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that mapBindings used to locate the bound views; the guideline and
        // forgotPinTV are not touched.
        this.headerTV.setTag(null);
        // Adopting the keyboard sends its rebind requests up to this binding.
        setContainedBinding(this.keyboard);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleTV.setTag(null);
        this.toolbar.setTag(null);
        this.titleTV.setTag(null);
        this.bodyTV.setTag(null);
        this.footerTV.setTag(null);
        setRootTag(root);
        // This is called last so that the first pass sees every field and the keyboard already
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone selects every block in executeBindings, because each mask checked
                // there (0x35, 0x30, 0x31, 0x34, 0x28, 0x20) contains 0x20.
                mDirtyFlags = 0x20L;
        }
        keyboard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own bits are checked first, then the keyboard's.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (keyboard.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setCustomViewModel(@Nullable ae.branorio.common_ui.customs.BackButtonListener CustomViewModel) {
        // The field is written before the bit is set, so the next executeBindings, which reads
        // this.customViewModel, sees the new value.
        this.customViewModel = CustomViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers under the same id that setVariable routes to setCustomViewModel.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnboardingViewModel(@Nullable OnBoardingViewModel OnboardingViewModel) {
        this.onboardingViewModel = OnboardingViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Uses the same id that setVariable routes to setOnboardingViewModel.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner lets the keyboard's LiveData expressions observe with the same
        // lifecycle.
        keyboard.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown id returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeOnboardingViewModelScreenState((androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.PinFlowStatus>) object, fieldId);
            case 1 :
                return onChangeIncludedToolbar((com.valdavel.motor.databinding.DialogButtonsBinding) object, fieldId);
            case 2 :
                return onChangeOnboardingViewModelPinCode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOnboardingViewModelScreenState(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.PinFlowStatus> OnboardingViewModelScreenState, int fieldId) {
        // Only a BR._all change marks the field dirty; any other field id returns false and sets
        // no bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(com.valdavel.motor.databinding.DialogButtonsBinding IncludedToolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOnboardingViewModelPinCode(androidx.lifecycle.MutableLiveData<java.lang.String> OnboardingViewModelPinCode, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> onboardingViewModelPinCode = null;
        ae.branorio.common_ui.customs.CharInputListener onboardingViewModelKeypadListener = null;
        ae.branorio.common_ui.util.PinFlowStatus onboardingViewModelScreenStateGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxOnboardingViewModelScreenStateGetValueViewComMotorUiUtilPinFlowStatusENTERPINLOGINViewVISIBLEViewGONE = 0;
        ae.branorio.common_ui.customs.BackButtonListener customViewModel = this.customViewModel;
        OnBoardingViewModel onboardingViewModel = this.onboardingViewModel;
        androidx.lifecycle.LiveData<ae.branorio.common_ui.util.PinFlowStatus> onboardingViewModelScreenState = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxOnboardingViewModelScreenStateGetValueViewComMotorUiUtilPinFlowStatusENTERPINLOGIN = false;
        java.lang.String onboardingViewModelPinCodeGetValue = null;

        // 0x35 covers screen state, pin code, the onboarding view model and a full rebind, so bits
        // 0x8 or 0x2 alone skip every read here. Example: setOnboardingViewModel gives 0x10, which
        // passes 0x30, 0x31 and 0x34, so the listener, state and pin code are all read again.
        if ((dirtyFlags & 0x35L) != 0) {

            // The keypad listener comes from a plain getter and is not observed, so it is read
            // again only when the view model is replaced or on a full rebind.
            if ((dirtyFlags & 0x30L) != 0) {
                if (onboardingViewModel != null) {
                    // read onboardingViewModel.keypadListener
                    onboardingViewModelKeypadListener = onboardingViewModel.getKeypadListener();
                }
            }

            if ((dirtyFlags & 0x31L) != 0) {

                        if (onboardingViewModel != null) {
                            // read onboardingViewModel.screenState
                            onboardingViewModelScreenState = onboardingViewModel.getScreenState();
                        }
                        // Registering on every pass keeps local field 0 observing the current view
                        // model's LiveData, and passing null when there is no view model drops the
                        // old observer; a later value change comes back as bit 0x1.
                        updateLiveDataRegistration(0, onboardingViewModelScreenState);

                        if (onboardingViewModelScreenState != null) {
                            // read onboardingViewModel.screenState.getValue()
                            onboardingViewModelScreenStateGetValue = onboardingViewModelScreenState.getValue();
                        }

                        // A null view model, LiveData or value leaves the flag false, and that
                        // later gives View.GONE.
                        if (onboardingViewModelScreenStateGetValue != null) {
                            // read onboardingViewModel.screenState.getValue().ENTER_PIN_LOGIN
                            androidxDatabindingViewDataBindingSafeUnboxOnboardingViewModelScreenStateGetValueViewComMotorUiUtilPinFlowStatusENTERPINLOGIN = onboardingViewModelScreenStateGetValue.equals(ae.branorio.common_ui.util.PinFlowStatus.ENTER_PIN_LOGIN);
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxOnboardingViewModelScreenStateGetValueViewComMotorUiUtilPinFlowStatusENTERPINLOGIN) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read onboardingViewModel.screenState.getValue() == ENTER_PIN_LOGIN ? View.VISIBLE : View.GONE
                        androidxDatabindingViewDataBindingSafeUnboxOnboardingViewModelScreenStateGetValueViewComMotorUiUtilPinFlowStatusENTERPINLOGINViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxOnboardingViewModelScreenStateGetValueViewComMotorUiUtilPinFlowStatusENTERPINLOGIN ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // The pin code follows the same path as the screen state, using local field 2 and bit
            // 0x4; with no view model, setPasswordDots receives a null string.
            if ((dirtyFlags & 0x34L) != 0) {

                        if (onboardingViewModel != null) {
                            // read onboardingViewModel.pinCode
                            onboardingViewModelPinCode = onboardingViewModel.getPinCode();
                        }
                        updateLiveDataRegistration(2, onboardingViewModelPinCode);

                        if (onboardingViewModelPinCode != null) {
                            // read onboardingViewModel.pinCode.getValue()
                            onboardingViewModelPinCodeGetValue = onboardingViewModelPinCode.getValue();
                        }
            }
        }
        // Example: the state ENTER_PIN_LOGIN makes headerTV and titleTV VISIBLE, and any other
        // value or null makes them GONE; the three ViewBindings adapters receive the raw state,
        // which may be null.
        if ((dirtyFlags & 0x31L) != 0) {
            this.headerTV.setVisibility(androidxDatabindingViewDataBindingSafeUnboxOnboardingViewModelScreenStateGetValueViewComMotorUiUtilPinFlowStatusENTERPINLOGINViewVISIBLEViewGONE);
            ae.branorio.common_ui.binding.ViewBindings.setPinToolbarTitle(this.toolbar, onboardingViewModelScreenStateGetValue);
            this.titleTV.setVisibility(androidxDatabindingViewDataBindingSafeUnboxOnboardingViewModelScreenStateGetValueViewComMotorUiUtilPinFlowStatusENTERPINLOGINViewVISIBLEViewGONE);
            ae.branorio.common_ui.binding.ViewBindings.setPinTitleText(this.bodyTV, onboardingViewModelScreenStateGetValue);
            ae.branorio.common_ui.binding.ViewBindings.setPinDescriptionText(this.footerTV, onboardingViewModelScreenStateGetValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // The keyboard receives the keypad listener, or null when there is no view model.
            this.keyboard.setViewModel(onboardingViewModelKeypadListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            ae.branorio.common_ui.binding.ViewBindings.setPasswordDots(this.subtitleTV, onboardingViewModelPinCodeGetValue);
        }
        // By mask 0x28, the back listener is applied again only after setCustomViewModel or on a
        // full rebind.
        if ((dirtyFlags & 0x28L) != 0) {
            this.toolbar.setBackButtonListener(customViewModel);
        }
        // The icon and title colour are constants, so they are set only on a full rebind, such as
        // the first one requested by the constructor.
        if ((dirtyFlags & 0x20L) != 0) {
            this.toolbar.setIconStart(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.toolbar.getContext(), R.drawable.ic_back_arrow_black));
            this.toolbar.setTitleColor(ViewDataBinding.getColorFromResource(this.toolbar, R.color.black));
        }
        // This runs after the keyboard's view model is set above, so the keyboard binds the new
        // listener in the same pass.
        executeBindingsOn(keyboard);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for ids 11 and 168 after routing to the matching setter, and false for any
        // other id; a value of the wrong type makes the cast throw ClassCastException.
        if (11 == variableId) setCustomViewModel((ae.branorio.common_ui.customs.BackButtonListener) variable);
        else if (168 == variableId) setOnboardingViewModel((OnBoardingViewModel) variable);
        else return false;
        return true;
    }
}
