package account

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.binding.AbstractButtonLoaderBinding
import result.ApiResult
import app.session.RealTranslationService
import app.ui3.MediaHelper
import app.views.ViewUtils
import com.selvozo.tc.ui.account.ChangePasswordActivity

suspend fun ChangePasswordActivity.saveClickCoroutine(binding: AbstractButtonLoaderBinding) {
    // Runs the block while the activity is at least CREATED and cancels it once the activity is
    // destroyed.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        when (changePasswordUseCase()) {
            is ApiResult.Success -> {
                Toast.makeText(
                    this@saveClickCoroutine,
                    (translationService as RealTranslationService).formatResource(arrayOf<Any?>(login.username), 2131951987),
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

        // Reached after both success and failure, so the button always comes back.
        ViewUtils.hide(binding.changePasswordLoader)
        ViewUtils.show(binding.changePassword)
    }
}
