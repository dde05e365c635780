/*
 * Declares the views of the booking form that bound code can reach directly: the input field, its
 * icon, the divider, the progress bar and the content container. The setter for a
 * BookTestDriveViewModel is left to the concrete binding. The constructor passes the component,
 * the root and the field count to ViewDataBinding before keeping the views as final fields.
 */
package com.valdavel.motor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdavel.motor.ui.booktestdrive.BookTestDriveViewModel;

public abstract class AbstractBookTestDriveFormBinding extends ViewDataBinding {
	@NonNull
	public final android.view.View divider;
	@NonNull
	public final android.widget.ImageView iconIV;
	@NonNull
	public final android.widget.EditText inputET;
	@NonNull
	public final android.widget.ProgressBar progressBar;
	@NonNull
	public final android.widget.LinearLayout contentLayout;
	/**
	 * Holds the model for the subclass's setViewModel, and may be null as that setter's annotation
	 * allows.
	 */
	protected BookTestDriveViewModel viewModel;

	protected AbstractBookTestDriveFormBinding(Object _bindingComponent, View _root, int _localFieldCount
		, android.view.View divider
		, android.widget.ImageView iconIV
		, android.widget.LinearLayout textFieldArea
		, com.google.android.material.card.MaterialCardView fieldView
		, android.widget.EditText inputET
		, android.widget.ProgressBar progressBar
		, android.widget.LinearLayout contentLayout
		) {
		super(_bindingComponent, _root, _localFieldCount);
		this.divider = divider;
		this.iconIV = iconIV;
		this.inputET = inputET;
		this.progressBar = progressBar;
		this.contentLayout = contentLayout;
	}

	public abstract void setViewModel(@Nullable BookTestDriveViewModel viewModel);
}
