/*
 * Wraps a focus request into a no-argument click handler for the given requester.
 */
package permanent.detail.ui

import androidx.compose.ui.focus.FocusRequester

internal fun callbackInvokerLambda(focusRequester: FocusRequester): () -> Unit = { focusRequester.requestFocus() }
