package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat

/** True when the request was answered and every permission in it granted. */
infix fun Array<out String>.isGranted(grantResults: IntArray): Boolean =
    isNotEmpty() && grantResults.size == size && grantResults.all { it == PackageManager.PERMISSION_GRANTED }

/** Whether the app may read the device's contacts. */
fun Context.hasContactPermission(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

/** Whether the device's location is switched on. */
fun Context.isLocationEnabled(): Boolean =
    (getSystemService(Context.LOCATION_SERVICE) as? LocationManager)?.let { LocationManagerCompat.isLocationEnabled(it) } ?: false
