/*
 * Preview entry that wraps PreviewScreenContent in JupiterThemeOptional with a null resource
 * provider, passing settings, modifier and click reference through unchanged.
 */
package app.settings.panel

import app.theme2.JupiterThemeOptional
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.home.settings.property.OptionClickReference
import com.selvozo.crow.settings.model.SettingsModel

@Composable
fun PreviewScreen(
    settings: SettingsModel,
    modifier: Modifier = Modifier,
    optionClickReference: OptionClickReference,
) {
    JupiterThemeOptional(resourceProvider = null) {
        PreviewScreenContent(settings, modifier, optionClickReference)
    }
}
