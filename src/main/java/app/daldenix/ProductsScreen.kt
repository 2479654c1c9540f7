/*
 * Entry point for the product screen. It takes the product list, the three live-app states, the
 * shared state collection and a click handler, and passes them unchanged to jupiterContextContent
 * inside ContentSlot. It holds no state of its own.
 */
package app.daldenix

import app.theme2.ContentSlot
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.selvozo.jupiter.models.liveapp.JupiterHumidityLiveAppData
import com.selvozo.jupiter.models.liveapp.JupiterLiveAppState
import com.selvozo.jupiter.models.liveapp.JupiterLockItemModel
import com.selvozo.jupiter.models.liveapp.JupiterTemperatureLiveAppData
import app.persistent.ImmutableList
import app.ui.support.DebounceInvoker

/**
 * Stateless product screen that displays a list of products.
 */
@Composable
fun ProductsScreen(
    products: ImmutableList<MiniAppItemModel>,
    onProductClick: DebounceInvoker,

    temperatureLiveAppState:
    JupiterLiveAppState<JupiterTemperatureLiveAppData>,

    lockLiveAppState:
    JupiterLiveAppState<JupiterLockItemModel>,

    humidityLiveAppState:
    JupiterLiveAppState<JupiterHumidityLiveAppData>,

    modifier: Modifier,

    stateCollection: ProductsStateCollection,

    )
    =
    ContentSlot {
        // jupiterContextContent extends AppTheme, so ContentSlot's block must provide an AppTheme
        // receiver. Here humidityLiveAppState becomes leakLiveAppState and stateCollection becomes
        // productsStateCollection.
        jupiterContextContent(
            products = products,
            modifier = modifier,
            temperatureState =
            temperatureLiveAppState,
            lockItemModel =
            lockLiveAppState,
            productsStateCollection = stateCollection,
            leakLiveAppState = humidityLiveAppState,
            onProductClick =
            onProductClick
        )
    }
