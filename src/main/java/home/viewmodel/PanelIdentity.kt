package home.viewmodel

import com.selvozo.models.InstallationStatus
import java.io.Serializable

/**
 * The installation status and id of a panel, kept in the saved state of the home screen.
 */
data class PanelIdentity(
    val installationStatus: InstallationStatus,
    val panelId: String,
) : Serializable
