/*
 * Turns a fragment result bundle into a WiFiSettingsResult and hands it to the observer; the
 * request key is not read.
 */
package com.selvozo.crow.home.settings.wifi

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.wifi.injection.ConnectingLoaderDialogResults

internal class ConnectResultBundleReader(
    private val onResult: ConnectResultObserver
) : (String, Bundle) -> Unit {
    override fun invoke(requestKey: String, bundle: Bundle) {
        val connectingLoaderResult =
            when {
                // From API 33 the value comes from ConnectingLoaderDialogResults. Older releases
                // read the parcelable under the dialog result key, where a value of another type
                // becomes null.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ->
                    ConnectingLoaderDialogResults.getConnectingLoaderResult(bundle) as WiFiSettingsResult?
                else ->
                    bundle.getParcelable<Parcelable>("connecting-loader-dialog-result") as? WiFiSettingsResult
            }
        // A missing result counts as Failed, so the observer is always called with a value.
        onResult(connectingLoaderResult ?: WiFiSettingsResult.Failed)
    }
}
