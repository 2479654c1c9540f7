package com.selvozo.models

import com.squareup.moshi.Json

/**
 * One panel of the account's panel list: its id and name, the user's access to it, its arming
 * state, its installation state and whether it is the account's default panel.
 */
data class PanelListItem(
    @Json(name = "PanelId") val panelId: String,
    @Json(name = "DisplayName") val displayName: String?,
    @Json(name = "AccessGroup") val accessGroup: AccessGroup,
    @Json(name = "Status") val status: ArmStatus,
    @Json(name = "InstallationStatus") val installationStatus: InstallationStatus,
    @Json(name = "IsDefault") val isDefault: Boolean,
)
