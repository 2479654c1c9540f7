/*
 * Picks the smart plug hint for a lazy list item from the configuration's support level and draws
 * it full width and start aligned, in the theme's small regular style.
 */
package app.automation.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.selvozo.crow.R
import com.selvozo.domain.automation.model.AutomationSupportLevel
import config.ConfigurationState
import localization.localizedString
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme

@Composable
internal fun LazyItemScope.SmartPlugSupportText(
    state: ConfigurationState,
    theme: AppTheme
) {
    // Levels compare by their numeric level: any level at or above SMART_PLUGS gets the select
    // prompt, and every lower level gets the one-smart-plug notice.
    val text = if (state.supportLevel.level >= AutomationSupportLevel.SMART_PLUGS.level) {
        theme.localizedString(R.string.select_evdavo_to_automate)
    } else {
        theme.localizedString(R.string.support_only_one_smart_plug)
    }

    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(bottom = AppSpacing.small),
        textAlign = TextAlign.Start,
        style = theme.typography.smallRegular
    )
}
