/*
 * Holds the panel id and sms code handed to the disconnecting loader screen and restores them from
 * a navigation Bundle. fromBundle checks panelId first, then smsCode. It throws
 * IllegalArgumentException at the first key that is missing or maps to null, so both constructor
 * parameters are non-null when it returns.
 */
package app.wifi.injection

import android.os.Bundle

import androidx.navigation.NavArgs

data class DisconnectingLoaderFragmentArgs(
    val panelId: String,
    val smsCode: String,
) : NavArgs {
   companion object {
     @JvmStatic
    fun fromBundle(bundle: Bundle): DisconnectingLoaderFragmentArgs {
        // The class loader is set before reading, so the Bundle unparcels with this class's
        // loader.
        bundle.setClassLoader(DisconnectingLoaderFragmentArgs::class.java.getClassLoader())
        val __panelId : String?
        if (bundle.containsKey("panelId")) {
            __panelId = bundle.getString("panelId")
            if (__panelId == null) {
                throw IllegalArgumentException("Argument \"panelId\" is marked as non-null but was passed a null value.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"panelId\" is missing and does not have an android:defaultValue")
        }
        val __smsCode : String?
        if (bundle.containsKey("smsCode")) {
            __smsCode = bundle.getString("smsCode")
            if (__smsCode == null) {
                throw IllegalArgumentException("Argument \"smsCode\" is marked as non-null but was passed a null value.")
            }
        } else {
            throw IllegalArgumentException("Required argument \"smsCode\" is missing and does not have an android:defaultValue")
        }
        // The argument order here is panelId then smsCode, the reverse of
        // ConnectingLoaderFragmentArgs, matching this class's own constructor.
        return DisconnectingLoaderFragmentArgs(__panelId, __smsCode)
    }
}

    override fun toString(): String {
        return "DisconnectingLoaderFragmentArgs(panelId=$panelId, smsCode=$smsCode)"
    }
}
