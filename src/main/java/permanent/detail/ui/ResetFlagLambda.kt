/*
 * Builds a handler that sets a boolean state to false.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState

internal fun resetFlagLambda(f: MutableState<Boolean>): () -> Unit = { f.value = false }
