/*
 * Sends a password-change email through passwordLoaderHolder and reports the result in a toast. A
 * success shows a message formatted with the login's username; a failure shows a fixed message
 * through MediaHelper. The loader is then hidden and the change-password control shown again.
 */
package account

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import result.ApiResult
import app.session.RealTranslationService
import app.ui3.MediaHelper
import app.views.ViewUtils
import com.selvozo.tc.ui.account.ChangePasswordActivity

internal suspend fun ChangePasswordActivity.saveClickCoroutine(binding: ChangePasswordActivity.Views) {
    // The block reruns each time the activity reaches CREATED, and this call suspends until the
    // lifecycle is destroyed.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        when (passwordLoaderHolder.sendPasswordChangeEmail()) {
            is ApiResult.Success -> {
                Toast.makeText(
                    this@saveClickCoroutine,
                    (translationService as RealTranslationService).formatResource(login.username, id = 2131951987),
                    Toast.LENGTH_LONG
                ).show()
            }

            is ApiResult.Failure -> {
                MediaHelper.showToast(
                    this@saveClickCoroutine,
                    2131952905,
                    translationService
                )
            }
        }

        ViewUtils.hide(binding.changePasswordLoader)
        ViewUtils.show(binding.changePassword)
    }
}
