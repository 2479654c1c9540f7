package app.hilt.locks

import app.binding.ActivityLockSettingsBinding
import result.ApiResult
import app.views.ViewUtils
import com.selvozo.commons.views.Loader
import com.selvozo.models.Lock
import com.selvozo.models.SoundLevel
import com.selvozo.models.error.ApiError
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity
import kotlin.jvm.internal.Ref

internal suspend fun saveLockAction(
    binding: ActivityLockSettingsBinding,
    activity: LockSettingsActivity,
    lockLabel: String,
    pinCode: String,
    soundLevel: Ref.ObjectRef<SoundLevel>,
    enabled: Boolean
) {
    val loader: Loader = binding.settingsLockLoader
    ViewUtils.show(loader)
    val locksRepository = activity.locksRepository
    val sound = soundLevel.element
    val data = Lock(
        label = lockLabel,
        pinCode = pinCode,
        soundLevel = sound,
        tamperAlert = enabled
    )
    // This is the logged-in user's pin code, separate from the lock's pinCode above.
    val login = activity.getLogin().pinCode
    // On success the activity finishes with the loader still shown. Only a failure hides it.
    when (val result = locksRepository.saveLockSettings(data, login, true)) {
        is ApiResult.Success -> activity.finish()
        is ApiResult.Failure -> {
            // Assumes every failure value is an ApiError. Any other type throws ClassCastException
            // before the loader is hidden.
            val response = result.value as ApiError
            ViewUtils.hide(loader)
            activity.showApiError(response)
        }
    }
}
