/*
 * Gives Koin the fragment's host activity as ViewModel store and saved-state owner, so ViewModels
 * are shared activity-wide.
 */
package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class ActivityScopeProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        fragment.requireActivity(),
        fragment.requireActivity()
    )
}
