/*
 * Wraps a SnackbarHostState in a composable function object so a Scaffold can take it as its
 * snackbarHost slot, drawing each snackbar with TemperaturePreviews.snackbarContent.
 */
package app.lanredex.temperature

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.selvozo.crow.home.products.temperatures.TemperaturePreviews
import kotlin.jvm.functions.Function2

class SnackbarHostContent(private val state: SnackbarHostState) : Function2<Composer, Int, Unit> {

    /**
     * The composer and changed arguments go unused; SnackbarHost is called with the held state.
     */
    @Composable
    override fun invoke(composer: Composer, changed: Int) {
        SnackbarHost(
            hostState = state,
            snackbar = TemperaturePreviews.snackbarContent,
        )
    }
}
