/*
 * Keeps the signed-in session, the app's device-level settings and a few cached screen values
 * across launches, as typed properties and getter/setter pairs over SharedPreferences keys named
 * in the companion object. The user object is stored as Gson JSON and the user type by its enum
 * name; the other values use the platform's own types. Every write goes through an editor with
 * apply(), so a read right after it sees the new value while the disk write finishes in the
 * background. logoutUser ends a session by wiping the session file and the user-specific flags
 * while device settings stay.
 */
package app.storage

import android.content.Context
import app.api.response.UserType
import app.model.AppUser
import com.google.gson.Gson

/**
 * Session values (token, session id, user) live in the file named by encryptedPrefName, the rest in
 * the other one. Both are plain private SharedPreferences files: nothing here encrypts them.
 */
class AppPreferences(context: Context, sharedPrefName: String, encryptedPrefName: String) {
    /**
     * Both files are opened once per instance; which file a key goes to decides whether logoutUser
     * wipes it.
     */
    private val prefs = context.getSharedPreferences(sharedPrefName, Context.MODE_PRIVATE)
    private val securePrefs = context.getSharedPreferences(encryptedPrefName, Context.MODE_PRIVATE)
    /**
     * One Gson instance both writes and parses appUser, so stored JSON reads back only into the
     * fields AppUser declares.
     */
    private val gson = Gson()

    var accessToken: String?
        @JvmName("accessToken") get() = getAccessToken()
        set(value) = securePrefs.edit().putString(ACCESS_TOKEN, value).apply()

    fun getAccessToken(): String? = securePrefs.getString(ACCESS_TOKEN, null)

    var sessionId: String?
        get() = securePrefs.getString(SESSION_ID, null)
        set(value) = securePrefs.edit().putString(SESSION_ID, value).apply()

    /**
     * Stored under the enum's name and mapped back through UserType.toUserType; a missing key
     * gives null without calling it.
     */
    var userType: UserType?
        get() = securePrefs.getString(USER_TYPE, null)?.let { UserType.toUserType(it) }
        set(value) = securePrefs.edit().putString(USER_TYPE, value?.name).apply()

    /**
     * Serialised to JSON with Gson; setting null stores null, which removes the entry, so the
     * getter then returns null.
     */
    var appUser: AppUser?
        @JvmName("appUser") get() = getAppUser()
        set(value) = securePrefs.edit().putString(APP_USER, value?.let { gson.toJson(it) }).apply()

    fun getAppUser(): AppUser? =
        securePrefs.getString(APP_USER, null)?.let { gson.fromJson(it, AppUser::class.java) }

    var pushNotificationsStatus: Boolean
        @JvmName("pushNotificationsStatus") get() = getPushNotificationsStatus()
        set(value) = prefs.edit().putBoolean(PUSH_STATUS, value).apply()

    fun getPushNotificationsStatus(): Boolean = prefs.getBoolean(PUSH_STATUS, true)

    /**
     * Reads the stored value (true if never set) and writes its negation, so two calls restore the
     * starting value.
     */
    fun togglePushNotificationsStatus() {
        pushNotificationsStatus = !pushNotificationsStatus
    }

    fun getPushToken(): String? = prefs.getString(PUSH_TOKEN, null)

    fun setPushToken(token: String?) = prefs.edit().putString(PUSH_TOKEN, token).apply()

    fun setAppVersion(version: String) = prefs.edit().putString(APP_VERSION, version).apply()

    /**
     * true until setIsFirstLogin(false) is stored; logoutUser leaves this key in place.
     */
    fun getIsFirstLogin(): Boolean = prefs.getBoolean(FIRST_LOGIN, true)

    fun setIsFirstLogin(isFirstLogin: Boolean) = prefs.edit().putBoolean(FIRST_LOGIN, isFirstLogin).apply()

    fun setIsHasCoupons(hasCoupons: Boolean) = prefs.edit().putBoolean(HAS_COUPONS, hasCoupons).apply()

    fun setIsHasEligibleFerrariCars(hasCars: Boolean) =
        prefs.edit().putBoolean(HAS_ELIGIBLE_FERRARI_CARS, hasCars).apply()

    /**
     * null when no set was ever stored, which differs from an empty stored set; by the
     * SharedPreferences contract the returned set must not be modified.
     */
    fun getAvailableCoupons(): Set<String>? = prefs.getStringSet(AVAILABLE_COUPONS, null)

    fun setAvailableCoupons(codes: Set<String>) = prefs.edit().putStringSet(AVAILABLE_COUPONS, codes).apply()

    /**
     * 0f here and 0 for the count below stand for nothing cached yet; both survive logout.
     */
    var cachedBuyOnlineTabCarsMaxPrice: Float
        get() = prefs.getFloat(BUY_ONLINE_MAX_PRICE, 0f)
        set(value) = prefs.edit().putFloat(BUY_ONLINE_MAX_PRICE, value).apply()

    var cachedBuyOnlineTabCarsCount: Int
        get() = prefs.getInt(BUY_ONLINE_COUNT, 0)
        set(value) = prefs.edit().putInt(BUY_ONLINE_COUNT, value).apply()

    /**
     * Drops the session and the user's own values; push token and push status stay with the device.
     */
    fun logoutUser() {
        // Clears every key in the session file, not only the four this class names.
        securePrefs.edit().clear().apply()
        // Only these three keys of the general file are removed; first login, app version and the
        // cached buy-online values stay.
        prefs.edit().remove(HAS_COUPONS).remove(HAS_ELIGIBLE_FERRARI_CARS).remove(AVAILABLE_COUPONS).apply()
    }

    /**
     * These strings are the stored key names: changing one makes existing installs read that
     * value's default.
     */
    companion object {
        private const val ACCESS_TOKEN = "access_token"
        private const val SESSION_ID = "session_id"
        private const val USER_TYPE = "user_type"
        private const val APP_USER = "app_user"
        private const val PUSH_STATUS = "push_notifications_status"
        private const val PUSH_TOKEN = "push_token"
        private const val APP_VERSION = "app_version"
        private const val FIRST_LOGIN = "is_first_login"
        private const val HAS_COUPONS = "is_has_coupons"
        private const val HAS_ELIGIBLE_FERRARI_CARS = "is_has_eligible_ferrari_cars"
        private const val AVAILABLE_COUPONS = "available_coupons"
        private const val BUY_ONLINE_MAX_PRICE = "cached_buy_online_tab_cars_max_price"
        private const val BUY_ONLINE_COUNT = "cached_buy_online_tab_cars_count"
    }
}
