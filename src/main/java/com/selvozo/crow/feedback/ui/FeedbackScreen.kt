package com.selvozo.crow.feedback.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
import app.ui.compose.ErrorSnackbar
import app.ui.compose.JupiterPage
import app.ui.compose.SnackbarHost
import app.ui.compose.SuccessSnackbar
import kotlinx.coroutines.launch
import screens.showFeedbackForm
import screens.showFormState
import lanredex.sensorcard.NavigationBarSpacer
import state.collectStateFlowWithLifecycle
import tags.mark
import viewmodel.FeedbackUiState

@Composable
fun FeedbackScreen(
    fragment: FeedbackFragment,
) {
    JupiterPage {
        val viewModel = fragment.viewModel
        // Collected against viewLifecycleOwner, so collection stops with the view rather than
        // running for the whole fragment lifetime.
        val uiState by collectStateFlowWithLifecycle(viewModel.uiState, fragment.viewLifecycleOwner)
        // Plain remember keeps the tab and draft message across recompositions only. They reset to
        // tab 0 and empty text when the screen is recreated, and after a submission.
        var selectedTabIndex by remember { mutableIntStateOf(0) }
        var message by remember { mutableStateOf("") }
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()

        SnackbarHost(
            snackbarHostState = snackbarHostState,
            modifier = Modifier.mark("Feedback.Screen.Snackbar"),
            snackbar = { snackbarData ->
                when {
                    uiState is FeedbackUiState.Error -> {
                        ErrorSnackbar(
                            snackbarData = snackbarData,
                            modifier = Modifier.mark("Feedback.Screen.Snackbar.Error"),
                        )
                    }
                    uiState is FeedbackUiState.Success -> {
                        SuccessSnackbar(
                            snackbarData = snackbarData,
                            modifier = Modifier.mark("Feedback.Screen.Snackbar.Success"),
                        )
                    }
                    else -> Unit
                }
            },
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                NavigationBarSpacer()
                showFeedbackForm(
                    uiState = uiState,
                    tabPosition = selectedTabIndex,
                    message = message,
                    onMessageChange = { message = it },
                    modifier = Modifier.mark("Feedback.Screen.Form"),
                    onTabSelected = { selectedTabIndex = it },
                ) { rating, com ->
                    val feedbackViewModel = fragment.viewModel
                    // Launched in viewModelScope rather than the composition scope, so the
                    // submission keeps running if this screen leaves composition.
                    feedbackViewModel.viewModelScope.launch {
                        feedbackViewModel.submitFeedback(
                            vote = rating,
                            message = com,
                        )
                    }
                }
            }
            // Receives the composition scope for showing snackbars. onPostSubmission returns the
            // form to its first tab with an empty message.
            showFormState(
                state = uiState,
                scope = scope,
                snackbarHostState = snackbarHostState,
                onPostSubmission = {
                    selectedTabIndex = 0
                    message = ""
                },
            )
        }
    }
}
