package app.theme2

import android.content.res.Configuration
import android.content.res.Resources
import app.display.DisplayMetrics

/**
 * Used by JupiterThemeContent when no display metrics are passed: reads the orientation of the
 * system configuration on each call.
 */
class DisplayMetricsStub : DisplayMetrics {
    override fun <T> select(portrait: () -> T, landscape: () -> T): T =
        if (Resources.getSystem().configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landscape()
        } else {
            portrait()
        }
}
