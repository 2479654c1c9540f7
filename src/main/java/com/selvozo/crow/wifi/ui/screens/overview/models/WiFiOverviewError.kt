/*
 * Wraps a string resource id as a Wi-Fi overview error, built from a panel state or a use-case
 * failure by two overloaded factories.
 */
package com.selvozo.crow.wifi.ui.screens.overview.models

import androidx.annotation.StringRes
import app.ui3.apiErrorMessageId
import domain.core.PanelState
import com.selvozo.crow.wifi.R
import panelstatus.CheckSmsCodeResult
import panelstatus.GetStatusResult
import panelstatus.UseCaseFailure
import java.util.UUID

data class WiFiOverviewError(
    @StringRes val messageId: Int
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and toString: two errors with
     * the same messageId compare equal although each instance gets its own random uuid.
     */
    val uuid = UUID.randomUUID().toString()

    companion object {
        fun from(it: PanelState) =
            WiFiOverviewError(
                when (it) {
                    // A PanelError without its own messageId falls back to the NoPanel message.
                    PanelState.NoPanel -> 2131952905
                    is PanelState.PanelError -> it.messageId ?: 2131952905
                }
            )

        /** A failed disconnect check, with the messages the refresh gives for the same causes. */
        fun from(it: UseCaseFailure) =
            WiFiOverviewError(
                when (it) {
                    is CheckSmsCodeResult.RequestError -> apiErrorMessageId(it.error)
                    is GetStatusResult.GetStatusError -> apiErrorMessageId(it.error)
                    is CheckSmsCodeResult.OperationNotPermitted -> R.string.wifi_no_permission_to_manage_wifi
                    else -> R.string.wifi_no_panel_id
                }
            )
    }
}
