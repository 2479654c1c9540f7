package com.selvozo.ui.start

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import components.BadgeBox

private object StartComposables {

    val contentLambdaInstance: @Composable () -> Unit = @Composable {
        StartContent()
    }

    init {
        @Composable
        fun StartPreview() {
            StartScreen(
                statusModel = StartViewStatus.Loading,
                updatePinModel = StartViewHooks(),
                onPasswordClick = {},
                onPinClick = {},
                onStatusChange = {},
                onErrorClick = {},
                onTermsClick = {},
                onOngoingTransaction = {},
                onResetPasswordClick = {},
                onSignInGoogle = {},
            )
        }

        val previewLambda: @Composable () -> Unit  = @Composable {
            StartPreview()
        }

    }

    @Composable
    private fun StartContent() {
        Box(modifier = Modifier.fillMaxWidth()) {
            BadgeBox(
                modifier = Modifier.size(64.dp),
            )
        }
    }
}
