/*
 * Shows the automation information text as a single neutral message with bottom spacing inside a
 * lazy list item; the string is looked up through the theme passed in as resources.
 */
package app.automation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvozo.crow.R
import com.selvozo.jupiter.component.InformationType
import app.ui.compose.ShowSingleMessage
import app.theme2.AppTheme

@Composable
internal fun LazyItemScope.InformationNote(resources: AppTheme) {
    val msg = resources.stringResource(R.string.automation_information)

    ShowSingleMessage(
        singleMessage = msg,
        informationType = InformationType.NEUTRAL,
        modifier = Modifier.padding(bottom = 8.dp)
    )
}
