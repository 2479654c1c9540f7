/*
 * Saves one lock's edited settings from LockSettingsActivity while its loader is shown. It builds
 * a Lock from the label, serial, sound level and auto-lock flag, then sends it with the user's pin
 * code through the activity's lockPresenter. On success the activity finishes; on failure the
 * loader is hidden and the ApiError is shown.
 */
package app.hilt.locks

import databinding.LockSettingsBinding
import result.ApiResult
import app.views.ViewUtils
import com.selvozo.commons.views.Loader
import com.selvozo.models.Lock
import com.selvozo.models.SoundLevel
import com.selvozo.models.error.ApiError
import com.selvozo.tc.ui.settings.locks.LockSettingsActivity
import kotlin.jvm.internal.Ref

internal suspend fun saveLockAction(
    binding: LockSettingsBinding,
    activity: LockSettingsActivity,
    lockLabel: String,
    serial: String,
    soundLevel: Ref.ObjectRef<SoundLevel>,
    enabled: Boolean
) {
    val loader: Loader = binding.settingsLockLoader
    ViewUtils.show(loader)
    val locksRepository = activity.lockPresenter
    // The sound level is read from the mutable Ref holder at save time, so any change made before
    // this call is included.
    val sound = soundLevel.element
    val data = Lock(
        label = lockLabel,
        serial = serial,
        soundLevel = sound,
        autoLockEnabled = enabled
    )
    // The logged-in user's pin code validates the change.
    val login = activity.login.pinCode
    when (val result = locksRepository.saveLockSettings(data, login, true)) {
        is ApiResult.Success -> activity.finish()
        is ApiResult.Failure -> {
            val response = result.value as ApiError
            // The loader is only hidden on failure, because on success the activity closes anyway.
            ViewUtils.hide(loader)
            activity.showApiError(response)
        }
    }
}
