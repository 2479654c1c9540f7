package app.repository

import com.selvozo.datasource.panel.PanelType

/**
 * Outcomes of loading a panel; the failure states carrying panelTypeCache keep a panel type to
 * fall back on, and NoPanelId defaults to TC.
 */
sealed class PanelState {

    /** Panel could not be fetched */
    data class FailedToFetchPanel(val panelTypeCache: PanelType) : PanelState()

    /** Request was not authorized */
    data object Unauthorized : PanelState()

    /** Email not yet confirmed */
    data object EmailConfirmationRequired : PanelState()

    /** Network connection error */
    data class ConnectionError(val panelTypeCache: PanelType) : PanelState()

    /** Panel list could not be fetched */
    data object FailedToFetchPanelList : PanelState()

    /** No panel ID available */
    data class NoPanelId(val panelTypeCache: PanelType = PanelType.TC) : PanelState()
}
