/*
 * Declares the view references a test-drive booking layout exposes and leaves the view model
 * setter abstract for a concrete binding to implement. The constructor passes the binding
 * component, the root and the observable-field count to ViewDataBinding, then keeps the views it
 * receives as final fields.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel;

public abstract class AbstractBookTestDriveBinding extends ViewDataBinding {
	public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;
	public final BookTestDriveBinding2 infoLayout;
	public final androidx.recyclerview.widget.RecyclerView recyclerView;
	public final AbstractBookTestDriveFormBinding formLayout;
	public final android.widget.Button submitButton;
	/**
	 * Protected so the subclass that implements setViewModel can store the model here; it stays
	 * null until something assigns it.
	 */
	protected BookTestDriveViewModel viewModel;

	protected AbstractBookTestDriveBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.widget.ImageView infoIconIV
		, com.google.android.material.floatingactionbutton.FloatingActionButton fab
		, BookTestDriveBinding2 infoLayout
		, androidx.recyclerview.widget.RecyclerView recyclerView
		, AbstractBookTestDriveFormBinding formLayout
		, android.widget.Button submitButton
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fab = fab;
		this.infoLayout = infoLayout;
		this.recyclerView = recyclerView;
		this.formLayout = formLayout;
		this.submitButton = submitButton;
	}

	public abstract void setViewModel(@Nullable BookTestDriveViewModel viewModel);
}
