/*
 * Collects the view model's command flow and shows each message as a snackbar, suspending while
 * collection runs.
 */
package app.daldenix

import app.allefen.AlleFenViewModel
import androidx.compose.material3.SnackbarHostState

internal suspend fun DaldeNixSnackbarEffect(
  viewModel: AlleFenViewModel,
  snackbarHostState: SnackbarHostState
) {
  viewModel.commandFlow.collect(SnackbarMessageCollector(snackbarHostState))
}
