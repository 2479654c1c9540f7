/*
 * Holds an optional icon id together with the badge style for rendering.
 */
package app.ui.compose

import com.selvozo.jupiter.component.JupiterIconBadgeStyle

data class SensorIconSpec(
    val iconId: Int?,
    val style: JupiterIconBadgeStyle,
)
