/*
 * Binds a tabbed coupon screen to a view model. The pager and tabs show once the coupons LiveData
 * holds a list. A separate layout, rootLayout, shows while no list has arrived and the loading
 * LiveData is true. Setters and LiveData callbacks OR bits into mDirtyFlags and request a rebind,
 * and executeBindings takes the bits, re-registers the LiveData it reads and sets only the views
 * those bits affect. The loading LiveData is read only while the coupon list is null.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomTabLayout;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.valdavel.motor.R;
import com.valdavel.motor.ui.coupons.CouponsViewModel;
import com.duolingo.open.rtlviewpager.RtlViewPager;

import app.model.Coupon;

import java.util.List;

public class CouponsBinding extends TabbedPagerBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the animation view is found by id, at slot 5; slots 0 to 4 come from layout tags.
     */
    private static final SparseIntArray viewsWithIds;
    private final LinearLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.animationView, 5);
    }

    public CouponsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private CouponsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of local field ids: 0 for the coupons LiveData and 1 for the loading
        // LiveData, both observed through updateLiveDataRegistration.
        super(bindingComponent, root, 2
                , (LottieAnimationView) bindings[5]
                , (TextualCustomToolbar) bindings[1]
                , (RtlViewPager) bindings[4]
                , (CustomTabLayout) bindings[2]
                , (LinearLayout) bindings[0]
        );
        this.toolbar.setTag(null);
        this.pager.setTag(null);
        this.tabLayout.setTag(null);
        // Slot 3 is held here rather than in the parent, and executeBindings drives its visibility
        // from the loading state.
        this.rootLayout = (LinearLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag bits: 0x1 coupons, 0x2 loading, 0x4 tabItem, 0x8 view model, 0x10 initial bind
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Only field id 0, a change of the LiveData value, marks the coupons dirty; other ids return
     * false.
     */
    private boolean onChangeCoupons(MutableLiveData<List<Coupon>> Coupons, int fieldId) {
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

    private boolean onChangeLoading(MutableLiveData<Boolean> Loading, int fieldId) {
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCoupons((MutableLiveData<List<Coupon>>) object, fieldId);
            case 1 :
                return onChangeLoading((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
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

    // Variable setters

    @Override
    public void setCallback(BackButtonListener TabItem) {
        // Stores the back button listener, which the toolbar receives on the next pass under mask
        // 0x14; 11 is the id that setVariable routes here.
        this.callback = TabItem;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setViewModel(CouponsViewModel Coupons) {
        // A new view model sets 0x8, which is in the masks for both coupons and loading, so both
        // LiveData are fetched again from it.
        this.viewModel = Coupons;
        synchronized(this) {
                mDirtyFlags |= 0x8L;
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
        BackButtonListener tabItem = this.callback;
        CouponsViewModel coupons = this.viewModel;
        int loadingVisibility = 0;
        int pagerVisibility;
        boolean couponsMissing;

        // Mask 0x1b covers coupons, loading, view model and initial bind. Loading is included
        // because whether the loading layout shows depends on whether coupons are missing.
        if ((dirtyFlags & 0x1bL) != 0) {
            LiveData<List<Coupon>> couponsLiveData = coupons != null ? coupons.getCoupons() : null;
            // Registering at local id 0 moves the observation to the current view model's
            // LiveData; a null LiveData leaves nothing observed at that id.
            updateLiveDataRegistration(0, couponsLiveData);
            List<Coupon> couponList = couponsLiveData != null ? couponsLiveData.getValue() : null;
            long couponsFlags = dirtyFlags & 0x19L;
            if (couponsFlags != 0) {
                boolean hasCoupons = couponList != null;
                if (couponsFlags != 0) {
                    dirtyFlags |= hasCoupons ? 0x40L : 0x20L;
                }
                // Only null hides the pager and tabs. An empty list still counts as present and
                // leaves them at 0, which is View.VISIBLE.
                pagerVisibility = hasCoupons ? 0 : View.GONE;
            } else {
                pagerVisibility = 0;
            }
            couponsMissing = couponList == null;
            if ((dirtyFlags & 0x1bL) != 0) {
                if (couponsMissing) {
                    // Bit 0x400 marks that the loading state must be read below.
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            couponsMissing = false;
            pagerVisibility = 0;
        }
        boolean showLoading;
        // the loading state is only read while no coupons have arrived
        if ((dirtyFlags & 0x400L) != 0) {
            LiveData<Boolean> loadingLiveData = coupons != null ? coupons.getLoading() : null;
            updateLiveDataRegistration(1, loadingLiveData);
            showLoading = ViewDataBinding.safeUnbox(loadingLiveData != null ? loadingLiveData.getValue() : null);
        } else {
            showLoading = false;
        }
        long loadingFlags = dirtyFlags & 0x1bL;
        if (loadingFlags != 0) {
            // Present coupons force the loading layout off, even when loading is true. For
            // example, a null list with loading true gives View.GONE for the pager and tabs and 0
            // (visible) for the loading layout. A non-null list gives visible pager and tabs and
            // View.GONE for the loading layout, whatever loading holds.
            if (!couponsMissing) {
                showLoading = false;
            }
            if (loadingFlags != 0) {
                dirtyFlags |= showLoading ? 0x100L : 0x80L;
            }
            if (!showLoading) {
                loadingVisibility = View.GONE;
            }
        }
        // 0x14 is a new callback or the initial bind.
        if ((dirtyFlags & 0x14L) != 0) {
            this.toolbar.setBackButtonListener(tabItem);
        }
        // The toolbar icon, title and color never change, so they are set only on the initial
        // bind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.toolbar.setIconStart(AppCompatResources.getDrawable(toolbar.getContext(), R.drawable.ic_close));
            this.toolbar.setToolbarTitle(toolbar.getResources().getString(R.string.sidemenu_coupons));
            this.toolbar.setTitleColor(getColorFromResource(toolbar, R.color.black));
        }
        if ((dirtyFlags & 0x19L) != 0) {
            this.pager.setVisibility(pagerVisibility);
            this.tabLayout.setVisibility(pagerVisibility);
        }
        if ((dirtyFlags & 0x1bL) != 0) {
            this.rootLayout.setVisibility(loadingVisibility);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 11 sets the callback, id 168 the view model; any other id returns false.
        if (11 == variableId) setCallback((BackButtonListener) variable);
        else if (168 == variableId) setViewModel((CouponsViewModel) variable);
        else return false;
        return true;
    }
}
