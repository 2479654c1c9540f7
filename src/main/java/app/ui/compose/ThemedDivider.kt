package app.ui.compose

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.JupiterTheme
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

class ThemedDivider(private val modifier: Modifier) :
    Lambda<Unit>(3), Function3<AppTheme, Composer, Int, Unit> {
    override fun invoke(
        theme: AppTheme,
        composer: Composer,
        changed: Int
    ) {
        // The colour is read from the AppTheme accessor, not the theme argument. The stroke width
        // reuses the divider thickness value.
        val color = AppTheme.colors.text.primary
        val thickness = JupiterTheme.DividerThickness
        CircularProgressIndicator(
            modifier = modifier,
            color = color,
            strokeWidth = thickness
        )
    }
}
