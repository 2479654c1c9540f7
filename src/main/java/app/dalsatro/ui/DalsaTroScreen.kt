/*
 * Wraps the consent page in the optional theme and page container, and routes DalsaTroResult
 * emissions to a DalsaTroResultHandler. DalsaTroScreen hands its arguments to DalsaTroPageContent.
 * collectWhenStarted ties collection to the lifecycle, so results are handled only while the
 * screen is at least started.
 */
package app.dalsatro.ui

import app.theme2.JupiterThemeOptional
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selvozo.crow.dialog.dalsatro.DalsaTro
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import kotlinx.coroutines.flow.Flow
import com.selvozo.crow.home.settings.dalsatro.TranslateFunction
import app.ui.compose.JupiterPage

/**
 * Show the video consent section.
 */
@Composable
fun DalsaTroScreen(
    dalsaTro: DalsaTro,
    enabled: Boolean,
    brand: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    JupiterThemeOptional(resourceProvider = null) {
        JupiterPage {
            // The theme's receiver scope is passed as the AppTheme that the page uses for string
            // lookup.
            DalsaTroPageContent(
                modifier = modifier,
                resources = this@JupiterThemeOptional,
                brand = brand,
                consent = dalsaTro,
                enabled = enabled,
                onClick = onClick,
            )
        }
    }
}

/**
 * Collects these results while the lifecycle is at least started and hands each one to the result handler.
 */
@Composable
fun Flow<DalsaTroResult>.collectWhenStarted(translate: TranslateFunction, hostState: SnackbarHostState) {
    val coroutineScope = rememberCoroutineScope()
    // A new handler is built on each recomposition, but the LaunchedEffect keyed on Unit keeps the
    // one it captured on its first run.
    val resultHandler = DalsaTroResultHandler(translate, coroutineScope, hostState)

    val lifecycleOwner = LocalLifecycleOwner.current
    LaunchedEffect(Unit) {
        // Collection is cancelled when the lifecycle drops below STARTED, and the flow is
        // collected again from scratch each time it returns to STARTED.
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            collect { resultHandler.handle(it) }
        }
    }
}
