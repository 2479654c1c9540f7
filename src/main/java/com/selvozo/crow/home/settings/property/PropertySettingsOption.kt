/*
 * Option kinds a property settings row can emit; each carries the panel name, which handleOnClick
 * passes on when routing.
 */
package com.selvozo.crow.home.settings.property

sealed class PropertySettingsOption {
    data class Name(
        val name: String
    ) : PropertySettingsOption()
    data class SecurityQuestions(
        val name: String
    ) : PropertySettingsOption()
    data class LocationDirections(
        val name: String
    ) : PropertySettingsOption()
    data class VideoPrivacy(
        val name: String
    ) : PropertySettingsOption()
    /**
     * Routed with its name as a back button label.
     */
    data class BrameNia(val name: String) : PropertySettingsOption()
}
