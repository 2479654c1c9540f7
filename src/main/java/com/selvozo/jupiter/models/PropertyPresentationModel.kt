/*
 * Bundles a property's display state; by default it is collapsed and loading, with UNKNOWN arm
 * state.
 */
package com.selvozo.jupiter.models

data class PropertyPresentationModel(
    val propertyName: String = "",
    val armState: ArmViewState = ArmViewState.UNKNOWN,
    val info: InfoModel = InfoModel(),
    val displayCollapsed: Boolean = true,
    val loading: Boolean = true,
    val multipleProperties: Boolean = false
)
