/*
 * Renders a settings page with a header and one switch, and turns API errors into snackbars.
 * BrameNiaSwitch keeps no state: the checked value, enabled flag and description all come from
 * isArmed and isLoading, and each toggle is only passed to its callback. ErrorHandling is composed
 * separately and writes each collected error's message to the given SnackbarHostState.
 */
package app.bramenia

import app.theme2.ContentSlot
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.resources.ResourceProvider
import app.theme2.JupiterDimens
import app.ui.components.ObserveWithLifecycleCoroutine
import app.ui.compose.JupiterPage
import app.ui.compose.SwitchListItem
import app.ui.compose.showHeader
import app.ui3.apiErrorMessageId
import com.selvozo.crow.R
import com.selvozo.models.error.ApiError
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@Composable
fun BrameNiaSwitch(
    isArmed: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onBrameNiaSwitchChanged: (Boolean) -> Unit
) {
    ContentSlot {
        JupiterPage {
            // The modifier parameter is applied to this inner Column, not to the page wrappers
            // around it.
            Column(
                modifier = modifier.testTag("BrameNia.Screen"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                showHeader(
                    title = stringResource(R.string.quick_arm),
                    modifier = Modifier.testTag("BrameNia.Screen.Header"),
                    description = stringResource(R.string.quick_arm_setting_description),
                )
                // Disabled whenever isLoading is true; with isArmed=true and isLoading=false the
                // switch is checked, enabled and described by R.string.armed.
                SwitchListItem(
                    title = stringResource(R.string.quick_arm_toggle),
                    checked = isArmed,
                    modifier = Modifier
                        .padding(top = JupiterDimens.spacing)
                        .testTag("BrameNia.Screen.BrameNiaToggle"),
                    enabled = !isLoading,
                    shape = MaterialTheme.shapes.medium,
                    icon = null,
                    description = stringResource(if (isArmed) R.string.armed else R.string.disarmed),
                    contentModifier = Modifier,
                    onCheckedChange = onBrameNiaSwitchChanged
                )
            }
        }
    }
}

@Composable
fun ErrorHandling(events: SharedFlow<ApiError>, resources: ResourceProvider, snackbarHostState: SnackbarHostState) {
    val scope = rememberCoroutineScope()
    val owner = LocalLifecycleOwner.current
    // Keyed on events and owner, so the collection is cancelled and restarted if either changes,
    // and keeps running across other recompositions.
    LaunchedEffect(events, owner) {
        // Collection goes through ObserveWithLifecycleCoroutine with STARTED as the threshold, and
        // the trailing () invokes what it returns inside this effect.
        ObserveWithLifecycleCoroutine(owner, events, Lifecycle.State.STARTED) { error ->
            scope.launch {
                // A new coroutine is launched for each error, so the suspending showSnackbar never
                // holds up the next error, and SnackbarHostState shows waiting messages one after
                // another.
                val errorResId = apiErrorMessageId(error)
                val errorString = resources.getString(errorResId)
                snackbarHostState.showSnackbar(errorString, duration = SnackbarDuration.Short)
            }
        }()
    }
}
