/*
 * Reads the WiFiSettingsResult stored under the connecting-loader result key of a Bundle and
 * returns it untyped.
 */
package app.wifi.injection;

import android.os.Bundle;

import com.selvozo.crow.home.settings.wifi.WiFiSettingsResult;

public final class ConnectingLoaderDialogResults {
    public static Object getConnectingLoaderResult(Bundle data) {
        return data.getParcelable("connecting-loader-dialog-result", WiFiSettingsResult.class);
    }
}
