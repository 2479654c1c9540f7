package com.selvozo.ui.start

/**
 * Represents api call results on the start process.
 */
sealed class StartStatus {

    data class Success(val isLegacy: Boolean, val firstLogin: Boolean) : StartStatus()

    data class Error(val firstLogin: Boolean) : StartStatus()

    data class FetchingUserDataError(val errorId: Int, val firstLogin: Boolean) : StartStatus()

    data object ConfirmEmailRequired : StartStatus()

    data object AuthenticationError : StartStatus()

    data object NoPanelError : StartStatus()

    /**
     * A plain class rather than a data object so that the override below applies; an instance is
     * unequal even to itself.
     */
    class ConnectionError : StartStatus() {
        override fun equals(other: Any?): Boolean {
            // Never equal, so every occurrence counts as a new status
            return false
        }
    }
}
