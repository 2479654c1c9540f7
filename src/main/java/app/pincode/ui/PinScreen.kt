package app.pincode.ui

import androidx.compose.foundation.layout.padding
import com.selvozo.tc.R
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.theme2.AppTheme
import app.theme2.JupiterDimens
import app.zalvivio.CodeSubmitAction
import arming.pin.ArmingState
import com.selvozo.crow.pin.presentation.model.PinEvent
import com.selvozo.utils.displaymetrics.Density
import kotlinx.collections.immutable.ImmutableList

/**
 * The PIN screen: the entered slots as dots, the keypad, the event's icon and text, the progress
 * shown after a second in progress, and the failure (inline for a wrong PIN, else a snackbar).
 */
object PinScreen {

    /**
     * [onUpdatePin] gets each key (slot index and digit, or null to clear it); [onSubmitSuccess]
     * runs once the effect turns to success, [onBackAction] on cancel.
     */
    @Composable
    fun Content(
        modifier: Modifier,
        pins: ImmutableList<String?>,
        pinEvent: PinEvent,
        pinEffect: ArmingState,
        onUpdatePin: CodeSubmitAction,
        onBackAction: () -> Unit,
        onSubmitSuccess: () -> Unit,
    ) {
        val snackbarHostState = remember { SnackbarHostState() }
        val showProgress = produceState(false, pinEffect) { ProgressBarDelayEffect(pinEffect).run(this) }
        if (pinEffect is ArmingState.Success) {
            LaunchedEffect(pinEffect) { onSubmitSuccess() }
        }
        // Only a landscape screen counts as small: there the event icon is left out.
        val density = AppTheme.displayMetrics.select({ Density.NORMAL }, { Density.SMALL })
        Scaffold(
            modifier = modifier,
            snackbarHost = {
                SnackbarHost(snackbarHostState, Modifier.padding(JupiterDimens.contentPadding))
            },
        ) {
            PinScreenLayout(
                onCancel = onBackAction,
                density = density,
                event = pinEvent,
                resources = AppTheme,
                code = pins,
                state = pinEffect,
                onEvent = onUpdatePin,
                showProgress = showProgress,
                snackbarHostState = snackbarHostState,
            )
        }
    }
}

/** The cancel button's text. */
@Composable
fun CancelButtonLabel(resources: AppTheme) {
    Text(resources.stringResource(R.string.button_cancel))
}
