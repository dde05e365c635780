/*
 * Pairs a title with a body; two notifications are equal only when both strings match, and the
 * hash combines both with a 31 multiplier.
 */
package app.model

data class InAppNotification(
    val title: String,
    val body: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InAppNotification) return false

        if (title != other.title) return false
        if (body != other.body) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + body.hashCode()
        return result
    }
}
