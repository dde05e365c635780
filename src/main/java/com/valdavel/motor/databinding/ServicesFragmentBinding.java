/*
 * An abstract binding base for a services list screen. The protected constructor stores the
 * toolbar, the item RecyclerView, the submit button and the status text in public final fields. A
 * toolbar listener, a FerrariCarsStatusListViewModel and a CarDetailsListener are held in
 * protected fields. All three setters are abstract, so a subclass decides how each change is
 * flagged and rebound, while the getters return the stored values.
 */
package com.valdavel.motor.databinding;

import ae.branorio.common_ui.customs.BackButtonListener;
import ae.branorio.common_ui.customs.CustomLoadingButton;
import ae.branorio.common_ui.customs.TextualCustomToolbar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdavel.motor.ui.ferrari_services.FerrariCarsStatusListViewModel;

public abstract class ServicesFragmentBinding extends ViewDataBinding
{

	protected ServicesFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
		TextualCustomToolbar toolbar, ConstraintLayout imageTabMainLayout, RecyclerView imageTabTabs,
		CustomLoadingButton offersMainLayout, TextView loading, View welcomeTitle1, TextView welcomeTitle2,
		TextView welcomeTitle3, TextView welcomeTitle4)
	{
		super(_bindingComponent, _root, _localFieldCount);
		this.toolbar = toolbar;
		// Fields take their values by position: imageTabTabs becomes itemsList, offersMainLayout
		// becomes submitButton and loading becomes statusText.
		this.itemsList = imageTabTabs;
		this.submitButton = offersMainLayout;
		this.statusText = loading;
	}

	public final TextualCustomToolbar toolbar;
	public final RecyclerView itemsList;
	public final CustomLoadingButton submitButton;
	public final TextView statusText;

	protected BackButtonListener toolbarViewModel;

	protected FerrariCarsStatusListViewModel servicesViewModel;

	public abstract void setToolbarViewModel(@Nullable BackButtonListener toolbarViewModel);

	public abstract void setServicesViewModel(@Nullable FerrariCarsStatusListViewModel servicesViewModel);

    public FerrariCarsStatusListViewModel getServicesViewModel() { return servicesViewModel; }

    public BackButtonListener getToolbarViewModel() { return toolbarViewModel; }

    protected ae.branorio.common_ui.viewholders.CarDetailsHolder.CarDetailsListener mListener;

    /**
     * getListener returns mListener, which stays null until a subclass implementation of this
     * setter writes it.
     */
    public abstract void setListener(ae.branorio.common_ui.viewholders.CarDetailsHolder.CarDetailsListener Listener);

    public ae.branorio.common_ui.viewholders.CarDetailsHolder.CarDetailsListener getListener() { return mListener; }
}
