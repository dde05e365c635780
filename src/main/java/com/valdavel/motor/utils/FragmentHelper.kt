/*
 * Adds a fragment to a container with slide animations and pushes the transaction onto the back
 * stack, so going back pops it with the two pop animations. The same tag names both the fragment
 * and the back-stack entry.
 */
package com.valdavel.motor.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.valdavel.motor.R

fun FragmentManager.addFragmentWithDefaultAnimations(
    containerId:Int,
    fragment: Fragment,
    tag:String,
    enterAnim :Int = R.anim.slide_in_right,
    exitAnim:Int = R.anim.slide_out_left,
    popEnterAnim:Int = R.anim.slide_in_left,
    popExitAnim:Int = R.anim.slide_out_right,
){
    val fragmentTransaction = beginTransaction()

    // Custom animations only apply to operations added after setCustomAnimations, so it comes
    // before add(...).
    fragmentTransaction.setCustomAnimations(
        enterAnim,
        exitAnim,
        popEnterAnim,
        popExitAnim
    )

    fragmentTransaction.add(containerId,fragment, tag)

    // Using the tag as the back-stack name lets popBackStack(tag, ...) target this entry.
    fragmentTransaction.addToBackStack(tag)

    // commit schedules the transaction asynchronously and throws if called after the host's state
    // has been saved.
    fragmentTransaction.commit()
}
