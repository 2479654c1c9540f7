/*
 * Zero-argument click handler that forwards its fixed option to onSelect each time it runs.
 */
package app.settings.theme

import com.selvozo.crow.settings.model.ThemeOption
import kotlin.jvm.internal.Lambda

class ThemeOptionClickAction(
    private val onSelect: (ThemeOption) -> Unit,
    private val option: ThemeOption
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        onSelect.invoke(option)
    }
}
