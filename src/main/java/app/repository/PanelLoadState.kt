/*
 * Two failure states for a panel load: no internet, or another error.
 */
package app.repository

sealed class PanelLoadState {
    data object NoInternet : PanelLoadState()
    data object Error : PanelLoadState()
}
