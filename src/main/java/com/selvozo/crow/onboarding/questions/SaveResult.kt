/*
 * Outcome of a save request: success, or failure with its SaveError.
 */
package com.selvozo.crow.onboarding.questions

sealed class SaveResult {
    data object Success: SaveResult()
    data class Failed(val error: SaveError): SaveResult()
}
