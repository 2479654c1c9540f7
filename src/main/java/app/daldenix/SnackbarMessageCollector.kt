/*
 * Shows each collected message's text as a snackbar. emit suspends until that snackbar is
 * dismissed, so messages appear one after another.
 */
package app.daldenix

import androidx.compose.material3.SnackbarHostState
import app.allefen.LiveAppMessage
import kotlinx.coroutines.flow.FlowCollector

internal class SnackbarMessageCollector(
  private val snackbarHostState: SnackbarHostState
) : FlowCollector<LiveAppMessage> {

  override suspend fun emit(content: LiveAppMessage) {
    snackbarHostState.showSnackbar(content.text)
  }
}
