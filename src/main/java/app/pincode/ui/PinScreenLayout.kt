/*
 * Fills the screen with a ConstraintLayout and passes every parameter unchanged to
 * PinScreenContent, which needs the layout's scope as its receiver. The test tag on the root lets
 * UI tests find the screen as a whole.
 */
package app.pincode.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.constraintlayout.compose.ConstraintLayout
import com.selvozo.crow.pin.presentation.model.PinEvent
import com.selvozo.utils.displaymetrics.Density
import androidx.compose.foundation.layout.safeDrawingPadding as screenInsetsPadding
import arming.pin.ArmingState
import app.zalvivio.CodeSubmitAction
import kotlinx.collections.immutable.ImmutableList
import app.theme2.AppTheme

@Composable
fun PinScreenLayout(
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
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .testTag("PinCode.Screen")
            .screenInsetsPadding()
    ) {
        // As an extension on ConstraintLayoutScope, PinScreenContent can only be called inside
        // this block, where createRefs and constrainAs resolve.
        PinScreenContent(
            onCancel = onCancel,
            density = density,
            event = event,
            resources = resources,
            code = code,
            state = state,
            onEvent = onEvent,
            showProgress = showProgress,
            snackbarHostState = snackbarHostState
        )
    }
}
