package home.viewmodel

import androidx.compose.ui.graphics.Color

/** The colours of the home's property header: name, status, warning, icons and background. */
data class ColorConfig(
    val property: Color,
    val status: Color,
    val warning: Color,
    val icon: Color,
    val background: Color,
)
