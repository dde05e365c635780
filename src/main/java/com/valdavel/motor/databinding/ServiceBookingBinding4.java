/*
 * Binds a booking summary screen from four inputs: a Car, a reference string, a loading flag, and
 * a view model whose six LiveData values drive text, visibility and button state. Each setter and
 * each LiveData change sets one bit in mDirtyFlags and asks for a rebind. executeBindings takes
 * and clears those bits under the lock, then recomputes only the groups of views whose mask
 * overlaps them. A new view model or a full invalidation rereads and re-registers every LiveData.
 * The upsell-selected value gates the detail texts and both payment notes, and the paid value
 * chooses between the notes and between the two price descriptions.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.util.Event;

import app.model.Brand;
import app.model.Car;
import app.model.CarColor;
import app.model.CarModel;
import app.model.CarPlate;
import app.model.Location2;
import app.api.response.FerrariServicesOptionsResponse;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Fields such as payButton, mModel and mIsLoading are inherited from ServiceBookingBindingBase;
 * this class fills them and adds the flag tracking.
 */
public class ServiceBookingBinding4 extends ServiceBookingBindingBase {
    
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 18 to 32 carry no binding tag and are found by their android id, while slots 0 to
        // 17 are found by tag, giving 33 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nestedScrollView, 18);
        sViewsWithIds.put(R.id.brandImage, 19);
        sViewsWithIds.put(R.id.bookingRefIdTitleTV, 20);
        sViewsWithIds.put(R.id.locationTV, 21);
        sViewsWithIds.put(R.id.callIV, 22);
        sViewsWithIds.put(R.id.directionIV, 23);
        sViewsWithIds.put(R.id.advisorTV, 24);
        sViewsWithIds.put(R.id.serviceCategory, 25);
        sViewsWithIds.put(R.id.dateTV, 26);
        sViewsWithIds.put(R.id.dateDetailsTV, 27);
        sViewsWithIds.put(R.id.checklistTV, 28);
        sViewsWithIds.put(R.id.checklistRV, 29);
        sViewsWithIds.put(R.id.guideline, 30);
        sViewsWithIds.put(R.id.confirmCLB, 31);
        sViewsWithIds.put(R.id.doneBtn, 32);
    }
    
    /**
     * Bits 0x1 to 0x20 belong to the six LiveData at local ids 0 to 5. The other bits are 0x40 for
     * the reference, 0x100 for the booking, 0x200 for the loading flag, 0x400 for the view model
     * and 0x800 for a full invalidation. The starting value of -1 is replaced by 0x800 in the
     * constructor, and every access happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    
    
    private final ConstraintLayout contentLayout;
    /**
     * Shown only while the loading flag is false or null.
     */
    private final ConstraintLayout infoLayout;
    /**
     * Receives the brand's image URL from the booking.
     */
    private final ImageView brandImageView;
    /**
     * Maps 33 slots using the id table; this layout has no includes.
     */
    public ServiceBookingBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    /**
     * opt is indexed by slot, and the base class receives the views in its own parameter order;
     * the 6 passed here is the number of LiveData local fields.
     */
    private ServiceBookingBinding4(DataBindingComponent bindingComponent, View root, Object[] opt) {
        super(bindingComponent, root, 6
            , (TextView) opt[24]
            , (LottieAnimationView) opt[1]
            , (TextView) opt[16]
            , (TextView) opt[20]
            , (TextView) opt[7]
            , (CardView) opt[19]
            , (ImageView) opt[22]
            , (RecyclerView) opt[29]
            , (TextView) opt[28]
            , (CustomLoadingButton) opt[31]
            , (TextView) opt[27]
            , (TextView) opt[26]
            , (TextView) opt[11]
            , (TextView) opt[10]
            , (ImageView) opt[23]
            , (CustomLoadingButton) opt[32]
            , (Guideline) opt[30]
            , (TextView) opt[8]
            , (TextView) opt[21]
            , (NestedScrollView) opt[18]
            , (TextView) opt[14]
            , (TextView) opt[13]
            , (TextView) opt[12]
            , (TextView) opt[6]
            , (TextView) opt[15]
            , (TextView) opt[9]
            , (TextView) opt[25]
            , (Button) opt[17]
            , (TextView) opt[4]
            , (TextView) opt[5]
            );
        this.loadingAnimation.setTag(null);
        this.payButton.setTag(null);
        this.bookingRefIdValTV.setTag(null);
        this.noteText.setTag(null);
        this.nameText.setTag(null);
        this.subtitleText.setTag(null);
        this.contentLayout = (ConstraintLayout) opt[0];
        this.contentLayout.setTag(null);
        this.infoLayout = (ConstraintLayout) opt[2];
        this.infoLayout.setTag(null);
        this.brandImageView = (ImageView) opt[3];
        this.brandImageView.setTag(null);
        this.priceText.setTag(null);
        this.footerNoteText.setTag(null);
        this.dateText.setTag(null);
        this.bookingRefIdTitleTV.setTag(null);
        this.titleText.setTag(null);
        this.timeText.setTag(null);
        this.closeButton.setTag(null);
        this.modelText.setTag(null);
        this.yearText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is part of every mask that guards a view write in executeBindings, so the
                // next pass rewrites every view group.
                mDirtyFlags = 2048L;
        }
        requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeBookingVisibility((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeBookingFlag((MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeBookingText((MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeBookingStatus((MutableLiveData<Location2>) object, fieldId);
            case 4 :
                return onChangeBookingPrice((MutableLiveData<Event<FerrariServicesOptionsResponse>>) object, fieldId);
            case 5 :
                return onChangeBookingLoadingState((MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0, which sets this field's bit and asks for a rebind;
     * any other fieldId is ignored. The five handlers below follow the same pattern with bits 0x2
     * to 0x20.
     */
    private boolean onChangeBookingVisibility(MutableLiveData<java.lang.Boolean> BookingVisibility, int fieldId) {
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
    private boolean onChangeBookingFlag(MutableLiveData<java.lang.Boolean> BookingFlag, int fieldId) {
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
    private boolean onChangeBookingText(MutableLiveData<java.lang.String> BookingText, int fieldId) {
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
    private boolean onChangeBookingStatus(MutableLiveData<Location2> BookingStatus, int fieldId) {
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
    private boolean onChangeBookingPrice(MutableLiveData<Event<FerrariServicesOptionsResponse>> BookingPrice, int fieldId) {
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
    private boolean onChangeBookingLoadingState(MutableLiveData<java.lang.Boolean> BookingLoadingState, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x20L;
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
            return false;
        }
    }
    
    @Override
    public void setBooking(Car booking) {
        this.mModel = booking;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setBookingRefId(java.lang.String reference) {
        this.mTitle = reference;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Override
    public void setIsLoading(java.lang.Boolean hasPayment) {
        this.mIsLoading = hasPayment;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(151);
        super.requestRebind();
    }
    @Override
    public void setViewModel(FerrariServicesViewModel viewModel) {
        this.mFerrariServicesViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String reference = this.mTitle;
        Car booking = this.mModel;
        java.lang.Boolean hasPayment = this.mIsLoading;
        FerrariServicesViewModel viewModel = this.mFerrariServicesViewModel;
        MutableLiveData<java.lang.Boolean> viewModelGetHasPaidLiveData = null;
        java.lang.String bookingColorValue;
        java.lang.String bookingCarPlateGetPrefix;
        java.lang.String modelTVText;
        java.lang.String bookingModelYear;
        java.lang.String bookingBrandGetImage;
        java.lang.String bookingCarPlateGetSuffix;
    
        // 0x900 means the booking was replaced or everything was invalidated. A null booking, or a
        // null nested color, brand, model or plate, yields null for each value derived from it.
        if ((dirtyFlags & 0x900L) != 0) {
            CarColor bookingGetColor;
            Brand bookingGetBrand;
            CarModel bookingGetModel;
            CarPlate bookingGetCarPlate;
            if (booking != null) {
                bookingGetColor = booking.getColor();
                bookingGetBrand = booking.getBrand();
                bookingModelYear = booking.getModelYear();
                bookingGetModel = booking.getModel();
                bookingGetCarPlate = booking.getCarPlate();
            } else {
                bookingGetCarPlate = null;
                bookingGetColor = null;
                bookingGetBrand = null;
                bookingModelYear = null;
                bookingGetModel = null;
            }
            bookingColorValue = bookingGetColor != null ? bookingGetColor.getValue() : null;
            java.lang.String bookingBrandGetName;
            if (bookingGetBrand != null) {
                bookingBrandGetImage = bookingGetBrand.getImage();
                bookingBrandGetName = bookingGetBrand.getName();
            } else {
                bookingBrandGetName = null;
                bookingBrandGetImage = null;
            }
            java.lang.String bookingModelGetName = bookingGetModel != null ? bookingGetModel.getName() : null;
            if (bookingGetCarPlate != null) {
                bookingCarPlateGetSuffix = bookingGetCarPlate.getSuffix();
                bookingCarPlateGetPrefix = bookingGetCarPlate.getPrefix();
            } else {
                bookingCarPlateGetPrefix = null;
                bookingCarPlateGetSuffix = null;
            }
            // A missing brand or model name is formatted as the word null, so brand A with no
            // model gives "A null".
            modelTVText = java.lang.String.format("%s %s", bookingBrandGetName, bookingModelGetName);
        } else {
            bookingCarPlateGetPrefix = null;
            modelTVText = null;
            bookingModelYear = null;
            bookingColorValue = null;
            bookingBrandGetImage = null;
            bookingCarPlateGetSuffix = null;
        }

        // 0xa00 means the loading flag was set or everything was invalidated. safeUnbox turns a
        // null flag into false, which makes infoLayout VISIBLE.
        long hasPaymentDirtyFlags = dirtyFlags & 0xa00L;
        int infoLayoutVisibility;
        if (hasPaymentDirtyFlags != 0) {
            boolean hasPaymentSafeUnbox = ViewDataBinding.safeUnbox(hasPayment);
            if (hasPaymentDirtyFlags != 0) {
                dirtyFlags |= hasPaymentSafeUnbox ? 0x8000L : 0x4000L;
            }
            infoLayoutVisibility = hasPaymentSafeUnbox ? android.view.View.GONE : android.view.View.VISIBLE;
        } else {
            infoLayoutVisibility = 0;
        }

        boolean voiceUpsellSelected;
        java.lang.Boolean viewModelGetHasPaidLiveDataValue;
        boolean viewModelGetHasPaidLiveDataValueHasPaid;
        java.lang.String viewModelGetCarModelLiveDataValue;
        java.lang.String viewModelGetSelectedLocationLiveDataValueName;
        boolean viewModelIsProcessingLiveDataValueInverseSafeUnbox;
        java.lang.Double bookingOptionsResultLiveDataValueRecoveryAmount;
        int upsellDetailsVisibility;
        java.lang.String paymentDescriptionText;
        // 0xc3f covers the view model, a full invalidation and all six LiveData bits. Inside it,
        // each sub-mask refreshes only its own value and registration.
        if ((dirtyFlags & 0xc3fL) != 0) {
            // 0xc03 includes the paid bit, so a change in the paid value also rereads the upsell
            // value; both payment notes depend on the pair.
            long upsellDirtyFlags = dirtyFlags & 0xc03L;
            if (upsellDirtyFlags != 0) {
                LiveData<java.lang.Boolean> viewModelGetIsUpsellSelectedLiveData;
                if (viewModel != null) {
                    viewModelGetIsUpsellSelectedLiveData = viewModel.isUpsellSelectedLiveData();
                } else {
                    viewModelGetIsUpsellSelectedLiveData = null;
                }
                // Registers this binding as the observer of that LiveData under local id 0 and
                // replaces any earlier registration; a null LiveData from a missing view model
                // drops the observation. LiveData changes reach onFieldChange only when a
                // lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, viewModelGetIsUpsellSelectedLiveData);
                voiceUpsellSelected = ViewDataBinding.safeUnbox(viewModelGetIsUpsellSelectedLiveData != null ? viewModelGetIsUpsellSelectedLiveData.getValue() : null);
                if (upsellDirtyFlags != 0) {
                    if (voiceUpsellSelected) {
                        // Bit 0x200000 is set only when the upsell is selected, and it later
                        // triggers the notPaid computation.
                        dirtyFlags = dirtyFlags | 0x20000L | 0x200000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x10000L | 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc01L) != 0) {
                    dirtyFlags |= voiceUpsellSelected ? 0x800000L : 0x400000L;
                }
                // For example, an upsell value of null or false makes the six detail views GONE,
                // and true makes them VISIBLE.
                if ((dirtyFlags & 0xc01L) != 0 && !voiceUpsellSelected) {
                    upsellDetailsVisibility = android.view.View.GONE;
                } else {
                    upsellDetailsVisibility = android.view.View.VISIBLE;
                }
            } else {
                voiceUpsellSelected = false;
                upsellDetailsVisibility = 0;
            }

            long hasPaidDirtyFlags = dirtyFlags & 0xc02L;
            if (hasPaidDirtyFlags != 0) {
                if (viewModel != null) {
                    viewModelGetHasPaidLiveData = viewModel.getHasPaidLiveData();
                } else {
                    viewModelGetHasPaidLiveData = null;
                }
                // Registers the paid LiveData under local id 1; a change there sets bit 0x2.
                updateLiveDataRegistration(1, viewModelGetHasPaidLiveData);
                if (viewModelGetHasPaidLiveData != null) {
                    viewModelGetHasPaidLiveDataValue = viewModelGetHasPaidLiveData.getValue();
                } else {
                    viewModelGetHasPaidLiveDataValue = null;
                }
                viewModelGetHasPaidLiveDataValueHasPaid = ViewDataBinding.safeUnbox(viewModelGetHasPaidLiveDataValue);
                if (hasPaidDirtyFlags != 0) {
                    if (viewModelGetHasPaidLiveDataValueHasPaid) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
                // The price description comes from priceText's resources. It is computed before
                // the upsell gate below rewrites the paid value, so priceText reflects the paid
                // state whether or not the upsell is selected.
                if (viewModelGetHasPaidLiveDataValueHasPaid) {
                    paymentDescriptionText = priceText.getResources().getString(R.string.ferrari_summary_payment_paid_desc);
                } else {
                    paymentDescriptionText = priceText.getResources().getString(R.string.ferrari_summary_payment_desc);
                }
            } else {
                paymentDescriptionText = null;
                viewModelGetHasPaidLiveData = null;
                viewModelGetHasPaidLiveDataValue = null;
                viewModelGetHasPaidLiveDataValueHasPaid = false;
            }

            if ((dirtyFlags & 0xc04L) != 0) {
                LiveData<java.lang.String> viewModelGetCarModelLiveData;
                if (viewModel != null) {
                    viewModelGetCarModelLiveData = viewModel.getCarModelLiveData();
                } else {
                    viewModelGetCarModelLiveData = null;
                }
                // The car model string becomes noteText's text without change; a null LiveData or
                // value gives null text.
                updateLiveDataRegistration(2, viewModelGetCarModelLiveData);
                if (viewModelGetCarModelLiveData != null) {
                    viewModelGetCarModelLiveDataValue = viewModelGetCarModelLiveData.getValue();
                } else {
                    viewModelGetCarModelLiveDataValue = null;
                }
            } else {
                viewModelGetCarModelLiveDataValue = null;
            }

            if ((dirtyFlags & 0xc08L) != 0) {
                LiveData<Location2> viewModelGetSelectedLocationLiveData;
                if (viewModel != null) {
                    viewModelGetSelectedLocationLiveData = viewModel.getSelectedLocationLiveData();
                } else {
                    viewModelGetSelectedLocationLiveData = null;
                }
                updateLiveDataRegistration(3, viewModelGetSelectedLocationLiveData);
                Location2 viewModelGetSelectedLocationLiveDataValue;
                if (viewModelGetSelectedLocationLiveData != null) {
                    viewModelGetSelectedLocationLiveDataValue = viewModelGetSelectedLocationLiveData.getValue();
                } else {
                    viewModelGetSelectedLocationLiveDataValue = null;
                }
                // Only the location's name is bound, into subtitleText, and a null location gives
                // null.
                if (viewModelGetSelectedLocationLiveDataValue != null) {
                    viewModelGetSelectedLocationLiveDataValueName = viewModelGetSelectedLocationLiveDataValue.getName();
                } else {
                    viewModelGetSelectedLocationLiveDataValueName = null;
                }
            } else {
                viewModelGetSelectedLocationLiveDataValueName = null;
            }

            if ((dirtyFlags & 0xc10L) != 0) {
                LiveData<Event<FerrariServicesOptionsResponse>> viewModelGetOptionsResultLiveData;
                if (viewModel != null) {
                    viewModelGetOptionsResultLiveData = viewModel.getOptionsResultLiveData();
                } else {
                    viewModelGetOptionsResultLiveData = null;
                }
                updateLiveDataRegistration(4, viewModelGetOptionsResultLiveData);
                Event<FerrariServicesOptionsResponse> viewModelGetOptionsResultLiveDataValue;
                if (viewModelGetOptionsResultLiveData != null) {
                    viewModelGetOptionsResultLiveDataValue = viewModelGetOptionsResultLiveData.getValue();
                } else {
                    viewModelGetOptionsResultLiveDataValue = null;
                }
                FerrariServicesOptionsResponse viewModelGetOptionsResultLiveDataValuePeekContent;
                if (viewModelGetOptionsResultLiveDataValue != null) {
                    // peekContent reads the event's content. A null at any step passes a null
                    // amount to setPriceWithCurrency.
                    viewModelGetOptionsResultLiveDataValuePeekContent = viewModelGetOptionsResultLiveDataValue.peekContent();
                } else {
                    viewModelGetOptionsResultLiveDataValuePeekContent = null;
                }
                if (viewModelGetOptionsResultLiveDataValuePeekContent != null) {
                    bookingOptionsResultLiveDataValueRecoveryAmount = viewModelGetOptionsResultLiveDataValuePeekContent.getRecoveryAmount();
                } else {
                    bookingOptionsResultLiveDataValueRecoveryAmount = null;
                }
            } else {
                bookingOptionsResultLiveDataValueRecoveryAmount = null;
            }

            if ((dirtyFlags & 0xc20L) != 0) {
                LiveData<java.lang.Boolean> viewModelGetIsProcessingLiveData;
                if (viewModel != null) {
                    viewModelGetIsProcessingLiveData = viewModel.isProcessingLiveData();
                } else {
                    viewModelGetIsProcessingLiveData = null;
                }
                updateLiveDataRegistration(5, viewModelGetIsProcessingLiveData);
                // closeButton stays enabled unless processing is true; a null value counts as not
                // processing.
                viewModelIsProcessingLiveDataValueInverseSafeUnbox = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelGetIsProcessingLiveData != null ? viewModelGetIsProcessingLiveData.getValue() : null));
            } else {
                viewModelIsProcessingLiveDataValueInverseSafeUnbox = false;
            }
        } else {
            viewModelGetSelectedLocationLiveDataValueName = null;
            viewModelGetCarModelLiveDataValue = null;
            paymentDescriptionText = null;
            bookingOptionsResultLiveDataValueRecoveryAmount = null;
            viewModelGetHasPaidLiveDataValue = null;
            upsellDetailsVisibility = 0;
            voiceUpsellSelected = false;
            viewModelIsProcessingLiveDataValueInverseSafeUnbox = false;
            viewModelGetHasPaidLiveDataValueHasPaid = false;
        }

        boolean notPaid;
        // This runs when the upsell is selected. It rereads the paid LiveData, registering id 1
        // again, and sets notPaid to the inverse. Without a view model it falls back to the values
        // read above.
        if ((dirtyFlags & 0x220000L) != 0) {
            LiveData<java.lang.Boolean> hasPaidLiveData = viewModel != null ? viewModel.getHasPaidLiveData() : viewModelGetHasPaidLiveData;
            updateLiveDataRegistration(1, hasPaidLiveData);
            viewModelGetHasPaidLiveDataValueHasPaid = ViewDataBinding.safeUnbox(hasPaidLiveData != null ? hasPaidLiveData.getValue() : viewModelGetHasPaidLiveDataValue);
            if ((dirtyFlags & 0xc02L) != 0) {
                if (viewModelGetHasPaidLiveDataValueHasPaid) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {
                notPaid = !viewModelGetHasPaidLiveDataValueHasPaid;
            } else {
                notPaid = false;
            }
        } else {
            notPaid = false;
        }

        long upsellDirtyFlags = dirtyFlags & 0xc03L;
        int paidNoteVisibility;
        int unpaidNoteVisibility;
        // For example, if the upsell is selected and paid, footerNoteText is VISIBLE and payButton
        // is GONE; if it is selected and unpaid, the two swap.
        if (upsellDirtyFlags != 0) {
            // both notes are only shown when the upsell is selected
            if (!voiceUpsellSelected) {
                viewModelGetHasPaidLiveDataValueHasPaid = false;
            }
            if (!voiceUpsellSelected) {
                notPaid = false;
            }
            if (upsellDirtyFlags != 0) {
                dirtyFlags |= viewModelGetHasPaidLiveDataValueHasPaid ? 0x2000000L : 0x1000000L;
            }
            if ((dirtyFlags & 0xc03L) != 0) {
                dirtyFlags |= notPaid ? 0x80000L : 0x40000L;
            }
            paidNoteVisibility = viewModelGetHasPaidLiveDataValueHasPaid ? android.view.View.VISIBLE : android.view.View.GONE;
            unpaidNoteVisibility = notPaid ? android.view.View.VISIBLE : android.view.View.GONE;
        } else {
            paidNoteVisibility = 0;
            unpaidNoteVisibility = 0;
        }

        if ((dirtyFlags & 0xa00L) != 0) {
            // setVisibleIfTrue receives the boxed flag unchanged, while infoLayout gets the
            // opposite state.
            ViewBindings.setVisibleIfTrue(this.loadingAnimation, hasPayment);
            this.infoLayout.setVisibility(infoLayoutVisibility);
        }
        if ((dirtyFlags & 0xc03L) != 0) {
            this.payButton.setVisibility(unpaidNoteVisibility);
            this.footerNoteText.setVisibility(paidNoteVisibility);
        }
        // 0x840 means the reference was set or everything was invalidated.
        if ((dirtyFlags & 0x840L) != 0) {
            TextViewBindingAdapter.setText(this.bookingRefIdValTV, reference);
        }
        if ((dirtyFlags & 0xc04L) != 0) {
            TextViewBindingAdapter.setText(this.noteText, viewModelGetCarModelLiveDataValue);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.noteText.setVisibility(upsellDetailsVisibility);
            this.nameText.setVisibility(upsellDetailsVisibility);
            this.priceText.setVisibility(upsellDetailsVisibility);
            this.dateText.setVisibility(upsellDetailsVisibility);
            this.titleText.setVisibility(upsellDetailsVisibility);
            this.timeText.setVisibility(upsellDetailsVisibility);
        }
        if ((dirtyFlags & 0xc08L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetSelectedLocationLiveDataValueName);
        }
        // The plate prefix and suffix go to bookingRefIdTitleTV, and the model year and colour
        // value go to yearText, through the ViewBindings helpers.
        if ((dirtyFlags & 0x900L) != 0) {
            ViewBindings.loadImageUrl(this.brandImageView, bookingBrandGetImage);
            ViewBindings.setNameWithDot(this.bookingRefIdTitleTV, bookingCarPlateGetPrefix, bookingCarPlateGetSuffix);
            TextViewBindingAdapter.setText(this.modelText, modelTVText);
            ViewBindings.setJoinedText(this.yearText, bookingModelYear, bookingColorValue);
        }
        if ((dirtyFlags & 0xc02L) != 0) {
            TextViewBindingAdapter.setText(this.priceText, paymentDescriptionText);
        }
        if ((dirtyFlags & 0xc10L) != 0) {
            // Formatting of the recovery amount, including a null amount, is left to
            // setPriceWithCurrency.
            ViewBindings.setPriceWithCurrency(this.titleText, bookingOptionsResultLiveDataValueRecoveryAmount);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            this.closeButton.setEnabled(viewModelIsProcessingLiveDataValueInverseSafeUnbox);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (23 == variableId) setBooking((Car) variable);
        else if (139 == variableId) setBookingRefId((java.lang.String) variable);
        else if (151 == variableId) setIsLoading((java.lang.Boolean) variable);
        else if (168 == variableId) setViewModel((FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
