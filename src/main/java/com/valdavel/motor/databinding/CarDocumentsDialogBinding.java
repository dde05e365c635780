/*
 * Binds a car documents dialog to a CarDetailsViewModel. It observes four Boolean LiveData values
 * from the view model and turns them into checkbox drawables on two preview images and uploading
 * states on two upload widgets. It also hands one upload-state listener to both upload widgets as
 * their retry listener. Setters and LiveData callbacks only OR bits into mDirtyFlags and request a
 * rebind; executeBindings later takes the flags under the lock and refreshes only the views whose
 * bits are set. Bit 0x80 is a full rebind, 0x20 a new view model, 0x10 a new listener, and 0x1 to
 * 0x8 one LiveData slot each.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CompletionListener;
import ae.branorio.common_ui.customs.CustomUploadImage;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.model.Car;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.cardetails.CarDetailsViewModel;

public class CarDocumentsDialogBinding extends CarDetailsFormBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expressions take slots 5 to 15 of the array that
        // mapBindings fills; slots 0 to 4 hold the views found by their binding tags.
        sViewsWithIds.put(R.id.scrollview, 5);
        sViewsWithIds.put(R.id.dialogParent, 6);
        sViewsWithIds.put(R.id.dialogTitleTV, 7);
        sViewsWithIds.put(R.id.dialogMessageTV, 8);
        sViewsWithIds.put(R.id.carColorTV, 9);
        sViewsWithIds.put(R.id.carPlateTV, 10);
        sViewsWithIds.put(R.id.uploadImageDescriptionTV, 11);
        sViewsWithIds.put(R.id.negativeBtn, 12);
        sViewsWithIds.put(R.id.verticalSeparator, 13);
        sViewsWithIds.put(R.id.positiveBtn, 14);
        sViewsWithIds.put(R.id.progressBar, 15);
    }

    public CarDocumentsDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private CarDocumentsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4, (CustomUploadImage) bindings[4], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.TextView) bindings[7], (CustomUploadImage) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.Button) bindings[12], (android.widget.FrameLayout) bindings[0], (android.widget.Button) bindings[14], (ProgressBar) bindings[15], (android.widget.ScrollView) bindings[5], (android.widget.TextView) bindings[11], (android.view.View) bindings[13]);
        // Each tag was only needed so mapBindings could locate its view, so it is cleared once the
        // view is stored.
        this.primaryUpload.setTag(null);
        this.secondaryUpload.setTag(null);
        this.firstPreview.setTag(null);
        this.secondPreview.setTag(null);
        this.carDetailsSaveLL.setTag(null);
        setRootTag(root);
        // Field initializers run before this body, so the all-ones start value of mDirtyFlags is
        // replaced here by the full-rebind bit 0x80.
        invalidateAll();
    }

    /**
     * Reached through onFieldChange for LiveData slot 0. A change reported as BR._all sets bit 0x1
     * so the first preview drawable is recomputed on the next pass, and it returns true so the
     * base class schedules that pass. Other field ids are ignored.
     */
    private boolean onChangeBackFlag(androidx.lifecycle.MutableLiveData<Boolean> backFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1 and bit 0x2, which drives primaryUpload's uploading state.
     */
    private boolean onChangeFrontFlag(androidx.lifecycle.MutableLiveData<Boolean> frontFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 2 and bit 0x4, which drives the second preview drawable.
     */
    private boolean onChangeBusyFlag(androidx.lifecycle.MutableLiveData<Boolean> busyFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 3 and bit 0x8, which drives secondaryUpload's uploading state.
     */
    private boolean onChangeProgressFlag(androidx.lifecycle.MutableLiveData<Boolean> progressFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets only 0x80, not every bit. Every mask in executeBindings includes 0x80, so this still
     * refreshes all views and re-reads all four LiveData values.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the slot number passed to updateLiveDataRegistration in executeBindings, so
     * each case must match the slot its LiveData was registered under. An unknown slot returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBackFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFrontFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeBusyFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeProgressFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Only stores the value: no dirty bit is set and no rebind is requested.
     */
    @Override
    public void setFormData(Car formData) {
        this.formData = formData;
    }
    /**
     * Sets bit 0x10 so both retry listeners are replaced on the next pass; 141 is the same id that
     * setVariable routes here.
     */
    @Override
    public void setUploadState(CompletionListener uploadState) {
        this.uploadState = uploadState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in every LiveData mask, so a new view model, or null, makes all four slots
     * re-register against it on the next pass.
     */
    @Override
    public void setCarDetailsViewModel(CarDetailsViewModel carDetailsViewModel) {
        this.carDetailsViewModel = carDetailsViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing the flags under the lock means changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompletionListener uploadState = this.uploadState;
        CarDetailsViewModel carDetailsViewModel = this.carDetailsViewModel;
        boolean progressFlag;
        Drawable firstPreviewDrawable;
        Drawable secondPreviewDrawable;
        boolean frontFlag;

        // 0xaf covers the full-rebind bit, the view-model bit and all four LiveData bits. If none
        // of them is set, no LiveData is read, and the defaults below are never applied, because
        // each apply step checks the same mask as its read.
        if ((dirtyFlags & 0xafL) != 0) {
            long backFlagDirty = dirtyFlags & 0xa1L;
            if (backFlagDirty != 0) {
                LiveData<Boolean> viewModelBackFlagLiveData = null;
                if (carDetailsViewModel != null) {
                    // read carDetailsViewModel.backFlag
                    viewModelBackFlagLiveData = carDetailsViewModel.getRedColor();
                }
                // Observes the LiveData returned by getRedColor under slot 0 and replaces whatever
                // was registered there before; with no view model the slot is registered with
                // null.
                updateLiveDataRegistration(0, viewModelBackFlagLiveData);
                // read carDetailsViewModel.backFlag.getValue()
                boolean backFlag = ViewDataBinding.safeUnbox(viewModelBackFlagLiveData != null ? viewModelBackFlagLiveData.getValue() : null);
                if (backFlagDirty != 0) {
                    dirtyFlags |= backFlag ? 0x800L : 0x400L;
                }
                // safeUnbox turns a null LiveData or a null value into false. For example,
                // getRedColor holding true with bit 0x1 set gives firstPreview the selected
                // checkbox; holding null gives the not-selected one.
                if (backFlag) {
                    firstPreviewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstPreview.getContext(), R.drawable.ic_checkbox_selected);
                } else {
                    firstPreviewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstPreview.getContext(), R.drawable.ic_checkbox_not_selected);
                }
            } else {
                firstPreviewDrawable = null;
            }
            if ((dirtyFlags & 0xa2L) != 0) {
                LiveData<Boolean> viewModelFrontFlagLiveData = null;
                if (carDetailsViewModel != null) {
                    // read carDetailsViewModel.frontFlag
                    viewModelFrontFlagLiveData = carDetailsViewModel.getUploadingBack();
                }
                // Slot 1 uses getUploadingBack; its value, false when absent, later sets
                // primaryUpload's uploading state.
                updateLiveDataRegistration(1, viewModelFrontFlagLiveData);
                // read carDetailsViewModel.frontFlag.getValue()
                frontFlag = ViewDataBinding.safeUnbox(viewModelFrontFlagLiveData != null ? viewModelFrontFlagLiveData.getValue() : null);
            } else {
                frontFlag = false;
            }
            long busyFlagDirty = dirtyFlags & 0xa4L;
            if (busyFlagDirty != 0) {
                LiveData<Boolean> viewModelBusyFlagLiveData = null;
                if (carDetailsViewModel != null) {
                    // read carDetailsViewModel.busyFlag
                    viewModelBusyFlagLiveData = carDetailsViewModel.getPlatesColor();
                }
                // Slot 2 uses getPlatesColor and picks secondPreview's checkbox drawable the same
                // way slot 0 does for firstPreview.
                updateLiveDataRegistration(2, viewModelBusyFlagLiveData);
                // read carDetailsViewModel.busyFlag.getValue()
                boolean busyFlag = ViewDataBinding.safeUnbox(viewModelBusyFlagLiveData != null ? viewModelBusyFlagLiveData.getValue() : null);
                if (busyFlagDirty != 0) {
                    dirtyFlags |= busyFlag ? 0x200L : 0x100L;
                }
                if (busyFlag) {
                    secondPreviewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondPreview.getContext(), R.drawable.ic_checkbox_selected);
                } else {
                    secondPreviewDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.secondPreview.getContext(), R.drawable.ic_checkbox_not_selected);
                }
            } else {
                secondPreviewDrawable = null;
            }
            if ((dirtyFlags & 0xa8L) != 0) {
                LiveData<Boolean> viewModelProgressFlagLiveData = null;
                if (carDetailsViewModel != null) {
                    // read carDetailsViewModel.progressFlag
                    viewModelProgressFlagLiveData = carDetailsViewModel.getUploadingFront();
                }
                // Slot 3 uses getUploadingFront; its value drives secondaryUpload's uploading
                // state.
                updateLiveDataRegistration(3, viewModelProgressFlagLiveData);
                // read carDetailsViewModel.progressFlag.getValue()
                progressFlag = ViewDataBinding.safeUnbox(viewModelProgressFlagLiveData != null ? viewModelProgressFlagLiveData.getValue() : null);
            } else {
                progressFlag = false;
            }
        } else {
            progressFlag = false;
            secondPreviewDrawable = null;
            frontFlag = false;
            firstPreviewDrawable = null;
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            this.primaryUpload.setIsUploading(frontFlag);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            // The same listener object goes to both upload widgets whenever the listener changes
            // or a full rebind runs.
            this.primaryUpload.setRetryListener(uploadState);
            this.secondaryUpload.setRetryListener(uploadState);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // Both titles come from fixed string resources, so they are set only on a full rebind.
            this.primaryUpload.setTitle(this.primaryUpload.getResources().getString(R.string.images_popup_back_label));
            this.secondaryUpload.setTitle(this.secondaryUpload.getResources().getString(R.string.images_popup_front_label));
        }
        if ((dirtyFlags & 0xa8L) != 0) {
            this.secondaryUpload.setIsUploading(progressFlag);
        }
        if ((dirtyFlags & 0xa1L) != 0) {
            // Applies the drawable picked above, under the same mask that computed it.
            ImageViewBindingAdapter.setImageDrawable(this.firstPreview, firstPreviewDrawable);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.secondPreview, secondPreviewDrawable);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only ids 141 and 168 are handled; any other id returns false without touching the
        // binding. A value of the wrong type throws ClassCastException at the cast.
        if (141 == variableId) setUploadState((CompletionListener) variable);
        else if (168 == variableId) setCarDetailsViewModel((CarDetailsViewModel) variable);
        else return false;
        return true;
    }
}
