/*
 * Sends the chosen language value, with the logged-in panel id and pin code, through the
 * fragment's preferences2 service while the locks loader is shown.
 */
package app.hilt.locks

import databinding.SettingsLocksBinding
import app.views.ViewUtils
import language.LanguageItem
import com.selvozo.data.dto.settings.LockLanguageDto
import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment
import android.widget.FrameLayout

internal suspend fun saveLockLanguageAction(
    binding: SettingsLocksBinding,
    fragment: LocksSettingsFragment,
    language: LanguageItem
) {
    val loader: FrameLayout = binding.locksLoader
    ViewUtils.show(loader)
    val locksService = fragment.preferences2
    val login = fragment.login
    val panelId = login.panelId
    val login2 = fragment.login.pinCode
    locksService.setLockLanguage(LockLanguageDto(panelId, login2, language.value))
    // No result is inspected, so the loader is hidden whenever setLockLanguage returns.
    ViewUtils.hide(loader)
}
