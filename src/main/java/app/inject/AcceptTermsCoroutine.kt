/*
 * Runs the terms acceptance request for TermsActivity and routes the screen by its outcome. The
 * loader is hidden as soon as the call returns. A success marks the login as having accepted the
 * terms and picks one of three next steps. A failure shows the error and brings back the accept
 * controls. It must run in a coroutine, since the repository call suspends.
 */
package app.inject

import android.content.Intent
import logging.AppLogger
import result.ApiResult
import app.views.ViewUtils
import com.selvozo.tc.ui.DiyInfoActivity
import com.selvozo.tc.ui.LegacyDalsaTroActivity
import com.selvozo.tc.ui.TermsActivity

internal suspend fun TermsActivity.acceptTermsCoroutine() {
    val result = accountRepository.acceptTerms()

    ViewUtils.hide(binding.termsLoader)

    when (result) {
        is ApiResult.Success -> {
            login.setTermsAccepted()

            // The DIY flag is checked before needsDalsaTro, so an intent carrying it opens
            // DiyInfoActivity even when a DalsaTro step is also needed.
            if (intent.getBooleanExtra(
                    "terms.diy",
                    false
                )
            ) {
                AppLogger.log("showDiy")

                val diy = intent.getBooleanExtra("terms.diy", false)

                Intent(this, DiyInfoActivity::class.java)
                    .run {
                        putExtra("terms.diy", diy)
                        startActivityForResult(this, 1)
                    }
            } else if (login.needsDalsaTro) {
                AppLogger.log("showDalsaTro")

                startActivity(Intent(this, LegacyDalsaTroActivity::class.java))

                finish()
            } else {
                AppLogger.log("finish")

                setResult(2131)

                finish()
            }
        }
        is ApiResult.Failure -> with(result) {
            ViewUtils.show(binding.termsCheck)
            ViewUtils.show(binding.acceptButton)
            showApiError(value)
        }
    }
}
