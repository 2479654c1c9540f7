/*
 * Calls onToggle with the opposite of current, so true sends false.
 */
package app.automation.ui

import kotlin.Unit

internal fun invokeToggleCallback(onToggle: (Boolean) -> Unit, current: Boolean) {
    onToggle(!current)
}
