// Stand-in for Tencent MMKV (com.tencent:mmkv), whose native library can't load on the JVM:
// a key-value store kept in SharedPreferences, with only the members the app calls.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val prefs: SharedPreferences) {

    /**
     * Returns nothing here, unlike MMKV, whose encode returns a Boolean for success.
     */
    fun encode(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun encode(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun encode(key: String, value: Int) {
        prefs.edit().putInt(key, value).apply()
    }

    fun encode(key: String, value: Long) {
        prefs.edit().putLong(key, value).apply()
    }

    fun encode(key: String, value: Float) {
        prefs.edit().putFloat(key, value).apply()
    }

    fun decodeString(key: String): String? = prefs.getString(key, null)

    fun decodeBool(key: String): Boolean = prefs.getBoolean(key, false)

    fun decodeInt(key: String): Int = prefs.getInt(key, 0)

    fun decodeLong(key: String): Long = prefs.getLong(key, 0L)

    fun decodeFloat(key: String): Float = prefs.getFloat(key, 0f)

    companion object {
        private var defaultInstance: MMKV? = null

        /**
         * Opens the default store; must run before defaultMMKV.
         */
        @JvmStatic
        fun initialize(context: Context) {
            defaultInstance = MMKV(context.getSharedPreferences("mmkv_default", Context.MODE_PRIVATE))
        }

        @JvmStatic
        fun defaultMMKV(): MMKV {
            return checkNotNull(defaultInstance) { "MMKV.initialize has not been called" }
        }
    }
}
