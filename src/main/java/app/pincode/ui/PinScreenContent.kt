/*
 * Builds the PIN entry screen inside a ConstraintLayout: a cancel button, an optional progress
 * indicator, an icon and info text chosen by the PinEvent, the PIN dots, error output and a keypad
 * at the bottom. The dots anchor to the info text, and each error text anchors to the element
 * above it. The ArmingState decides the error output: a wrong PIN shows two red texts under the
 * dots, while other failures go to the snackbar host. Keypad clicks go to a handler built from the
 * current code and onEvent.
 */
package app.pincode.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.selvozo.crow.pin.presentation.model.PinEvent
import com.selvozo.utils.displaymetrics.Density
import app.ui.compose.JupiterTextButton as AppTextButton
import androidx.compose.material3.CircularProgressIndicator as ThemedAnimatedCircularIcon
import app.zalvivio.CodeSubmitAction
import kotlinx.collections.immutable.ImmutableList
import arming.pin.ArmingState
import arming.pin.PinFailure
import app.theme2.scaledTextStyle
import app.theme2.AppTheme

@Composable
fun ConstraintLayoutScope.PinScreenContent(
    onCancel: () -> Unit,
    density: Density,
    event: PinEvent,
    resources: AppTheme,
    code: ImmutableList<String?>,
    state: ArmingState,
    onEvent: CodeSubmitAction,
    showProgress: State<Boolean>,
    snackbarHostState: SnackbarHostState
) {
    // All seven references are created on every pass, even for elements that are not composed; the
    // icon reference is still passed to the info text constraint when the icon is not drawn.
    val (progressBar, icon, infoText, pinDots, keypad, errorText, errorDescription) = createRefs()
    // The cancel button gets no constrainAs, so the layout places it at its top-start corner,
    // offset only by this padding.
    AppTextButton(
        onCancel,
        Modifier
            .padding(start = 16.dp, top = 12.dp)
            .testTag("PinCode.Screen.Cancel")
    ) {
        CancelButtonLabel(resources)
    }
    // Reading showProgress.value here subscribes this composable, so the indicator is added or
    // removed whenever that State changes.
    if (showProgress.value) {
        ThemedAnimatedCircularIcon(
            modifier = Modifier
                .padding(24.dp)
                .size(24.dp)
                .constrainAs(progressBar, ConstrainToParentLambda)
        )
    }
    // The event icon is only shown on screens larger than the small density class.
    if (density > Density.SMALL) {
        // Used as an expression, this when must be exhaustive, so a new PinEvent subtype needs a
        // branch here and in the info text choice below.
        val iconRes = when (event) {
            is PinEvent.Arming.Arm -> 2131165450
            is PinEvent.Arming.ArmPartial -> 2131165611
            is PinEvent.Arming.Disarm -> 2131165507
            is PinEvent.Locking.Lock -> 2131165579
            is PinEvent.Locking.Unlock -> 2131165581
        }
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier
                .testTag("PinCode.Screen.Icon")
                .constrainAs(icon, ConstrainCenterLambda)
        )
    }
    // The info text id follows the same event cases and is resolved through the theme's
    // stringResource.
    val infoTextRes = when (event) {
        is PinEvent.Arming.Arm -> 2131951765
        is PinEvent.Arming.ArmPartial -> 2131952923
        is PinEvent.Arming.Disarm -> 2131952160
        is PinEvent.Locking.Lock -> 2131952226
        is PinEvent.Locking.Unlock -> 2131952227
    }
    Text(
        text = resources.stringResource(infoTextRes),
        modifier = Modifier
            .testTag("PinCode.Screen.Info")
            .padding(horizontal = 24.dp)
            .constrainAs(infoText, remember(density, icon) { DensityConstraintLambda(density, icon) }),
        style = scaledTextStyle(resources.typography.heading4.copy(textAlign = TextAlign.Center), 1.1f)
    )
    // The dots sit 24 dp below the info text and are centered; the wrong-PIN heading then anchors
    // to them.
    PinDots(
        pin = code,
        modifier = Modifier.constrainAs(pinDots, remember(infoText) { ProgressBarConstraint(infoText) })
    )
    // Error output is composed only in the Failure state; any other state shows neither inline
    // errors nor a snackbar.
    if (state is ArmingState.Failure) {
        // This scope belongs to the Failure branch and is cancelled when the branch leaves
        // composition, which also cancels a snackbar still showing from it.
        val scope = rememberCoroutineScope()
        // The message is resolved for every failure reason, though only the snackbar cases use it.
        val message = resources.stringResource(
            when (state.failureReason) {
                PinFailure.ConnectionProblem -> 2131952773
                PinFailure.Unknown -> 2131952905
                PinFailure.WrongPin -> 2131952415
            }
        )
        when (state.failureReason) {
            PinFailure.ConnectionProblem,
            PinFailure.Unknown -> {
                // Keyed on state, so the snackbar is shown once per Failure value and again only
                // when a state that is not equal to the previous one arrives.
                LaunchedEffect(state) {
                    ShowSnackbarEffect(scope, snackbarHostState, message).show()
                }
            }
            // A wrong PIN is shown inline: a red heading 10 dp under the dots, then a red
            // description 2 dp under that heading.
            PinFailure.WrongPin -> {
                Text(
                    text = resources.stringResource(2131952416),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .constrainAs(errorText, remember(pinDots) { ErrorTextConstraint(pinDots) })
                        .testTag("PinCode.Screen.Error"),
                    color = resources.colors.foreground.negative,
                    style = scaledTextStyle(resources.typography.heading6.copy(textAlign = TextAlign.Center), 1.1f)
                )
                Text(
                    text = resources.stringResource(2131952417),
                    modifier = Modifier
                        .padding(horizontal = 24.dp)
                        .constrainAs(errorDescription, remember(errorText) { ErrorDescriptionConstraint(errorText) })
                        .testTag("PinCode.Screen.ErrorDescription"),
                    color = resources.colors.foreground.negative,
                    style = scaledTextStyle(resources.typography.bodyNormal.copy(textAlign = TextAlign.Center), 1.1f)
                )
            }
        }
    }
    // The content is 300 dp wide inside 52 dp of padding on each side, and the whole block is
    // pinned to the parent's bottom, start and end.
    Keypad(
        modifier = Modifier
            .padding(horizontal = 52.dp)
            .width(300.dp)
            .constrainAs(keypad, PinScreenFillConstraint),
        onKeypadClick = remember(code, onEvent) { PinKeypadClickHandler(code, onEvent) }
    )
}
