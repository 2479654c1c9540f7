package com.selvozo.crow.home.settings.location

/** What the directions settings screen asks its view model to do. */
sealed interface LocationAction {
    /** The typed directions changed. */
    data class SetDirectionsAction(val directions: String) : LocationAction

    /** Send the typed directions. */
    data object SaveAction : LocationAction

    /** The shown error was read. */
    data object MessageHandledAction : LocationAction
}
