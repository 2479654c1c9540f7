package app.navigation2

import kotlinx.parcelize.Parcelize

/**
 * Sealed, so every screen subclass sits in this package and module.
 */
sealed class ScreenDestination : Destination() {

    /**
     * The object passes no name, so it keeps Destination's default name.
     */
    @Parcelize
    data object NavigateToAutomations : ScreenDestination()

    /** The products overview's exit button in the demo: the demo session ends. */
    @Parcelize
    data object ExitDemo : ScreenDestination()
}
