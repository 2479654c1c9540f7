/*
 * Holds the start screen's loading indicator and a shared lambda that renders it. The init block
 * builds a StartScreen preview in the Loading state, using no-op callbacks and a StartViewHooks
 * that draws nothing.
 */
package com.selvozo.ui.start

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.JupiterBadgeBox

internal object StartComposables {

    /**
     * Created once along with the object, so every caller shares the same lambda instance instead
     * of allocating a new one.
     */
    val contentLambdaInstance: @Composable () -> Unit = @Composable {
        LoadingView()
    }

    init {
        @Composable
        fun StartPreview() {
            StartScreen(
                startViewStatus = StartViewStatus.Loading,
                configManager = StartViewHooks(),
                onLoginClick = {},
                onDemoClick = {},
                onUserLoggedIn = {},
                onCredentialError = {},
                onRecoveringCredentialError = {},
                onNoConnectionError = {},
                onBlockedUserError = {},
                onUnknownError = {},
            )
        }

        val previewLambda: @Composable () -> Unit  = @Composable {
            StartPreview()
        }

    }

    @Composable
    fun LoadingView() {
        Box(modifier = Modifier.fillMaxWidth()) {
            JupiterBadgeBox(
                modifier = Modifier.size(64.dp),
            )
        }
    }
}
