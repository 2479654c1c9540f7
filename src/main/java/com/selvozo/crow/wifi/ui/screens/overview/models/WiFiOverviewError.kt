package com.selvozo.crow.wifi.ui.screens.overview.models

import androidx.annotation.StringRes
import app.ui3.apiErrorMessageId
import domain.core.PanelState
import panelstatus.CheckSmsCodeResult
import java.util.UUID

data class WiFiOverviewError(
    @StringRes val messageId: Int
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it. Equal errors still get
     * distinct ids, and copy() makes a new one.
     */
    val uuid = UUID.randomUUID().toString()

    companion object {
        fun from(it: PanelState) =
            WiFiOverviewError(
                when (it) {
                    PanelState.NoPanel -> 2131952905
                    is PanelState.PanelError2 -> it.messageId ?: 2131952905
                }
            )

        fun from(it: CheckSmsCodeResult.RequestError) =
            WiFiOverviewError(apiErrorMessageId(it.error))
    }
}
