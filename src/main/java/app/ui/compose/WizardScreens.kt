/*
 * Draws a 64 dp header bar for a wizard step with ConstraintLayout: an optional leading icon
 * button pinned to the start, a title centered on the whole bar, and an optional action button
 * pinned to the end. showBack and showNext decide whether the side controls exist, and their
 * clicks go straight to onCancel and onNext. ContentSlot here resolves to the imported app.theme2
 * one, because an explicit import wins over the internal function of the same name in this
 * package.
 */
package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.theme2.ContentSlot

/** Header bar of a wizard step with cancel, title and next button. */
@Composable
fun WizardStep(
    title: String,
    onCancel: () -> Unit,
    onNext: () -> Unit,
    showBack: Boolean,
    showNext: Boolean,
    modifier: Modifier = Modifier,
    nextEnabled: Boolean = true,
    hasIcon: Boolean = true,
    @StringRes nextLabelRes: Int = 2131952767,
) {
    // Every slot below sits inside the theme context that ContentSlot provides.
    ContentSlot {
        ConstraintLayout(
            modifier = modifier
                .fillMaxWidth()
                .height(64.dp)
                .padding(top = 16.dp),
        ) {
            // All three refs are created even when showBack or showNext is false; a ref that no
            // child uses constrains nothing.
            val (backRef, titleRef, nextRef) = createRefs()

            // The leading button calls onCancel whichever icon it shows; hasIcon only swaps Close
            // (true) for the mirrored back arrow (false).
            if (showBack) {
                IconButton(
                    onClick = onCancel,
                    modifier = Modifier.constrainAs(backRef) {
                        start.linkTo(parent.start)
                        centerVerticallyTo(parent)
                    },
                ) {
                    Icon(
                        imageVector = if (hasIcon) Icons.Default.Close else Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = null,
                    )
                }
            }

            Text(
                text = title,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.constrainAs(titleRef) {
                    // The title is centered on the parent, not between the side buttons, so its
                    // position does not shift when either button is hidden.
                    centerTo(parent)
                },
            )

            // nextEnabled only disables the button; removing it takes showNext = false.
            if (showNext) {
                Button(
                    onClick = onNext,
                    enabled = nextEnabled,
                    modifier = Modifier.constrainAs(nextRef) {
                        end.linkTo(parent.end)
                        centerVerticallyTo(parent)
                    },
                ) {
                    // The label is looked up from the nextLabelRes string resource, so callers
                    // pass a resource id rather than text.
                    Text(text = stringResource(nextLabelRes))
                }
            }
        }
    }
}
