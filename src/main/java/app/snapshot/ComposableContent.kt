/*
 * Provides two fixed Compose lambdas for the snapshot screen: a placeholder image and the contents
 * of the take-snapshot button. Both take their sizes from AppSpacing, and the button also takes
 * its text and typography from AppTheme.
 */
package app.snapshot

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme
import app.ui.components.ButtonScope
import com.selvozo.crow.R

object ComposableContent {
    /**
     * contentDescription is null, so accessibility services treat this icon as decorative and skip
     * it.
     */
    val imageContent: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_placeholder),
            contentDescription = null,
            modifier = Modifier
                .size(AppSpacing.imageSize),
        )
    }

    /**
     * The camera icon and the label both read the same take-snapshot string resource. The label
     * gets 8 dp of start padding, which separates it from the icon drawn before it.
     */
    val buttonContent: @Composable (ButtonScope) -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_camera_24_px),
            contentDescription = AppTheme.getString(R.string.snapshot_page_take_snapshot_button_text),
            modifier = Modifier
                .size(AppSpacing.iconSize),
        )

        Text(
            text = AppTheme.getString(R.string.snapshot_page_take_snapshot_button_text),
            modifier = Modifier
                .padding(start = 8.dp),
            style = AppTheme.typography().button,
        )
    }
}
