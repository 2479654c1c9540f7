package app.settings.theme

import N.n0_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.AppTokens
import app.ui.image.PainterContentLambda
import kotlin.jvm.internal.Lambda

class ThemeOptionLabelRow(
    private val modifier: Modifier,
    private val start: Long,
    private val end: Long,
    private val text: String,
    private val selected: Boolean,
    private val onClick: () -> Unit,
    private val painter: Painter,
) : Lambda<Unit>(3), (AppTheme, Composer, Int) -> Unit {
    override fun invoke(scope: AppTheme, composer: Composer, changed: Int) {
        // The themeOption token modifier is applied first, then the caller's modifier is chained
        // after it.
        Column(
            modifier = n0_2.e(Modifier, AppTokens.themeOption).then(modifier),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gradient gets no modifier of its own, and the painter is drawn as its content.
            GradientBackground(
                start,
                end,
                null,
                rememberComposableLambda(-1877674775, true, PainterContentLambda(painter, 2))
            )
            // The same 8.dp is used for the label's vertical padding and the trailing spacer, so
            // the gaps stay equal.
            val spacing = 8.dp
            // Long labels are cut to a single line with an ellipsis. The test tag is what UI tests
            // look up.
            Text(
                text = text,
                modifier = Modifier
                    .padding(vertical = spacing)
                    .testTag("Theme.Option.Label"),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = scope.typography.label
            )
            // The radio uses the same onClick as the option, so tapping it selects this option.
            RadioButton(
                selected = selected,
                onClick = onClick,
                modifier = Modifier
                    .size(24.dp)
                    .testTag("Theme.Option.Radio")
            )
            // Bottom gap under the radio, equal to the label's padding.
            Spacer(Modifier.size(spacing))
        }
    }
}
