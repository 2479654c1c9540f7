/*
 * Rebuilds the arm dialog's four navigation arguments from a Bundle, checking each key before
 * reading it. Every argument is required: a missing key or a null string value throws
 * IllegalArgumentException, so a caller gets either a complete object or an exception. The keys
 * are the same four that NavigateToCamerasArmDialogAction writes.
 */
package app.cameras

import android.os.Bundle
import androidx.navigation.NavArgs

data class CamerasArmDialogFragmentArgs(
    val panelId: String,
    val codeLength: Int,
    val photoCameraId: String,
    val roomName: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CamerasArmDialogFragmentArgs {
            // Sets the bundle's class loader before any read, since Bundle uses it when
            // unparcelling stored values.
            bundle.classLoader = CamerasArmDialogFragmentArgs::class.java.classLoader
            val _panelId: String?
            if (bundle.containsKey("panelId")) {
                _panelId = bundle.getString("panelId")
                // A key that is present but holds null is rejected, because the field is a
                // non-null String.
                if (_panelId == null) {
                    throw IllegalArgumentException("Argument \"panelId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"panelId\" is missing and does not have an android:defaultValue")
            }
            val _codeLength: Int
            // The containsKey check matters because getInt returns 0 for an absent key, which
            // would look the same as a real code length of 0.
            if (bundle.containsKey("codeLength")) {
                _codeLength = bundle.getInt("codeLength")
            } else {
                throw IllegalArgumentException("Required argument \"codeLength\" is missing and does not have an android:defaultValue")
            }
            val _photoCameraId: String?
            if (bundle.containsKey("photoCameraId")) {
                _photoCameraId = bundle.getString("photoCameraId")
                if (_photoCameraId == null) {
                    throw IllegalArgumentException("Argument \"photoCameraId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"photoCameraId\" is missing and does not have an android:defaultValue")
            }
            val _roomName: String?
            if (bundle.containsKey("roomName")) {
                _roomName = bundle.getString("roomName")
                if (_roomName == null) {
                    throw IllegalArgumentException("Argument \"roomName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"roomName\" is missing and does not have an android:defaultValue")
            }
            return CamerasArmDialogFragmentArgs(_panelId, _codeLength, _photoCameraId, _roomName)
        }
    }
}
