/*
 * Draws a two-row placeholder list that pulses while real content loads. LoadingDots makes one
 * infinite transition and, for each row, animates a color between the tertiary background and a
 * 30% alpha copy of it. It passes that color to SelectableSurface, along with a flag that is true
 * only for the first row. SelectableSurface draws a 74 dp card with steady grey blocks for an
 * icon, two text lines and a chevron. The flag decides which corners are rounded and whether a
 * divider appears.
 */
package app.ui.list

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme2.AppTheme
import app.theme2.ContentSlot
import app.theme2.JupiterDimens

@Composable
fun LoadingDots(modifier: Modifier = Modifier) {
    ContentSlot {
        Column(modifier = modifier) {
            // Both rows animate from this one transition, so they share a clock, and each start
            // offset below is measured from the same start.
            val transition = rememberInfiniteTransition(label = "color_transition")

            // Exactly two rows are made: index 0 becomes the selected top card and index 1 the
            // unselected bottom card.
            repeat(2) { index ->
                val colorPulse by transition.animateColor(
                    initialValue = AppTheme.colors.background.tertiary,
                    targetValue = AppTheme.colors.background.tertiary.copy(alpha = 0.3f),
                    animationSpec = infiniteRepeatable(
                        animation = tween(1500, easing = LinearEasing),
                        repeatMode = RepeatMode.Reverse,
                        // Every second item is delayed so the items pulse alternately
                        initialStartOffset = StartOffset(index % 2 * 1500)
                    )
                )

                // Each tween lasts 1500 ms and reverses, so one full cycle takes 3000 ms. At t =
                // 1500 ms, row 0 reaches 0.3 alpha just as row 1 starts from full tertiary. From
                // then on the two rows stay half a cycle apart.
                SelectableSurface(colorPulse, index == 0)
            }
        }
    }
}

@Composable
fun SelectableSurface(
    color: Color,
    isSelected: Boolean,
    modifier: Modifier = Modifier
) {
    ContentSlot {
        // The card's height comes from this fixed 74 dp, because the Surface inside uses
        // fillMaxSize.
        Row(
            modifier = modifier
                .height(74.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only the Surface gets the pulsing color, so the card background fades while the
            // inner blocks keep the steady secondary color.
            Surface(
                modifier = Modifier.fillMaxSize(),
                // The first item rounds its top corners, the others their bottom corners
                shape = RoundedCornerShape(
                    topStart = if (isSelected) 20.dp else 0.dp,
                    topEnd = if (isSelected) 20.dp else 0.dp,
                    bottomEnd = if (isSelected) 0.dp else 20.dp,
                    bottomStart = if (isSelected) 0.dp else 20.dp
                ),
                color = color
            ) {
                // The Box layers the divider over the content row, so the divider sits on the top
                // edge of the unselected card and marks it off from the card above.
                Box {
                    if (!isSelected) {
                        // The divider is 1 dp thick and drawn only when isSelected is false.
                        HorizontalDivider(
                            thickness = 1.dp,
                            color = AppTheme.colors.background.secondary
                        )
                    }
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A 32 dp block with 8 dp rounded corners stands in for a leading icon.
                        Box(
                            Modifier
                                .size(32.dp)
                                .background(AppTheme.colors.background.secondary, RoundedCornerShape(8.dp))
                        )
                        Column {
                            // The two bars, 194 x 20 dp and 80 x 16 dp, stand in for a title and a
                            // subtitle. The start padding of 12 dp moves them off the icon block,
                            // and the bottom padding of 4 dp spaces the two bars apart.
                            Box(
                                Modifier
                                    .padding(start = 12.dp, bottom = 4.dp)
                                    .size(194.dp, 20.dp)
                                    .background(AppTheme.colors.background.secondary, RoundedCornerShape(8.dp))
                            )
                            Box(
                                Modifier
                                    .padding(start = 12.dp)
                                    .size(80.dp, 16.dp)
                                    .background(AppTheme.colors.background.secondary, RoundedCornerShape(8.dp))
                            )
                        }
                        // The weighted spacer takes the leftover width and pushes the chevron box
                        // to the end edge.
                        Spacer(Modifier.weight(1f))
                        // Padding is applied before size, so this slot takes 24 dp of width (8 dp
                        // padding plus 16 dp) and 16 dp of height.
                        Box(
                            Modifier
                                .padding(start = 8.dp)
                                .size(16.dp, 16.dp)
                        ) {
                            // The 16 dp parent Box bounds this icon, because size() is clamped to
                            // incoming constraints even if JupiterDimens.iconSize is larger. Tests find
                            // the chevron by its testTag.
                            Icon(
                                painter = painterResource(id = 2131165493),
                                contentDescription = null,
                                modifier = Modifier
                                    .testTag("ListItem.Chevron")
                                    .size(JupiterDimens.iconSize),
                                tint = AppTheme.colors.foreground.tertiary
                            )
                        }
                    }
                }
            }
        }
    }
}
