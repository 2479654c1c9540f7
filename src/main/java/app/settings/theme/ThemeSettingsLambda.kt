/*
 * Stores one ThemeSelector call's theme, accent, modifier and change callback and repeats that
 * call with them whenever invoked as a (Composer, Int) function.
 */
package app.settings.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import kotlin.jvm.internal.Lambda

class ThemeSettingsLambda(
    private val theme: ThemeOption,
    private val accent: AccentOption,
    private val modifier: Modifier,
    private val onThemeChange: (ThemeOption) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ThemeSelector(theme, accent, modifier, onThemeChange)
    }
}
