/*
 * Renders the temperatures screen inside a Material3 Scaffold, wiring one remembered
 * SnackbarHostState to both the snackbar slot and the body so the body can post messages into the
 * same host. Callbacks are passed on under other names: onBack becomes onNoData, onRetry becomes
 * onPlaceSelect and appTheme becomes onRetry.
 */
package app.lanredex.temperature

import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.theme2.AppTheme
import com.selvozo.crow.home.products.temperatures.TemperatureState
import com.selvozo.crow.home.products.temperatures.TemperaturesScaffoldContent
import com.selvozo.models.lanredex.RoomTemperatures
import kotlin.jvm.functions.Function3

class TemperaturesScaffold(
    private val modifier: Modifier,
    private val uiState: TemperatureState,
    private val onBack: () -> Unit,
    private val onRetry: (RoomTemperatures) -> Unit,
    private val appTheme: () -> Unit,
) : Function3<AppTheme, Composer, Int, Unit> {
    @Composable
    override fun invoke(strings: AppTheme, composer: Composer, changed: Int) {
        // remember keeps one host state across recompositions; a new one each time would drop a
        // snackbar already showing.
        val snackbar = remember { SnackbarHostState() }
        // The scope is bound to this composition and is cancelled when it leaves, which also
        // cancels any snackbar launched through it.
        val scope = rememberCoroutineScope()
        Scaffold(
            modifier = modifier.testTag("Temperatures.Screen"),
            content = TemperaturesScaffoldContent(
                uiState = uiState,
                onNoData = onBack,
                strings = strings,
                onPlaceSelect = onRetry,
                onRetry = appTheme,
                scope = scope,
                snackbarState = snackbar,
            ),
            snackbarHost = SnackbarHostContent(snackbar),
        )
    }
}
