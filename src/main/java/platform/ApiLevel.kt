package platform

import android.os.Build

/**
 * The Android API level of the device the app runs on.
 */
fun currentApiLevel(): Int = Build.VERSION.SDK_INT
