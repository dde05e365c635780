/*
 * Parcelable invited contact; when omitted, id defaults to 0 and userID to -1.
 */
package app.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InvitedUser(
    val name: String?,
    val phoneNumber: String?,
    val id: Int? = 0,
    val userID: Int? = -1
) : Parcelable
