/*
 * Records the user's consent choice and sends it to the settings repository after a PIN check,
 * then hands the user on to the branded login. The choice is kept across recreation as a string in
 * the saved state. A fragment-result listener receives the consent dialog's answer. The launcher
 * result decides the next step: a confirmed PIN leads to updateConsent, which calls proceed on
 * success or shows the API error, and any other result calls proceed directly.
 */
package com.selvozo.tc.ui

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import app.branding.Branding
import app.inject.BaseAccountActivity
import app.inject.ConsentResultListener
import app.inject.LegacyDalsaTroActivityInjector
import com.selvozo.crow.dialog.dalsatro.DalsaTroResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import result.ApiResult

class LegacyDalsaTroActivity : BaseAccountActivity() {

    /**
     * Null means no choice has been made yet; updateConsent then does nothing.
     */
    @JvmField
    var consent: DalsaTroResult? = null

    lateinit var branding: Branding

    /** The PIN check that a chosen consent waits on: a confirmed PIN sends the consent, else it goes on without. */
    @JvmField
    var consentLauncher: ActivityResultLauncher<Intent>? =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A PIN check that is cancelled or fails still moves the user on, without sending the
            // consent.
            if (it.resultCode == RESULT_OK) lifecycleScope.launch { updateConsent() } else proceed()
        }

    override fun injectOnce() {
        // Guards injection so that repeated calls inject only once.
        if (!injected) {
            injected = true
            (generatedComponent() as LegacyDalsaTroActivityInjector).inject(this)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle, missing key or unknown value leaves consent null.
        when (savedInstanceState?.getString("dalsatro-consent")) {
            "accepted" -> consent = DalsaTroResult.ACCEPTED
            "declined" -> consent = DalsaTroResult.DECLINED
        }
        supportFragmentManager.setFragmentResultListener("video-consent-dialog-result", this, ConsentResultListener(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // A null string is stored when there is no choice, so that restoring it matches neither
        // case.
        outState.putString(
            "dalsatro-consent",
            when (consent) {
                DalsaTroResult.ACCEPTED -> "accepted"
                DalsaTroResult.DECLINED -> "declined"
                else -> null
            }
        )
    }

    /** Hands the signed-in user over to the brand's video app and closes. */
    fun proceed() {
        // Uses the username of the current login, then closes this screen.
        branding.login(this, login.username)
        finish()
    }

    internal suspend fun updateConsent() {
        // A null consent ends the call here, with no request, no proceed and no error, so the
        // screen stays open.
        val enableConsent = when (consent) {
            DalsaTroResult.ACCEPTED -> true
            DalsaTroResult.DECLINED -> false
            else -> return
        }
        val panelId = login.panelId
        val pinCode = login.pinCode

        // Sends true for accepted and false for declined, together with the login's panel id and
        // PIN.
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
