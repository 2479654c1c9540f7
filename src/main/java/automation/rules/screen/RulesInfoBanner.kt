/*
 * Shows a neutral single-message banner with string-resource text and 8 dp bottom padding.
 * RulesLazyColumnContent adds it only while uiState.isEdit is true.
 */
package automation.rules.screen

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.ui.compose.ShowSingleMessage
import com.selvozo.jupiter.component.InformationType

class RulesInfoBanner(private val resources: AppTheme) {
    @Composable
    operator fun invoke() {
        ShowSingleMessage(
            resources.stringResource(2131951818),
            Modifier.padding(bottom = 8.dp),
            InformationType.NEUTRAL,
        )
    }
}
