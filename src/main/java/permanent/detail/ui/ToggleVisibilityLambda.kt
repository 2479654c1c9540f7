/*
 * Builds a handler that flips a boolean state each time it runs.
 */
package permanent.detail.ui

import androidx.compose.runtime.MutableState

internal fun toggleVisibilityLambda(f: MutableState<Boolean>): () -> Unit = {
    f.value = !f.value
}
