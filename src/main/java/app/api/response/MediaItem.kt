package app.api.response

/**
 * An uploaded file; url is where the server keeps it.
 */
data class MediaItem(val url: String?)
