package modifiers

import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.ui.Modifier

/** A full-screen page keeps its content clear of the status and navigation bars and the cutouts. */
fun Modifier.screenContainer(): Modifier = this.safeDrawingPadding()
