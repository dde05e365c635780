/*
 * Binds a status screen to a FerrariCarsStatusListViewModel. Three Boolean LiveData values from
 * the model set the visibility of an animation view and two empty-state views, and a tap on
 * emptyView2 calls the model's loadCars(). Each LiveData is observed under its own local field id,
 * and its change handler sets one dirty bit; setViewModel sets another, and invalidateAll sets the
 * full-rebind bit. executeBindings snapshots and clears those bits, re-reads only the LiveData
 * whose mask is hit and re-registers an observer on it. It then touches only the views whose
 * inputs changed, and applies fixed texts, icons and the click listener only on a full rebind.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomEmptyView;
import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel;
import com.valdavel.motor.generated.callback.BindingClickListener;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;

/**
 * Implements ClickHandler so the single BindingClickListener built in the constructor routes taps
 * back to onClick here.
 */
public class EmptyStateBinding2 extends FerrariServicesBinding4 implements BindingClickListener.ClickHandler {

    /**
     * Both are null because this layout has no included layouts and no id-only views, so
     * mapBindings finds just the four tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout layoutRoot;
    private final CustomEmptyView emptyView2;
    /**
     * Created once with id 1 and attached to emptyView2 only on a full rebind; onClick ignores the
     * id because this is the only callback.
     */
    private final View.OnClickListener mCallback;
    // Bits 0-2: the view model's LiveData values, bit 3: the view model, bit 4: full rebind.
    private long mDirtyFlags = -1L;

