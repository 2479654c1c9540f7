package com.selvozo.tc.ui.account

import util.ExecutorPool

suspend fun AccountActivity.logoutCoroutine() {

    // onLoggedOut runs only after logout() returns; if logout() throws, it is skipped.
    logoutUseCase.logout()

    ExecutorPool.onLoggedOut(this)
}
