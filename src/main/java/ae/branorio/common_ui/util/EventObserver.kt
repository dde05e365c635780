package ae.branorio.common_ui.util

import androidx.lifecycle.Observer

/**
 * An [Observer] for [Event]s, simplifying the pattern of checking if the [Event]'s content has
 * already been handled.
 *
 * [onEventUnhandledContent] is *only* called if the [Event]'s contents has not been handled.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit
) : Observer<Event<out T>?> {
    /**
     * Content is consumed on first delivery, so the same event delivered again, for example to a
     * newly attached observer, is skipped. Null events are ignored.
     */
    override fun onChanged(event: Event<out T>?) {
        event?.getContentIfNotHandled()?.let {
            onEventUnhandledContent(it)
        }
    }
}
