package app.account.invoice

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme2.AppTheme

@Composable
fun ColorTransitionContent(
    modifier: Modifier
) {
    Column(modifier = modifier) {
        // One transition drives all sixteen colours, so every row shares a clock and only the
        // start offsets differ.
        val transition = rememberInfiniteTransition(label = "color_transition")

        val maxAlpha = 0.3f
        val backgroundColorStart = AppTheme.colors.background.secondary
        val backgroundColorEnd = AppTheme.colors.background.secondary.copy(alpha = maxAlpha)
        val delayMillis = 400

        // Index 0 is a label and the rest are the rows of one block. Offsets
        // repeat every five rows, e.g. i = 7 starts at 400 * (7 % 5) = 800 ms.
        for (i in 0..15) {
            val animatedBackgroundColor = transition.animateColor(
                initialValue = backgroundColorStart,
                targetValue = backgroundColorEnd,
                animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = 1000,
                        delayMillis = 0,
                        easing = LinearEasing
                    ),
                    repeatMode = RepeatMode.Reverse,
                    // Staggers the items in groups of five
                    initialStartOffset = StartOffset(delayMillis * (i % 5))
                )
            )
            if (i == 0) {
                LabelContent(
                    animatedBackgroundColor.value
                )
            } else {
                // The rows after the first join the block above them; the last one closes it.
                SurfaceContent(
                    backgroundColor = animatedBackgroundColor.value,
                    removeTopPadding = i > 1,
                    removeBottomPadding = i < 15
                )
            }
        }
    }
}
