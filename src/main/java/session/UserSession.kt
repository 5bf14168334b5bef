package session

import com.yk.wifi.redrabbit.util.MmkvUtil

/**
 * Whether the user's session is on, kept through MmkvUtil across starts; off until set.
 */
object UserSession {
    /**
     * Renaming this key drops sessions already stored under the old one.
     */
    private const val KEY_LOGGED_IN = "logged_in"

    fun isLoggedIn(): Boolean {
        return MmkvUtil.getBoolean(KEY_LOGGED_IN)
    }

    fun setLoggedIn(loggedIn: Boolean) {
        MmkvUtil.set(KEY_LOGGED_IN, loggedIn)
    }
}
