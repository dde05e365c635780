package ae.branorio.common_ui.util

/**
 * Used as a wrapper for data that is exposed via a LiveData that represents an event.
 */
open class Event<out T>(private val content: T) {

    /**
     * Set on first read. After that, getContentIfNotHandled returns null, but peekContent still
     * returns the content.
     */
    private var consumed = false

    /**
     * Returns the content and marks it as handled.
     *
     * @return The content, or null if it was already handled.
     */
    fun getContentIfNotHandled(): T? = if (consumed) {
        null
    } else {
        consumed = true
        content
    }

    /**
     * Use this when need to read the value without marking as read
     * */
    fun peekContent() = content
}
