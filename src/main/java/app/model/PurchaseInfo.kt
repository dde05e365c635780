/*
 * Parcelable trio of optional tab name, title and description texts.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseInfo(
    val tabName: String?,
    val title: String?,
    val desc: String?
) : Parcelable
