/*
 * Parcelable outcomes of the Wi-Fi settings flow, with the same three cases as LoaderDialogResult.
 */
package com.selvozo.crow.home.settings.wifi

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
sealed class WiFiSettingsResult : Parcelable {
    object Connected : WiFiSettingsResult()
    object Failed : WiFiSettingsResult()
    object Dismissed : WiFiSettingsResult()
}
