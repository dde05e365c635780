/*
 * Binds the book-test-drive form layout. It tracks five variables (user model, enabled flag,
 * position, a CompletionListener and the form view model) and two LiveData values of the form view
 * model, each by one bit in mDirtyFlags. executeBindings turns the set bits into updates of the
 * upload cards, contact checkboxes, reference-id field, subtitle and an included vehicle-info
 * binding. Each setter stores its value, sets its bit and requests a rebind, while LiveData
 * changes arrive through onFieldChange and set their own bits. The included binding shares this
 * binding's lifecycle owner, invalidation and pending state, and is executed at the end of each
 * pass so it sees the values pushed into it.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CompletionListener;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.model.AppUser;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.booktestdriveform.BookTestDriveFormViewModel;

public class BookTestDriveFormBindingImpl extends BookTestDriveFormBinding3 {

    /**
     * Tells mapBindings that the included vehicle-info layout sits inside the root view (slot 0)
     * and is stored at slot 9 of the 17-slot binding array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views with ids but no bound expressions, mapped to slots 10 to 16 so they can be handed to
     * the superclass constructor.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, new String[]{"layout_test_drive_full_info"}, new int[]{9}, new int[]{R.layout.layout_test_drive_full_info});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottomFiledsBarrier, 10);
        sViewsWithIds.put(R.id.verticalGuideline, 11);
        sViewsWithIds.put(R.id.messageTitle, 12);
        sViewsWithIds.put(R.id.messageET, 13);
        sViewsWithIds.put(R.id.inTouchTitleTV, 14);
        sViewsWithIds.put(R.id.inTouchDescTV, 15);
        sViewsWithIds.put(R.id.termsTV, 16);
    }
    /**
     * Root ConstraintLayout taken from slot 0, kept here so its binding tag can be cleared.
     */
    private final ConstraintLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit and is part of every mask in executeBindings, so
                // the next pass rewrites every view, including the fixed labels and field settings
                // that no setter bit triggers.
                mDirtyFlags = 0x100L;
        }
        // The included binding keeps its own dirty flags, so it must be invalidated separately or
        // its views would keep stale values.
        fullInfoLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since it is executed from
        // this binding's executeBindings.
        if (fullInfoLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so LiveData observed by the included binding follows the same lifecycle as
        // this one.
        fullInfoLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setDataModel(AppUser DataModel) {
        this.mDataModel = DataModel;
        synchronized(this) {
            // Bit 0x80 only feeds the 0x180 mask, which pushes the user model into the included
            // binding's picker model.
            mDirtyFlags |= 0x80L;
        }
        // Uses the same id that setVariable maps to this setter, so listeners on this binding
        // learn that the variable changed.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setEnabled(java.lang.Boolean Enabled) {
        this.mEnabled = Enabled;
        synchronized(this) {
            // Bit 0x8 shares the 0x108 mask with the full-refresh bit, which recomputes both
            // section visibilities and the images subtitle.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(104);
        super.requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x20 only triggers the minimum-height update of both upload cards.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Override
    public void setStateViewModel(CompletionListener StateViewModel) {
        this.mStateViewModel = StateViewModel;
        synchronized(this) {
            // Bit 0x10 only triggers passing this listener as the retry listener of both upload
            // cards.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(141);
        super.requestRebind();
    }

    @Override
    public void setFormViewModel(BookTestDriveFormViewModel FormViewModel) {
        this.mFormViewModel = FormViewModel;
        synchronized(this) {
            // 0x40 is in the 0x140, 0x142 and 0x144 masks, so swapping the view model re-reads
            // isLoggedIn and re-registers both LiveData observers.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    public BookTestDriveFormBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated view tree once and fills a 17-slot array: tagged views
        // and the include fill slots 0 to 9, and the views listed in sViewsWithIds fill slots 10
        // to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private BookTestDriveFormBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding tracks, matching the localFieldId
        // cases 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3
            , (ae.branorio.common_ui.customs.CustomUploadImage) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (ae.branorio.common_ui.customs.CustomLabeledCheckbox) bindings[6]
            , (ae.branorio.common_ui.customs.CustomUploadImage) bindings[3]
            , (com.valdavel.motor.databinding.BookTestDriveFormBinding4) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (ae.branorio.common_ui.customs.CustomLabeledCheckbox) bindings[5]
            , (ae.branorio.common_ui.customs.CustomFloatingLabel) bindings[1]
            , (ae.branorio.common_ui.customs.CustomLabeledCheckbox) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // Clears the binding tags that mapBindings used to locate these views; slots 10 to 16 are
        // found by id and have no tag to clear.
        this.backCV.setTag(null);
        this.checkBoxEmail.setTag(null);
        this.frontCV.setTag(null);
        // Registers the include as a child binding of this one.
        setContainedBinding(this.fullInfoLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBoxPhone.setTag(null);
        this.rfidET.setTag(null);
        this.checkBoxSms.setTag(null);
        this.ivCheckbox.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field initializer with just the full-refresh bit, so the first
        // pass runs every branch once.
        invalidateAll();
    }

    /**
     * Only a whole-object change (BR._all) marks bit 0x1 and returns true to ask for a rebind; any
     * other field id is ignored.
     */
    private boolean onChangeIncludedBinding(com.valdavel.motor.databinding.BookTestDriveFormBinding4 IncludedBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 is registered in executeBindings with getFormReady(); a change sets bit 0x2, which
     * feeds the 0x142 mask that re-reads the value and updates backCV.
     */
    private boolean onChangeUploadingBack(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UploadingBack, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered with getDataReady(); a change sets bit 0x4, which feeds the 0x144 mask
     * that re-reads the value and updates frontCV.
     */
    private boolean onChangeUploadingFront(androidx.lifecycle.MutableLiveData<java.lang.Boolean> UploadingFront, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects the handler for slots 0 to 2; any other slot returns false, so no
        // rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBinding((com.valdavel.motor.databinding.BookTestDriveFormBinding4) object, fieldId);
            case 1 :
                return onChangeUploadingBack((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeUploadingFront((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setter that runs during this pass sets bits for
        // the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Variables are read once into locals so every branch of this pass uses the same values.
        java.lang.Boolean enabled = mEnabled;
        CompletionListener stateViewModel = mStateViewModel;
        int position = mPosition;
        BookTestDriveFormViewModel formViewModel = mFormViewModel;
        AppUser dataModel = mDataModel;
        int vehicleSectionVisibility = 0;
        int referenceIdVisibility = 0;
        java.lang.String imagesTitle = null;
        boolean isLoggedIn = false;
        boolean formReady = false;
        boolean dataReady = false;

        if ((dirtyFlags & 0x108L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset enabled flag shows the
            // vehicle section, hides the reference-id field and uses the optional images title.
            boolean isEnabled = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x108L) != 0) {
                if(isEnabled) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x108L) != 0) {
                if(isEnabled) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // the included vehicle section is hidden while the reference id field is shown
            vehicleSectionVisibility = isEnabled ? android.view.View.GONE : android.view.View.VISIBLE;
            referenceIdVisibility = isEnabled ? android.view.View.VISIBLE : android.view.View.GONE;
            // Example: setEnabled(true) sets 0x8, and 0x8 & 0x108 is nonzero, so the subtitle
            // becomes book_test_drive_images_title and rfidET becomes visible.
            imagesTitle = subtitleView.getResources().getString(isEnabled ? R.string.book_test_drive_images_title : R.string.book_test_drive_images_title_optional);
        }

        if ((dirtyFlags & 0x146L) != 0) {
            // isLoggedIn is refreshed only when the view model changed or a full refresh runs;
            // with a null view model it stays false.
            if ((dirtyFlags & 0x140L) != 0 && formViewModel != null) {
                isLoggedIn = formViewModel.isLoggedIn();
            }
            if ((dirtyFlags & 0x142L) != 0) {
                LiveData<java.lang.Boolean> formViewModelFormReady = null;
                if(formViewModel != null) {
                        formViewModelFormReady = formViewModel.getFormReady();
                }
                // Registration at slot 1 moves the observer to the current LiveData; passing null
                // when there is no view model drops the previous observer.
                updateLiveDataRegistration(1, formViewModelFormReady);
                // A missing LiveData or a null value unboxes to false.
                formReady = ViewDataBinding.safeUnbox(formViewModelFormReady != null ? formViewModelFormReady.getValue() : null);
            }
            if ((dirtyFlags & 0x144L) != 0) {
                LiveData<java.lang.Boolean> formViewModelDataReady = null;
                if(formViewModel != null) {
                        formViewModelDataReady = formViewModel.getDataReady();
                }
                updateLiveDataRegistration(2, formViewModelDataReady);
                dataReady = ViewDataBinding.safeUnbox(formViewModelDataReady != null ? formViewModelDataReady.getValue() : null);
            }
        }

        if ((dirtyFlags & 0x142L) != 0) {
            // The back card's uploading state follows formReady and is reapplied when the view
            // model, that LiveData or a full refresh changes.
            backCV.setIsUploading(formReady);
        }

        if ((dirtyFlags & 0x120L) != 0) {
            // position is passed unchanged as the minimum card height of both upload cards.
            backCV.setCardMinHeight(position);
            frontCV.setCardMinHeight(position);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            backCV.setRetryListener(stateViewModel);
            frontCV.setRetryListener(stateViewModel);
        }

        // Labels, hint, error text, minimum length 3 and the empty checkbox icon are applied only
        // on a full refresh; no setter sets 0x100, so they are written on the first pass and after
        // any later invalidateAll call.
        if ((dirtyFlags & 0x100L) != 0) {
            backCV.setTitle(backCV.getResources().getString(R.string.images_popup_back_label));
            checkBoxEmail.setLabel(checkBoxEmail.getResources().getString(R.string.book_test_drive_touch_email));
            frontCV.setTitle(frontCV.getResources().getString(R.string.images_popup_front_label));
            checkBoxPhone.setLabel(checkBoxPhone.getResources().getString(R.string.book_test_drive_touch_phone));
            // The field content is set to an empty string on each full refresh.
            rfidET.setEditTextContent("");
            rfidET.setEditTextEnabled(true);
            rfidET.setHint(rfidET.getResources().getString(R.string.book_test_drive_reference_id));
            rfidET.setIsEmail(false);
            rfidET.setMinLength(3);
            rfidET.setSubTextContent(rfidET.getResources().getString(R.string.empty_string));
            rfidET.setSubTextErrorContent(rfidET.getResources().getString(R.string.book_test_drive_rfid_error_info));
            checkBoxSms.setLabel(checkBoxSms.getResources().getString(R.string.book_test_drive_touch_sms));
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(ivCheckbox, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCheckbox.getContext(), R.drawable.ic_round_checkbox_empty));
        }

        if ((dirtyFlags & 0x144L) != 0) {
            // The front card's uploading state follows dataReady, using the same 0x144 mask that
            // re-read it above.
            frontCV.setIsUploading(dataReady);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            // Hides or shows the whole include through its root view rather than through the views
            // inside it.
            fullInfoLayout.getRoot().setVisibility(vehicleSectionVisibility);
            rfidET.setVisibility(referenceIdVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleView, imagesTitle);
        }

        if ((dirtyFlags & 0x180L) != 0) {
            // Only a change to the user model or a full refresh (0x180) pushes the picker model
            // into the include.
            fullInfoLayout.setPickerModel(dataModel);
        }

        if ((dirtyFlags & 0x140L) != 0) {
            // The include receives isLoggedIn as its loading state and the same form view model,
            // both refreshed on the 0x140 mask.
            fullInfoLayout.setLoadingState(isLoggedIn);
            fullInfoLayout.setBookTestDriveViewModel(formViewModel);
        }
        // Runs the include's pending bindings after its variables were set above, so both bindings
        // update in the same pass.
        executeBindingsOn(fullInfoLayout);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-refresh
     * bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) setDataModel((AppUser) variable);
        else if (104 == variableId) setEnabled((java.lang.Boolean) variable);
        else if (120 == variableId) setPosition((int) variable);
        else if (141 == variableId) setStateViewModel((CompletionListener) variable);
        else if (168 == variableId) setFormViewModel((BookTestDriveFormViewModel) variable);
        else return false;
        return true;
    }
}
