/*
 * A span between two Date bounds.
 */
package app.model

import java.util.Date

/**
 * The constructor does not check that from precedes to.
 */
data class Range(
    val from: Date,
    val to: Date,
)
