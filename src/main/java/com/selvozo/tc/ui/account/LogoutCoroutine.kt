package com.selvozo.tc.ui.account

import app.concurrent.ExecutorPool

/**
 * Logs out via accountSupport, then resets ExecutorPool for this activity.
 */
suspend fun AccountActivity.logoutCoroutine() {

    accountSupport.logout()

    ExecutorPool.reset(this)
}
