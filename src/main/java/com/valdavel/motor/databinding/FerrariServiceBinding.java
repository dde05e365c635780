/*
 * Declares the Ferrari service binding. It exposes one included phone-form binding and three
 * bindable variables whose setters, together with setPosition, a subclass implements.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FerrariServiceBinding extends ViewDataBinding {
    /**
     * The three variables have no getters here, and a subclass's setters are the only path shown
     * for assigning them; setPosition has no matching field in this class.
     */
    @Bindable
    protected ae.branorio.common_ui.customs.CompletionListener mListener;
    @NonNull
    public final PhoneFormBinding dropOffInfoLayout;
    @Bindable
    protected com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel mViewModel;
    @Bindable
    protected app.model.AppUser mItem;


    protected FerrariServiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , PhoneFormBinding header
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The header parameter is exposed as dropOffInfoLayout.
        this.dropOffInfoLayout = header;
    }
    public abstract void setListener(@Nullable ae.branorio.common_ui.customs.CompletionListener Listener);
    public abstract void setViewModel(@Nullable com.valdavel.motor.ui.ferrari_services.FerrariServicesViewModel ViewModel);
    public abstract void setItem(@Nullable app.model.AppUser Item);
    public abstract void setPosition(int Position);

}
