/*
 * Keeps every argument of one ThemeOptionButton call so the call can be repeated as a (Composer,
 * Int) function. Invoking it passes the stored resources, options, accent, modifier and callback
 * straight through, in the order they were given.
 */
package app.settings.theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.selvozo.crow.settings.model.AccentOption
import com.selvozo.crow.settings.model.ThemeOption
import kotlin.jvm.internal.Lambda

class ThemeOptionRowLambda(
    private val titleRes: Int,
    private val iconRes: Int,
    private val option: ThemeOption,
    private val selectedOption: ThemeOption,
    private val accent: AccentOption,
    private val modifier: Modifier,
    private val onSelect: (ThemeOption) -> Unit,
    private val changed: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ThemeOptionButton(titleRes, iconRes, option, selectedOption, accent, modifier, onSelect)
    }
}
