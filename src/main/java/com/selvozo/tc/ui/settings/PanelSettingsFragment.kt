/*
 * Lets the user rename the panel and toggle the brameNia switch. onViewCreated fills both controls
 * from login and wires the back and rename listeners, passing the binding to
 * PanelNameSaveListener. saveSettings sends both values in one repository call. It is a suspend
 * function, so it must be called from a coroutine.
 */
package com.selvozo.tc.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.legacy.panel.LegacySettingsRepository
import app.phone.input.SettingsClickListener
import app.settings.ui.HiltPanelSettingsFragment
import app.settings.ui.PanelNameSaveListener
import app.ui.toolbar.EditTextUtils
import app.views.ViewUtils
import viewbinding.viewBinding
import com.selvozo.tc.R
import app.binding.PanelSettingsBinding
import result.ApiResult
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class PanelSettingsFragment : HiltPanelSettingsFragment(R.layout.settings_panel) {

    private val binding by viewBinding(PanelSettingsBindFunction.BINDER)

    @Inject
    internal lateinit var legacySettingsRepository: LegacySettingsRepository

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.titleBar.backButtonListener = SettingsClickListener(this, 3)
        binding.renameButton.setOnClickListener(PanelNameSaveListener(this, binding))
        binding.nameInput.setText(login.panelDisplayName)
        binding.brameNiaSwitch.setState(login.brameNiaEnabled)

        // The quick-arm row is visible only when the panel reports canBrameNia.
        ViewUtils.setVisible(binding.brameNiaPanel, login.canBrameNia)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code 102 closes this screen
        if (resultCode == 102) {
            findNavController().popBackStack()
        }
    }

    /**
     * Saves the panel name and quick-arm state while the loader is shown
     */
    suspend fun saveSettings(binding: PanelSettingsBinding) {
        ViewUtils.show(binding.panelSettingsLoading)

        // The name and switch state are read at the moment of the call, so edits made while the
        // request runs are not sent.
        when (val result = legacySettingsRepository.setPanelSettings(EditTextUtils.getText(binding.nameInput), binding.brameNiaSwitch.isOn)) {
            is ApiResult.Success -> findNavController().popBackStack()
            is ApiResult.Failure -> showApiError(result.error)
        }

        // This runs after both branches, so a failure shows the error with the loader already
        // gone.
        ViewUtils.hide(binding.panelSettingsLoading)
    }
}
