/*
 * Reports the soft keyboard visibility of an activity to a callback: once right away during
 * construction, then on each global layout pass of the content view that finds the visibility
 * changed. The class adds itself as a lifecycle observer of the activity and registers one layout
 * listener instance on the content view's tree observer. The same instance is removed on the
 * ON_PAUSE event.
 */
package ae.branorio.common_ui.customs

import ae.branorio.common_ui.extensions.getContentView
import ae.branorio.common_ui.extensions.isKeyboardVisible
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener(private val activity: AppCompatActivity, private val callback: (isVisible: Boolean) -> Unit) : LifecycleObserver {

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Holds the last known state, seeded at construction so that a layout pass fires the
        // callback only on a real change.
        private var keyboardVisible = activity.isKeyboardVisible()

        override fun onGlobalLayout() {
            val hasChanged = activity.isKeyboardVisible()

            // Layout passes are frequent, and equal states are dropped so each transition is
            // reported once; hidden to shown fires a single callback, not one per layout.
            if (keyboardVisible == hasChanged)
                return
            invokeCallback(hasChanged)

            keyboardVisible = hasChanged
        }
    }

    init {
        // callback at start
        invokeCallback(activity.isKeyboardVisible())

        // attach to lifecycle
        activity.lifecycle.addObserver(this)

        // handle layout changes
        addLayoutListener()
    }

    /**
     * Removal relies on globalLayoutListener being the same instance that addLayoutListener
     * registered.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        removeLayoutListener()
    }

    /**
     * Passes the keyboard visibility back to the callback function
     * @param isVisible [Boolean] indicating keyboard visibility
     */
    private fun invokeCallback(isVisible: Boolean) {
        // Forwards the flag unchanged; the two branches cover both Boolean values.
        when {
            isVisible -> callback.invoke(true)
            !isVisible -> callback.invoke(false)
        }
    }

    private fun addLayoutListener() {
        val listener: ViewTreeObserver.OnGlobalLayoutListener = globalLayoutListener
        activity.getContentView().viewTreeObserver.addOnGlobalLayoutListener(
                listener
        )
    }

    private fun removeLayoutListener() {
        val listener: ViewTreeObserver.OnGlobalLayoutListener = globalLayoutListener
        activity.getContentView().viewTreeObserver.removeOnGlobalLayoutListener(
                listener
        )
    }
}
