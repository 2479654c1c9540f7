/*
 * Builds the manual Wi-Fi entry screen and wires connection results into it.
 * AddWiFiManuallyContent creates one SnackbarHostState and hands it to both ErrorHandling and
 * AddWiFiScreen, so messages raised by results appear on the screen's own snackbar host.
 * ErrorHandling collects the result flow while the lifecycle is at least STARTED. It passes each
 * value to an ErrorHandlingCollector, which may show a snackbar or call the back-navigation
 * callback.
 */
package com.selvozo.crow.home.settings.wifi

import kotlinx.coroutines.flow.Flow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.session.RealTranslationService
import app.wifi.addmanually.AddWiFiManuallyViewModel
import app.wifi.addmanually.AddWiFiScreen

@Composable
internal fun AddWiFiManuallyContent(
    translationService: RealTranslationService,
    connectResultFlow: Flow<WiFiSettingsResult>,
    viewModel: AddWiFiManuallyViewModel,
    toggleDoneButton: (Boolean) -> Unit,
    onNavigateBack: () -> Unit,
) {
    // Remembered so the collector and the screen keep sharing one host across recompositions.
    val snackbarHostState = remember { SnackbarHostState() }

    ErrorHandling(
        connectResultFlow = connectResultFlow,
        translate = translationService::resolveString,
        snackbarHostState = snackbarHostState,
        onDismiss = onNavigateBack
    )
    AddWiFiScreen(
        translationService = translationService,
        viewModel = viewModel,
        snackbarHostState = snackbarHostState,
        setCanSubmit = toggleDoneButton
    )
}

@Composable
fun ErrorHandling(
    connectResultFlow: Flow<WiFiSettingsResult>,
    translate: (Int) -> String,
    snackbarHostState: SnackbarHostState,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val errorHandler = ErrorHandlingCollector(
        translate = translate,
        onDismiss = onDismiss,
        scope = scope,
        snackbarHostState = snackbarHostState
    )
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so collection starts once when this enters composition and is cancelled when
    // it leaves. flowWithLifecycle stops collecting below STARTED and resumes on return.
    LaunchedEffect(Unit) {
        connectResultFlow.flowWithLifecycle(
            lifecycle = lifecycleOwner.lifecycle,
            minActiveState = Lifecycle.State.STARTED,
        ).collect { result -> errorHandler(result) }
    }
}
