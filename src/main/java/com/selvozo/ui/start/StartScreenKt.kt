/*
 * Chooses what the start screen shows for each StartViewStatus and which of the caller's callbacks
 * to run. StartScreen switches between two views: a full-size loading surface and the login
 * layout, which forwards the login and demo clicks. Some branches call their callback while
 * composing and others call it from an effect, so how often a callback fires depends on the
 * branch.
 */
package com.selvozo.ui.start

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.start.screen.StartScreenLayout
import hooks.ActivityViewHooks
import app.ui.compose.showSurface
import app.theme2.ContentSlot

@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize is chained after the caller's modifier, so padding from the caller applies first
    // and the surface fills what is left.
    showSurface(modifier = modifier.fillMaxSize(1f))  {
        StartComposables.LoadingView()
    }
}

@Composable
fun LoginScreen(configManager: ActivityViewHooks, onLoginClick: () -> Unit, onDemoClick: () -> Unit, modifier: Modifier = Modifier) {
    ContentSlot {
        StartScreenLayout(
            modifier = modifier,
            config = configManager,
            onLoginClick = onLoginClick,
            onDemoClick = onDemoClick,
        )
    }
}

@Composable
fun StartScreen(
    startViewStatus: StartViewStatus,
    configManager: ActivityViewHooks,
    onLoginClick: () -> Unit,
    onDemoClick: () -> Unit,
    onUserLoggedIn: (StartStatus) -> Unit,
    onCredentialError: () -> Unit,
    onRecoveringCredentialError: () -> Unit,
    onNoConnectionError: () -> Unit,
    onBlockedUserError: () -> Unit,
    onUnknownError: () -> Unit,
) {
    // The when covers every subclass of the sealed StartViewStatus, so a new subclass needs a
    // branch here.
    when (startViewStatus) {
        StartViewStatus.Loading -> {
            LoadingIndicator()
        }
        is StartViewStatus.LoggedIn -> {
            // LoggedIn equals nothing, not even itself, so it can't key an effect: the callback runs
            // once per status object, after the composition is applied, and the loading indicator
            // stays on screen while the caller moves on.
            val handled = remember { arrayOfNulls<StartViewStatus>(1) }
            SideEffect {
                // !== compares references. A recomposition that passes the same LoggedIn object
                // skips the callback, while a new LoggedIn fires it again, even one wrapping the
                // same StartStatus.
                if (handled[0] !== startViewStatus) {
                    handled[0] = startViewStatus
                    onUserLoggedIn(startViewStatus.loggedInState)
                }
            }
            LoadingIndicator()
        }
        StartViewStatus.LoggedOut -> {
            LoginScreen(
                configManager = configManager,
                onLoginClick = onLoginClick,
                onDemoClick = onDemoClick,
            )
        }
        is StartViewStatus.CredentialError -> {
            // This callback runs during composition, not in an effect, so it fires again on each
            // recomposition that reaches this branch; the other plain error branches below behave
            // the same way.
            onCredentialError()
            LoginScreen(
                configManager = configManager,
                onLoginClick = onLoginClick,
                onDemoClick = onDemoClick,
            )
        }
        // This branch shows nothing and calls its callback during composition.
        StartViewStatus.ErrorRecoveringCredentials -> onRecoveringCredentialError()
        // The effect is keyed on the data object, so it launches once when this branch enters
        // composition and again only if the branch leaves and comes back; nothing is drawn.
        StartViewStatus.NoConnectionError -> LaunchedEffect(startViewStatus) { onNoConnectionError() }
        StartViewStatus.UserBlockedError -> {
            onBlockedUserError()
            LoginScreen(
                configManager = configManager,
                onLoginClick = onLoginClick,
                onDemoClick = onDemoClick,
            )
        }
        StartViewStatus.UnknownError -> {
            onUnknownError()
            LoginScreen(
                configManager = configManager,
                onLoginClick = onLoginClick,
                onDemoClick = onDemoClick,
            )
        }
    }
}
