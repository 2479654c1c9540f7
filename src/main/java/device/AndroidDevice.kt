package device

import android.content.Context
import android.content.SharedPreferences
import java.util.UUID

/**
 * This installation of the app as the backend knows it: a random id made on first use and kept in
 * the device's own preferences file until the push token is removed.
 */
class AndroidDevice(context: Context) {

    val preferences: SharedPreferences = context.getSharedPreferences("device_preferences", Context.MODE_PRIVATE)

    /** The device id the push token is registered under. */
    fun getToken(): String =
        preferences.getString(KEY_DEVICE_ID, null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString(KEY_DEVICE_ID, it).apply() }

    private companion object {
        const val KEY_DEVICE_ID = "device_id"
    }
}
