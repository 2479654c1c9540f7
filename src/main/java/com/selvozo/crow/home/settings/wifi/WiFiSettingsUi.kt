/*
 * Compose entry points for the Wi-Fi overview screen: Content wraps WiFiOverviewUi in the app
 * theme, and ErrorHandling turns loader-dialog results into snackbars. ErrorHandling collects the
 * result flow only while the lifecycle is at least STARTED. Collection is cancelled below that
 * state and restarted from scratch on each return to it. Only Failed produces a message; Connected
 * and Dismissed show nothing.
 */
package com.selvozo.crow.home.settings.wifi

import app.theme2.JupiterThemeWithDefaults
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.session.RealTranslationService
import wifi.overview.viewmodel.WiFiOverviewViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

@Composable
fun ErrorHandling(
    resultFlow: Flow<LoaderDialogResult>,
    translationService: RealTranslationService,
    snackbarHostState: SnackbarHostState
) {
    val scope = rememberCoroutineScope()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the effect starts once when it enters composition and is not relaunched on
    // recomposition.
    LaunchedEffect(key1 = Unit) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            resultFlow.collect { result ->
                when (result) {
                    LoaderDialogResult.Dismissed -> null
                    LoaderDialogResult.Failed -> {
                        // string resource id of the error message
                        translationService.resolveString(2131953567)
                    }
                    LoaderDialogResult.Connected -> null
                }?.let { errorText ->
                    scope.launch {
                        snackbarHostState.showSnackbar(
                            message = errorText,
                            duration = SnackbarDuration.Short
                        )
                    }
                }
            }
        }
    }
}

@Composable
fun Content(
    translationService: RealTranslationService,
    resultFlow: Flow<LoaderDialogResult>,
    viewModel: WiFiOverviewViewModel
) {
    JupiterThemeWithDefaults(
        resourceProvider = translationService,
        content = {
            WiFiOverviewUi(
                translationService = translationService,
                resultFlow = resultFlow,
                viewModel = viewModel
            )
        }
    )
}
