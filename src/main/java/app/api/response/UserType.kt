package app.api.response

import com.google.gson.annotations.SerializedName

enum class UserType {
    @SerializedName("guest")
    GUEST,

    @SerializedName("user")
    USER,

    @SerializedName("invitee")
    INVITEE;

    companion object{
        /**
         * valueOf matches constant names exactly, so "guest" or any unmatched string yields GUEST.
         */
        fun toUserType(userTypeString: String): UserType {
            return try {
                valueOf(userTypeString)
            } catch (e: Exception) {
                GUEST
            }
        }
    }
}
