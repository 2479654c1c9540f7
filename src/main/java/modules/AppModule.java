package modules;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Module of the app's own facts (version name and code, read from the package).
 */
public final class AppModule {
    /**
     * The package's info, from which the version name and code headers are read.
     */
    public static PackageInfo getPackageInfo(AppModule module, PackageManager packageManager, String packageName)
            throws PackageManager.NameNotFoundException {
        return packageManager.getPackageInfo(packageName, 0);
    }
}
