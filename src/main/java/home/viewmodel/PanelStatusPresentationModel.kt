package home.viewmodel

import com.selvozo.models.InstallationStatus

/**
 * State of the current system as the home screen reads it; null status while it is unknown.
 */
data class PanelStatusPresentationModel(
    val installationStatus: InstallationStatus?,
)
