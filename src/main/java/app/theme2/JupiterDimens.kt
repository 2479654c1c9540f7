/*
 * Fixed dp values that composables read directly. Several names share one value, so changing one
 * name leaves its equal-valued siblings as they are.
 */
package app.theme2

import androidx.compose.ui.unit.dp

/**
 * Spacings and sizes shared by the screens, on a grid of 4dp.
 */
object JupiterDimens {
    val small = 8.dp
    val spacing = 8.dp
    val itemSpacing = 8.dp
    val medium = 16.dp
    val standard = 16.dp
    val horizontalPadding = 16.dp
    val screenPadding = 16.dp
    val contentPadding = 16.dp
    val cardPadding = 16.dp
    val cardTopPadding = 12.dp
    val large = 24.dp
    val sectionSpacing = 24.dp
    val iconSize = 24.dp
    val badgeSize = 40.dp
    val listItemMinHeight = 56.dp
    /**
     * Also the radius of JupiterShapes.medium and of the rounded corners of list items.
     */
    val cornerRadius = 8.dp
    val dividerThickness = 1.dp
    val iconButton = 48.dp
    val alertPadding = 16.dp
}
