/*
 * A property delegate that reads and writes one SharedPreferences key on every access. It picks
 * the typed getter from the runtime type of the default and the typed putter from that of the
 * value. Any other type throws IllegalArgumentException.
 */
package com.app.vpnapplication.helpers

import android.preference.PreferenceManager
import com.app.vpnapplication.app.VPNApplication
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A value kept in the default SharedPreferences under key; Boolean, Int, Long and String.
 */
class PrefManager<T>(private val key: String, private val default: T) : ReadWriteProperty<Any?, T> {

    /**
     * Looked up on each access through the application instance, so no context is passed in;
     * VPNApplication.mInstance must be set before the first access.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(VPNApplication.mInstance)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = when (default) {
        is Boolean -> prefs.getBoolean(key, default)
        is Int -> prefs.getInt(key, default)
        is Long -> prefs.getLong(key, default)
        is String -> prefs.getString(key, default)
        else -> throw IllegalArgumentException("Unsupported preference type for $key")
    } as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val editor = prefs.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is String -> editor.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        // apply writes to disk in the background, but a read right after already sees the new
        // value in memory.
        editor.apply()
    }
}
