package app.hilt.locks

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selvozo.tc.ui.settings.locks.LocksSettingsFragment
import kotlinx.coroutines.launch
import language.LanguageItem

/**
 * The locks settings' button: the door lock language chosen in the drop-down is saved on the panel
 * and the screen closes; with none chosen it just closes.
 */
internal fun LocksSettingsFragment.openSettings() {
    val language = binding.languageDropdown.selectedItem as? LanguageItem
    if (language == null) {
        findNavController().navigateUp()
        return
    }
    lifecycleScope.launch {
        saveLockLanguageAction(binding, this@openSettings, language)
        findNavController().navigateUp()
    }
}
