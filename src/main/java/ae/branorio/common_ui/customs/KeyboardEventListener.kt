package ae.branorio.common_ui.customs

import ae.branorio.common_ui.utils.WindowUtils
import android.view.ViewTreeObserver
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardEventListener(private val activity: AppCompatActivity, private val callback: (isVisible: Boolean) -> Unit) : LifecycleObserver {

    private val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        // Captured when the listener object is built, so the first layout pass only reports a real
        // change.
        private var keyboardVisible = WindowUtils.isKeyboardVisible(activity)

        override fun onGlobalLayout() {
            // Holds the current visibility, not a change flag.
            val hasChanged = WindowUtils.isKeyboardVisible(activity)

            // Fires only on transitions; repeated layouts with the same state are ignored.
            if (keyboardVisible == hasChanged)
                return
            invokeCallback(hasChanged)

            // Updated after the callback, so the callback runs before the stored state changes.
            keyboardVisible = hasChanged
        }
    }

    init {
        // callback at start
        invokeCallback(WindowUtils.isKeyboardVisible(activity))

        // attach to lifecycle
        activity.lifecycle.addObserver(this)

        // handle layout changes
        addLayoutListener()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onLifecyclePause() {
        // Removal happens on pause only; nothing here adds the listener again on resume.
        removeLayoutListener()
    }

    /**
     * Passes the keyboard visibility back to the callback function
     * @param isVisible [Boolean] indicating keyboard visibility
     */
    private fun invokeCallback(isVisible: Boolean) {
        when {
            isVisible -> callback.invoke(true)
            !isVisible -> callback.invoke(false)
        }
    }

    private fun addLayoutListener() {
        val listener: ViewTreeObserver.OnGlobalLayoutListener = globalLayoutListener
        WindowUtils.getRootView(activity).viewTreeObserver.addOnGlobalLayoutListener(
                listener
        )
    }

    private fun removeLayoutListener() {
        val listener: ViewTreeObserver.OnGlobalLayoutListener = globalLayoutListener
        WindowUtils.getRootView(activity).viewTreeObserver.removeOnGlobalLayoutListener(
                listener
        )
    }
}
