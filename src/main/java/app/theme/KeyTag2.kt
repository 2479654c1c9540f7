/*
 * Holds the badge and icon colors of one key tag; DEFAULT leaves both unspecified.
 */
package app.theme

import androidx.compose.ui.graphics.Color

data class KeyTag(
    val badgeColor: Color,
    val iconColor: Color
) {
    companion object {
        val DEFAULT = KeyTag(
            badgeColor = Color.Unspecified,
            iconColor = Color.Unspecified
        )
    }
}
