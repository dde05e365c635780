/*
 * Binds the main activity's drawer and an included navigation view binding to
 * MainActivityViewModel. The user info LiveData value goes to the navigation binding, and its
 * shown flag is true only when the user type LiveData holds UserType.USER. The view pager and
 * bottom navigation are only looked up by id and are not bound here. mDirtyFlags collects changes,
 * and executeBindings clears it, re-registers the LiveData it reads, pushes values into the
 * navigation binding and then runs that binding's own pending work. invalidateAll,
 * setLifecycleOwner and hasPendingBindings also reach the included binding.
 */
package com.valdavel.motor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.viewpager2.widget.ViewPager2;

import com.valdavel.motor.R;
import com.valdavel.motor.ui.main.MainActivityViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

import app.api.response.UserType;
import app.model.AppUser;

public class MainActivityBinding2 extends MainActivityBinding {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBinding.IncludedLayouts(5);
        // The navigation_view layout is included inside slot 1, the NavigationView, and its
        // binding lands in slot 2.
        includes.setIncludes(1, new String[]{"navigation_view"}, new int[]{2}, new int[]{R.layout.navigation_view});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.viewpager, 3);
        viewsWithIds.put(R.id.bottomNav, 4);
    }

    public MainActivityBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private MainActivityBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 local field ids are 0 for user info, 1 for user type and 2 for the included
        // navigation binding.
        super(bindingComponent, root, 3
                , (BottomNavigationView) bindings[4]
                , (DrawerLayout) bindings[0]
                , (GenericBindingBase) bindings[2]
                , (NavigationView) bindings[1]
                , (ViewPager2) bindings[3]
        );
        this.drawerLayout.setTag(null);
        this.setContainedBinding(navView);
        this.navigationDrawer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // dirty flag bits: 0x1 user info, 0x2 user type, 0x4 drawer menu, 0x8 view model, 0x10 initial bind
    private long mDirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // Invalidating the included binding as well makes the next pass rebind it fully.
        navView.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 sets 0x4. No view mask in executeBindings tests that bit, so it only leads to a
     * pass that ends by running the navigation binding's own bindings.
     */
    private boolean onChangeNavigationView(GenericBindingBase NavigationView, int fieldId) {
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

    private boolean onChangeUserInfo(MutableLiveData<AppUser> UserInfo, int fieldId) {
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

    private boolean onChangeUserType(MutableLiveData<UserType> UserType, int fieldId) {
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
                return onChangeUserInfo((MutableLiveData<AppUser>) object, fieldId);
            case 1 :
                return onChangeUserType((MutableLiveData<UserType>) object, fieldId);
            case 2 :
                return onChangeNavigationView((GenericBindingBase) object, fieldId);
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable setters

    @Override
    public void setMainViewModel(MainActivityViewModel MainViewModel) {
        // A new view model sets 0x8, which is in both LiveData masks, so both are fetched again;
        // 168 is the id setVariable routes here.
        this.mainViewModel = MainViewModel;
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
        MainActivityViewModel mainViewModel = this.mainViewModel;
        boolean isUser = false;
        AppUser user = null;
        UserType userType = null;

        // Mask 0x1b covers user info, user type, view model and initial bind; each LiveData below
        // is read only under its own narrower mask.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                LiveData<AppUser> userInfoLiveData = mainViewModel != null ? mainViewModel.getUserInfo() : null;
                // Registering at local id 0 moves the observation to the current view model's user
                // info; a null LiveData leaves nothing observed there.
                updateLiveDataRegistration(0, userInfoLiveData);
                if (userInfoLiveData != null) {
                    user = userInfoLiveData.getValue();
                } else {
                    user = null;
                }
            } else {
                user = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                LiveData<UserType> userTypeLiveData = mainViewModel != null ? mainViewModel.getUserType() : null;
                updateLiveDataRegistration(1, userTypeLiveData);
                if (userTypeLiveData != null) {
                    userType = userTypeLiveData.getValue();
                }
                // A null view model, LiveData or value leaves isUser false; only UserType.USER
                // makes it true.
                if (userType == UserType.USER) {
                    isUser = true;
                }
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            this.navView.setShown(isUser);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // user may be null and is passed on as it is.
            this.navView.setData(user);
        }
        // Runs after the setters above, so the included binding applies the new values in this
        // same pass.
        executeBindingsOn(this.navView);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (168 == variableId) setMainViewModel((MainActivityViewModel) variable);
        else return false;
        return true;
    }
}
