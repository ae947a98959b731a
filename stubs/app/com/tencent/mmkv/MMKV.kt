// Stand-in for MMKV (com.tencent.mmkv): its native library only loads on Android devices, so this
// keeps the members the app calls, backed by SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

/**
 * Keeps values in the SharedPreferences file "mmkv.default" and writes each put or remove at once
 * with commit. defaultMMKV() gives null until initialize() has run.
 */
class MMKV private constructor(private val prefs: SharedPreferences) {

    fun getString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    fun putString(key: String, value: String?): Boolean = prefs.edit().putString(key, value).commit()

    fun getInt(key: String, defaultValue: Int): Int = prefs.getInt(key, defaultValue)

    fun putInt(key: String, value: Int): Boolean = prefs.edit().putInt(key, value).commit()

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs.getBoolean(key, defaultValue)

    fun putBoolean(key: String, value: Boolean): Boolean = prefs.edit().putBoolean(key, value).commit()

    fun remove(key: String) {
        prefs.edit().remove(key).commit()
    }

    companion object {
        private var default: MMKV? = null

        @JvmStatic
        fun initialize(context: Context): String {
            default = MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE))
            return context.filesDir.absolutePath + "/mmkv"
        }

        @JvmStatic
        fun defaultMMKV(): MMKV? = default
    }
}
