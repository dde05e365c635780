/*
 * Concrete data binding for the navigation drawer menu. mapBindings fills a 44-slot array of views
 * and the nested nav_header binding. The superclass keeps them as fields, and the constructor
 * clears their tags and marks everything dirty. setData and setShown store the variables, set
 * dirty bits and request a rebind. executeBindings then reads and clears the bits under a lock and
 * updates only the views whose inputs changed: visibility from the shown flag, visibility from
 * whether a user is present, and the unread badge from both. Each pass also forwards the values to
 * the header binding and executes its pending bindings.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.binding.ViewBindings;
import app.model.AppUser;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class NavDrawerMenuBinding extends GenericBindingBase {

    /**
     * Built once in the static block; mapBindings uses it to create the nav_header binding inside
     * the root.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slot numbers 13 to 43 so mapBindings can place id-only views in the array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 0x1 header changed, 0x2 shown changed, 0x4 data changed, 0x8 full invalidate.
     * Starting at -1 sets every bit, and the constructor's invalidateAll then replaces it with
     * 0x8.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root LinearLayout at slot 0; it has no public field in the superclass.
     */
    private final LinearLayout mboundView0;

    static {
        // Size 44 must cover the highest slot used below (43). Slot 12 holds the nav_header
        // include, which sits inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(44);
        sIncludes.setIncludes(
                0,
                new String[]{"nav_header"},
                new int[]{12},
                new int[]{R.layout.nav_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView2, 13);
        sViewsWithIds.put(R.id.linearLayout2, 14);
        sViewsWithIds.put(R.id.userInfoArrowIV, 15);
        sViewsWithIds.put(R.id.userInfoLL, 16);
        sViewsWithIds.put(R.id.brandsAndModelsCL, 17);
        sViewsWithIds.put(R.id.brandsAndModelsTV, 18);
        sViewsWithIds.put(R.id.brandsArrowIV, 19);
        sViewsWithIds.put(R.id.brandsAndModelsLL, 20);
        sViewsWithIds.put(R.id.brandsTV, 21);
        sViewsWithIds.put(R.id.bigOffersTV, 22);
        sViewsWithIds.put(R.id.financeTV, 23);
        sViewsWithIds.put(R.id.askFordTV, 24);
        sViewsWithIds.put(R.id.vehicleInfoCL, 25);
        sViewsWithIds.put(R.id.vehicleInfoTV, 26);
        sViewsWithIds.put(R.id.vehicleInfoArrowIV, 27);
        sViewsWithIds.put(R.id.vehicleInfoLL, 28);
        sViewsWithIds.put(R.id.appraisalTV, 29);
        sViewsWithIds.put(R.id.vehicleCustomizationTV, 30);
        sViewsWithIds.put(R.id.eventsTV, 31);
        sViewsWithIds.put(R.id.generalInfoCL, 32);
        sViewsWithIds.put(R.id.generalInfoTV, 33);
        sViewsWithIds.put(R.id.generalInfoArrowIV, 34);
        sViewsWithIds.put(R.id.generalInfoLL, 35);
        sViewsWithIds.put(R.id.settingsTV, 36);
        sViewsWithIds.put(R.id.consumerRightsTV, 37);
        sViewsWithIds.put(R.id.aboutTV, 38);
        sViewsWithIds.put(R.id.contactSupportTV, 39);
        sViewsWithIds.put(R.id.followUsOnTV, 40);
        sViewsWithIds.put(R.id.followInstagramIV, 41);
        sViewsWithIds.put(R.id.followFacebookIV, 42);
        sViewsWithIds.put(R.id.notificationsTV, 43);
    }

    /**
     * Fills the 44-slot bindings array from the inflated root, then hands it to the private
     * constructor.
     */
    public NavDrawerMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }

    /**
     * Slots 1 to 11 are not in the id table, so they are views found through their binding tags.
     * Slot 12 is the included header, cast to ViewModelBinding, and slots 13 to 43 come from
     * sViewsWithIds. Each cast must match the type at its slot or construction throws
     * ClassCastException.
     */
    private NavDrawerMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
                (TextView) bindings[38],
                (TextView) bindings[11],
                (TextView) bindings[29],
                (TextView) bindings[24],
                (TextView) bindings[22],
                (ConstraintLayout) bindings[17],
                (LinearLayout) bindings[20],
                (TextView) bindings[18],
                (ImageView) bindings[19],
                (TextView) bindings[21],
                (TextView) bindings[37],
                (TextView) bindings[39],
                (TextView) bindings[7],
                (TextView) bindings[6],
                (TextView) bindings[31],
                (TextView) bindings[23],
                (ImageView) bindings[42],
                (ImageView) bindings[41],
                (TextView) bindings[40],
                (ImageView) bindings[34],
                (ConstraintLayout) bindings[32],
                (LinearLayout) bindings[35],
                (TextView) bindings[33],
                (TextView) bindings[5],
                (LinearLayout) bindings[14],
                (TextView) bindings[10],
                (TextView) bindings[8],
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[9],
                (ScrollView) bindings[13],
                (TextView) bindings[36],
                (ViewModelBinding) bindings[12],
                (ImageView) bindings[15],
                (ConstraintLayout) bindings[3],
                (LinearLayout) bindings[16],
                (TextView) bindings[4],
                (TextView) bindings[30],
                (ImageView) bindings[27],
                (ConstraintLayout) bindings[25],
                (LinearLayout) bindings[28],
                (TextView) bindings[26],
                (TextView) bindings[43]);
        // Clears the tags that mapBindings used to find these views, so the tags do not stay on
        // the views after binding.
        this.nameTV.setTag(null);
        this.rateAppTV.setTag(null);
        this.footerTV2.setTag(null);
        this.phoneTV.setTag(null);
        this.profileTV.setTag(null);
        // initialize mboundView0
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.favouritesTV.setTag(null);
        this.couponsTV.setTag(null);
        this.myServicesTV.setTag(null);
        this.documentsTV.setTag(null);
        // Registers the included header as a child binding, so it rebinds along with this one.
        setContainedBinding(this.userHeader);
        this.userInfoTitleLL.setTag(null);
        this.logoutTV.setTag(null);
        // Tags the root so the data binding library can find this binding from the view.
        setRootTag(root);
        // Marks a full bind (0x8) for the first executeBindings pass; without it, the fixed nameTV
        // text and the initial visibilities would never be applied.
        invalidateAll();
    }

    /**
     * Forwards the owner to the header binding as well, so both observe the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.userHeader.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets bit 0x4 and notifies property id 10, the same id setVariable maps to this setter. For
     * example, setData(user) leaves mDirtyFlags at 0x4, so the next pass updates only the
     * data-driven views and the badge.
     */
    @Override
    public void setData(AppUser data) {
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Sets bit 0x2 and notifies property id 110. A null value is kept as-is here and unboxed only
     * during binding.
     */
    @Override
    public void setShown(Boolean shown) {
        this.mShown = shown;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    /**
     * Reports pending work if any local bit is set or the header binding still has its own pending
     * bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.userHeader.hasPendingBindings())
            return true;
        return false;
    }

    /**
     * Replaces the flags with only 0x8 instead of OR-ing, then invalidates the header too, so both
     * re-run every binding on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x8L;
        }
        this.userHeader.invalidateAll();
        requestRebind();
    }

    /**
     * Only local field 0, the included header, is observed; changes to any other field are ignored
     * by returning false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onNavHeaderChanged((ViewModelBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (BR._all) marks 0x1 and asks for a rebind; notices about single
     * properties are not handled here.
     */
    private boolean onNavHeaderChanged(ViewModelBinding NavHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the dirty bits inside one synchronized block, so a setter that runs during
     * the pass sets fresh bits for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int dataNotNullViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxShown = false;
        int androidxDatabindingViewDataBindingSafeUnboxShownViewVISIBILITYVISIBLEViewVISIBILITYGONE = 0;
        java.lang.Boolean shown = this.mShown;
        boolean dataNotNull = false;
        AppUser data = this.mData;

        // 0xe covers shown, data and full invalidate. The shown value is unboxed if any of these
        // changed, because the badge update below needs it even when only data changed.
        if ((dirtyFlags & 0xeL) != 0) {

            // read androidx.databinding.ViewDataBinding.safeUnbox(shown)
            androidxDatabindingViewDataBindingSafeUnboxShown = ViewDataBinding.safeUnbox(shown);
            if ((dirtyFlags & 0xaL) != 0) {

                if (androidxDatabindingViewDataBindingSafeUnboxShown) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // 0xa is shown or full invalidate. For example, shown = TRUE with flags 0x2 gives
            // View.VISIBLE.
            if ((dirtyFlags & 0xaL) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(shown) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxShownViewVISIBILITYVISIBLEViewVISIBILITYGONE = ((androidxDatabindingViewDataBindingSafeUnboxShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc is data or full invalidate. A null user maps to View.GONE, and a non-null user
            // maps to View.VISIBLE.
            if ((dirtyFlags & 0xcL) != 0) {
                // read data != null
                dataNotNull = (data) != (null);
                if ((dirtyFlags & 0xcL) != 0) {
                    if (dataNotNull) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }

                // read data != null ? View.VISIBLE : View.GONE
                dataNotNullViewVISIBLEViewGONE = ((dataNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Only a full invalidate sets 0x8, so this fixed text is applied on the first pass and
        // after invalidateAll, not on setData or setShown.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings.setAppVersionText(this.nameTV, "production");
        }
        // Three footer views follow shown, and the header receives the boxed value, which may
        // still be null.
        if ((dirtyFlags & 0xaL) != 0) {
            this.rateAppTV.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShownViewVISIBILITYVISIBLEViewVISIBILITYGONE);
            this.footerTV2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShownViewVISIBILITYVISIBLEViewVISIBILITYGONE);
            this.phoneTV.setVisibility(androidxDatabindingViewDataBindingSafeUnboxShownViewVISIBILITYVISIBLEViewVISIBILITYGONE);
            this.userHeader.setShown(shown);
        }
        // Worked case: setData(null) with flags 0x4 hides profile, favourites, coupons, documents,
        // notifications, the user-info title and logout, and passes null to the header.
        if ((dirtyFlags & 0xcL) != 0) {
            this.profileTV.setVisibility(dataNotNullViewVISIBLEViewGONE);
            this.favouritesTV.setVisibility(dataNotNullViewVISIBLEViewGONE);
            this.couponsTV.setVisibility(dataNotNullViewVISIBLEViewGONE);
            this.documentsTV.setVisibility(dataNotNullViewVISIBLEViewGONE);
            this.notificationsTV.setVisibility(dataNotNullViewVISIBLEViewGONE);
            this.userHeader.setData(data);
            this.userInfoTitleLL.setVisibility(dataNotNullViewVISIBLEViewGONE);
            this.logoutTV.setVisibility(dataNotNullViewVISIBLEViewGONE);
        }
        // Runs when shown, data or everything changed, since the badge depends on both the user
        // and the shown flag.
        if ((dirtyFlags & 0xeL) != 0) {

            ViewBindings.setUnreadBadge(this.myServicesTV, data, androidxDatabindingViewDataBindingSafeUnboxShown);
        }
        // Runs on every pass, whatever the flags, so the header's own pending changes are applied
        // together with this binding.
        ViewDataBinding.executeBindingsOn(userHeader);
    }

    /**
     * Ids 10 and 110 route to setData and setShown, and the casts throw if the value has the wrong
     * type; any other id returns false so the caller knows it was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (10 == variableId) setData((AppUser) variable);
        else if (110 == variableId) setShown((Boolean) variable);
        else return false;
        return true;
    }
}
