/*
 * Binds the help and support screen. Five action buttons get fixed labels, icons and highlight
 * settings, and one image gets a click listener that calls execute on the bound callback. The
 * callback is the only variable (id 60): setting it sets bit 0x1 and requests a rebind.
 * executeBindings acts only on the full-refresh bit 0x4, because onClick reads the callback when
 * the click happens, not at bind time. The dirty flags are guarded by this object's lock.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.CustomActionButton;
import ae.branorio.common_ui.customs.CustomNestedScrollView;
import ae.branorio.common_ui.customs.ExecutableCallback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.R;
import com.valdavel.motor.generated.callback.BindingClickListener;

public class FragmentSupportBinding extends ServiceBookingBinding8 implements BindingClickListener.ClickHandler {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Views that have ids but no expression take slots 7 to 10 of the 11-slot array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.supportLogoIV, 7);
        sViewsWithIds.put(R.id.supportTitleTV, 8);
        sViewsWithIds.put(R.id.supportScrollView, 9);
        sViewsWithIds.put(R.id.buttonsLL, 10);
    }

    private long dirtyFlags = -1;
    /**
     * Created once, in the constructor, and attached to the image on the first full refresh.
     */
    private final View.OnClickListener mCallback1;

    public FragmentSupportBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private FragmentSupportBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Zero observed local fields; onFieldChange returns false for every id.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[10]
            , (CustomActionButton) bindings[2]
            , (CustomActionButton) bindings[6]
            , (MotionLayout) bindings[0]
            , (CustomActionButton) bindings[5]
            , (CustomActionButton) bindings[4]
            , (ImageView) bindings[7]
            , (CustomNestedScrollView) bindings[9]
            , (ImageView) bindings[1]
            , (TextView) bindings[8]
            , (CustomActionButton) bindings[3]
            );
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.motionLayout.setTag(null);
        this.submitButton.setTag(null);
        this.cancelButton.setTag(null);
        this.imageView.setTag(null);
        this.continueButton.setTag(null);
        setRootTag(root);
        // Constructed with this handler and source id 1 before invalidateAll, so the first pass in
        // executeBindings can attach it.
        mCallback1 = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit, the only one executeBindings checks.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void setViewModel(ExecutableCallback ViewModel) {
        // The stored callback is read later by onClick, so a new value takes effect at the next
        // click without any view being rebound.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 60 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All texts and icons are constants, so this block runs only on a full refresh. Flags of
        // 0x1 alone, left by setViewModel, do not enter it.
        if ((dirtyFlags & 0x4L) != 0) {
                    this.primaryButton.setActionText(primaryButton.getResources().getString(R.string.help_support_call_us));
            this.primaryButton.setIcon(AppCompatResources.getDrawable(primaryButton.getContext(), R.drawable.ic_support_call));
                    this.primaryButton.setHighlighted(true);
                    this.primaryButton.setSecondaryVisible(true);
            // Each button shows a secondary area with empty text, highlighted, with its own string
            // and icon resource.
            this.primaryButton.setSecondaryText("");
            this.secondaryButton.setActionText(secondaryButton.getResources().getString(R.string.help_support_email_us));
            this.secondaryButton.setIcon(AppCompatResources.getDrawable(secondaryButton.getContext(), R.drawable.ic_support_mail));
                    this.secondaryButton.setHighlighted(true);
                    this.secondaryButton.setSecondaryVisible(true);
            this.secondaryButton.setSecondaryText("");
            this.submitButton.setActionText(submitButton.getResources().getString(R.string.support_details_roadside_title));
            this.submitButton.setIcon(AppCompatResources.getDrawable(submitButton.getContext(), R.drawable.ic_home_card_roadside));
                    this.submitButton.setHighlighted(true);
                    this.submitButton.setSecondaryVisible(true);
            this.submitButton.setSecondaryText("");
            this.cancelButton.setActionText(cancelButton.getResources().getString(R.string.help_support_live_chat));
            this.cancelButton.setIcon(AppCompatResources.getDrawable(cancelButton.getContext(), R.drawable.ic_chatbot));
                    this.cancelButton.setHighlighted(true);
                    this.cancelButton.setSecondaryVisible(true);
            this.cancelButton.setSecondaryText("");
                    // Only this image is clickable through the binding; the buttons get no
                    // listener here.
                    this.imageView.setOnClickListener(mCallback1);
            this.continueButton.setActionText(continueButton.getResources().getString(R.string.help_support_whats_up));
            this.continueButton.setIcon(AppCompatResources.getDrawable(continueButton.getContext(), R.drawable.ic_support_whatsapp));
                    this.continueButton.setHighlighted(true);
                    this.continueButton.setSecondaryVisible(true);
            this.continueButton.setSecondaryText("");
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reading the field once into a local means the null check and the call use the same
        // reference.
        final ExecutableCallback viewModel = this.mViewModel;
        // True only when a callback has been set; a click before setViewModel does nothing.
        final boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.execute();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 60 is handled; any other id returns false.
        if (60 == variableId) setViewModel((ExecutableCallback) variable);
        else return false;
        return true;
    }
}
