/*
 * Static wrappers over MMKV's encode and decode, one overload per stored type; @JvmStatic lets
 * Java callers use MmkvUtil.set directly.
 */
package com.yk.wifi.redrabbit.util

import com.tencent.mmkv.MMKV

/**
 * Reads and writes the app's stored values in the default MMKV; a key never written reads as
 * null, false or 0.
 */
object MmkvUtil {

    /**
     * Looked up on each access; MMKV must already be initialized, or defaultMMKV fails.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    /**
     * The overload is picked by the argument's static type, so set(key, 1) stores an Int, which
     * must be read back with getInt, not getLong.
     */
    @JvmStatic
    fun set(key: String, value: String?) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: Boolean) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: Int) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: Long) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun set(key: String, value: Float) {
        mmkv.encode(key, value)
    }

    @JvmStatic
    fun getString(key: String): String? {
        return mmkv.decodeString(key)
    }

    @JvmStatic
    fun getBoolean(key: String): Boolean {
        return mmkv.decodeBool(key)
    }

    @JvmStatic
    fun getInt(key: String): Int {
        return mmkv.decodeInt(key)
    }

    @JvmStatic
    fun getLong(key: String): Long {
        return mmkv.decodeLong(key)
    }

    @JvmStatic
    fun getFloat(key: String): Float {
        return mmkv.decodeFloat(key)
    }
}
