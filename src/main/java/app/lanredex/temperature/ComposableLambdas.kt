/*
 * Supplies the label content for the cancel and done buttons of the temperature reordering view.
 * Each is a stored composable lambda that draws themed label-large text with its own test tag.
 */
package app.lanredex.temperature

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.crow.R
import testing.appTestTag
import app.theme2.AppTheme

/**
 * Cancel passes the primary main color, while done passes no color, so the done text takes its
 * color from the style or the surrounding content color.
 */
internal object ComposableLambdas {
    /**
     * Cancel
     */
    val cancelButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(
                modifier = Modifier.appTestTag("Temperature.Ordering.Button.Cancel"),
                text = AppTheme.stringResource(R.string.temperatures_reorder_cancel),
                style = AppTheme.typography.labelLarge,
                color = AppTheme.colors.primary.main
            )
        }

    /**
     * Done
     */
    val doneButtonContent: @Composable RowScope.() -> Unit =
        {
            Text(
                modifier = Modifier.appTestTag("Temperature.Ordering.Button.Done"),
                text = AppTheme.stringResource(R.string.temperatures_reorder_done),
                style = AppTheme.typography.labelLarge,
            )
        }
}
