package com.selvozo.tc.ui

import androidx.lifecycle.lifecycleScope
import app.inject.BaseAccountActivity
import com.selvozo.tc.ui.settings.dalsatro.DalsaTroDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ApiResult

class LegacyDalsaTroActivity : BaseAccountActivity() {

    var consent: DalsaTroDialog.Consent? = null

    private suspend fun updateConsent() {
        // With no consent chosen (null), the method returns without sending any request.
        val enableConsent = when (consent) {
            DalsaTroDialog.Consent.ACCEPTED -> true
            DalsaTroDialog.Consent.DECLINED -> false
            else -> return
        }
        val panelId = login.panelId
        val pinCode = login.pinCode

        // This suspends until the repository call finishes, before the result handling is
        // launched.
        val result = settingsRepository.changeArcDalsaTro(enableConsent, panelId, pinCode)

        // Handle the outcome on the main thread
        lifecycleScope.launch(Dispatchers.Main) {
            when (result) {
                is ApiResult.Success -> proceed()
                is ApiResult.Failure -> showApiError(result.value)
            }
        }
    }
}
