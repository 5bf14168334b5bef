/*
 * One shared instance keeps Int and Long values in the private "sp_utils" preferences file.
 */
package com.yk.wifi.redrabbit.util

import android.content.Context
import android.content.SharedPreferences
import com.yk.wifi.redrabbit.app.CTMyApplication

/**
 * Values kept in the app's own SharedPreferences file; a key never written reads as 0.
 */
class SPUtils private constructor() {

    /**
     * Opened when the instance is created on first use of SPUtils, so CTMyApplication.CONTEXT must
     * already be set by then.
     */
    private val sp: SharedPreferences =
        CTMyApplication.CONTEXT.getSharedPreferences("sp_utils", Context.MODE_PRIVATE)

    fun put(key: String, value: Int) {
        // apply writes to disk in the background; a getInt straight afterwards already sees the
        // new value.
        sp.edit().putInt(key, value).apply()
    }

    fun put(key: String, value: Long) {
        sp.edit().putLong(key, value).apply()
    }

    fun getInt(key: String): Int {
        return sp.getInt(key, 0)
    }

    fun getLong(key: String): Long {
        return sp.getLong(key, 0L)
    }

    companion object {
        private val instance = SPUtils()

        fun getInstance(): SPUtils {
            return instance
        }
    }
}
