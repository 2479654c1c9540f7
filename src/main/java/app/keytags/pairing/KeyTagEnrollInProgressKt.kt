/*
 * Shows a waiting screen while a key tag is being enrolled. The layout has a wizard header with no
 * back or next buttons, two centred texts, the keypad and key tag animation drawn in the chosen
 * color, and a footer row pinned to the bottom. The footer row holds a small loading indicator
 * next to a status message. One remembered index drives that message: a LaunchedEffect advances it
 * on a timer, and a Crossfade redraws the text each time it changes.
 */
package app.keytags.pairing

import app.ui.compose.LoadingIndicator
import app.ui.compose.WizardStep
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvozo.domain.keytags.model.KeyTagColor
import app.theme2.ContentSlot as JupiterContext
import kotlinx.coroutines.delay

@Composable
fun KeyTagEnrollInProgress(
    selectedKeyTagColor: KeyTagColor,
    cancelPairingRef: () -> Unit,
    modifier: Modifier = Modifier,
) {
    JupiterContext {
        Column(
            modifier =
                modifier
                    .fillMaxSize(),
        ) {
            // cancelPairingRef is the only caller-supplied action in the header; it is passed as
            // WizardStep's second argument, with an empty lambda as the third.
            WizardStep(
                stringResource(2131952967),
                cancelPairingRef,
                {},
                showBack = false,
                showNext = false,
            )

            // weight(1f) makes this inner column take all height the header and footer row leave,
            // which keeps the footer row at the bottom of the screen.
            Column(
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    text = stringResource(2131952477),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 24.dp, end = 24.dp),
                    textAlign = TextAlign.Center,
                    style = typography.heading6,
                )

                Text(
                    text = stringResource(2131952475),
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(start = 24.dp, top = 16.dp, end = 24.dp),
                    textAlign = TextAlign.Center,
                    style = typography.bodyNormal,
                )

                // Inside the inner column, weight(1f) gives the animation whatever height the two
                // texts leave. selectedKeyTagColor is used only here, and onSuccess is empty, so
                // the animation finishing triggers nothing on this screen.
                KeypadAndKeyTagAnimation(
                    selectedColor = selectedKeyTagColor,
                    onSuccess = {},
                    modifier =
                        Modifier
                            .weight(1f)
                            .fillMaxWidth()
                            .padding(vertical = 32.dp),
                )
            }

            Row(
                modifier =
                    Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(bottom = 32.dp),
            ) {
                LoadingIndicator(modifier = Modifier.size(16.dp))

                // The list order is the display order: index 0 is shown first and the last entry
                // stays on screen for good.
                val messageStringIds =
                    listOf(
                        2131952478,
                        2131952476,
                        2131951732,
                    )
                // remember keeps the index across recompositions; it starts at 0 each time this
                // row enters the composition.
                val messageState = remember { mutableIntStateOf(0) }

                // Advance to the next message every three seconds until the last one is shown.
                LaunchedEffect(Unit) {
                    // With three messages, the loop runs while the index is below 2. After 3 s it
                    // becomes 1, after 6 s it becomes 2, and then the loop exits.
                    // LaunchedEffect(Unit) starts this once per entry into the composition and
                    // cancels it when the row leaves.
                    while (messageState.intValue < messageStringIds.size - 1) {
                        delay(3000L)
                        messageState.intValue += 1
                    }
                }

                // Each index change from the loop fades the old text out and the new one in over
                // 1000 ms. The index % size lookup inside never wraps, because the loop never
                // pushes the index past size - 1.
                Crossfade(
                    targetState = messageState.intValue,
                    modifier =
                        Modifier
                            .wrapContentWidth()
                            .padding(start = 8.dp),
                    animationSpec = tween(1000),
                    label = "",
                ) { index ->
                    val resId = messageStringIds[index % messageStringIds.size]
                    Text(
                        text = stringResource(resId),
                        style = typography.bodyNormal,
                    )
                }
            }
        }
    }
}
