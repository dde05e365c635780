/*
 * Keeps the views of a profile screen in step with a ProfileViewModel and a toolbar
 * BackButtonListener. Setters and LiveData change callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads only the LiveData
 * whose bits are set, derives visibilities, colours, drawables and strings from them, and writes
 * those values to the views. Six LiveData slots (local field ids 0 to 5) are registered during
 * binding, so a later value change returns through onFieldChange as a dirty bit. Bit 0x100 means a
 * full rebind and is part of every mask, so invalidateAll refreshes every view.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomFloatingLabel;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.OnClickListener;
import com.valdavel.motor.ui.profile.ProfileViewModel;
import com.airbnb.lottie.LottieAnimationView;
import com.hbb20.CountryCodePicker;

import app.model.AppUser;
import app.model.Car;

import java.util.List;

/**
 * Supplies this binding as the Listener for mCallback49, so a click on the no-connection empty
 * view reaches _internalCallbackOnClick.
 */
public class ConfirmProfileBinding extends ProfileBinding3 implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts; it is passed to mapBindings only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 24 to 29 of the bindings array. None of those six views is written in
     * executeBindings; slots 0 to 23 hold the views that are.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bound view with no superclass field, taken from slot 3; its visibility follows the user's
     * under-processing flag, like logoIcon.
     */
    @NonNull
    private final TextView mboundView3;
    /**
     * Bound view from slot 8; only its text colour is bound, grey while the user is under
     * processing and black otherwise.
     */
    @NonNull
    private final TextView mboundView8;
    /**
     * The one click listener in this binding, with source id 1; it is attached to inviteEmptyView
     * only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    /**
     * Bits 1, 2, 4, 8, 16 and 32 mark LiveData slots 0 to 5, 64 the toolbar listener, 128 the view
     * model and 256 (0x100) a full rebind. It starts as -1 until the constructor's invalidateAll
     * replaces it with 0x100. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;

    static {
        // Stays null so mapBindings looks for no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.countryCodePicker, 24);
        sViewsWithIds.put(R.id.yourCarsTV, 25);
        sViewsWithIds.put(R.id.notListedCar, 26);
        sViewsWithIds.put(R.id.verticalGuideline1, 27);
        sViewsWithIds.put(R.id.btnBack, 28);
        sViewsWithIds.put(R.id.switchCar, 29);
    }

    /**
     * Collects the 30 views under root into an array indexed by binding slot, then hands the array
     * to the private constructor.
     */
    public ConfirmProfileBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    /**
     * Passes 6 as the number of observable slots, one for each LiveData registered in
     * executeBindings. Each array slot is cast to the type of the superclass parameter in that
     * position, so an index that points at a view of another type throws ClassCastException here.
     */
    private ConfirmProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6,
                (ImageView) bindings[16],
                (TextView) bindings[17],
                (LottieAnimationView) bindings[12],
                (CustomLoadingButton) bindings[22],
                (TextView) bindings[21],
                (RecyclerView) bindings[13],
                (CountryCodePicker) bindings[24],
                (TextualCustomToolbar) bindings[1],
                (EditText) bindings[7],
                (CustomFloatingLabel) bindings[10],
                (CustomEmptyView) bindings[15],
                (LinearLayout) bindings[6],
                (CustomFloatingLabel) bindings[4],
                (CustomFloatingLabel) bindings[5],
                (CustomEmptyView) bindings[14],
                (Group) bindings[26],
                (ImageView) bindings[20],
                (ImageView) bindings[18],
                (TextView) bindings[19],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[9],
                (TextView) bindings[11],
                (ImageView) bindings[2],
                (CustomLoadingButton) bindings[23],
                (Guideline) bindings[27],
                (TextView) bindings[25],
                (ImageView) bindings[28],
                (View) bindings[29]);
        // Clears the tag on each bound view once mapBindings has used it to place the view in the
        // array.
        this.editIcon.setTag((Object) null);
        this.roleText.setTag((Object) null);
        this.loadingAnimation.setTag((Object) null);
        this.vwSaveButton.setTag((Object) null);
        this.nameLabel.setTag((Object) null);
        this.rvCars.setTag((Object) null);
        this.toolbar.setTag((Object) null);
        this.etPhone.setTag((Object) null);
        this.etEmail.setTag((Object) null);
        this.emptyView.setTag((Object) null);
        this.actionsLayout.setTag((Object) null);
        this.etFirstName.setTag((Object) null);
        this.etLastName.setTag((Object) null);
        // Views at slots 3 and 8 have no field in the superclass, so this class keeps them itself.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag((Object) null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag((Object) null);
        this.inviteEmptyView.setTag((Object) null);
        this.arrowIcon.setTag((Object) null);
        this.avatarImage.setTag((Object) null);
        this.emailText.setTag((Object) null);
        this.vwMainLayout.setTag((Object) null);
        this.phoneText.setTag((Object) null);
        this.headerText.setTag((Object) null);
        this.logoIcon.setTag((Object) null);
        this.logoutButton.setTag((Object) null);
        // Links root to this binding so the binding can be found from the view.
        this.setRootTag(root);
        // Source id 1 is the value handed back to _internalCallbackOnClick; that method ignores it
        // because no other callback exists.
        this.mCallback49 = new OnClickListener(this, 1);
        // Schedules the first bind with only bit 0x100 set. That is enough, because every mask
        // below includes it.
        this.invalidateAll();
    }

    /**
     * Change hook for slot 1, which executeBindings registers with getProfileLiveData(). Only
     * fieldId 0, a change of the whole value, sets bit 2 and returns true so a rebind follows. Any
     * other fieldId returns false.
     */
    private boolean onChangeProfileState(androidx.lifecycle.MutableLiveData<AppUser> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Change hook for slot 5, registered with isCarsEmpty(); it sets bit 32. That bit drives
     * emptyView and headerText and, through the 0x1a9 mask, the loading animation.
     */
    private boolean onChangeEditable(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        return true;
    }

    /**
     * Change hook for slot 3, registered with getCarsLiveData(); it sets bit 8. That bit rebinds
     * the car list, the loading animation and the no-connection view.
     */
    private boolean onChangeCarsList(androidx.lifecycle.LiveData<List<Car>> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Change hook for slot 0, registered with isRefreshing(); it sets bit 1. That bit feeds both
     * the loading animation and the no-connection view.
     */
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    /**
     * Change hook for slot 2, registered with isNumberValid(); it sets bit 4, which rebinds only
     * the phone info text and its colour.
     */
    private boolean onChangeError(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Change hook for slot 4, registered with isCarsLoading(); it sets bit 16, which rebinds the
     * toolbar icon and title and the visibility of three views.
     */
    private boolean onChangeSubmitting(androidx.lifecycle.MutableLiveData<Boolean> liveData, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    /**
     * Overwrites the flags with 0x100 instead of ORing, since that single bit already selects
     * every section. requestRebind runs outside the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 256L;
        }
        this.requestRebind();
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, so each case must match
     * the slot used for that LiveData in executeBindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: {
                return false;
            }
            case 5: {
                return this.onChangeEditable((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 4: {
                return this.onChangeSubmitting((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 3: {
                return this.onChangeCarsList((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 2: {
                return this.onChangeError((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            case 1: {
                return this.onChangeProfileState((androidx.lifecycle.MutableLiveData) object, fieldId);
            }
            // Slot 0 leaves the switch and falls through to onChangeLoading below; ids above 5
            // return false through the default case.
            case 0:
        }
        return this.onChangeLoading((androidx.lifecycle.MutableLiveData) object, fieldId);
    }

    /**
     * Bit 64 appears only in the 0x140 mask, so a new listener rebinds nothing but the toolbar's
     * back button listener. Id 11 is the same id setVariable maps to this setter.
     */
    @Override
    public void setToolbarViewModel(@Nullable BackButtonListener toolbarViewModel) {
        this.mToolbarViewModel = toolbarViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Bit 128 is in every view-model mask, so swapping the view model re-reads and re-registers
     * all six LiveData slots. A null view model registers null in each slot, and the derived
     * values fall back to nulls, false and zeros.
     */
    @Override
    public void setViewModel(@Nullable ProfileViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }
        this.notifyPropertyChanged(168);
        super.requestRebind();
    }

    /**
     * Reads mViewModel at click time, so a click that arrives while no view model is set does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ProfileViewModel viewModel = this.mViewModel;
        boolean isNull = viewModel == null;
        if (!isNull) {
            viewModel.requestRefresh();
        }
    }

    /**
     * Runs in four stages. It takes the dirty bits, reads the LiveData selected by them, combines
     * several results into the loading and no-connection states, and then writes each group of
     * views whose mask overlaps the bits.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under one lock means a bit set by a callback during this
        // pass stays in mDirtyFlags and triggers the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Local copies keep one pair of variables for the whole pass, even if a setter replaces
        // them meanwhile.
        BackButtonListener toolbarViewModel = this.mToolbarViewModel;
        ProfileViewModel viewModel = this.mViewModel;
        Boolean carsEmptyValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> carsEmptyData = null;
        int carsNull;
        int noCarsVisibility;
        int processingTextColor;
        String lastName;
        int phoneInfoColor;
        boolean fieldsEnabled;
        String phoneInfoMessage;
        int carsInfoVisibility;
        int missingCarVisibility;
        Boolean refreshingValue;
        Drawable phoneContainerBackground;
        String firstName;
        int underProcessingVisibility;
        List cars;
        int confirmButtonVisibility;
        Drawable emailIcon;
        String email;
        boolean isRefreshing;
        String toolbarTitle;
        Drawable toolbarIcon;
        int phoneInfoVisibility;
        LiveData refreshingData;
        boolean notListedCarEnabled;
        int editModeVisibility;
        // each LiveData only gets re-read when its dirty bit (or a bit of a value derived from it) is set
        if ((0x1bfL & dirtyFlags) != 0L) {
            // Mask 0x189 is bits 1, 8, 128 and 256. The cars bit is included because the
            // no-connection decision combines the list with this flag.
            long refreshingChanged = dirtyFlags & 0x189L;
            if (refreshingChanged != 0L) {
                if (viewModel != null) {
                    refreshingData = viewModel.isRefreshing();
                } else {
                    refreshingData = null;
                }
                // Registering slot 0 keeps this binding observing the LiveData, and a different
                // LiveData instance replaces the previous observer. Registering null drops it.
                this.updateLiveDataRegistration(0, refreshingData);
                if (refreshingData != null) {
                    refreshingValue = (Boolean) refreshingData.getValue();
                } else {
                    refreshingValue = null;
                }
                // safeUnbox turns a missing Boolean into false.
                isRefreshing = ViewDataBinding.safeUnbox(refreshingValue);
                if (refreshingChanged != 0L) {
                    if (isRefreshing) {
                        // Bits 0x400000 and 0x200000 record which branch was taken. They live only
                        // in the local dirtyFlags and are never written back; 0x400000 is tested
                        // later for the no-connection view.
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            } else {
                refreshingData = null;
                refreshingValue = null;
                isRefreshing = false;
            }
            // Profile section, selected by bit 2, the view model or a full rebind.
            long profileChanged = dirtyFlags & 0x182L;
            if (profileChanged != 0L) {
                LiveData profileData;
                if (viewModel != null) {
                    profileData = viewModel.getProfileLiveData();
                } else {
                    profileData = null;
                }
                this.updateLiveDataRegistration(1, profileData);
                AppUser user;
                if (profileData != null) {
                    user = (AppUser) profileData.getValue();
                } else {
                    user = null;
                }
                Boolean hasMissingCars;
                Boolean underProcessing;
                if (user != null) {
                    firstName = user.getFirstName();
                    hasMissingCars = user.getHasMissingCars();
                    email = user.getEmail();
                    lastName = user.getLastName();
                    underProcessing = user.getUnderProcessing();
                } else {
                    underProcessing = null;
                    firstName = null;
                    hasMissingCars = null;
                    email = null;
                    lastName = null;
                }
                // A null user or null flags count as false, so no missing-car or processing state
                // is shown.
                boolean missingCars = ViewDataBinding.safeUnbox(hasMissingCars);
                boolean processing = ViewDataBinding.safeUnbox(underProcessing);
                // Records the missing-cars branch in local marker bits only; no view setter below
                // tests them.
                if (profileChanged != 0L) {
                    long withFlags;
                    long extraFlags;
                    if (missingCars) {
                        withFlags = dirtyFlags | 0x40000L;
                        extraFlags = 70368744177664L;
                    } else {
                        withFlags = dirtyFlags | 0x20000L;
                        extraFlags = 35184372088832L;
                    }
                    dirtyFlags = withFlags | extraFlags;
                }
                if ((dirtyFlags & 0x182L) != 0L) {
                    long withFlags;
                    long extraFlags;
                    if (processing) {
                        withFlags = dirtyFlags | 0x400L | 0x10000000L | 0x100000000L | 0x10000000000L | 0x1000000000000L;
                        extraFlags = 1125899906842624L;
                    } else {
                        withFlags = dirtyFlags | 0x200L | 0x8000000L | 0x80000000L | 0x8000000000L | 0x800000000000L;
                        extraFlags = 562949953421312L;
                    }
                    dirtyFlags = withFlags | extraFlags;
                }
                // 0 and 8 are View.VISIBLE and View.GONE, so editIcon and roleText appear only
                // when the user has missing cars.
                if (missingCars) {
                    missingCarVisibility = 0;
                } else {
                    missingCarVisibility = 8;
                }
                // For example, hasMissingCars true shows editIcon and roleText while disabling
                // arrowIcon, avatarImage and emailText.
                notListedCarEnabled = !missingCars;
                fieldsEnabled = !processing;
                // Drawables are resolved through each view's own context, so they follow that
                // view's theme.
                if (processing) {
                    phoneContainerBackground = AppCompatResources.getDrawable(this.actionsLayout.getContext(), R.drawable.bg_disabled);
                } else {
                    phoneContainerBackground = AppCompatResources.getDrawable(this.actionsLayout.getContext(), R.drawable.bg_rounded_grey_stroke);
                }
                TextView processingLabel = this.mboundView8;
                if (processing) {
                    processingTextColor = ViewDataBinding.getColorFromResource(processingLabel, R.color.grayXXLight);
                } else {
                    processingTextColor = ViewDataBinding.getColorFromResource(processingLabel, R.color.black);
                }
                if (processing) {
                    emailIcon = AppCompatResources.getDrawable(this.etEmail.getContext(), R.drawable.ic_mail_et_disabled);
                } else {
                    emailIcon = AppCompatResources.getDrawable(this.etEmail.getContext(), R.drawable.ic_mail_et);
                }
                if (processing) {
                    underProcessingVisibility = 0;
                } else {
                    underProcessingVisibility = 8;
                }
                // Uses 4 (View.INVISIBLE) rather than GONE, so phoneText keeps its space while
                // hidden during processing.
                if (processing) {
                    phoneInfoVisibility = 4;
                } else {
                    phoneInfoVisibility = 0;
                }
            } else {
                // Defaults only; the profile setter group checks the same 0x182 mask, so these are
                // never applied.
                emailIcon = null;
                firstName = null;
                phoneContainerBackground = null;
                email = null;
                lastName = null;
                phoneInfoVisibility = 0;
                processingTextColor = 0;
                underProcessingVisibility = 0;
                missingCarVisibility = 0;
                notListedCarEnabled = false;
                fieldsEnabled = false;
            }
            // Phone validity section, selected by bit 4, the view model or a full rebind.
            long numberChanged = dirtyFlags & 0x184L;
            if (numberChanged != 0L) {
                LiveData numberValidData;
                if (viewModel != null) {
                    numberValidData = viewModel.isNumberValid();
                } else {
                    numberValidData = null;
                }
                this.updateLiveDataRegistration(2, numberValidData);
                // A null LiveData or a null value unboxes to false, so numberInvalid becomes true;
                // a missing value therefore shows the error string in red.
                boolean numberInvalid = !ViewDataBinding.safeUnbox(numberValidData != null ? (Boolean) numberValidData.getValue() : null);
                if (numberChanged != 0L) {
                    long withFlags;
                    long extraFlags;
                    if (numberInvalid) {
                        withFlags = dirtyFlags | 0x10000L;
                        extraFlags = 1048576L;
                    } else {
                        withFlags = dirtyFlags | 0x8000L;
                        extraFlags = 524288L;
                    }
                    dirtyFlags = withFlags | extraFlags;
                }
                // A valid number gets the blackAlpha66 colour and the info label; an invalid one
                // gets red and the error string.
                phoneInfoColor = ViewDataBinding.getColorFromResource(this.phoneText, numberInvalid ? R.color.red : R.color.blackAlpha66);
                Resources resources;
                int messageRes;
                if (numberInvalid) {
                    resources = this.phoneText.getResources();
                    messageRes = R.string.pos_phone_error_info;
                } else {
                    resources = this.phoneText.getResources();
                    messageRes = R.string.phone_number_info_label;
                }
                phoneInfoMessage = resources.getString(messageRes);
            } else {
                phoneInfoMessage = null;
                phoneInfoColor = 0;
            }
            // Mask 0x1a9 also includes bits 1 and 32, so the list is re-read when refreshing or
            // the empty flag changes, since carsNull feeds the loading decision.
            long carsChanged = dirtyFlags & 0x1a9L;
            if (carsChanged != 0L) {
                LiveData carsData;
                if (viewModel != null) {
                    carsData = viewModel.getCarsLiveData();
                } else {
                    carsData = null;
                }
                this.updateLiveDataRegistration(3, carsData);
                if (carsData != null) {
                    cars = (List) carsData.getValue();
                } else {
                    cars = null;
                }
                // Tests only for null: an empty list counts as present and sets carsNull to 0.
                if (cars == null) {
                    carsNull = 1;
                } else {
                    carsNull = 0;
                }
                if (carsChanged != 0L) {
                    if (carsNull != 0) {
                        // Bit 0x4000 marks a null list and gates the extra isCarsEmpty read after
                        // this block.
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                cars = null;
                carsNull = 0;
            }
            // Cars-loading section, selected by bit 16, the view model or a full rebind.
            long carsLoadingChanged = dirtyFlags & 0x190L;
            if (carsLoadingChanged != 0L) {
                LiveData carsLoadingData;
                if (viewModel != null) {
                    carsLoadingData = viewModel.isCarsLoading();
                } else {
                    carsLoadingData = null;
                }
                this.updateLiveDataRegistration(4, carsLoadingData);
                boolean carsLoading = ViewDataBinding.safeUnbox(carsLoadingData != null ? (Boolean) carsLoadingData.getValue() : null);
                if (carsLoadingChanged != 0L) {
                    long withFlags;
                    long extraFlags;
                    if (carsLoading) {
                        withFlags = dirtyFlags | 0x1000000L | 0x400000000L | 0x1000000000L;
                        extraFlags = 4398046511104L;
                    } else {
                        withFlags = dirtyFlags | 0x800000L | 0x200000000L | 0x800000000L;
                        extraFlags = 2199023255552L;
                    }
                    dirtyFlags = withFlags | extraFlags;
                }
                // True selects the back-arrow icon and edit title; false selects the close icon
                // and confirm title.
                toolbarIcon = AppCompatResources.getDrawable(this.toolbar.getContext(),
                        carsLoading ? R.drawable.ic_back_arrow_black : R.drawable.ic_close);
                if (carsLoading) {
                    toolbarTitle = this.toolbar.getResources().getString(R.string.edit_profile_nav_title);
                } else {
                    toolbarTitle = this.toolbar.getResources().getString(R.string.confirm_profile_nav_title);
                }
                // confirmButtonVisibility is applied to logoutButton, and editModeVisibility to
                // vwSaveButton and nameLabel, so exactly one of these groups is visible.
                confirmButtonVisibility = carsLoading ? 8 : 0;
                editModeVisibility = carsLoading ? 0 : 8;
            } else {
                toolbarTitle = null;
                toolbarIcon = null;
                confirmButtonVisibility = 0;
                editModeVisibility = 0;
            }
            // Empty-flag section, selected by bit 32, the view model or a full rebind.
            long carsEmptyChanged = dirtyFlags & 0x1a0L;
            if (carsEmptyChanged != 0L) {
                if (viewModel != null) {
                    carsEmptyData = viewModel.isCarsEmpty();
                } else {
                    carsEmptyData = null;
                }
                this.updateLiveDataRegistration(5, carsEmptyData);
                // carsEmptyValue stays null when there is no LiveData, which unboxes to false.
                if (carsEmptyData != null) {
                    carsEmptyValue = carsEmptyData.getValue();
                }
                boolean carsEmpty = ViewDataBinding.safeUnbox(carsEmptyValue);
                if (carsEmptyChanged != 0L) {
                    if (carsEmpty) {
                        dirtyFlags = dirtyFlags | 0x1000L | 0x100000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x800L | 0x80000000000L;
                    }
                }
                // An empty flag of true shows emptyView and hides headerText; false does the
                // reverse.
                noCarsVisibility = carsEmpty ? 0 : 8;
                carsInfoVisibility = carsEmpty ? 8 : 0;
            } else {
                carsInfoVisibility = 0;
                noCarsVisibility = 0;
                carsEmptyValue = null;
            }
        } else {
            // Nothing from the view model is dirty, so every derived value takes a default; the
            // setter masks below keep these defaults off the views.
            email = null;
            phoneContainerBackground = null;
            cars = null;
            firstName = null;
            emailIcon = null;
            lastName = null;
            carsEmptyValue = null;
            refreshingValue = null;
            refreshingData = null;
            phoneInfoMessage = null;
            toolbarTitle = null;
            toolbarIcon = null;
            processingTextColor = 0;
            fieldsEnabled = false;
            missingCarVisibility = 0;
            notListedCarEnabled = false;
            underProcessingVisibility = 0;
            phoneInfoVisibility = 0;
            isRefreshing = false;
            phoneInfoColor = 0;
            carsNull = 0;
            carsInfoVisibility = 0;
            confirmButtonVisibility = 0;
            editModeVisibility = 0;
            noCarsVisibility = 0;
        }
        // The next three blocks decide the loading animation. carsNotEmpty ends up 1 only when the
        // list is null and isCarsEmpty is false.
        int carsNotEmpty;
        // Runs only when the list was found null. It fetches isCarsEmpty again and re-registers
        // slot 5, even if the section above already did.
        if ((dirtyFlags & 0x4000L) != 0L) {
            // Without a view model this falls back to carsEmptyData, which is then null, and the
            // value falls back to carsEmptyValue.
            LiveData carsEmptyLiveData = viewModel != null ? viewModel.isCarsEmpty() : carsEmptyData;
            this.updateLiveDataRegistration(5, carsEmptyLiveData);
            boolean carsEmpty = ViewDataBinding.safeUnbox(carsEmptyLiveData != null ? (Boolean) carsEmptyLiveData.getValue() : carsEmptyValue);
            if ((dirtyFlags & 0x1a0L) != 0L) {
                if (carsEmpty) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x100000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x80000000000L;
                }
            }
            if (!carsEmpty) {
                carsNotEmpty = 1;
            } else {
                carsNotEmpty = 0;
            }
        } else {
            carsNotEmpty = 0;
        }
        long carsListMask = dirtyFlags & 0x1a9L;
        if (carsListMask != 0L) {
            // Any non-null list, even an empty one, forces carsNotEmpty to 0.
            if (carsNull == 0) {
                carsNotEmpty = 0;
            }
            if (carsListMask != 0L) {
                if (carsNotEmpty != 0) {
                    dirtyFlags |= 0x40000000L;
                } else {
                    dirtyFlags |= 0x20000000L;
                }
            }
        } else {
            carsNotEmpty = 0;
        }
        boolean showLoading;
        // Bit 0x40000000 is set only when carsNotEmpty is 1. Refreshing is then re-read so
        // showLoading can be its negation.
        if ((dirtyFlags & 0x40000000L) != 0L) {
            if (viewModel != null) {
                refreshingData = viewModel.isRefreshing();
            }
            this.updateLiveDataRegistration(0, refreshingData);
            isRefreshing = ViewDataBinding.safeUnbox(refreshingData != null ? (Boolean) refreshingData.getValue() : refreshingValue);
            if ((dirtyFlags & 0x189L) != 0L) {
                if (isRefreshing) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if (!isRefreshing) {
                showLoading = true;
            } else {
                showLoading = false;
            }
        } else {
            showLoading = false;
        }
        long loadingMask = dirtyFlags & 0x1a9L;
        if (loadingMask != 0L) {
            // Example: a null list, isCarsEmpty false and isRefreshing false give showLoading
            // true. Setting refreshing to true, or delivering any list, makes it false.
            if (carsNotEmpty == 0) {
                showLoading = false;
            }
            if (loadingMask != 0L) {
                dirtyFlags |= showLoading ? 67108864L : 33554432L;
            }
        } else {
            showLoading = false;
        }
        int showNoConnection;
        // Bit 0x400000 means isRefreshing was true, and a null list counts as size 0. So the
        // candidate holds only while refreshing with no cars.
        if ((dirtyFlags & 0x400000L) != 0L && (cars != null ? cars.size() : 0) == 0) {
            showNoConnection = 1;
        } else {
            showNoConnection = 0;
        }
        long noConnectionMask = dirtyFlags & 0x189L;
        int noConnectionVisibility;
        if (noConnectionMask != 0L) {
            // Example: refreshing true with an empty list shows inviteEmptyView (0); refreshing
            // true with two cars, or refreshing false, gives GONE (8).
            if (!isRefreshing) {
                showNoConnection = 0;
            }
            if (noConnectionMask != 0L) {
                dirtyFlags |= showNoConnection != 0 ? 274877906944L : 137438953472L;
            }
            noConnectionVisibility = showNoConnection != 0 ? 0 : 8;
        } else {
            noConnectionVisibility = 0;
        }
        // Each setter group is guarded by the mask of its inputs, so a view is written only when
        // the data behind it may have changed.
        if ((dirtyFlags & 0x182L) != 0L) {
            this.editIcon.setVisibility(missingCarVisibility);
            this.roleText.setVisibility(missingCarVisibility);
            this.etPhone.setEnabled(fieldsEnabled);
            // With no user these receive null content and the fields are disabled, because
            // fieldsEnabled defaults to false.
            this.etEmail.setEditTextContent(email);
            this.etEmail.setEditTextEnabled(fieldsEnabled);
            this.etEmail.setIconStart(emailIcon);
            ViewBindingAdapter.setBackground(this.actionsLayout, phoneContainerBackground);
            this.etFirstName.setEditTextContent(firstName);
            this.etFirstName.setEditTextEnabled(fieldsEnabled);
            this.etLastName.setEditTextContent(lastName);
            this.etLastName.setEditTextEnabled(fieldsEnabled);
            this.mboundView3.setVisibility(underProcessingVisibility);
            this.mboundView8.setTextColor(processingTextColor);
            this.arrowIcon.setEnabled(notListedCarEnabled);
            this.avatarImage.setEnabled(notListedCarEnabled);
            this.emailText.setEnabled(notListedCarEnabled);
            this.phoneText.setVisibility(phoneInfoVisibility);
            this.logoIcon.setVisibility(underProcessingVisibility);
        }
        if ((dirtyFlags & 0x1a9L) != 0L) {
            // Receives the combined showLoading result from above, so the animation depends on the
            // list, the empty flag and refreshing together.
            ViewBindings.setVisibleIfTrue(this.loadingAnimation, showLoading);
        }
        if ((dirtyFlags & 0x190L) != 0L) {
            this.vwSaveButton.setVisibility(editModeVisibility);
            this.nameLabel.setVisibility(editModeVisibility);
            this.toolbar.setIconStart(toolbarIcon);
            this.toolbar.setToolbarTitle(toolbarTitle);
            this.logoutButton.setVisibility(confirmButtonVisibility);
        }
        if ((0x188L & dirtyFlags) != 0L) {
            // May receive a null list when there is no view model or the LiveData holds no value.
            RecyclerBindingsKt.bindCars(this.rvCars, cars);
        }
        if ((0x140L & dirtyFlags) != 0L) {
            // Runs on a full rebind too, so a listener set before the first bind is applied.
            this.toolbar.setBackButtonListener(toolbarViewModel);
        }
        // Fixed texts, icons, input rules and the click listener are applied only on a full
        // rebind: once after construction, and again after any later invalidateAll.
        if ((0x100L & dirtyFlags) != 0L) {
            TextualCustomToolbar toolbar = this.toolbar;
            toolbar.setTitleColor(ViewDataBinding.getColorFromResource(toolbar, R.color.black));
            CustomFloatingLabel emailForHint = this.etEmail;
            emailForHint.setHint(emailForHint.getResources().getString(R.string.email));
            this.etEmail.setIsEmail(true);
            CustomFloatingLabel emailForInfo = this.etEmail;
            emailForInfo.setSubTextContent(emailForInfo.getResources().getString(R.string.email_info_label));
            CustomFloatingLabel emailForError = this.etEmail;
            emailForError.setSubTextErrorContent(emailForError.getResources().getString(R.string.email_error_info));
            CustomEmptyView noCarsForDetails = this.emptyView;
            noCarsForDetails.setDetails(noCarsForDetails.getResources().getString(R.string.no_data_no_cars_message));
            CustomEmptyView noCarsForIcon = this.emptyView;
            noCarsForIcon.setIcon(AppCompatResources.getDrawable(noCarsForIcon.getContext(), R.drawable.ic_empty_car));
            CustomEmptyView noCarsForTitle = this.emptyView;
            noCarsForTitle.setTitle(noCarsForTitle.getResources().getString(R.string.no_data_no_cars_title));
            CustomFloatingLabel firstNameForHint = this.etFirstName;
            firstNameForHint.setHint(firstNameForHint.getResources().getString(R.string.first_name_title));
            this.etFirstName.setIsEmail(false);
            this.etFirstName.setMinLength(0);
            CustomFloatingLabel firstNameForInfo = this.etFirstName;
            firstNameForInfo.setSubTextContent(firstNameForInfo.getResources().getString(R.string.empty_string));
            CustomFloatingLabel firstNameForError = this.etFirstName;
            firstNameForError.setSubTextErrorContent(firstNameForError.getResources()
                    .getString(R.string.first_name_error_info));
            CustomFloatingLabel lastNameForHint = this.etLastName;
            lastNameForHint.setHint(lastNameForHint.getResources().getString(R.string.last_name_title));
            this.etLastName.setIsEmail(false);
            this.etLastName.setMinLength(0);
            CustomFloatingLabel lastNameForInfo = this.etLastName;
            lastNameForInfo.setSubTextContent(lastNameForInfo.getResources().getString(R.string.empty_string));
            CustomFloatingLabel lastNameForError = this.etLastName;
            lastNameForError.setSubTextErrorContent(lastNameForError.getResources()
                    .getString(R.string.last_name_error_info));
            // A click on the no-connection view goes through mCallback49 and ends in
            // requestRefresh on the current view model.
            this.inviteEmptyView.setOnClickListener(this.mCallback49);
            CustomEmptyView noConnectionForAction = this.inviteEmptyView;
            noConnectionForAction.setActionButton(noConnectionForAction.getResources().getString(R.string.no_data_connection_action));
            CustomEmptyView noConnectionForDetails = this.inviteEmptyView;
            noConnectionForDetails.setDetails(noConnectionForDetails.getResources().getString(R.string.no_data_connection_message));
            CustomEmptyView noConnectionForIcon = this.inviteEmptyView;
            noConnectionForIcon.setIcon(AppCompatResources.getDrawable(noConnectionForIcon.getContext(), R.drawable.ic_no_internet_connection));
            CustomEmptyView noConnectionForTitle = this.inviteEmptyView;
            noConnectionForTitle.setTitle(noConnectionForTitle.getResources().getString(R.string.no_data_connection_title));
        }
        // Bound together so emptyView and headerText always show opposite states of the empty
        // flag.
        if ((dirtyFlags & 0x1a0L) != 0L) {
            this.emptyView.setVisibility(noCarsVisibility);
            this.headerText.setVisibility(carsInfoVisibility);
        }
        // Uses the same 0x189 mask that computed noConnectionVisibility, so the default 0 from the
        // else branch is never applied.
        if ((dirtyFlags & 0x189L) != 0L) {
            this.inviteEmptyView.setVisibility(noConnectionVisibility);
        }
        // Text and colour come from the same validity result, so the message and its colour always
        // match.
        if ((dirtyFlags & 0x184L) != 0L) {
            TextViewBindingAdapter.setText(this.phoneText, phoneInfoMessage);
            this.phoneText.setTextColor(phoneInfoColor);
        }
    }

    /**
     * Reports true whenever any bit is set, including the -1 start value before the first
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            int n = (this.mDirtyFlags != 0L) ? 1 : 0;
            return n != 0;
        }
    }

    /**
     * Ids 11 and 168 are the same ids the setters pass to notifyPropertyChanged. Any other id
     * returns false and stores nothing, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) setToolbarViewModel((BackButtonListener) variable);
        else if (168 == variableId) setViewModel((ProfileViewModel) variable);
        else return false;
        return true;
    }
}
