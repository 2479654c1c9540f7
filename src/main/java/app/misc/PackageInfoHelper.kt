/*
 * Fetches PackageInfo for a package with no flags. On API 33 (Tiramisu) and above it uses the
 * PackageInfoFlags overload, and below that the deprecated int-flags overload.
 */
package app.misc

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

object PackageInfoHelper {
    fun getPackageInfoCompat(
        packageInfoHolder: PackageManager,
        packageName: String
    ): PackageInfo {
        return  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageInfoHolder.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0))
        } else {
            @Suppress("DEPRECATION")
            packageInfoHolder.getPackageInfo(packageName, 0)
        }
    }
}
