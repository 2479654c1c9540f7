/*
 * Renders the feedback form and styles snackbars by the view model's state. Rating and comment
 * text live in remembered local state and are passed down to showFeedbackForm, whose submit
 * callback hands the values to the view model. showFormState receives the same snackbar host and
 * coroutine scope, plus a retry callback that resets rating to 0 and clears the comment.
 */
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
import app.ui.preview.showFeedbackForm
import app.ui.preview.showFormState
import lanredex.sensorcard.NavigationBarSpacer
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import viewmodel.FeedbackUiState

@Composable
fun FeedbackScreen(
    fragment: FeedbackFragment,
) {
    JupiterPage {
        val viewModel = fragment.viewModel
        // Passing the view lifecycle owner pauses collection while the fragment's view is below
        // STARTED, not just the fragment itself.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle(lifecycleOwner = fragment.viewLifecycleOwner)
        // Index 0 is the initial rating and also the value retry restores.
        var selectedTabIndex by remember { mutableIntStateOf(0) }
        var message by remember { mutableStateOf("") }
        val snackbarHostState = remember { SnackbarHostState() }
        val scope = rememberCoroutineScope()

        SnackbarHost(
            snackbarHostState = snackbarHostState,
            modifier = Modifier.testTag("Feedback.Screen.Snackbar"),
            snackbar = { snackbarData ->
                when {
                    uiState is FeedbackUiState.Error -> {
                        ErrorSnackbar(
                            snackbarData = snackbarData,
                            modifier = Modifier.testTag("Feedback.Screen.Snackbar.Error"),
                        )
                    }
                    uiState is FeedbackUiState.Success -> {
                        SuccessSnackbar(
                            snackbarData = snackbarData,
                            modifier = Modifier.testTag("Feedback.Screen.Snackbar.Success"),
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
                    state = uiState,
                    rating = selectedTabIndex,
                    comments = message,
                    onCommentsChange = { message = it },
                    modifier = Modifier.testTag("Feedback.Screen.Form"),
                    onRatingChange = { selectedTabIndex = it },
                ) { rating, com ->
                    val feedbackViewModel = fragment.viewModel
                    // Launched in viewModelScope rather than the remembered scope, so the
                    // submission is not cancelled when this composable leaves composition or the
                    // view is destroyed.
                    feedbackViewModel.viewModelScope.launch {
                        feedbackViewModel.submitFeedback(
                            vote = rating,
                            message = com,
                        )
                    }
                }
            }
            // Placed outside the Column but inside the SnackbarHost content. The retry callback
            // only clears local rating and comment and leaves the view model's state as it is.
            showFormState(
                state = uiState,
                scope = scope,
                snackbarHostState = snackbarHostState,
                onRetry = {
                    selectedTabIndex = 0
                    message = ""
                },
            )
        }
    }
}
