package app.chrome

import Kf.FlowCollector
import com.selvozo.crow.settings.model.ThemeOption
import j.g_2

/**
 * The when is exhaustive, so a new ThemeOption must be mapped before this compiles.
 */
internal object ThemeOptionMapper : FlowCollector<ThemeOption> {
    override suspend fun emit(value: ThemeOption) {
        // Night mode: -1 follows the system, 1 is light, 2 is dark
        g_2.s(
            when (value) {
                ThemeOption.AUTO -> -1
                ThemeOption.LIGHT -> 1
                ThemeOption.DARK -> 2
            },
        )
    }
}
