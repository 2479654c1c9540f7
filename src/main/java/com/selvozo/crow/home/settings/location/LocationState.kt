package com.selvozo.crow.home.settings.location

import validation.ValidationError

/** Whether the directions can be sent now. */
sealed interface LocationState {
    /** Loading, sending, or not loaded: nothing can be sent. */
    data object Idle : LocationState

    /** Loaded and open for editing. */
    data object Editing : LocationState

    /** The typed directions were stored. */
    data object Saved : LocationState
}

/**
 * The directions screen: the text as typed, whether it differs from the stored one, and what keeps
 * it from being sent (null when nothing does).
 */
data class LocationSettingsState(
    val directions: String = "",
    val saveState: LocationState = LocationState.Idle,
    val hasChanged: Boolean = false,
    val validation: List<ValidationError>? = null,
)
