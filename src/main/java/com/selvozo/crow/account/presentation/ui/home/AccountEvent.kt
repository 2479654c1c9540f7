package com.selvozo.crow.account.presentation.ui.home

/**
 * One-time events of the account home: the session ended, or the account deletion finished.
 */
sealed interface AccountEvent {
    data object LoggedOut : AccountEvent
    data object DeleteSuccess : AccountEvent
    data object DeleteFailure : AccountEvent
}
