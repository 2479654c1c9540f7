package app.ui.compose

import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

// Forwards every value to the current configuration except the minimum touch target, which is
// fixed at 36 x 36.
class IconSizeDelegate(
    /**
     * This is read once at construction, so it reflects the configuration of the composition that
     * created this object.
     */
    val delegate: ViewConfiguration
) : ViewConfiguration by delegate {

    override val minimumTouchTargetSize: DpSize
        get() {
            val size = 36f
            return DpSize(size.dp, size.dp)
        }
}
