/*
 * Carries the four string arguments passed to the connecting loader screen and rebuilds them from
 * a navigation Bundle. fromBundle reads each key in turn (smsCode, panelId, ssid, then password).
 * It stops at the first key that is absent or holds null by throwing IllegalArgumentException, so
 * a returned instance has all four values set. The key strings are the same ones
 * NavigateToConnectingLoaderFragmentArgs.arguments writes.
 */
package app.wifi.injection

import android.os.Bundle

import androidx.navigation.NavArgs

data class ConnectingLoaderFragmentArgs(
  val smsCode: String,
  val panelId: String,
  val ssid: String,
  val password: String
) : NavArgs {
   companion object {
     @JvmStatic
    fun fromBundle(bundle: Bundle): ConnectingLoaderFragmentArgs {
        // Sets the class loader before any read, so the Bundle unparcels its contents with this
        // class's loader.
        bundle.setClassLoader(ConnectingLoaderFragmentArgs::class.java.getClassLoader())
        // Declared nullable because getString can return null even when the key exists; the null
        // check below narrows it to String for the constructor.
        val __smsCode : String?
        if (bundle.containsKey("smsCode")) {
            __smsCode = bundle.getString("smsCode")
            if (__smsCode == null) {
                throw IllegalArgumentException("Argument \"smsCode\" is marked as non-null but was passed a null value.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"smsCode\" is missing and does not have an android:defaultValue")
        }
        val __panelId : String?
        if (bundle.containsKey("panelId")) {
            __panelId = bundle.getString("panelId")
            if (__panelId == null) {
                throw IllegalArgumentException("Argument \"panelId\" is marked as non-null but was passed a null value.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"panelId\" is missing and does not have an android:defaultValue")
        }
        val __ssid : String?
        if (bundle.containsKey("ssid")) {
            __ssid = bundle.getString("ssid")
            if (__ssid == null) {
                throw IllegalArgumentException("Argument \"ssid\" is marked as non-null but was passed a null value.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"ssid\" is missing and does not have an android:defaultValue")
        }
        val __password : String?
        if (bundle.containsKey("password")) {
            __password = bundle.getString("password")
            if (__password == null) {
                throw IllegalArgumentException("Argument \"password\" is marked as non-null but was passed a null value.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"password\" is missing and does not have an android:defaultValue")
        }
        // The constructor order is smsCode, panelId, ssid, password, the same order the fields are
        // declared and read.
        return ConnectingLoaderFragmentArgs(__smsCode, __panelId, __ssid, __password)
    }
}

  /**
   * Prints every field, password included, in declaration order.
   */
  override fun toString(): String {
    return "ConnectingLoaderFragmentArgs(smsCode=" + smsCode + ", panelId=" + panelId +
        ", ssid=" + ssid + ", password=" + password + ")"
  }
}
