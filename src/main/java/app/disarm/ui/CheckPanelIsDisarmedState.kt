/*
 * The states of the disarm check. The flow goes from Loading to asking, then to the disarming
 * step, and ends in Disarmed, CouldNotDisarm or Error.
 */
package app.disarm.ui

sealed class CheckPanelIsDisarmedState {
    data object Loading : CheckPanelIsDisarmedState()
    data object AskToDisarm : CheckPanelIsDisarmedState()
    data class GoToDisarm(val panelId: String, val panelCodeLength: Int) : CheckPanelIsDisarmedState()
    data class Error(val errorMsg: Int) : CheckPanelIsDisarmedState()
    data object CouldNotDisarm : CheckPanelIsDisarmedState()
    data object Disarmed : CheckPanelIsDisarmedState()
}
