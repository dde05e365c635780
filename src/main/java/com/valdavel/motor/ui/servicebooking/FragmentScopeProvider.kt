/*
 * Resolves to the host activity as both ViewModel store and saved-state owner, and requireActivity
 * throws if the fragment is detached.
 */
package com.valdavel.motor.ui.servicebooking

import androidx.fragment.app.Fragment
import org.koin.androidx.viewmodel.ViewModelOwner

class FragmentScopeProvider(private val fragment: Fragment) : () -> ViewModelOwner {
    override fun invoke(): ViewModelOwner = ViewModelOwner.from(
        fragment.requireActivity(),
        fragment.requireActivity()
    )
}
