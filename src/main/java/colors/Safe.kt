package colors

import androidx.compose.ui.graphics.Color

/**
 * Turns a raw 0xAARRGGBB Long, as the theme builders hold them, into a Color. 0L gives fully
 * transparent black, not Color.Unspecified.
 */
fun Long.safe(): Color = Color(this)
