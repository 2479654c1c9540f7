/*
 * Outcomes of a directions save: nothing to save, failure with cause, or success.
 */
package com.selvozo.crow.onboarding.directions

sealed class DirectionsResult {
    data object EmptyDirections : DirectionsResult()
    data class Failed(val error: SaveError) : DirectionsResult()
    data object Success : DirectionsResult()
}
