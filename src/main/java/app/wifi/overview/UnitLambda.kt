/*
 * A shared lambda that does nothing, for callbacks needing no action.
 */
package app.wifi.overview

internal val EmptyAction: () -> Unit = {}
