/*
 * Builds two composables for the DaldeNix home screen. daldeNixScreen turns the panel status flow
 * and the products LiveData into Compose state, links the AlleFen command flow to a snackbar host
 * and passes both values to DaldeNixContentComposable inside a Scaffold. demoBanner chooses
 * between the demo buttons and the hooks' own content.
 */
package com.selvozo.crow.home.daldenix

import app.ui.support.DebounceInvoker
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.compose.ActionButton
import android.content.Intent
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import com.selvozo.tc.ui.registration.Step1Activity
import hooks.ActivityViewHooks
import preferences.DemoPreferences
import homescreen.HomeViewModel
import com.selvozo.crow.home.HomeStatus
import app.allefen.AlleFenViewModel
import app.daldenix.DaldeNixSnackbarEffect
import app.daldenix.ProductsViewModel
import app.daldenix.DaldeNixContentComposable

/**
 * In the unified demo shows a button that leaves the demo, otherwise the banner of the
 * [ActivityViewHooks].
 */
@Composable
fun demoBanner(
    configManager: ActivityViewHooks,
    demoPreferences: DemoPreferences,
    homeViewModel: HomeViewModel,
    modifier: Modifier = Modifier,
) {
    // The caller's modifier goes to whichever branch is shown, so a placement such as bottom-end
    // alignment holds in both modes.
    if (demoPreferences.isDemoMode()) {
        // Above it, the registration (its first step ends the demo).
        Column(modifier = modifier, horizontalAlignment = Alignment.End) {
            // Read here during composition, because a composition local cannot be read from inside
            // the non-composable onClick lambda.
            val context = LocalContext.current
            ActionButton(
                onClick = { context.startActivity(Intent(context, Step1Activity::class.java)) },
                modifier = Modifier.testTag("demo_register"),
            ) {
                Text(text = "Register")
            }
        // Sits below Register, both aligned to the end edge by the Column; its semantics node
        // carries the Button role for accessibility services.
        ActionButton(
            onClick = { homeViewModel.exitDemo() },
            modifier = Modifier.semantics(mergeDescendants = false) { role = Role.Button },
            alpha = 0.75f,
        ) {
            Text(text = "Exit demo")
        }
        }
    } else {
        configManager.ComposeContent(modifier = modifier)
    }
}

/**
 * Collects the screen's inputs into Compose state and hosts the content in a Scaffold whose
 * snackbar host is fed by the command effect.
 */
@Composable
internal fun daldeNixScreen(
    homeViewModel: HomeViewModel,
    productsViewModel: ProductsViewModel,
    alleFenViewModel: AlleFenViewModel,
    modifier: Modifier = Modifier,
    onShowAdapterChanged: DebounceInvoker,
) {
    // Until the flows emit, the panel counts as active and the product list as empty.
    // The panel status pauses while the lifecycle is below STARTED.
    val panelStatus by homeViewModel.panelStatusFlow.collectAsStateWithLifecycle(initialValue = HomeStatus.ACTIVE)
    val v3Job by productsViewModel.productsJob.observeAsState(initial = emptyList())
    // Remembered so one host outlives recomposition; a new one each time would drop a showing
    // snackbar and no longer be the host the effect writes to.
    val snackbarHostState = remember { SnackbarHostState() }

    // Keyed by the flow object: the effect is cancelled when the screen leaves the composition and
    // restarted only if commandFlow becomes a different instance.
    LaunchedEffect(alleFenViewModel.commandFlow) {
        DaldeNixSnackbarEffect(alleFenViewModel, snackbarHostState)
    }

    // The caller's modifier comes first, then 12 dp of top padding is added inside it.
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
