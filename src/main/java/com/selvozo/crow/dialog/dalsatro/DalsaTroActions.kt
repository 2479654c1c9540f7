package com.selvozo.crow.dialog.dalsatro

import androidx.compose.material3.SnackbarHostState
import app.resources.ResourceProvider
import com.selvozo.crow.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import result.ApiResult

/** The consent dialog's clicks, handed from the fragment to its content. */
fun interface GrantConsentAction { operator fun invoke() }

fun interface DenyConsentAction { operator fun invoke() }

fun interface OpenTermsAction { operator fun invoke() }

fun interface ClearPinCodeAction { operator fun invoke() }

/** Cancelling the dialog: the answer is put off. */
fun interface DalsaTroDelayedAction { operator fun invoke() }

/**
 * Handles the consent updates' results: a given consent closes the dialog with it; a failure
 * clears the PIN code and shows the generic error.
 */
class ConsentResultHandler(private val onResult: (Boolean) -> Unit) {
    fun handleConsentResult(
        effect: Any?,
        clearPin: ClearPinCodeAction,
        scope: CoroutineScope,
        snackbarHostState: SnackbarHostState,
        messages: ResourceProvider,
    ) {
        when (effect) {
            is ApiResult.Success<*> -> onResult(effect.value == true)
            is ApiResult.Failure<*> -> {
                clearPin()
                scope.launch { snackbarHostState.showSnackbar(messages.getString(R.string.error_generic_message)) }
            }
        }
    }
}
