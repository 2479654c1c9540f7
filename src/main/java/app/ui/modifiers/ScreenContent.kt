package app.ui.modifiers

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import app.theme2.JupiterDimens

/** The whole screen, with the theme's screen padding at the sides. */
fun Modifier.screenContent(): Modifier = fillMaxSize().padding(horizontal = JupiterDimens.screenPadding)