    public EmptyStateBinding2(DataBindingComponent component, View root) {
        // The array of 4 holds the root at index 0 and the three bound views at 1 to 3, in the
        // order the private constructor casts them.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private EmptyStateBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The 3 is the number of local observable fields, one for each LiveData id that
        // onFieldChange handles.
        super(component, root, 3, (LottieAnimationView) bindings[1], (CustomEmptyView) bindings[2]);
        // mapBindings found these views through their binding tags; the tags are cleared once the
        // views are held in fields.
        this.animationView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.emptyView2 = (CustomEmptyView) bindings[3];
        this.emptyView2.setTag(null);
        this.emptyView.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        this.mCallback = new BindingClickListener(this, 1);
        // Replaces the -1 initial flags with bit 16 alone and schedules the first pass, so every
        // section of executeBindings runs once.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 16 left by invalidateAll, means a pass is still owed.
            return this.mDirtyFlags != 0;
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because bit 16 alone already selects every branch in
            // executeBindings: each mask used there (31, 25, 26, 28, 16) includes it.
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 match the updateLiveDataRegistration calls in executeBindings; returning true
        // tells the framework a rebind is needed.
        switch (localFieldId) {
            case 0:
                return onChangeIsLoading((MutableLiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeIsEmpty((MutableLiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeHasError((MutableLiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Called for local field id 0, the isCarsEmpty() LiveData; bit 0 is read through mask 25.
     */
    private boolean onChangeIsLoading(MutableLiveData<Boolean> isLoading, int fieldId) {
        // Only a BR._all notification marks bit 0 and asks for a rebind; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;

        }

        return false;

    }

    /**
     * Called for local field id 1, the isLoadingCars() LiveData; bit 1 is read through mask
     * 26.
     */
    private boolean onChangeIsEmpty(MutableLiveData<Boolean> isEmpty, int fieldId) {
        // As for id 0, only BR._all counts, here setting bit 1.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;

        }

        return false;

    }

    /**
     * Called for local field id 2, the isRefreshing() LiveData; bit 2 is read through mask 28.
     */
    private boolean onChangeHasError(MutableLiveData<Boolean> hasError, int fieldId) {
        // Same rule, setting bit 2.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;

        }

        return false;

    }

    @Override
    public void setViewModel(FerrariCarsStatusListViewModel viewModel) {
        // The field is written before the flag, so the pass this schedules reads the new model
        // when it loads mViewModel after its snapshot.
        this.mViewModel = viewModel;
        synchronized (this) {
            // Value 8 is in masks 25, 26 and 28, so a new model re-reads and re-registers all
            // three LiveData values.
            this.mDirtyFlags |= 8L;
        }
        // 168 is the same id setVariable accepts, so observers of this binding learn that the
        // variable changed.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads the model at tap time, so a model set after the listener was attached still gets
        // the call; with no model the tap does nothing.
        FerrariCarsStatusListViewModel viewModel = this.mViewModel;
        boolean viewModelNonNull = viewModel != null;
        if (viewModelNonNull) {
            viewModel.loadCars();
        }

    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock: a LiveData change that arrives during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        FerrariCarsStatusListViewModel viewModel = this.mViewModel;
        int isCarsEmptyBoolViewGone;
        int isNoConnectionBoolViewGone;
        boolean isLoadingAnimationBool;
        // 31 covers bits 0 to 4; with none of them set, no LiveData is read and every local keeps
        // its default.
        if ((dirtyFlags & 31L) != 0L) {
            // Mask 25 is bits 0, 3 and 4, so isCarsEmpty is re-read after its own change, a new
            // model or a full rebind. Example: if only isRefreshing changed, the flags are 4, 4 &
            // 25 is 0, this block is skipped and emptyView's visibility is left alone below.
            long tempHint = dirtyFlags & 25L;
            if (tempHint != 0L) {
                LiveData<Boolean> isCarsEmpty;
                if (viewModel != null) {
                    isCarsEmpty = viewModel.isCarsEmpty();
                } else {
                    isCarsEmpty = null;
                }
                // Registers under local id 0 so later changes reach onChangeIsLoading; with no
                // model, null is passed here.
                updateLiveDataRegistration(0, isCarsEmpty);
                // safeUnbox turns a null LiveData or a null value into false.
                boolean isCarsEmptyBool = ViewDataBinding.safeUnbox(isCarsEmpty != null ? isCarsEmpty.getValue() : null);
                if (tempHint != 0L) {
                    dirtyFlags |= isCarsEmptyBool ? 256L : 128L;
                }
                // 8 and 0 are View.GONE and View.VISIBLE, so emptyView shows only while the value
                // is true.
                if (!isCarsEmptyBool) {
                    isCarsEmptyBoolViewGone = 8;
                } else {
                    isCarsEmptyBoolViewGone = 0;
                }
            } else {
                isCarsEmptyBoolViewGone = 0;
            }
            // Mask 26 is bits 1, 3 and 4; this value comes from isLoadingCars and is registered
            // under local id 1.
            tempHint = dirtyFlags & 26L;
            if (tempHint != 0L) {
                LiveData<Boolean> isNoConnection;
                if (viewModel != null) {
                    isNoConnection = viewModel.isLoadingCars();
                } else {
                    isNoConnection = null;
                }
                updateLiveDataRegistration(1, isNoConnection);
                boolean isNoConnectionBool = ViewDataBinding.safeUnbox(isNoConnection != null ? isNoConnection.getValue() : null);
                if (tempHint != 0L) {
                    dirtyFlags |= isNoConnectionBool ? 64L : 32L;
                }
                // emptyView2 is VISIBLE only while isLoadingCars holds true, and GONE otherwise,
                // including when no model is set.
                if (!isNoConnectionBool) {
                    isNoConnectionBoolViewGone = 8;
                } else {
                    isNoConnectionBoolViewGone = 0;
                }
            } else {
                isNoConnectionBoolViewGone = 0;
            }
            // Mask 28 is bits 2, 3 and 4; the isRefreshing value is kept as a boolean because
            // setVisibleIfTrue takes it directly.
            tempHint = dirtyFlags & 28L;
            if (tempHint != 0L) {
                LiveData<Boolean> isLoadingAnimation;
                if (viewModel != null) {
                    isLoadingAnimation = viewModel.isRefreshing();
                } else {
                    isLoadingAnimation = null;
                }
                updateLiveDataRegistration(2, isLoadingAnimation);
                isLoadingAnimationBool = ViewDataBinding.safeUnbox(isLoadingAnimation != null ? isLoadingAnimation.getValue() : null);
                if (tempHint != 0L) {
                    dirtyFlags |= isLoadingAnimationBool ? 1024L : 512L;
                }
            } else {
                isLoadingAnimationBool = false;
            }
        } else {
            // These defaults are used only when no bit 0 to 4 is set, and then none of the view
            // updates below run.
            isCarsEmptyBoolViewGone = 0;
            isLoadingAnimationBool = false;
            isNoConnectionBoolViewGone = 0;
        }
        // Each view is updated under the same mask its value was computed with, so a default never
        // overwrites a view whose input did not change.
        if ((dirtyFlags & 28L) != 0L) {
            ViewBindings.setVisibleIfTrue(this.animationView, isLoadingAnimationBool);
        }
        // Bit 16 comes only from invalidateAll; the listener, texts and icons depend on no data,
        // so they are applied on the first pass and on explicit full rebinds only.
        if ((dirtyFlags & 16L) != 0L) {
            this.emptyView2.setOnClickListener(this.mCallback);
            this.emptyView2.setActionButton(this.emptyView2.getResources().getString(R.string.no_data_connection_action));
            this.emptyView2.setDetails(this.emptyView2.getResources().getString(R.string.no_data_connection_message));
            this.emptyView2.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyView2.getContext(), R.drawable.ic_no_internet_connection));
            this.emptyView2.setTitle(this.emptyView2.getResources().getString(R.string.no_data_connection_title));
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.no_data_no_cars_message));
            this.emptyView.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_empty_car));
            this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.no_data_no_cars_title));
        }
        if ((dirtyFlags & 26L) != 0L) {
            this.emptyView2.setVisibility(isNoConnectionBoolViewGone);
        }
        if ((dirtyFlags & 25L) != 0L) {
            this.emptyView.setVisibility(isCarsEmptyBoolViewGone);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted, and a value of another type for it fails the cast; any other id
        // returns false.
        if (168 == variableId) setViewModel((FerrariCarsStatusListViewModel) variable);
        else return false;
        return true;
    }
}
