/*
 * Draws a loading skeleton for the history list: an optional header bar above a column of
 * placeholder rows whose colour pulses. animatedDots gives each row its own infinite colour
 * animation and passes the current colour to placeholderRow. placeholderRow builds a fixed-height
 * row from a left column and a content block, and uses actionRow for the thin vertical lines in
 * that column. headerRow and actionRow read background colours from the JupiterContext receiver.
 */
package app.history.ui

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.theme2.ContentSlot as JupiterContext

/**
 * Placeholder rows whose colour pulses back and forth, staggered in groups of three.
 */
@Composable
fun animatedDots(
    modifier: Modifier = Modifier, count: Int = 20, isAnimated: Boolean = true
) = JupiterContext {
    Column(modifier = modifier) {
        // isAnimated only decides whether the header bar is drawn; the rows pulse either way.
        if (isAnimated) headerRow(modifier = Modifier)
        for (i in 0 until count) {
            // Each row gets its own transition, so each row's phase can be offset separately.
            val transition = rememberInfiniteTransition(label = "color_transition")
            // Each cycle fades from secondary to tertiary in 500 ms at a linear rate, then
            // reverses back.
            val color by transition.animateColor(
                initialValue = colors.background.secondary,
                targetValue = colors.background.tertiary,
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 500, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse,
                    initialStartOffset = StartOffset(i % 3 * 332)
                )
            )

            placeholderRow(
                color = color
            )
        }
    }
}

@Composable
fun headerRow(modifier: Modifier) =
    JupiterContext {
        Column(modifier = modifier
            .fillMaxWidth()) {
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 8.dp)) {
                // A 128x24 dp bar that stays in the static secondary colour, with 8 dp of padding
                // below it.
                Surface(
                    modifier = Modifier
                        .size(128.dp, 24.dp),
                    color = colors.background.secondary,
                    shape = MaterialTheme.shapes.medium
                ) {}
            }
        }
    }


@Composable
fun actionRow(modifier: Modifier) =
    JupiterContext {
        // A 1 dp wide line that fills the height its modifier allows, so the caller must give it a
        // bounded height.
        Box(
            modifier = modifier
                .fillMaxHeight()
                .width(1.dp)
                .background(colors.background.tertiary, RectangleShape)
        )
    }

/**
 * A 72 dp tall row that uses the pulsing colour for both the small pill and the large block.
 */
@Composable
fun placeholderRow(color: Color) =
    Row(
        modifier = Modifier
            .height(72.dp)
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.width(60.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // The two weighted lines split the height left over by the pill equally: 72 − 32 = 40
            // dp, so each is 20 dp.
            actionRow(Modifier.weight(1f))

            // The 4 dp padding sits inside the size, so the coloured pill is 56x24 dp.
            Box(modifier = Modifier
                .size(64.dp, 32.dp)
                .padding(4.dp)
                .background(color, RoundedCornerShape(8.dp))
            )

            actionRow(Modifier.weight(1f))
        }

        // Fills the rest of the row's width, and its 4 dp vertical padding leaves a 64 dp tall
        // block.
        Surface(
            modifier = Modifier
                .padding(vertical = 4.dp)
                .fillMaxSize(),
            color = color,
            shape = MaterialTheme.shapes.medium
        ) {}
    }
