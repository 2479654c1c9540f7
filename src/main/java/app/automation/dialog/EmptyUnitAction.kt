package app.automation.dialog

/**
 * Action that does nothing.
 */
val EmptyUnitAction = {}
