/*
 * Turns the platform's three-callback animation listener into a single lambda that runs when the
 * animation ends. It does this for a plain Animation and for the Animation held by a
 * LayoutAnimationController. The start and repeat callbacks do nothing.
 */
package ae.branorio.common_ui.extensions

import android.view.animation.Animation
import android.view.animation.LayoutAnimationController

/**
 * An Animation holds one listener, so calling this replaces any listener already set on it,
 * including one from an earlier call.
 */
fun Animation.setOnAnimationEnd(block: () -> Unit) {
    val animationListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            block()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    // set the listener to the animation object
    setAnimationListener(animationListener)
}

/**
 * The listener goes on the animation the controller holds when this is called. An animation given
 * to the controller later has no listener.
 */
fun LayoutAnimationController.setOnControllerAnimationEnd(block: () -> Unit) {
    val animationListener = object : Animation.AnimationListener {

        override fun onAnimationStart(animation: Animation?) {
        }

        override fun onAnimationEnd(animation: Animation?) {
            block()
        }

        override fun onAnimationRepeat(animation: Animation?) {
        }
    }

    // set the listener to the animation object
    animation.setAnimationListener(animationListener)
}
