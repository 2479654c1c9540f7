package com.selvozo.crow.home.daldenix

import actions.DebouncedAction
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.ActionButton
import config.ConfigManager
import demo.DemoPreferences
import home.HomeViewModel
import app.allefen.AlleFenViewModel
import app.daldenix.ProductsViewModel

/**
 * In the unified demo shows a button that leaves the demo, otherwise the banner of the
 * [ConfigManager].
 */
@Composable
fun demoBanner(
    configManager: ConfigManager,
    demoPreferences: DemoPreferences,
    homeViewModel: HomeViewModel,
    modifier: Modifier = Modifier,
) {
    // In the unified demo the banner is replaced by a semi-transparent exit button.
    if (demoPreferences.isUnifiedDemo()) {
        ActionButton(
            onClick = { homeViewModel.exitDemo() },
            modifier = modifier.semantics(mergeDescendants = false) { role = Role.Button },
            alpha = 0.75f,
        ) {
            ExitDemoContent()
        }
    } else {
        configManager.Banner(modifier = modifier)
    }
}

/**
 * Mini apps list with a snackbar host that shows the live apps messages.
 */
@Composable
fun daldeNixScreen(
    homeViewModel: HomeViewModel,
    productsViewModel: ProductsViewModel,
    alleFenViewModel: AlleFenViewModel,
    modifier: Modifier = Modifier,
    onShowAdapterChanged: DebouncedAction,
) {
    // Until the flows emit, the panel status counts as true and the product list as empty.
    // Collection pauses while the lifecycle is below STARTED.
    val panelStatus by homeViewModel.panelStatusFlow.collectAsStateWithLifecycle(initialValue = true)
    val v3Job by productsViewModel.productsJob.collectAsStateWithLifecycle(initialValue = emptyList())
    // Kept across recompositions so snackbars that are showing or queued are not dropped.
    val snackbarHostState = remember { SnackbarHostState() }

    // Restarts only if a different flow instance is passed. showSnackbar suspends until the
    // snackbar is dismissed, so messages appear one at a time, in order.
    LaunchedEffect(alleFenViewModel.snackbarMessages) {
        alleFenViewModel.snackbarMessages.collect { message ->
            snackbarHostState.showSnackbar(message)
        }
    }

    Scaffold(
        snackbarHost = {
            SnackbarHost(
                hostState = snackbarHostState,
            )
        },
        content = {
            DaldeNixContentComposable(
                panelStatus = panelStatus,
                homeViewModel = homeViewModel,
                alleFenViewModel = alleFenViewModel,
                onShowAdapterChanged = onShowAdapterChanged,
                v3Selection = v3Job,
            )
        },
        modifier = modifier
            .padding(top = 12.dp),
    )
}
