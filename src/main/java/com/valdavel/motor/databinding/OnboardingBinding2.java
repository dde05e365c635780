/*
 * Concrete binding for an onboarding layout; it keeps a RecyclerView of onboarding pages in step
 * with the view model's plans LiveData. The public constructor maps the inflated hierarchy into a
 * 16-slot array using viewIdsMap, passes the views to OnboardingBinding and marks everything
 * dirty. setViewModel and LiveData change callbacks set bits in dirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, re-registers the LiveData observer
 * and pushes its current value into bindOnboardingPages.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.util.Event;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.OnboardingItem;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.onboarding.OnBoardingViewModel;

import java.util.List;

public class OnboardingBinding2 extends OnboardingBinding {
  /**
   * Null tells mapBindings there are no included layouts to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view IDs to slots in the bindings array. Slots 0 and 1, the root ConstraintLayout and a
   * RecyclerView, are not listed. The slot numbers must match the indexes read in the private
   * constructor.
   */
  private static final SparseIntArray viewIdsMap = new SparseIntArray();

  static {
    viewIdsMap.put(R.id.closedKeyboardLogo, 2);
    viewIdsMap.put(R.id.openedKeyboardLogo, 3);
    viewIdsMap.put(R.id.backgroundIV, 4);
    viewIdsMap.put(R.id.circleIndicator, 5);
    viewIdsMap.put(R.id.enterNumberLL, 6);
    viewIdsMap.put(R.id.countryCodePicker, 7);
    viewIdsMap.put(R.id.editTextCarrierNumber, 8);
    viewIdsMap.put(R.id.guideline, 9);
    viewIdsMap.put(R.id.verticalGuideline1, 10);
    viewIdsMap.put(R.id.horizontalGuideline, 11);
    viewIdsMap.put(R.id.verticalGuideline2, 12);
    viewIdsMap.put(R.id.onboardingCLB, 13);
    viewIdsMap.put(R.id.skipCLB, 14);
    viewIdsMap.put(R.id.horizontal75, 15);
  }

  private final ConstraintLayout rootLayout;

  // bit 0: result LiveData changed, bit 1: presenter set, bit 2: full rebind
  private long dirtyFlags = -1;

  public OnboardingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
    // 16 is the array size, covering slots 0 to 15; 15 is the highest slot mapped above.
    this(bindingComponent, view, mapBindings(bindingComponent, view, 16, includes, viewIdsMap));
  }

  private OnboardingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 1 is the local field count: one observable slot, id 0, which holds the plans LiveData.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[4]
        , (me.relex.circleindicator.CircleIndicator2) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (com.hbb20.CountryCodePicker) bindings[7]
        , (android.widget.EditText) bindings[8]
        , (android.widget.LinearLayout) bindings[6]
        , (androidx.constraintlayout.widget.Guideline) bindings[9]
        , (androidx.constraintlayout.widget.Guideline) bindings[15]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[13]
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.Button) bindings[14]
        , (androidx.constraintlayout.widget.Guideline) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[12]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the tags the layout placed on these views; mapBindings needed them only to locate the
    // views.
    this.rootLayout.setTag(null);
    this.onboardingRV.setTag(null);
    // Stores this binding on the root view so it can later be looked up from that view.
    setRootTag(root);
    // Guarantees the first executeBindings sees a dirty bit and calls bindOnboardingPages even
    // before any view model is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites the initial -1 with just the full-rebind bit. executeBindings tests the mask
        // 0x7, so any of the three bits leads to the same work.
        dirtyFlags = 0x4L;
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
  public void setViewModel(com.valdavel.motor.ui.onboarding.OnBoardingViewModel Presenter) {
    // The field is written before the flag is raised, so the scheduled rebind reads the new model.
    this.mViewModel = Presenter;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    // 168 is the same id that setVariable routes to setViewModel.
    notifyPropertyChanged(168);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the only one registered, through updateLiveDataRegistration(0, ...) in
    // executeBindings. Any other slot returns false and triggers nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeResult((androidx.lifecycle.MutableLiveData<Event<List<OnboardingItem>>>) object, fieldId);
    }
    return false;
  }

  /**
   * LiveData changes arrive with fieldId BR._all. Such a change sets bit 0 and returns true so a
   * rebind follows; any other id is ignored.
   */
  private boolean onChangeResult(androidx.lifecycle.MutableLiveData<Event<List<OnboardingItem>>> Presenterresult, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the flags inside the lock means a change arriving during binding sets
    // fresh bits and gets its own rebind, instead of being wiped.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    LiveData presenterResult = null;
    Event<List<OnboardingItem>> presenterResultGetValue = null;
    OnBoardingViewModel Presenter = this.mViewModel;

    // 0x7 covers all three bits, so a LiveData change, a new view model or a full rebind each
    // reload the list.
    if ((dirtyFlags & 0x7L) != 0) {
        if (Presenter != null) {
            // With no view model, presenterResult stays null. Registering null under slot 0 then
            // stops observing any earlier LiveData.
            presenterResult = Presenter.getPlansResult();
        }
        updateLiveDataRegistration(0, presenterResult);

        if (presenterResult != null) {
            // The LiveData may hold no value yet, in which case presenterResultGetValue stays
            // null.
            presenterResultGetValue = (Event<List<OnboardingItem>>) presenterResult.getValue();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
        // Uses the same mask as above, so it runs whenever the registration step ran. Example:
        // invalidateAll sets 0x4, and a setViewModel before the first pass ORs in 0x2 to give 0x6.
        // If the LiveData is still empty, bindOnboardingPages is called with null.
        RecyclerBindingsKt.bindOnboardingPages(this.onboardingRV, presenterResultGetValue);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted; any other id returns false to signal that the variable is not
        // part of this layout. A value that is not an OnBoardingViewModel makes the cast throw
        // ClassCastException.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.onboarding.OnBoardingViewModel) variable);
        else return false;
        return true;
    }
}
