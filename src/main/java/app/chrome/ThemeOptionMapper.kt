/*
 * Maps each emitted theme option to AppCompat's app-wide default night mode, so collecting a theme
 * flow with this object keeps night mode in step.
 */
package app.chrome

import kotlinx.coroutines.flow.FlowCollector
import com.selvozo.crow.settings.model.ThemeOption
import androidx.appcompat.app.AppCompatDelegate

internal object ThemeOptionMapper : FlowCollector<ThemeOption> {
    override suspend fun emit(value: ThemeOption) {
        // Night mode: -1 follows the system, 1 is light, 2 is dark
        AppCompatDelegate.setDefaultNightMode(
            when (value) {
                ThemeOption.AUTO -> -1
                ThemeOption.LIGHT -> 1
                ThemeOption.DARK -> 2
            },
        )
    }
}
