package app.zalvivio

/**
 * Changes one slot of the code being entered: the slot's index (-1 when none fits) and its new
 * digit, or null to clear it.
 */
typealias CodeSubmitAction = (Int, String?) -> Unit
