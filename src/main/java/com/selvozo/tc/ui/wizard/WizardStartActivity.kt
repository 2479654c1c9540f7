/*
 * Start screen of a wizard with two choices: the primary button replaces this screen with
 * WizardDirectionsActivity, and the secondary button opens the account SDK's login flow in sign-up
 * mode, then clears the task's stack. The nested LogoutLauncher is a function object that runs the
 * injected logout use case in this activity's lifecycle scope, so logoutUseCase must be injected
 * before the launcher is invoked.
 */
package com.selvozo.tc.ui.wizard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import binding.WizardStartBinding
import app.inject.BaseAccountActivity
import kotlinx.coroutines.launch
import domain.core.LogoutUseCase
import javax.inject.Inject

class WizardStartActivity : BaseAccountActivity() {

    companion object {
        const val NO_FLAGS = 0
    }

    /** Set by the graph (LogoutLauncher signs out through it). */
    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * Inflated on first access in onCreate; NONE skips locking, so it is only read on the main
     * thread.
     */
    private val binding: WizardStartBinding by lazy(LazyThreadSafetyMode.NONE) {
        WizardStartBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.primaryButton.setOnClickListener(this::onPrimaryButtonClicked)
        binding.secondaryButton.setOnClickListener(this::onLinkNewPanelClicked)
    }

    private fun onPrimaryButtonClicked(v: View) {
        goToWizard()
    }

    private fun onLinkNewPanelClicked(v: View) {
        val includeAccountNumber = true
        val data = LoginCallBack.CallBackData(null, LoginCallBack.FORCE_SIGN_UP)
        val callback = LoginCallBack(this, data,
                getCallbackIntent(this, intent, includeAccountNumber))
        val loginIntent = accountSdk.getIntentForNewActivity(NO_FLAGS, callback)
        startActivity(loginIntent)
        // finishAffinity closes this activity and those below it with the same affinity, so Back
        // does not return here after login.
        finishAffinity()
    }

    private fun goToWizard() {
        Intents.startActivityAndFinishCurrent(this, WizardDirectionsActivity::class.java)
    }

    // Logs the user out from the activity's lifecycle scope
    class LogoutLauncher(
        private val activity: WizardStartActivity,
    ) : () -> Unit {

        override fun invoke() {
            // Launching in lifecycleScope cancels the logout if the activity is destroyed first.
            activity.lifecycleScope.launch {
                activity.logoutUseCase.logout()
            }
        }
    }
}
