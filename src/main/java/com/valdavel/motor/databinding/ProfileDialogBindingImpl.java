/*
 * Binds a profile dialog to a ProfileViewModel's selected-user LiveData. The user's phone number
 * is shown in nameText through setPhoneText and the user's name in emailText, while editButton
 * gets the cancel string on full invalidation. Setters and LiveData changes set bits in
 * mDirtyFlags, and executeBindings takes and clears them before applying values.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.BR;
import com.valdavel.motor.R;

public class ProfileDialogBindingImpl extends ProfileBinding4  {

    /**
     * There are no includes. Slots 4 to 10 hold views with ids but no bound expressions.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialogParent, 4);
        sViewsWithIds.put(R.id.dialogImageIV, 5);
        sViewsWithIds.put(R.id.dialogTitleTV, 6);
        sViewsWithIds.put(R.id.dialogDesc, 7);
        sViewsWithIds.put(R.id.verticalSeparator, 8);
        sViewsWithIds.put(R.id.positiveBtn, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }

    public ProfileDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ProfileDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observed field, slot 0, which holds the selected-user LiveData.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Button) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[8]
            );
        // Clears the tags on the four views that carry bound values.
        this.editButton.setTag(null);
        this.avatarFrame.setTag(null);
        this.nameText.setTag(null);
        this.emailText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x4 falls inside both masks in executeBindings, so the next pass sets the button text and
     * both user fields.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Bit 0x2 hits only the 0x7 mask, so the button text is not reapplied. The 169 matches
     * setVariable.
     */
    @Override
    public void setProfileViewModel(@Nullable com.valdavel.motor.ui.profile.ProfileViewModel ProfileViewModel) {
        this.profileViewModel = ProfileViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProfileData((androidx.lifecycle.MutableLiveData<app.model.InvitedUser>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all change sets bit 0x1 and asks for a rebind.
     */
    private boolean onChangeProfileData(androidx.lifecycle.MutableLiveData<app.model.InvitedUser> ProfileData, int fieldId) {
        // field id 0 means that all properties changed
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * A null view model, LiveData or user leaves both strings null, and those nulls are still
     * passed to the two views.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdavel.motor.ui.profile.ProfileViewModel profileViewModel = this.profileViewModel;
        java.lang.String profileViewModelProfileDataGetPhoneNumber = null;
        androidx.lifecycle.LiveData<app.model.InvitedUser> profileDataLiveData = null;
        java.lang.String profileViewModelProfileDataGetName = null;
        app.model.InvitedUser profileDataGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (profileViewModel != null) {
                    // read profileViewModel.selectedUser
                    profileDataLiveData = profileViewModel.getSelectedUser();
                }
                // Re-registering slot 0 on each pass moves observation to the current view model's
                // LiveData.
                updateLiveDataRegistration(0, profileDataLiveData);


                if (profileDataLiveData != null) {
                    // read profileViewModel.selectedUser.getValue()
                    profileDataGetValue = profileDataLiveData.getValue();
                }


                if (profileDataGetValue != null) {
                    // read profileViewModel.selectedUser.getValue().getPhoneNumber()
                    profileViewModelProfileDataGetPhoneNumber = profileDataGetValue.getPhoneNumber();
                    // read profileViewModel.selectedUser.getValue().getName()
                    profileViewModelProfileDataGetName = profileDataGetValue.getName();
                }
        }
        // The cancel label depends on no variable, so it is set only on full invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButton, this.editButton.getResources().getString(R.string.cancel));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // setPhoneText receives the phone number plus two fixed arguments, true and false.
            ae.branorio.common_ui.binding.ViewBindings.setPhoneText(this.nameText, profileViewModelProfileDataGetPhoneNumber, true, false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, profileViewModelProfileDataGetName);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profileViewModel.selectedUser
        flag 1 (0x2L): profileViewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 169 is accepted. Other ids return false and store nothing.
        if (169 == variableId) setProfileViewModel((com.valdavel.motor.ui.profile.ProfileViewModel) variable);
        else return false;
        return true;
    }
}
