/*
 * Binds an upsell services screen to a FerrariServicesViewModel by observing five LiveData values:
 * a retry flag, an options result event, a processing flag, a service type and an upsell-empty
 * flag. A change to any of them, or a new view model, sets a dirty bit. executeBindings then reads
 * only the values it needs, adds local branch bits for the derived cases and applies the results.
 * The services list comes from the options result and the load button text from the service type.
 * The visibility of the error view, the empty view, the error animation and the load button comes
 * from combinations of the three Boolean flags.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.customs.CustomEmptyView;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.CustomNestedScrollView;
import ae.branorio.common_ui.util.Event;
import ae.branorio.common_ui.util.ServiceType;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.model.ServiceProduct;
import app.api.response.FerrariServices;
import app.api.response.FerrariServicesOptionsResponse;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel;

import java.util.ArrayList;

public class FerrariServicesBinding3 extends FragmentFerrariUpsellServicesBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    // Bits 0x1..0x10 mark the observed live data fields, 0x20 the view model, 0x40 a full rebind.
    private long mDirtyFlags = -1L;

    static {
        // Slots 6 and 7 are found by view id rather than by binding tag, so they are not among the
        // views cleared with setTag below.
        VIEW_ID_MAP.put(R.id.customNestedScrollView, 6);
        VIEW_ID_MAP.put(R.id.labelTV, 7);
    }

    public FerrariServicesBinding3(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 to 5 come from tagged views and 6 to 7 from VIEW_ID_MAP.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_ID_MAP));
    }
    private FerrariServicesBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields, matching indices 0 to 4 passed to updateLiveDataRegistration.
        super(bindingComponent, root, 5
            , (LottieAnimationView) bindings[4]
            , (CustomNestedScrollView) bindings[6]
            , (CustomEmptyView) bindings[5]
            , (TextView) bindings[7]
            , (CustomEmptyView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (CustomLoadingButton) bindings[2]
            );
        this.errorAnimation.setTag(null);
        this.errorView.setTag(null);
        this.ferrariESEmptyView.setTag(null);
        this.ferrariESRootLayout.setTag(null);
        this.servicesRV.setTag(null);
        this.loadButton.setTag(null);
        setRootTag(root);
        // Starts with a full rebind so the fixed texts and icons applied under bit 0x40 are set on
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x40 alone is enough, because every mask tested in executeBindings
                // includes 0x40, so every view is rebound.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * localFieldId is the index passed to updateLiveDataRegistration and selects dirty bit 1 <<
     * id. Field 0 is getShowRetryLiveData, 1 getOptionsResultLiveData, 2 isProcessingLiveData, 3
     * getServiceTypeLiveData and 4 isUpsellEmptyLiveData, whatever the handler names say.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConnectionState((androidx.lifecycle.LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeFerrariServices((androidx.lifecycle.MutableLiveData<Event<FerrariServicesOptionsResponse>>) object, fieldId);
            case 2 :
                return onChangeIsLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 3 :
                return onChangeDetailsState((androidx.lifecycle.MutableLiveData<ServiceType>) object, fieldId);
            case 4 :
                return onChangeEmptyFlag((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the BR._all field id sets bit 0x1 for the retry LiveData and returns true; other ids
     * are ignored.
     */
    private boolean onChangeConnectionState(androidx.lifecycle.LiveData<Boolean> ConnectionState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each handler from here on follows the same pattern with its own bit: options result 0x2,
     * processing 0x4, service type 0x8 and upsell-empty 0x10.
     */
    private boolean onChangeFerrariServices(androidx.lifecycle.MutableLiveData<Event<FerrariServicesOptionsResponse>> FerrariServices, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsLoading(androidx.lifecycle.MutableLiveData<Boolean> IsLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailsState(androidx.lifecycle.MutableLiveData<ServiceType> DetailsState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyFlag(androidx.lifecycle.MutableLiveData<Boolean> EmptyFlag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(FerrariServicesViewModel ViewModel) {
        // Bit 0x20 is part of every value mask, so a new view model makes the next pass re-read
        // and re-register all five LiveData values.
        this.viewModel = ViewModel;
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
            // Takes a snapshot and clears under the lock; bits that arrive while binding is in
            // progress start another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        FerrariServicesViewModel viewModel = this.viewModel;
        // Used when the upsell LiveData is null; safeUnbox turns this null into false.
        Boolean missingValue = null;
        androidx.lifecycle.LiveData<Boolean> bookingLiveData = null;
        int emptyViewVisibility = 0;
        Boolean bookingLiveDataF;
        boolean bookingLiveDataFBoolean0;
        ArrayList<ServiceProduct> ferrariStorageUpsell;
        LiveData<Boolean> isProcessingLiveData;
        Boolean isProcessingLiveDataF;
        boolean isProcessing;
        boolean isProcessingForAnimation;
        ServiceType serviceTypeValue;
        boolean isUpsellLiveDataFBoolean0;

        // When none of the seven base bits is set, no view is touched and every value below stays
        // false or null.
        if ((dirtyFlags & 0x7fL) != 0L) {
            // 0x65 covers the retry field, the processing field, the view model and a full rebind;
            // processing is included because the error view's visibility also depends on it.
            long bookingDirtyFlags = dirtyFlags & 0x65L;
            if (bookingDirtyFlags != 0L) {
                if (viewModel != null) {
                    bookingLiveData = viewModel.getShowRetryLiveData();
                } else {
                    bookingLiveData = null;
                }
                updateLiveDataRegistration(0, bookingLiveData);
                if (bookingLiveData != null) {
                    bookingLiveDataF = bookingLiveData.getValue();
                } else {
                    bookingLiveDataF = null;
                }
                bookingLiveDataFBoolean0 = ViewDataBinding.safeUnbox(bookingLiveDataF);
                if (bookingDirtyFlags != 0L) {
                    // Bits above 0x40 live only in this local copy: 0x4000 records that retry is
                    // true and 0x2000 that it is false, and later steps test these bits instead of
                    // the value.
                    if (bookingLiveDataFBoolean0) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
            } else {
                bookingLiveData = null;
                bookingLiveDataF = null;
                bookingLiveDataFBoolean0 = false;
            }
            // 0x62 covers the options result, the view model and a full rebind. The list is
            // reached through peekContent and getFerrariServices, and a null at any step gives
            // bindFerrariServices a null list.
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<Event<FerrariServicesOptionsResponse>> optionsResultLiveData;
                if (viewModel != null) {
                    optionsResultLiveData = viewModel.getOptionsResultLiveData();
                } else {
                    optionsResultLiveData = null;
                }
                updateLiveDataRegistration(1, optionsResultLiveData);
                Event<FerrariServicesOptionsResponse> optionsResultLiveDataF;
                if (optionsResultLiveData != null) {
                    optionsResultLiveDataF = optionsResultLiveData.getValue();
                } else {
                    optionsResultLiveDataF = null;
                }
                FerrariServicesOptionsResponse optionsResultLiveDataFPeekContent;
                if (optionsResultLiveDataF != null) {
                    optionsResultLiveDataFPeekContent = optionsResultLiveDataF.peekContent();
                } else {
                    optionsResultLiveDataFPeekContent = null;
                }
                FerrariServices viewModelFerrariServices;
                if (optionsResultLiveDataFPeekContent != null) {
                    viewModelFerrariServices = optionsResultLiveDataFPeekContent.getFerrariServices();
                } else {
                    viewModelFerrariServices = null;
                }
                if (viewModelFerrariServices != null) {
                    ferrariStorageUpsell = viewModelFerrariServices.getFerrariStorageUpsell();
                } else {
                    ferrariStorageUpsell = null;
                }
            } else {
                ferrariStorageUpsell = null;
            }
            // 0x64 covers processing, the view model and a full rebind; 0x400 and 0x200 record
            // true and false.
            long processingDirtyFlags = dirtyFlags & 0x64L;
            if (processingDirtyFlags != 0L) {
                if (viewModel != null) {
                    isProcessingLiveData = viewModel.isProcessingLiveData();
                } else {
                    isProcessingLiveData = null;
                }
                updateLiveDataRegistration(2, isProcessingLiveData);
                if (isProcessingLiveData != null) {
                    isProcessingLiveDataF = isProcessingLiveData.getValue();
                } else {
                    isProcessingLiveDataF = null;
                }
                isProcessing = ViewDataBinding.safeUnbox(isProcessingLiveDataF);
                if (processingDirtyFlags != 0L) {
                    if (isProcessing) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
                // Kept separately because isProcessing is overwritten later for the load button,
                // while the error animation needs the unmodified processing value.
                isProcessingForAnimation = isProcessing;
            } else {
                isProcessingLiveData = null;
                isProcessingLiveDataF = null;
                isProcessingForAnimation = false;
                isProcessing = false;
            }
            // 0x68 refreshes only the service type, which is used for the load button text; a null
            // value is passed on unchanged.
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<ServiceType> serviceTypeLiveData;
                if (viewModel != null) {
                    serviceTypeLiveData = viewModel.getServiceTypeLiveData();
                } else {
                    serviceTypeLiveData = null;
                }
                updateLiveDataRegistration(3, serviceTypeLiveData);
                if (serviceTypeLiveData != null) {
                    serviceTypeValue = serviceTypeLiveData.getValue();
                } else {
                    serviceTypeValue = null;
                }
            } else {
                serviceTypeValue = null;
            }
            // 0x75 also includes the retry bit because the empty view depends on upsell, retry and
            // processing together.
            if ((dirtyFlags & 0x75L) != 0L) {
                LiveData<Boolean> isUpsellLiveData;
                if (viewModel != null) {
                    isUpsellLiveData = viewModel.isUpsellEmptyLiveData();
                } else {
                    isUpsellLiveData = null;
                }
                updateLiveDataRegistration(4, isUpsellLiveData);
                isUpsellLiveDataFBoolean0 = ViewDataBinding.safeUnbox(isUpsellLiveData != null ? isUpsellLiveData.getValue() : missingValue);
                // There are two separate branch pairs: 0x1000 or 0x800 serve the load button,
                // whose mask 0x74 leaves out retry, and 0x40000 or 0x20000 serve the empty view,
                // whose mask 0x75 includes it.
                if ((dirtyFlags & 0x74L) != 0L) {
                    if (isUpsellLiveDataFBoolean0) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x75L) != 0L) {
                    if (isUpsellLiveDataFBoolean0) {
                        dirtyFlags |= 0x40000L;
                    } else {
                        dirtyFlags |= 0x20000L;
                    }
                }
            } else {
                isUpsellLiveDataFBoolean0 = false;
            }
        } else {
            bookingLiveDataF = null;
            ferrariStorageUpsell = null;
            isProcessingLiveData = null;
            isProcessingLiveDataF = null;
            serviceTypeValue = null;
            isUpsellLiveDataFBoolean0 = false;
            bookingLiveDataFBoolean0 = false;
            isProcessingForAnimation = false;
            isProcessing = false;
        }

        // This ends up true only when upsell is true and the getShowRetryLiveData value is false.
        // The booking value is read again only on the upsell-true branch (0x40000).
        boolean upsellWithoutBooking;
        // Retry is read again here because, when only the upsell bit 0x10 changed, the retry block
        // above did not run and its value was left false.
        if ((dirtyFlags & 0x40000L) != 0L) {
            LiveData<Boolean> bookingLiveData1 = viewModel != null ? viewModel.getShowRetryLiveData() : bookingLiveData;
            updateLiveDataRegistration(0, bookingLiveData1);
            bookingLiveDataFBoolean0 = ViewDataBinding.safeUnbox(bookingLiveData1 != null ? bookingLiveData1.getValue() : bookingLiveDataF);
            if ((dirtyFlags & 0x65L) != 0L) {
                if (bookingLiveDataFBoolean0) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            upsellWithoutBooking = !bookingLiveDataFBoolean0;
        } else {
            upsellWithoutBooking = false;
        }
        // With upsell false (0x800) the load button depends on processing, which was not read if
        // only bit 0x10 changed, so it is fetched here.
        if ((dirtyFlags & 0x800L) != 0L) {
            if (viewModel != null) {
                isProcessingLiveData = viewModel.isProcessingLiveData();
            }
            updateLiveDataRegistration(2, isProcessingLiveData);
            if (isProcessingLiveData != null) {
                isProcessingLiveDataF = isProcessingLiveData.getValue();
            }
            isProcessing = ViewDataBinding.safeUnbox(isProcessingLiveDataF);
            if ((dirtyFlags & 0x64L) != 0L) {
                if (isProcessing) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        }
        long loadButtonDirtyFlags = dirtyFlags & 0x74L;
        int loadButtonVisibility;
        // Upsell empty forces the hidden case regardless of processing. For example, upsell false
        // with processing true gives 8, and both false give 0.
        if (loadButtonDirtyFlags != 0L) {
            if (isUpsellLiveDataFBoolean0) {
                isProcessing = true;
            }
            if (loadButtonDirtyFlags != 0L) {
                dirtyFlags |= isProcessing ? 0x400000L : 0x200000L;
            }
            // 8 and 0 are the values of View.GONE and View.VISIBLE.
            if (isProcessing) {
                loadButtonVisibility = 8;
            } else {
                loadButtonVisibility = 0;
            }
        } else {
            loadButtonVisibility = 0;
        }
        long upsellDirtyFlags = dirtyFlags & 0x75L;
        // Narrows upsellWithoutBooking to upsell true and retry false; the 0x10000 bit then lets
        // the processing check below decide the empty view.
        if (upsellDirtyFlags != 0L) {
            if (!isUpsellLiveDataFBoolean0) {
                upsellWithoutBooking = false;
            }
            if (upsellDirtyFlags != 0L) {
                if (upsellWithoutBooking) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            }
        } else {
            upsellWithoutBooking = false;
        }

        boolean showErrorView;
        boolean showEmptyView;
        // Processing is read only when the error view (0x4000, retry true) or the empty view
        // (0x10000) might show, since each of them is shown only while processing is false.
        if ((dirtyFlags & 0x14000L) != 0L) {
            if (viewModel != null) {
                isProcessingLiveData = viewModel.isProcessingLiveData();
            }
            updateLiveDataRegistration(2, isProcessingLiveData);
            // If the LiveData is null, this falls back to the value read earlier, which is itself
            // null, and safeUnbox then gives false.
            boolean processingValue = ViewDataBinding.safeUnbox(isProcessingLiveData != null ? isProcessingLiveData.getValue() : isProcessingLiveDataF);
            if ((dirtyFlags & 0x64L) != 0L) {
                if (processingValue) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                showErrorView = !processingValue;
            } else {
                showErrorView = false;
            }
            if ((dirtyFlags & 0x10000L) != 0L) {
                showEmptyView = !processingValue;
            } else {
                showEmptyView = false;
            }
        } else {
            showEmptyView = false;
            showErrorView = false;
        }

        long errorViewDirtyFlags = dirtyFlags & 0x65L;
        int errorViewVisibility;
        if (errorViewDirtyFlags != 0L) {
            // The error view ends up visible only when retry is true and processing is false; for
            // example, retry true with processing true gives 8.
            if (!bookingLiveDataFBoolean0) {
                showErrorView = false;
            }
            if (errorViewDirtyFlags != 0L) {
                dirtyFlags |= showErrorView ? 0x100L : 0x80L;
            }
            if (!showErrorView) {
                errorViewVisibility = 8;
            } else {
                errorViewVisibility = 0;
            }
        } else {
            errorViewVisibility = 0;
        }
        long emptyViewDirtyFlags = dirtyFlags & 0x75L;
        // emptyViewVisibility starts at 0 and is only lowered to 8, so the empty view stays
        // visible exactly when upsell is empty, retry is false and processing is false.
        if (emptyViewDirtyFlags != 0L) {
            if (!upsellWithoutBooking) {
                showEmptyView = false;
            }
            if (emptyViewDirtyFlags != 0L) {
                dirtyFlags |= showEmptyView ? 0x100000L : 0x80000L;
            }
            if (!showEmptyView) {
                emptyViewVisibility = 8;
            }
        }

        // Example on a full rebind with retry false, processing false and upsell true: the load
        // button gets 8, the error view 8, the empty view 0, and the animation flag receives
        // false.
        if ((dirtyFlags & 0x64L) != 0L) {
            ViewBindings.setVisibleFlag(this.errorAnimation, isProcessingForAnimation);
        }
        if ((dirtyFlags & 0x65L) != 0L) {
            this.errorView.setVisibility(errorViewVisibility);
        }
        // Texts and icons for the error view and the empty view never change, so they are set only
        // on a full rebind.
        if ((dirtyFlags & 0x40L) != 0L) {
            CustomEmptyView viewObject = this.errorView;
            viewObject.setActionButton(viewObject.getResources().getString(R.string.no_data_connection_action));
            viewObject = this.errorView;
            viewObject.setDetails(viewObject.getResources().getString(R.string.no_data_connection_message));
            viewObject = this.errorView;
            viewObject.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(viewObject.getContext(), R.drawable.ic_no_internet_connection));
            viewObject = this.errorView;
            viewObject.setTitle(viewObject.getResources().getString(R.string.no_data_connection_title));
            viewObject = this.ferrariESEmptyView;
            viewObject.setDetails(viewObject.getResources().getString(R.string.no_data_no_service_message));
            viewObject = this.ferrariESEmptyView;
            viewObject.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(viewObject.getContext(), R.drawable.ic_empty_car));
            viewObject = this.ferrariESEmptyView;
            viewObject.setTitle(viewObject.getResources().getString(R.string.no_data_no_service_title));
        }
        if ((dirtyFlags & 0x75L) != 0L) {
            this.ferrariESEmptyView.setVisibility(emptyViewVisibility);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            RecyclerBindingsKt.bindFerrariServices(this.servicesRV, ferrariStorageUpsell);
        }
        if ((dirtyFlags & 0x74L) != 0L) {
            this.loadButton.setVisibility(loadButtonVisibility);
        }
        if ((dirtyFlags & 0x68L) != 0L) {
            // The service type may be null when there is no view model or no value yet.
            ViewBindings.setUpsellButtonText(this.loadButton, serviceTypeValue);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only id 168, the same id that setViewModel notifies; any other id returns false.
        if (168 == variableId) setViewModel((FerrariServicesViewModel) variable);
        else return false;
        return true;
    }
}
