/*
 * Captures IconLabelButton's arguments and renders that button with them, unchanged and in order,
 * when invoked.
 */
package app.ui.jupiter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HelpContentRecomposer(val title: String, val subtitle: String, val flags: Int, val onClick: () -> Unit, val modifier: Modifier) {
    @Composable
    operator fun invoke() {
        IconLabelButton(title, subtitle, flags, onClick, modifier)
    }
}
