/*
 * Models the current Wi-Fi connection as one of four states, each giving an icon, primary and
 * optional secondary text, and flags that offer either the disconnect option or tap-to-refresh.
 */
package com.selvozo.crow.wifi.ui.screens.overview.models

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.selvozo.crow.wifi.data.usecases.get.WiFiStrength
import app.resources.ResourceProvider

sealed class CurrentConnectionPresentation {
    /**
     * The when over the sealed hierarchy is exhaustive, so a new subclass must be handled in every
     * derived member here.
     */
    @get:DrawableRes
    val iconId: Int
        get() = when (this) {
            is Connected -> when (wiFiStrength) {
                WiFiStrength.VERY_STRONG -> 2131165687
                WiFiStrength.STRONG -> 2131165689
                WiFiStrength.MEDIUM -> 2131165688
                WiFiStrength.WEAK -> 2131165690
            }
            is Error -> 2131165670
            NotConnected -> 2131165685
            // NoData shows the same icon as a very strong connection.
            NoData -> 2131165687
        }

    val showDisconnectOption: Boolean
        get() = this is Connected

    val canTapToRefresh: Boolean
        get() = this is Error

    /**
     * A Connected state with a null name yields an empty string, as NoData does.
     */
    fun getPrimaryText(translate: ResourceProvider): String = when (this) {
        is Connected -> wifiName.orEmpty()
        is Error -> translate.getString(resId = message)
        NotConnected -> translate.getString(resId = 2131952791)
        NoData -> ""
    }

    fun getSecondaryText(translate: ResourceProvider): String? = when (this) {
        is Connected -> translate.getString(resId = 2131952055)
        is Error -> translate.getString(resId = 2131953351)
        NotConnected, NoData -> null
    }

    data class Error(
        @StringRes val message: Int
    ) : CurrentConnectionPresentation()

    data class Connected(
        val wifiName: String?,
        val wiFiStrength: WiFiStrength
    ) : CurrentConnectionPresentation()

    object NoData : CurrentConnectionPresentation()

    object NotConnected : CurrentConnectionPresentation()
}
