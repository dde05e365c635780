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
         * The string is upper-cased before matching constant names, so any unmatched string yields GUEST.
         */
        fun toUserType(userTypeString: String): UserType {
            return try {
                valueOf(userTypeString.uppercase())
            } catch (e: Exception) {
                GUEST
            }
        }
    }
}
