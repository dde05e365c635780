/*
 * Binds the service-options screen to a ServiceBookingViewModel, observing its service options,
 * loading flag and mode through LiveData. Each source, a new view model or invalidateAll sets one
 * bit, and executeBindings reads only what those bits require. From the recommended services and
 * the loading flag it decides whether the empty view or the content (subtitle and submit button)
 * shows. The same pass feeds the list, with its due and all-loaded flags, into the RecyclerView
 * and sets the title, subtitle and button text from the mode.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import ae.branorio.common_ui.binding.RecyclerBindingsKt;
import ae.branorio.common_ui.util.Event;
import ae.branorio.common_ui.util.ReviewSection;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.model.Service;
import app.model.ServiceBookingOptions;
import app.model.ServiceOption;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel;

import java.util.List;

public class ServiceBookingBinding10 extends FragmentBookingServicesOptionsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 and 7 are for views found by id, while slots 0 to 5 hold tagged views, which is
        // why eight slots are requested.
        sViewsWithIds.put(R.id.addMoreServicesTV, 6);
        sViewsWithIds.put(R.id.submitView, 7);
    }

    public ServiceBookingBinding10(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ServiceBookingBinding10(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching the three cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (ae.branorio.common_ui.customs.CustomEmptyView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (ae.branorio.common_ui.customs.CustomLoadingButton) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[2]
            );
        this.centresSubTitle.setTag(null);
        this.emptyView.setTag(null);
        this.werCenterText.setTag(null);
        this.servicesRV.setTag(null);
        this.submitCLB.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-refresh bit and is part of every mask in executeBindings. So
                // the next pass recomputes everything and also fills in the empty view's text and
                // icon.
                mDirtyFlags = 0x10L;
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

    @Override
    public void setViewModel(@Nullable com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 marks a new view model. It is part of every mask below except 0x140, which tests
            // branch bits.
            mDirtyFlags |= 0x8L;
        }
        // 168 is the id that setVariable matches for this view model.
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case number is the slot passed to updateLiveDataRegistration: 0 service options, 1
        // loading, 2 mode. The handlers set bits 0x1, 0x2 and 0x4 in that order.
        switch (localFieldId) {
            case 0 :
                return onChangeServices((androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.Event<app.model.ServiceBookingOptions>>) object, fieldId);
            case 1 :
                return onChangeLoading((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeServiceStatus((androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.ReviewSection>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServices(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.Event<app.model.ServiceBookingOptions>> ViewModelServiceOptions, int fieldId) {
        // Only a whole-value change, BR._all, marks the options dirty. It returns true so a rebind
        // is requested.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoading(androidx.lifecycle.MutableLiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceStatus(androidx.lifecycle.MutableLiveData<ae.branorio.common_ui.util.ReviewSection> ViewModelMode, int fieldId) {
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
        // Bits are copied and cleared under the lock. Changes made while this runs then set new
        // bits and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceBookingViewModel viewModel = this.viewModel;
        boolean viewModelServiceOptionsGetValueGetOptionsSizeEQ;
        boolean recommendedServicesEmpty;
        boolean recommendedServicesNotEmpty;
        boolean allServicesLoaded;
        ReviewSection viewModelModeGetValue;
        boolean viewModelIsSelectedServiceDue;
        List<Service> recommendedServices;

        // 0x1f is any of the five low bits. Without one of them, only the defaults in the else
        // branch apply.
        if ((dirtyFlags & 0x1fL) != 0) {
            LiveData viewModelServiceOptions = null;
            if (viewModel != null) {
                // read viewModel.serviceOptions
                viewModelServiceOptions = viewModel.getServiceOptions();
            }
            // Slot 0 now observes the current options LiveData, and null drops the previous
            // observer.
            updateLiveDataRegistration(0, viewModelServiceOptions);

            Event viewModelServiceOptionsGetValue = null;
            if (viewModelServiceOptions != null) {
                // read viewModel.serviceOptions.getValue()
                viewModelServiceOptionsGetValue = (Event) viewModelServiceOptions.getValue();
            }

            ServiceBookingOptions serviceBookingOptions = null;
            // A missing LiveData, value or Event each leave serviceBookingOptions null, and every
            // read below has a fallback for that case.
            if (viewModelServiceOptionsGetValue != null) {
                // read viewModel.serviceOptions.getValue().peekContent()
                serviceBookingOptions = (ServiceBookingOptions) viewModelServiceOptionsGetValue.peekContent();
            }

            if ((dirtyFlags & 0x1dL) != 0) {
                List<ServiceOption> options = null;
                if (serviceBookingOptions != null) {
                    // read viewModel.serviceOptions.getValue().peekContent().getOptions()
                    options = serviceBookingOptions.getOptions();
                }
                // read viewModel.serviceOptions.getValue().peekContent().getOptions().size() == 0
                viewModelServiceOptionsGetValueGetOptionsSizeEQ = (options != null ? options.size() : 0) == 0;
            } else {
                viewModelServiceOptionsGetValueGetOptionsSizeEQ = false;
            }

            // 0x1b covers options, loading, a new view model and a full refresh, the inputs of the
            // empty-or-content decision.
            long recommendedDirtyFlags = dirtyFlags & 0x1bL;
            if (recommendedDirtyFlags != 0) {
                if (serviceBookingOptions != null) {
                    // read viewModel.serviceOptions.getValue().peekContent().getRecommendedServices()
                    recommendedServices = serviceBookingOptions.getRecommendedServices();
                } else {
                    recommendedServices = null;
                }
                if (recommendedServices != null) {
                    recommendedServicesEmpty = recommendedServices.isEmpty();
                } else {
                    // A null list is treated as not empty. So with no data, the content, not the
                    // empty view, is shown once loading ends.
                    recommendedServicesEmpty = false;
                }
                if (recommendedDirtyFlags != 0) {
                    // Records the branch in the local copy: 0x40 for empty, 0x20 otherwise. 0x100
                    // and 0x80 below do the same for not empty, and 0x140 later tests them.
                    dirtyFlags |= recommendedServicesEmpty ? 0x40L : 0x20L;
                }
                recommendedServicesNotEmpty = !recommendedServicesEmpty;
                if ((dirtyFlags & 0x1bL) != 0) {
                    dirtyFlags |= recommendedServicesNotEmpty ? 0x100L : 0x80L;
                }
            } else {
                recommendedServices = null;
                recommendedServicesEmpty = false;
                recommendedServicesNotEmpty = false;
            }

            long adapterDirtyFlags = dirtyFlags & 0x19L;
            // read viewModel.serviceOptions.getValue().peekContent().isAllServicesLoaded()
            allServicesLoaded = adapterDirtyFlags != 0 && serviceBookingOptions != null ? serviceBookingOptions.isAllServicesLoaded() : false;

            if ((dirtyFlags & 0x1dL) != 0) {
                LiveData viewModelMode = null;
                if (viewModel != null) {
                    // read viewModel.getMode()
                    viewModelMode = viewModel.getMode();
                }
                updateLiveDataRegistration(2, viewModelMode);

                if (viewModelMode != null) {
                    // read viewModel.getMode().getValue()
                    viewModelModeGetValue = (ReviewSection) viewModelMode.getValue();
                } else {
                    viewModelModeGetValue = null;
                }
            } else {
                viewModelModeGetValue = null;
            }

            // isSelectedServiceDue is called directly on the view model rather than observed, so
            // only bits in 0x19 refresh it.
            if (adapterDirtyFlags != 0 && viewModel != null) {
                // read viewModel.isSelectedServiceDue()
                viewModelIsSelectedServiceDue = viewModel.isSelectedServiceDue();
            } else {
                viewModelIsSelectedServiceDue = false;
            }
        } else {
            allServicesLoaded = false;
            viewModelServiceOptionsGetValueGetOptionsSizeEQ = false;
            viewModelModeGetValue = null;
            viewModelIsSelectedServiceDue = false;
            recommendedServices = null;
            recommendedServicesEmpty = false;
            recommendedServicesNotEmpty = false;
        }

        // loading is only read when one of the visibility branches above needs it
        boolean notLoading;
        // 0x140 is set when either empty or not-empty came out true. So whenever the 0x1b block
        // ran, loading is read and slot 1 is re-registered.
        if ((dirtyFlags & 0x140L) != 0) {
            LiveData viewModelLoading = null;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(1, viewModelLoading);

            // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
            notLoading = !ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
        } else {
            notLoading = false;
        }

        long visibilityDirtyFlags = dirtyFlags & 0x1bL;
        int emptyViewVisibility;
        int contentVisibility;
        if (visibilityDirtyFlags != 0) {
            // Example: an empty list while not loading shows the empty view and hides the content.
            // While loading, both are GONE.
            boolean showEmptyView = recommendedServicesEmpty ? notLoading : false;
            boolean showContent = recommendedServicesNotEmpty ? notLoading : false;
            if (visibilityDirtyFlags != 0) {
                // Further branch bits, 0x1000 or 0x800 and 0x400 or 0x200, go only into the local
                // copy.
                dirtyFlags |= showEmptyView ? 0x1000L : 0x800L;
            }
            if ((dirtyFlags & 0x1bL) != 0) {
                dirtyFlags |= showContent ? 0x400L : 0x200L;
            }
            emptyViewVisibility = showEmptyView ? View.VISIBLE : View.GONE;
            contentVisibility = showContent ? View.VISIBLE : View.GONE;
        } else {
            // These zeros are never applied, since the views are only written under the same 0x1b
            // mask.
            contentVisibility = 0;
            emptyViewVisibility = 0;
        }

        if ((dirtyFlags & 0x1bL) != 0) {
            // The subtitle and submit button share one visibility, and the empty view takes the
            // opposite case unless loading hides both.
            this.centresSubTitle.setVisibility(contentVisibility);
            this.emptyView.setVisibility(emptyViewVisibility);
            this.submitCLB.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Title and subtitle depend only on the mode, so 0x1c leaves out the options and
            // loading bits.
            ViewBindings.setServiceStepTitle(this.centresSubTitle, viewModelModeGetValue);
            ViewBindings.setServiceStepLabel(this.titleView, viewModelModeGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The empty view's title, details and icon are constants, set only on a full refresh.
            this.emptyView.setDetails(this.emptyView.getResources().getString(R.string.no_data_no_service_message));
            this.emptyView.setIcon(AppCompatResources.getDrawable(this.emptyView.getContext(), R.drawable.ic_empty_car));
            this.emptyView.setTitle(this.emptyView.getResources().getString(R.string.no_data_no_service_title));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The list adapter gets the recommended services with the due and all-loaded flags. A
            // loading change alone, bit 0x2, does not reach it.
            RecyclerBindingsKt.bindServices(this.servicesRV, recommendedServices, viewModelIsSelectedServiceDue, allServicesLoaded);
        }
        if ((dirtyFlags & 0x1dL) != 0) {
            // Button text follows the mode and whether the options list is empty.
            ViewBindings.setServiceButtonText(this.submitCLB, viewModelModeGetValue, viewModelServiceOptionsGetValueGetOptionsSizeEQ);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 168 is accepted. Any other id returns false and leaves the view model unchanged.
        if (168 == variableId) setViewModel((com.valdavel.motor.ui.servicebooking.ServiceBookingViewModel) variable);
        else return false;
        return true;
    }
}
