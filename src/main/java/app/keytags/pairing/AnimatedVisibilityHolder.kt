/*
 * Keeps one reusable AnimatedVisibilityScope content lambda that renders KeyTagIcon, inside an
 * object visible only in this file.
 */
package app.keytags.pairing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

private object AnimatedVisibilityHolder {
    val AnimatedVisibilityContent: @Composable AnimatedVisibilityScope.() -> Unit =
        { KeyTagIcon() }
}
