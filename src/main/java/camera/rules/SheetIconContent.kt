/*
 * Shows a decorative info icon sized to AppSpacing.m only when the screen state asks for it, and
 * emits nothing otherwise.
 */
package camera.rules

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.selvozo.crow.R
import app.theme2.JupiterDimens as AppSpacing
import app.theme2.AppTheme

@Composable
internal fun SheetIconContent(state: ActiveScreen) {
    if (state.showInfoIcon) {
        Icon(
            modifier = Modifier.size(AppSpacing.m),
            painter = painterResource(R.drawable.ic_info),
            tint = AppTheme.colors.text.primary,
            contentDescription = null
        )
    }
}
